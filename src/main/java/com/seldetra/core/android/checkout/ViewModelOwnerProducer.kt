package com.seldetra.core.android.checkout

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * A [Function0] that casts the result of [ownerProducer] to a [ViewModelStoreOwner].
 */
class ViewModelOwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException if the producer returns anything other than a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
