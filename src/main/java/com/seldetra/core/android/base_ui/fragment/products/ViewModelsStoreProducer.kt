/*
 * Returns the owner's view model store, resolving the Lazy owner on the first call to invoke.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
