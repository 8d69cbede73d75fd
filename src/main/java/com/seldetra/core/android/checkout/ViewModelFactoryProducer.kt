/*
 * Chooses a ViewModelProvider.Factory: the lazily resolved owner's default factory when it
 * provides one, otherwise the given fragment's default factory.
 */
package com.seldetra.core.android.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * A [Function0] that retrieves the owner's default [ViewModelProvider.Factory], falling back to
 * the factory of [thisViewModels].
 */
class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val value = ownerDelegate.value
        // An owner that is a ViewModelStoreOwner without a default factory falls through to the
        // fragment's factory.
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
