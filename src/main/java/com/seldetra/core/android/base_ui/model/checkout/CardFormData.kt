package com.seldetra.core.android.base_ui.model.checkout

/**
 * The card the customer entered in the checkout card form, kept until it is tokenized.
 */
data class CardFormData(
    val cardNumber: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val cvv: String?,
    val saveForLate: Boolean = false,
) {
    /** A card can be tokenized once number, expiry month and year and CVV are all filled in. */
    fun isValid(): Boolean = listOf(cardNumber, expirationMonth, expirationYear, cvv).none { it.isNullOrBlank() }
}
