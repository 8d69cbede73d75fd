/*
 * Shows the gift card sender, recipient and message form, built from an XML view binding, inside
 * Compose. Each run of the binding block fills the five fields from mv and attaches watchers that
 * write edits back into that same object and pass it to the listener. When needCheckFields is set,
 * it also marks blank or malformed fields with error text.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.text.TextWatcher
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.widget.doAfterTextChanged
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionGiftCardDesciptionBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.utils.UtilFunction
import theme.AppTheme

@Composable
internal fun ProductGiftDescriptionUI(
    modifier: Modifier = Modifier,
    mv: GiftCardDescriptionMV?,
    listener: ProductPageListener
) {
    AndroidViewBinding(ProductSectionGiftCardDesciptionBinding::inflate) {
        // This aliases mv rather than copying it, so every edit changes the caller's object in
        // place; with a null mv, the listener still receives null on each edit.
        var inputItem: GiftCardDescriptionMV? = mv
        // Watchers attached by an earlier run of this block are kept in each field's tag and
        // removed here, so each field holds only the watcher attached below.
        listOf(tfSenderName, tfSenderEmail, tfRecipientName, tfRecipientEmail, tfMessage).forEach { layout ->
            layout.editText?.let { field -> (field.tag as? TextWatcher)?.let(field::removeTextChangedListener) }
        }
        // The old watchers are removed before this and the new ones are attached after it, so
        // pre-filling the fields calls no listener and clears no error.
        tfSenderName.editText?.setText(mv?.senderName)
        tfSenderEmail.editText?.setText(mv?.senderEmail)
        tfRecipientName.editText?.setText(mv?.recipientName)
        tfRecipientEmail.editText?.setText(mv?.recipientEmail)
        tfMessage.editText?.setText(mv?.message)

        // doAfterTextChanged returns the watcher it adds, and keeping it in the tag lets the next
        // run remove exactly this watcher.
        tfSenderName.editText?.tag = tfSenderName.editText?.doAfterTextChanged {
            inputItem?.senderName = it?.toString() ?: ""
            // Typing in a field clears its error right away, without waiting for the next check.
            tfSenderName.error = null
            listener.actionApplyGiftCardDescription(inputItem)
        }

        tfSenderEmail.editText?.tag = tfSenderEmail.editText?.doAfterTextChanged {
            inputItem?.senderEmail = it?.toString() ?: ""
            tfSenderEmail.error = null
            listener.actionApplyGiftCardDescription(inputItem)
        }

        tfRecipientName.editText?.tag = tfRecipientName.editText?.doAfterTextChanged {
            inputItem?.recipientName = it?.toString() ?: ""
            tfRecipientName.error = null
            listener.actionApplyGiftCardDescription(inputItem)
        }

        tfRecipientEmail.editText?.tag = tfRecipientEmail.editText?.doAfterTextChanged {
            inputItem?.recipientEmail = it?.toString() ?: ""
            tfRecipientEmail.error = null
            listener.actionApplyGiftCardDescription(inputItem)
        }

        // The message field gets no error clearing here and is not checked below.
        tfMessage.editText?.tag = tfMessage.editText?.doAfterTextChanged {
            inputItem?.message = it?.toString() ?: ""
            listener.actionApplyGiftCardDescription(inputItem)
        }

        inputItem?.run {
            if (needCheckFields) {
                if (senderName.isBlank())
                    tfSenderName.error = "This field can not be blank"
                if (senderEmail.isBlank())
                    tfSenderEmail.error = "This field can not be blank"
                if (recipientName.isBlank())
                    tfRecipientName.error = "This field can not be blank"
                if (recipientEmail.isBlank())
                    tfRecipientEmail.error = "This field can not be blank"
                // This runs after the blank check, so when isValidEmail rejects a blank address,
                // the email message replaces the blank message.
                if (!UtilFunction.isValidEmail(senderEmail))
                    tfSenderEmail.error = "Please enter a valid email address"
                if (!UtilFunction.isValidEmail(recipientEmail))
                    tfRecipientEmail.error = "Please enter a valid email address"
            }
        }
    }
}

/**
 * With mv set to null, the preview shows empty fields and no errors, and the listener has no
 * overrides.
 */
@Preview
@Composable
fun ProductGiftDescriptionUIPreview() {
    AppTheme {
        ProductGiftDescriptionUI(
            modifier = Modifier,
            mv = null,
            listener = object : ProductPageListener {}
        )
    }
}
