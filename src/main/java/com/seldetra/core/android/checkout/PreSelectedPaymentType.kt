package com.seldetra.core.android.checkout

/**
 * Declaration order fixes ordinal values and compareTo results.
 */
internal enum class PreSelectedPaymentType {
    ALL, GOOGLE_PAY, PAYPAL, AFFIRM;
}
