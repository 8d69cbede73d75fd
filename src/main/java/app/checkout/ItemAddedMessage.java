/*
 * Emits one node holding a check_circle_24px icon, a gap and the fixed text "Items were added to
 * your cart". Both the icon and the text get the value from q3.y_2.d(4278193152L). The class is
 * used through one shared instance and holds no state. When the changed-flag check fails, V() is
 * called and nothing is emitted.
 */
package app.checkout;

import com.seldetra.core.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.l8_2;
import app.compose.tooltip.w8_2;

import app.sheet.p2_2;

public final class ItemAddedMessage implements Function2 {

    public static final ItemAddedMessage instance = new ItemAddedMessage();

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        int bits = ((Number) changedBits).intValue();
        // Content is emitted unless bits & 3 equals 2 and E() returns true; for example, bits 0
        // always emits.
        if ((bits & 3) != 2 || !((androidx.compose.runtime.Composer) $composer).E()) {
            float padding = 12;
            j3.o_2 modifierCompanion = j3.o_2.b;
            androidx.compose.ui.Modifier all = s1.c_2.A(modifierCompanion, padding);
            j3.i_2 vertical = j3.c_2.n;
            s1.y1_2 rowPolicy = s1.x1_2.a(s1.h_2.a, vertical, $composer, 48);
            androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) $composer;
            // The key hash is read from impl.T before the node opens and is applied later through
            // u2.j.s.
            int $changed = Long.hashCode(impl.T);
            u2.f1_2 $locals = impl.l();
            androidx.compose.ui.Modifier $shareMods = j3.a_2.c(all, $composer);

            j4.h_2.n0.getClass();
            j4.f_2 factory = j4.g_2.b;
            // The node is created through factory when impl.S is true, and o0() is called
            // otherwise. The u2.j calls after it pass rowPolicy, $locals, the key hash and
            // $shareMods, in that order.
            impl.e0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.o0();
            }

            u2.j.y(
                    rowPolicy,
                    j4.g_2.f,
                    $composer
            );
            u2.j.y(
                    $locals,
                    j4.g_2.e,
                    $composer
            );
            u2.j.s(
                    $composer,
                    $changed,
                    j4.g_2.g
            );
            u2.j.v(
                    $composer,
                    j4.g_2.h
            );
            u2.j.y(
                    $shareMods,
                    j4.g_2.d,
                    $composer
            );
            // The icon gets a null content description, unlike the close icons, which pass
            // "Close".
            p2_2.a(
                    l8_2.a(
                            R.drawable.check_circle_24px,
                            $composer,
                            0
                    ),
                    null,
                    null,
                    q3.y_2.d(4278193152L),
                    $composer,
                    3128,
                    4
            );
            // Emits s1.c_2.g with a modifier built from 8, between the icon and the text.
            s1.c_2.g(s1.c2_2.p(modifierCompanion, 8), $composer);
            w8_2.l(
                    null,
                    "Items were added to your cart",
                    0L,
                    q3.y_2.d(4278193152L),
                    null,
                    0,
                    0,
                    0L,
                    0,
                    $composer,
                    3120,
                    501
            );
            // p(true) matches the e0 above and closes the node before Unit is returned.
            impl.p(true);
        } else {
            ((androidx.compose.runtime.Composer) $composer).V();
        }
        return Unit.INSTANCE;
    }
}
