/*
 * Draws the label "Ok" through TextComposablesKt.Text, sized with ComposableLambdaHelper.sp(14),
 * as a three-argument composable function object taking the content, the composer and a change
 * mask.
 */
package app.consent

import app.common.ComposableLambdaHelper
import app.compose.tooltip.TextComposablesKt

internal object OkButtonContent : kotlin.jvm.functions.Function3<s1.z1_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        content: s1.z1_2,
        composer: androidx.compose.runtime.Composer,
        displacement: Int,
    ) {
        // Masking with 0x11 and getting 16 means bit 16 is set and bit 1 is clear; only then, and
        // if E() holds, does V() run in place of the text.
        if ((displacement and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
            (composer as androidx.compose.runtime.Composer).V()
        } else {
            TextComposablesKt.Text(
                null,
                "Ok",
                ComposableLambdaHelper.sp(14),
                q3.r_2.g,
                null,
                null,
                0,
                0L,
                0L,
                0,
                composer,
                3504,
                1009
            )
        }
    }
}
