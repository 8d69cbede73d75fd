/*
 * Draws the payment method sheet inside a modal bottom sheet scope. It reads the three
 * MutableState values, builds five callbacks and passes them with both lists to
 * PaymentMethodsScreen.showPaymentMethods. Each callback sits in its own keyed slot. It is rebuilt
 * only when one of the h or f checks over the values it captures returns true, or when the slot
 * read is identical to empty; otherwise the stored callback is reused.
 */
package app.checkout

import app.checkout.ui.PaymentMethodCallback
import app.checkout.ui.ShowPaymentCardCallback
import app.checkout.ui.StateCallback
import com.seldetra.core.android.base_ui.customView.toolbar.SelectedStateLambda
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO

/** Content of the payment method bottom sheet. */
class PaymentSheetContent(
    @JvmField val shippingItems: List<PaymentMethodItem>,
    @JvmField val savedCards: List<SubscriptionCardsDTO>,
    @JvmField val selectedPaymentState: androidx.compose.runtime.MutableState<PaymentMethodItem?>,
    @JvmField val onCardSelected: (PaymentSheetResult) -> Unit,
    @JvmField val onAddCard: () -> Unit,
    @JvmField val cardFormState: androidx.compose.runtime.MutableState<CardFormData?>,
    @JvmField val isLoading: Boolean,
    @JvmField val selectedCardState: androidx.compose.runtime.MutableState<SubscriptionCardsDTO?>,
) : kotlin.jvm.functions.Function3 {

    /**
     * invoke takes the sheet scope, the Composer and an Int. All three casts run before the skip
     * test, so wrong argument types throw even when nothing would be drawn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as androidx.compose.runtime.Composer
        val changed = (changedParam as Number).toInt()
        // the receiver must be the scope of the modal bottom sheet
        scope as s1.v_2
        // With changed = 16 the masked value is 16, and E() decides whether V() replaces drawing.
        // With changed = 17, masking with 0x11 keeps 17 and the sheet is always drawn.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
            composer.V()
        } else {
            // Reading the states' values here, during composition, makes Compose re-run this
            // content when any of them changes. creditCards holds the card form data, not a list.
            val creditCards = cardFormState.value

            val _selectedPayment = selectedPaymentState.value
            val _selectedCard = selectedCardState.value
            val r = composer as androidx.compose.runtime.Composer

            r.a0(506416192)
            // Uses or rather than ||, so every h and f call runs even after one has returned true.
            val showPaymentChanged = r.h(shippingItems) or r.f(selectedPaymentState) or
                r.f(onCardSelected) or r.f(onAddCard) or r.f(selectedCardState)
            var showPaymentValue = r.P()
            val empty = u2.n_2.a
            if (showPaymentChanged || showPaymentValue === empty) {
                val callback = ShowPaymentCardCallback(
                    shippingItems,
                    onCardSelected,
                    onAddCard,
                    selectedPaymentState,
                    selectedCardState,
                    5
                )
                r.l0(callback)
                showPaymentValue = callback
            }
            val showPayment = showPaymentValue as (Any?) -> Unit
            r.p(false)

            r.a0(506428898)
            val paymentClickChanged = r.f(selectedPaymentState) or r.f(onCardSelected) or r.f(onAddCard) or
                r.f(selectedCardState)
            var paymentClickValue = r.P()
            if (paymentClickChanged || paymentClickValue === empty) {
                val callback = PaymentMethodCallback(
                    onCardSelected,
                    onAddCard,
                    selectedCardState,
                    selectedPaymentState,
                    4
                )
                r.l0(callback)
                paymentClickValue = callback
            }
            val onPaymentMethodClick = paymentClickValue as (Any?) -> Unit
            r.p(false)

            r.a0(506437346)
            // Checks only the two outer callbacks, so none of the states is among the values that
            // rebuild this callback.
            val selectCardChanged = r.f(onCardSelected) or r.f(onAddCard)
            var selectCardValue = r.P()
            if (selectCardChanged || selectCardValue === empty) {
                selectCardValue = ActionLambda(onCardSelected, onAddCard, 5)
                r.l0(selectCardValue)
            }
            val onSelectCard = selectCardValue as () -> Unit
            r.p(false)

            r.a0(506441841)
            // The cancel callback captures only cardFormState, so that is the only value checked
            // here.
            val cancelFormChanged = r.f(cardFormState)
            var cancelFormValue = r.P()
            if (cancelFormChanged || cancelFormValue === empty) {
                cancelFormValue = StateCallback(cardFormState, 7)
                r.l0(cancelFormValue)
            }
            val onCancelForm = cancelFormValue as (Any?) -> Unit
            r.p(false)

            r.a0(506445073)
            val continueChanged = r.f(selectedPaymentState) or r.f(cardFormState) or
                r.f(onCardSelected) or r.f(onAddCard)
            var continueValue = r.P()
            if (continueChanged || continueValue === empty) {
                continueValue = SelectedStateLambda(
                    selectedPaymentState,
                    cardFormState,
                    onCardSelected,
                    onAddCard
                )
                r.l0(continueValue)
            }
            val onContinue = continueValue as () -> Unit
            r.p(false)

            // The screen gets the values read at the top of invoke, while the callbacks hold the
            // state objects themselves. The two nulls and the trailing Ints are passed as they
            // stand.
            PaymentMethodsScreen.showPaymentMethods(
                shippingItems,
                savedCards,
                _selectedPayment,
                _selectedCard,
                creditCards,
                showPayment,
                onPaymentMethodClick,
                onSelectCard,
                onCancelForm,
                onContinue,
                isLoading,
                null,
                null,
                r,
                0,
                0,
                126976,
            )
        }
        return Unit
    }
}
