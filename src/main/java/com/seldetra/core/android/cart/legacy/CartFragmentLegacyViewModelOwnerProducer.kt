/*
 * Function that returns the given Fragment itself, which serves as a ViewModelStoreOwner.
 */
package com.seldetra.core.android.cart.legacy

import androidx.fragment.app.Fragment

class CartFragmentLegacyViewModelOwnerProducer(private val thisViewModels: Fragment) : () ->
Fragment {
    override fun invoke(): Fragment = thisViewModels
}
