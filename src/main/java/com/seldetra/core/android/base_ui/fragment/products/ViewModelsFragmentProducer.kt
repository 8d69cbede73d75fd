package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner for the viewModels() delegate.
internal class ViewModelsFragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    /**
     * Always returns the same fragment, so view models are scoped to it.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
