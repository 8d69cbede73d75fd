/*
 * Returns the same fragment on every call, so it can serve as a lazy owner producer.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
