/*
 * Wraps an owner producer and calls it again on every invoke, without caching the result.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
