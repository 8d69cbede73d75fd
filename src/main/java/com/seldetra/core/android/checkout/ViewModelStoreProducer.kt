package com.seldetra.core.android.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * A [Function0] that retrieves the [ViewModelStore] of the owner held by [ownerDelegate].
 */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value here defers resolving the owner until the store is first
        // requested.
        val value = ownerDelegate.value
        return value.viewModelStore
    }
}
