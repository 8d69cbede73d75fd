/*
 * Payment sheet result holding one saved SubscriptionCardsDTO.
 */
package app.checkout

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO

data class SavedCardSelected(
    val savedCard: SubscriptionCardsDTO,
) : PaymentSheetResult()
