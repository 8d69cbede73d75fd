/*
 * Wires copy-to-clipboard behavior onto a TextView. Every path copies the given content as plain
 * text, or the view's current text when content is null. One helper replaces the text-selection
 * menu and copies when the chosen item is tapped. The others hook click or long click, tint the
 * text light gray and post a main-looper runnable that restores the earlier color after 300 ms,
 * showing a toast or a styled snackbar as well.
 */
package com.seldetra.core.android.utils.composeUtils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

object TextViewUtils {

    @JvmStatic
    fun setupCopyWithActionMode(textView: TextView, content: String?, menuRes: Int, selectedMenuId: Int) {
        // The custom action mode below appears only when the text can be selected.
        textView.setTextIsSelectable(true)
        textView.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Removes the default entries, so only the items from menuRes are shown.
                menu?.clear()
                mode?.menuInflater?.inflate(menuRes, menu)
                // Returning true lets the action mode start; returning false would cancel it.
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // False reports that the menu was not changed, because it was filled once in
                // onCreateActionMode.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return when (item?.itemId) {
                    selectedMenuId -> {
                        val clipboard = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // A non-null content wins over the displayed text, so callers can copy a
                        // value that differs from what is shown.
                        val clip = ClipData.newPlainText("text", content ?: textView.text)
                        clipboard.setPrimaryClip(clip)
                        // Ends the selection mode once the text is copied.
                        mode?.finish()
                        // Marks the click as handled; any other item returns false and is left to
                        // the system.
                        true
                    }
                    else -> false
                }
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                // Do nothing
            }
        }
    }

    // For toast and text color feedback
    @JvmStatic
    fun setupCopyWithFeedback(textView: TextView, context: Context, content: String?, showToast: Boolean?) {
        textView.setOnLongClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", content ?: textView.text)
            clipboard.setPrimaryClip(clip)


            // Captured before tinting so the delayed runnable can put it back.
            val originalTextColor = textView.currentTextColor
            textView.setTextColor(Color.LTGRAY)
            if (showToast == true) {
                Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
            }

            val handler = Handler(Looper.getMainLooper())
            val handledCopyLongClick = Runnable { textView.setTextColor(originalTextColor) }

            handler.postDelayed(handledCopyLongClick, 300)

            // Consumes the long press, so the view does not handle it further.
            true
        }
    }

    // For SKU - Snackbar feedback on click and color change on both click and long click
    @JvmStatic
    fun setupCopyWithFeedbackForSku(textView: TextView, context: Context, content: String?) {
        // Captured by the click listener and shared across its clicks; it holds the color from
        // before the first of a run of overlapping clicks.
        var pendingRestoreColor: Int? = null
        textView.setOnClickListener {
            // Set the SKU value to the clipboard
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", content ?: textView.text)
            clipboard.setPrimaryClip(clip)


            // For example, a second click within 300 ms finds the text still gray; reusing the
            // saved color keeps gray from being recorded as the color to restore.
            val textColor = pendingRestoreColor ?: textView.currentTextColor
            pendingRestoreColor = textColor
            textView.setTextColor(Color.LTGRAY)


            val snackbar = Snackbar.make(textView, "SKU copied to clipboard", Snackbar.LENGTH_SHORT)
            // Gives the snackbar a fixed background and makes it ignore touches.
            snackbar.view.setBackgroundColor(Color.parseColor("#8eb740"))
            snackbar.view.isClickable = false
            // R here is the Material library's resource class, and snackbar_text is the snackbar's
            // message view, which is set to black.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                .setTextColor(Color.BLACK)

            snackbar.show()

            val handler = Handler(Looper.getMainLooper())
            val handledCopyClick = Runnable {
                textView.setTextColor(textColor)
                // Clearing this lets the next click read the real current color again.
                pendingRestoreColor = null
            }

            handler.postDelayed(handledCopyClick, 300)
        }
        textView.setOnLongClickListener {
            // Set the SKU value to the clipboard
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", content ?: textView.text)
            clipboard.setPrimaryClip(clip)


            val originalTextColor = textView.currentTextColor
            textView.setTextColor(Color.LTGRAY)


            val snackbar = Snackbar.make(textView, "SKU copied to clipboard", Snackbar.LENGTH_SHORT)
            snackbar.view.setBackgroundColor(Color.parseColor("#8eb740"))
            snackbar.view.isClickable = false
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                .setTextColor(Color.BLACK)
            snackbar.show()


            val handler = Handler(Looper.getMainLooper())
            val handledCopyLongClick = Runnable { textView.setTextColor(originalTextColor) }

            handler.postDelayed(handledCopyLongClick, 300)

            // Consumes the long press, so the click listener above does not also run for it.
            true
        }
    }


}
