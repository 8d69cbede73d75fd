/*
 * Wraps an owner producer as a function object, and each call runs the producer again with no
 * caching.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
