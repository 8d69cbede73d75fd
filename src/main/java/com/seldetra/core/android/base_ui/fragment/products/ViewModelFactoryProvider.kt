/*
 * Chooses the view-model factory for a fragment: the owner's default factory when it provides one,
 * otherwise the fragment's own.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The first call resolves the lazy owner, and an owner that lacks a default factory falls back
     * to the fragment's factory.
     */
    public override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
