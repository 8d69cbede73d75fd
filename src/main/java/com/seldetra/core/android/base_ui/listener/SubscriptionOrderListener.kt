/*
 * Callbacks for the subscription ordering steps: address, card, store and pick-up choices,
 * agreement, subscribing and moving to the next step. Every step is identified by a list position.
 */
package com.seldetra.core.android.base_ui.listener

interface SubscriptionOrderListener {

    fun actionSelectShippingAddress(position: Int)
    fun actionSelectBillingAddress(position: Int)
    fun actionSelectCreditCardItem(position: Int)
    fun actionAddCreditCard(position: Int)
    fun actionSaveCardChangePayment(position: Int)
    fun actionRemoveCreditCardItem(position: Int)
    fun actionSelectIsPickInStore(position: Int)
    fun actionSelectStoreForSubscribingInStore(position: Int)
    fun actionSelectStoreForPickUp(position: Int)
    fun actionSelectUserAgreement(position: Int)
    fun actionSetIsSubscribingInStore(position: Int)
    fun actionSubscribe(position: Int)
    fun actionNext(position: Int)
    /**
     * Only this callback carries a second value, a nullable option string, next to the position.
     */
    fun actionSetSalesRep(position: Int, option: String?)
}
