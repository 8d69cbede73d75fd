/*
 * Callback that submits card details, each nullable, with an address id and a save flag.
 */
package com.seldetra.core.android.base_ui.listener

interface CartCheckoutListener {
    fun actionSubmitCardForm(addressId: Int, cardNumber: String?, expiryDate: String?, securityCode: String?, holderName: String?, saveCard: Boolean)
}
