/*
 * Returns the same fragment instance on every call.
 */
package com.seldetra.core.android.product.detail

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
