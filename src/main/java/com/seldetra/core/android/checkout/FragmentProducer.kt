package com.seldetra.core.android.checkout

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * A [Function0] that returns a given [Fragment].
 */
class FragmentProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    /**
     * Always returns the same fragment instance given at construction.
     */
    override fun invoke(): Fragment = thisViewModels
}
