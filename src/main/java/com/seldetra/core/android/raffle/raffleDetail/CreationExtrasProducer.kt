/*
 * Builds the CreationExtras used to create a ViewModel. It prefers the caller's producer, then the
 * owner's default extras, and finally CreationExtras.Empty.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = extrasProducer?.invoke()
        if (extras == null) {
            // Reading ownerDelegate.value resolves the lazy owner here, and an owner without a
            // default factory yields Empty.
            extras = ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras) ?: CreationExtras.Empty
        }
        return extras
    }
}
