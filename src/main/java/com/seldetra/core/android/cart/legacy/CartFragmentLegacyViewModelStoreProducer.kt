/*
 * Supplies the ViewModelStore of the lazily held owner, so the first invoke forces the Lazy to
 * create that owner.
 */
package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CartFragmentLegacyViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () ->
ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
