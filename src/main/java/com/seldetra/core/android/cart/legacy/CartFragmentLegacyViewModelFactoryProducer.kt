package com.seldetra.core.android.cart.legacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CartFragmentLegacyViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    () ->
    ViewModelProvider.Factory {
    /**
     * An owner without a default factory falls back to the fragment's factory, so a factory is
     * always returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // this lambda obtains the default factory provided by `owner`
        val ownerProducedFactory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return if (ownerProducedFactory != null) {
            // using the default factory provided by the `owner`
            ownerProducedFactory
        } else {
            // falling back to the default factory provided by the `thisViewModels`
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
