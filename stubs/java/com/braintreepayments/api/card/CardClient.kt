// Stand-in for the Braintree v5 card client, which no registry serves; written from the app's call sites.
// Card tokenizing always reports CardResult.Failure to the caller's callback: no card is charged or tokenized.
package com.braintreepayments.api.card

import android.content.Context
import com.braintreepayments.api.core.BraintreeException
import com.braintreepayments.api.core.PaymentMethodNonce
import kotlinx.parcelize.Parcelize

class Card {
    var number: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var cvv: String? = null
}

@Parcelize
class CardNonce(override val string: String) : PaymentMethodNonce()

sealed class CardResult {
    class Success(val nonce: CardNonce) : CardResult()
    class Failure(val error: Exception) : CardResult()
}

fun interface CardTokenizeCallback {
    fun onCardResult(cardResult: CardResult)
}

class CardClient(context: Context, authorization: String) {
    fun tokenize(card: Card, callback: CardTokenizeCallback) {
        callback.onCardResult(CardResult.Failure(BraintreeException("Card payments are not available here")))
    }
}
