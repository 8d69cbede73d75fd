/*
 * Draws the fixed text "Check out with" and then an icon loaded from iconRes, both emitted between
 * e0() and p(true) on a layout set up with a measure policy. enabled picks both the text's fourth
 * FramedText value and the icon tint, while color fills the third slot in either state.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.tooltip.Icon2
import app.compose.tooltip.TextComposablesKt
import app.coroutines.ChannelFlowSource

class CheckoutIconLabel(val iconSize: Float, val iconRes: Int, val color: Long, val enabled: Boolean) : ChannelFlowSource {

    override fun invoke(z1: Any?, o: Any?, flags: Any?): Any? {
        val composer = o as Composer
        val intValue = (flags as Number).toInt()
        // Flags 16 may skip drawing through V() when E() is true; flags 17 always draw.
        if ((intValue and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
            (composer as androidx.compose.runtime.Composer).V()
        } else {
            val h1 = j3.c_2.n
            val measurePolicy = s1.x1_2.a(s1.h_2.a, h1, composer, 48)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val b3 = Modifier
            val b4 = j3.a_2.c(b3, composer)
            val b5 = j4.g_2.b
            composerImpl.e0()
            // Whichever branch runs, the five u2.j calls below then pass measurePolicy, localMap,
            // keyHash and b4 to the composer with their matching j4.g_2 members.
            if (composerImpl.S) {
                composerImpl.k(b5)
            } else {
                composerImpl.o0()
            }

            u2.j.y(measurePolicy, j4.g_2.f, composer)
            u2.j.y(localMap, j4.g_2.e, composer)
            u2.j.s(composer, keyHash, j4.g_2.g)
            u2.j.v(composer, j4.g_2.h)
            u2.j.y(b4, j4.g_2.d, composer)

            val textColors = if (enabled) q3.r_2.c else q3.r_2.b

            TextComposablesKt.FramedText(
                null,
                "Check out with",
                color,
                textColors,
                null,
                null,
                0,
                0L,
                0L,
                0,
                composer,
                0,
                1009
            )

            val t = s1.c_2.x(s1.c_2.E(b3, 8.0F, 0.0F, 0.0F, 0.0F, 0x0E),
                0.0F, iconSize, 1
            )
            // The disabled tint is q3.r_2.l while disabled text uses q3.r_2.b; both use q3.r_2.c
            // when enabled.
            val tint = if (enabled) q3.r_2.c else q3.r_2.l

            q2.p2_2.a(Icon2.painter(iconRes, composer, 0), "Icon", t, tint, composer, 56, 0)

            composerImpl.p(true)
        }
        return Unit
    }
}
