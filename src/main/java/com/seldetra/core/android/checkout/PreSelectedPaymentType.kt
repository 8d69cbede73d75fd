/*
 * Enumerates the preselectable payment types: ALL, Google Pay, PayPal and Affirm.
 */
package com.seldetra.core.android.checkout

enum class PreSelectedPaymentType {
    ALL, GOOGLE_PAY, PAYPAL, AFFIRM;
}
