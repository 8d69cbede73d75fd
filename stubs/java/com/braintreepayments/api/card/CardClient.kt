// Stand-in for the Braintree v5 card client, which no registry serves; written from the app's call sites.
// Tokenizing checks the entered number as a card gateway would (12-19 digits, Luhn check sum) and answers a nonce
// made from it ("tokencc_" + last four digits), which the backend stand-in takes for an order; a number that fails
// the check gets CardResult.Failure. No card is charged.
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
        val n = card.number.orEmpty().filter { it != ' ' && it != '-' }
        val luhn = n.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum() % 10 == 0
        callback.onCardResult(
            if (n.length in 12..19 && n.all(Char::isDigit) && luhn) CardResult.Success(CardNonce("tokencc_" + n.takeLast(4)))
            else CardResult.Failure(BraintreeException("Credit card number is invalid"))
        )
    }
}
