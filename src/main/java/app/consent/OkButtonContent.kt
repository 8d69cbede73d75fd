package app.consent

import app.common.ComposableLambdaHelper
import app.compose.tooltip.TextComposablesKt

internal object OkButtonContent : fr.c_2<s1.z1_2, u2.o_2, Int, Unit> {
    override fun invoke(
        content: s1.z1_2,
        composer: u2.o_2,
        displacement: Int,
    ) {
        // Skips only when bits 0x11 equal 16, meaning bit 0 is clear and bit 4 set, and E()
        // returns true.
        if ((displacement and 0x11) == 16 && (composer as u2.r_2).E()) {
            (composer as u2.r_2).V()
        } else {
            // Fixed "Ok" label at size 14.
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
