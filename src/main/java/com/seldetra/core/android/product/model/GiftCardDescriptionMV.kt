/*
 * Holds the sender, recipient and message text for a gift card and checks the names and emails,
 * storing the outcome in needCheckFields.
 */
package com.seldetra.core.android.product.model

import com.seldetra.core.android.utils.UtilFunction

data class GiftCardDescriptionMV(
    var senderName: String = "",
    var senderEmail: String = "",
    var recipientName: String = "",
    var recipientEmail: String = "",
    var message: String = "",
    var needCheckFields: Boolean = false
) {
    fun validate(): Boolean {
        // Cleared first so an earlier failure does not stick; it returns true if any name or email
        // is blank or either email fails isValidEmail, so false means every check passed.
        needCheckFields = false
        if (senderName.isBlank()) {
            needCheckFields = true
        }
        if (senderEmail.isBlank()) {
            needCheckFields = true
        }
        if (recipientName.isBlank()) {
            needCheckFields = true
        }
        if (recipientEmail.isBlank()) {
            needCheckFields = true
        }
        if (UtilFunction.isValidEmail(senderEmail).not()) {
            needCheckFields = true
        }
        if (UtilFunction.isValidEmail(recipientEmail).not()) {
            needCheckFields = true
        }
        return needCheckFields
    }
}
