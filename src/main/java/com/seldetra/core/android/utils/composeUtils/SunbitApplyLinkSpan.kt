package com.seldetra.core.android.utils.composeUtils

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Subclassing CharacterStyle lets this be attached to spanned text without changing how it
 * renders.
 */
class SunbitApplyLinkSpan : CharacterStyle() {
  // Leaves the paint unchanged, so the span adds no styling
  override fun updateDrawState(tp: TextPaint) {}
}
