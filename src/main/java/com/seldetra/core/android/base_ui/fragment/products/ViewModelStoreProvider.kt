/*
 * Returns the view-model store of a lazily resolved owner; the first call forces the owner, and
 * later calls reuse it.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
