/*
 * Builds a vertical card form of four numeric fields and reports complete cards to one listener.
 * Any edit rebuilds CardFormData from all four texts and forwards it only when isValid accepts it.
 */
package app.checkout

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.seldetra.core.android.base_ui.model.checkout.CardFormData

/** New-card entry of the payment sheet: number, expiry month and year, CVV; reports each complete card. */
class CardFormView(context: Context) : LinearLayout(context) {
    /**
     * The order 0 to 3 (number, month, year, CVV) matters: current() and setCardFormData both read
     * this list by index.
     */
    private val fields = listOf("Card number", "MM", "YY", "CVV").map { hint ->
        EditText(context).apply {
            this.hint = hint
            inputType = InputType.TYPE_CLASS_NUMBER
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
    private var onCardValid: ((CardFormData) -> Unit)? = null

    init {
        orientation = VERTICAL
        // Runs on every edit, so the listener can fire again and again while the card stays valid.
        // It also fires while setCardFormData fills the fields.
        fields.forEach { field -> field.doAfterTextChanged { current().takeIf { it.isValid() }?.let { onCardValid?.invoke(it) } } }
    }

    private fun current() = fields.map { it.text.toString() }.let { CardFormData(it[0], it[1], it[2], it[3]) }

    fun setCardFormData(data: CardFormData?) {
        listOf(data?.cardNumber, data?.expirationMonth, data?.expirationYear, data?.cvv).forEachIndexed { i, v -> fields[i].setText(v ?: "") }
    }

    fun setOnCardValidListener(listener: (CardFormData) -> Unit) {
        onCardValid = listener
    }

    fun setOnDoneListener(listener: () -> Unit) {
        fields.last().imeOptions = EditorInfo.IME_ACTION_DONE
        // Returns true only for Done, which consumes it; other actions are left unhandled.
        fields.last().setOnEditorActionListener { _, actionId, _ -> (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) listener() } }
    }
}
