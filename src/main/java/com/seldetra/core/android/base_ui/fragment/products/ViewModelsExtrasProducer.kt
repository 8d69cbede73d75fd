/*
 * Supplies CreationExtras for a lazily created view model. A non-null result from the explicit
 * producer wins, then the owner's default extras, then CreationExtras.Empty. The Lazy owner is
 * resolved only when the producer is absent or returns null.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        if (factoryPromise != null) {
            // A producer that returns null falls through to the defaults instead of being
            // returned.
            val defaultArgs = factoryPromise.invoke()
            if (defaultArgs != null) {
                return defaultArgs
            }
        }

        // Fall back to the owner's default extras, or empty extras if it has none.
        val ownerWithDefaults = owner.value as? HasDefaultViewModelProviderFactory
        return if (ownerWithDefaults != null) {
            ownerWithDefaults.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
