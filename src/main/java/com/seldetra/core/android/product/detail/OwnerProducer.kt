/*
 * Delegates each call to the given producer, returning whatever owner it yields.
 */
package com.seldetra.core.android.product.detail

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
