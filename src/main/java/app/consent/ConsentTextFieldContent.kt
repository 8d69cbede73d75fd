/*
 * Draws a segmented control from a text and a checked flag, as a four-argument composable function
 * object that also takes the composer and a change mask.
 */
package app.consent

import app.checkout.SegmentedControlKt
import app.common.ComposableLambdaHelper

internal object ConsentTextFieldContent : fr.d_2<String, Boolean, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(text: String, checked: Boolean, composer: androidx.compose.runtime.Composer, displacement: Int) {
        var dirty = displacement
        // When the bits for text are clear in displacement, they are filled from f(text) as 4 or
        // 2; bits 0x30 are filled the same way for checked, as 32 or 16.
        if ((displacement and 6) == 0) {
            dirty = (if ((composer as androidx.compose.runtime.Composer).f(text)) 4 else 2) or displacement
        }
        if ((displacement and 0x30) == 0) {
            dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).g(checked)) 32 else 16)
        }
        // A masked value of 146 means text bit 2, checked bit 16 and bit 0x80 are set and bit 1 is
        // clear; with E() also true, V() runs instead of drawing.
        if ((dirty and 0x93) == 146 && (composer as androidx.compose.runtime.Composer).E()) {
            (composer as androidx.compose.runtime.Composer).V()
        } else {
            // Passes the text and checked bits through unchanged and sets 0x180 for the third
            // argument.
            SegmentedControlKt.SegmentedControl(
                text,
                checked,
                ComposableLambdaHelper.sp(1),
                composer,
                (dirty and 0xe) or 0x180 or (dirty and 0x70),
                0
            )
        }
    }
}
