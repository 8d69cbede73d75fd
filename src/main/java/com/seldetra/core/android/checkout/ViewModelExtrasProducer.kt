package com.seldetra.core.android.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/**
 * A [Function0] that retrieves the result of [extrasProducer] if it is not null, otherwise
 * the owner's default [CreationExtras], or [CreationExtras.Empty].
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val definedExtras = extrasProducer?.invoke()
        // Explicit extras win; a null producer or a null result both fall through to the owner's
        // defaults.
        if (definedExtras != null) return definedExtras

        // Owners that do not provide a default factory get empty extras.
        val value = ownerDelegate.value
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
