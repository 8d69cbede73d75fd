/*
 * A mutable holder for one payment-method row, with every field nullable.
 */
package com.seldetra.core.android.base_ui.model

data class AdditionalPaymentMethodItem(
    var methodType:Int? = null,
    var methodIcon:Int? = null,
    var methodLabel:String? = null,
    var actionLabel:String? = null,
)
