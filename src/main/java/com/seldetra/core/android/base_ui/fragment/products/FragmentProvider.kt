/*
 * Wraps a fixed fragment as a function that returns that same instance.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.Fragment

public class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    public override fun invoke(): Fragment {
        return fragment
    }
}
