/*
 * Visual transformation that passes the field text and a fixed, constructor-given prefix to
 * PrefixFilter on each filter call; PrefixFilter builds the displayed TransformedText.
 */
package com.seldetra.core.android.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixTransformation: VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return PrefixFilter(text, prefix)
    }

    val prefix:String

    constructor(prefix: String) : super() {
        this.prefix = prefix
    }
}
