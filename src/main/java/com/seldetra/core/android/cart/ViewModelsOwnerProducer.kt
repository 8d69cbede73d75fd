/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer; if the produced object is not
 * one, the cast throws ClassCastException.
 */
package com.seldetra.core.android.cart

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsOwnerProducer(val ownerProducer: Function0<Any>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
