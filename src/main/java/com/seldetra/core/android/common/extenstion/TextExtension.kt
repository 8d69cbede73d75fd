/*
 * Extension helpers for Compose and classic views; they share no state and use only their receiver
 * and arguments.
 */
package com.seldetra.core.android.common.extenstion

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Extension that returns Long color value given string color hex value
 */
fun String.getColor(): Long {
    // Color.parseColor throws IllegalArgumentException on strings it doesn't recognise; opaque
    // colours give a negative Long because alpha fills the top byte.
    return ComposeColor(Color.parseColor(this)).value.toLong()
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // remember keeps one interaction source across recompositions, and indication = null removes
    // the ripple.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        onClick()
    }
}

/**
 * Encodes certain special chars in the SKU for TurnTo with simple string replacements.
 */
fun String.toEncodedTurnToSKU(): String {
    // Every replacement token is letters only, so no later pass re-encodes an earlier one: "A/B.1"
    // becomes "AFORWARDSLASHBPERIOD1".
    return this
        .replace("/", "FORWARDSLASH")
        .replace("#", "HASH")
        .replace("\\", "BACKSLASH")
        .replace(">", "GREATERTHAN")
        .replace("<", "LESSTHAN")
        .replace("&", "AMPERSIGN")
        .replace("=", "EQUALS")
        .replace("%", "PERCENT")
        .replace("!", "EXCLAMATION")
        .replace(".", "PERIOD")
        .replace("+", "PLUS")
}

fun TextView.underline() {
    // The bitwise OR keeps any paint flags already set.
    paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
