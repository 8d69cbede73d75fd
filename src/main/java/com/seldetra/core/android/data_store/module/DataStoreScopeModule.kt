/*
 * Creates a DataStore scope on the IO dispatcher; its SupervisorJob keeps one failed child
 * coroutine from cancelling the scope.
 */
package com.seldetra.core.android.data_store.module

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DataStoreScopeModule {

    /**
     * [CoroutineScope] provider for DataStore.
     */
    @DataStoreScope
    fun provideDataStoreScope(): CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())
}
