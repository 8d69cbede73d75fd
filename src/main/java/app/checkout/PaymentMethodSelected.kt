/*
 * Payment sheet result holding the chosen PaymentMethodItem and an optional CardFormData, printed
 * by toString as Selected(item=..., cardForm=...).
 */
package app.checkout

import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData

data class PaymentMethodSelected(
    val item: PaymentMethodItem,
    val cardForm: CardFormData?
) : PaymentSheetResult() {

    override fun toString(): String = "Selected(item=$item, cardForm=$cardForm)"
}
