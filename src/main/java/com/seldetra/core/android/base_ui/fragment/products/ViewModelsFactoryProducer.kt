/*
 * Supplies the ViewModelProvider.Factory for the view model delegate, and reading owner.value here
 * forces the Lazy owner. When the owner exposes no default factory, the fragment's own default
 * factory is used instead.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsFactoryProducer(
    private val f: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, else the fragment's.
        val ownerWithDefaults = owner.value as? HasDefaultViewModelProviderFactory
        return if (ownerWithDefaults != null) {
            ownerWithDefaults.defaultViewModelProviderFactory ?: f.defaultViewModelProviderFactory
        } else {
            f.defaultViewModelProviderFactory
        }
    }
}
