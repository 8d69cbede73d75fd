/*
 * Binds a gift card description model to five text fields and keeps the model in step with what
 * the user types. bind fills the fields from the model with the watchers muted, installs the
 * watchers once per holder, wires the Next key chain and, when the model asks for it, marks blank
 * or malformed fields with errors. Each watcher writes its field's text into whichever model is
 * bound when it fires, clears that field's error and hands the model to the page listener after
 * every change.
 */
package com.seldetra.core.android.product.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionGiftCardDesciptionBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UtilFunction

class SectionGiftDescriptionViewHolder(
    private val binding: ProductSectionGiftCardDesciptionBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<GiftCardDescriptionMV>(binding.root) {

    /**
     * The model last passed to bind. Watchers read this property when they fire instead of
     * capturing a value, so after the holder is recycled, edits go to the new item. It is already
     * set before the watchers exist, so they never see it null.
     */
    private var inputItem: GiftCardDescriptionMV? = null
    /**
     * Guards setupTextChangeListeners, since bind runs on every recycle and each
     * addTextChangedListener call adds another watcher rather than replacing one.
     */
    private var watchersAdded = false
    /**
     * True only between the first and last setText in bind; every watcher returns at once while it
     * is set.
     */
    private var isBinding = false

    companion object {
        /**
         * Chains the IME Next action from sender name to sender email, recipient name, recipient
         * email and message. setOnEditorActionListener keeps one listener per view, so calling
         * this on every bind replaces the listeners rather than stacking them. Returning true
         * consumes Next; false leaves other actions to the default handling.
         */
        private fun setupKeyboardNavigation(holder: SectionGiftDescriptionViewHolder) {
            holder.binding.etSenderName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    holder.binding.etSenderEmail.requestFocus()
                    true
                } else false
            }

            holder.binding.etSenderEmail.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    holder.binding.etRecipientName.requestFocus()
                    true
                } else false
            }

            holder.binding.etRecipientName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    holder.binding.etRecipientEmail.requestFocus()
                    true
                } else false
            }

            holder.binding.etRecipientEmail.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    holder.binding.etMessage.requestFocus()
                    true
                } else false
            }
        }
    }

    private fun setupTextChangeListeners() {
        if (watchersAdded) return
        watchersAdded = true
        // All work happens in afterTextChanged, and a null Editable is stored as an empty string.
        binding.tfSenderName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isBinding) return
                inputItem?.apply {
                    senderName = s?.toString() ?: ""
                }
                // Typing clears the error that validateFields set, so an error disappears at the
                // first edit and comes back only on a later validating bind.
                binding.tfSenderName.error = null
                listener.actionApplyGiftCardDescription(inputItem)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.tfSenderEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isBinding) return
                inputItem?.apply {
                    senderEmail = s?.toString() ?: ""
                }
                binding.tfSenderEmail.error = null
                listener.actionApplyGiftCardDescription(inputItem)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.tfRecipientName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isBinding) return
                inputItem?.apply {
                    recipientName = s?.toString() ?: ""
                }
                binding.tfRecipientName.error = null
                listener.actionApplyGiftCardDescription(inputItem)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.tfRecipientEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isBinding) return
                inputItem?.apply {
                    recipientEmail = s?.toString() ?: ""
                }
                binding.tfRecipientEmail.error = null
                listener.actionApplyGiftCardDescription(inputItem)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The message is not checked in validateFields, so this watcher has no error to clear.
        binding.tfMessage.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isBinding) return
                inputItem?.apply {
                    message = s?.toString() ?: ""
                }
                listener.actionApplyGiftCardDescription(inputItem)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Only sets errors and never clears them, so a field that passes keeps any earlier error until
     * it is edited. The email format checks run after the blank checks, so when isValidEmail
     * rejects a value, its message replaces the blank message on that field.
     */
    private fun validateFields(item: GiftCardDescriptionMV) {
        with(item) {
            if (senderName.isBlank()) {
                binding.tfSenderName.error = "This field can not be blank"
            }

            if (senderEmail.isBlank()) {
                binding.tfSenderEmail.error = "This field can not be blank"
            }

            if (recipientName.isBlank()) {
                binding.tfRecipientName.error = "This field can not be blank"
            }

            if (recipientEmail.isBlank()) {
                binding.tfRecipientEmail.error = "This field can not be blank"
            }

            if (!UtilFunction.isValidEmail(senderEmail)) {
                binding.tfSenderEmail.error = "Please enter a valid email address"
            }

            if (!UtilFunction.isValidEmail(recipientEmail)) {
                binding.tfRecipientEmail.error = "Please enter a valid email address"
            }
        }
    }

    override fun bind(item: GiftCardDescriptionMV) {
        inputItem = item
        // The watchers are added once and ignore edits while the fields are filled here, so these
        // setText calls do not reach them.
        isBinding = true
        binding.tfSenderName.editText?.setText(item.senderName)
        binding.tfSenderEmail.editText?.setText(item.senderEmail)
        binding.tfRecipientName.editText?.setText(item.recipientName)
        binding.tfRecipientEmail.editText?.setText(item.recipientEmail)
        binding.tfMessage.editText?.setText(item.message)
        isBinding = false

        // Installing after the first fill means the first bind's setText calls never reach a
        // watcher; the isBinding flag matters for later binds on a recycled holder.
        setupTextChangeListeners()
        setupKeyboardNavigation(this)
        // Compared with true, so only an explicit request triggers validation.
        if (inputItem?.needCheckFields == true) {
            inputItem?.let { validateFields(it) }
        }
    }
}
