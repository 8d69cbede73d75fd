/*
 * Stores four untyped values and a flag for one of two callback uses, chosen by the constructor.
 * Values set by the first constructor serve accept, which casts them back and passes the first
 * value's a and b, then the other values and the flag, to the listener's q. Values set by the
 * second constructor serve the Google Pay readiness callback, which hands them with the result to
 * CheckoutFragment.addAvailablePaymentMethods.
 */
package com.seldetra.core.android.checkout

import com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import d8.g_2
import java.io.IOException
import kotlin.jvm.internal.y_2
import m8.d_2
import t8.g0_2
import t8.s_2
import t8.x_2

class PaymentCallbackHolder : g_2<Any>, GooglePayIsReadyToPayCallback {
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any
    val flag: Boolean

    constructor(first: d_2, second: s_2, third: x_2, fourth: IOException, flag: Boolean) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
    }

    /**
     * Argument order differs from field order here: the fragment, passed fourth, goes to fourth,
     * and the last argument goes to third.
     */
    constructor(flag: Boolean, first: ArrayList<*>, second: y_2, fourth: CheckoutFragment, third: y_2) {
        this.flag = flag
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    override fun accept(listener: Any) {
        (listener as g0_2).q(
            ((this.first as d_2).a),
            ((this.first as d_2).b),
            (this.second as s_2),
            (this.third as x_2),
            (this.fourth as IOException),
            flag
        )
    }

    override fun onGooglePayReadinessResult(readinessResult: GooglePayReadinessResult) {
        CheckoutFragment.addAvailablePaymentMethods(
            flag,
            first as ArrayList<*>,
            second as y_2,
            fourth as CheckoutFragment,
            third as y_2,
            readinessResult
        )
    }
}
