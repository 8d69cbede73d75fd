/*
 * Returns the fragment captured at construction on every call, for use as an owner producer.
 */
package com.seldetra.core.android.cart

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsFragmentProducer(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
