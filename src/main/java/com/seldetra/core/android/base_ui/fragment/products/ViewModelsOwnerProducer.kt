package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.ViewModelStoreOwner

// Forwards to the owner producer of the viewModels() delegate.
internal class ViewModelsOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the wrapped producer each time. Nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
