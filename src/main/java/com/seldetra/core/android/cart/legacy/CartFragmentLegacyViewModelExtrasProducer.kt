/*
 * Works out which CreationExtras a view model request gets. It is a function object, and the elvis
 * chain stops at the first non-null result, so the lazy owner is resolved only when no explicit
 * producer was given.
 */
package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CartFragmentLegacyViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    () ->
    CreationExtras {
    /**
     * Priority: explicit extras, then the owner's default extras, then CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
