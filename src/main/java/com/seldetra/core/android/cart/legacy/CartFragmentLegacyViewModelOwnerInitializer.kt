/*
 * Wraps an owner-producing function as a function type, calling it again on each invoke.
 */
package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.ViewModelStoreOwner

class CartFragmentLegacyViewModelOwnerInitializer(private val ownerProducer: () -> ViewModelStoreOwner) : () ->
ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
