/*
 * Emits an outer layout node, and inside it a nested node holding a title and an HTML description,
 * followed by a close button. The title is drawn at size 20 in the stored color. The html string
 * goes to HTMLTextUtilKt.HtmlTextExtended_M94jUC8 with a LinkClickHandler built from listener. The
 * button runs a ToolbarFunctionWrapper around onClick and shows a CloseIconTintLambda in the same
 * color. Both wrappers are kept in the composer and rebuilt only when their check reports a change
 * or no value is stored yet.
 */
package app.checkout;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.customView.toolbar.ToolbarFunctionWrapper;
import com.seldetra.core.android.utils.composeUtils.HTMLTextUtilKt;

import app.pickupstore.LinkClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common.wc_2;

import app.compose.tooltip.w8_2;

import app.sheet.z4_2;

public final class HtmlDescriptionLambda implements Function2 {

    public final Function0 onClick;
    public final String text;
    public final long color;
    public final String html;
    public final ClickableHtmlTextViewListener listener;

    public HtmlDescriptionLambda(Function0 onClick, String text, long color, String html, ClickableHtmlTextViewListener listener) {
        this.onClick = onClick;
        this.text = text;
        this.color = color;
        this.html = html;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        int bits = ((Number) changedBits).intValue();
        if ((bits & 3) != 2 || !((androidx.compose.runtime.Composer) cmp).E()) {
            s1.f0_2 fillWidth = s1.c2_2.c;
            androidx.compose.ui.Modifier fullWidth = s1.c_2.F(fillWidth);

            h4.t0_2 rowPol = s1.n_2.d(j3.c_2.a, false);
            androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) cmp;
            // The key hash is read from impl.T before the node opens; the nested node reads it
            // again into titleKey.
            int compKey = Long.hashCode(impl.T);
            u2.f1_2 compLocals = impl.l();
            androidx.compose.ui.Modifier rowMod = j3.a_2.c(fullWidth, cmp);

            j4.h_2.n0.getClass();
            j4.f_2 rowFactory = j4.g_2.b;
            // Opens the outer node: k(rowFactory) runs when impl.S is true, and o0() runs
            // otherwise. The j4.g_2 setter calls below then pass rowPol, compLocals, compKey and
            // rowMod into it, in that order.
            impl.e0();
            if (impl.S) {
                impl.k(rowFactory);
            } else {
                impl.o0();
            }

            j4.e_2 setMeasurePolicy = j4.g_2.f;
            u2.j.y(rowPol, setMeasurePolicy, cmp);
            j4.e_2 setLocals = j4.g_2.e;
            u2.j.y(compLocals, setLocals, cmp);
            j4.e_2 setKeyHash = j4.g_2.g;
            u2.j.s(cmp, Integer.valueOf(compKey), setKeyHash);
            j4.d_2 setBlock = j4.g_2.h;
            u2.j.v(cmp, setBlock);
            j4.e_2 setModifier = j4.g_2.d;
            u2.j.y(rowMod, setModifier, cmp);

            float spacing = 16;
            // Builds the nested node's modifier from spacing (16) on three arguments and 64 on
            // one; spacing is reused later for the gap and the close button.
            androidx.compose.ui.Modifier padded = s1.c_2.D(fillWidth, spacing, 64, spacing, spacing);
            androidx.compose.ui.Modifier titleMod = m1.o_2.r(padded, m1.o_2.q(cmp), true);

            s1.u_2 vertAlign = s1.t_2.a(s1.h_2.c, j3.c_2.q, cmp, 0);
            int titleKey = Long.hashCode(impl.T);
            u2.f1_2 titleLocals = impl.l();
            androidx.compose.ui.Modifier titleMat = j3.a_2.c(titleMod, cmp);

            // Opens the nested node with the same factory and setters as the outer one, but using
            // vertAlign, titleLocals, titleKey and titleMat.
            impl.e0();
            if (impl.S) {
                impl.k(rowFactory);
            } else {
                impl.o0();
            }

            u2.j.y(vertAlign, setMeasurePolicy, cmp);
            u2.j.y(titleLocals, setLocals, cmp);
            // is.c_2.t takes the place of the separate u2.j.s and u2.j.v calls made for the outer
            // node.
            is.c_2.t(titleKey, cmp, setKeyHash, cmp, setBlock);
            u2.j.y(titleMat, setModifier, cmp);

            long titleSize = wc_2.b(20);

            w8_2.k(
                    null,
                    text,
                    titleSize,
                    color,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    0,
                    cmp,
                    384,
                    1009
            );

            j3.o_2 modifierCompanion = j3.o_2.b;
            // Emits s1.c_2.g with a modifier built from spacing (16), between the title and the
            // description.
            s1.c_2.g(s1.c2_2.f(modifierCompanion, spacing), cmp);

            androidx.compose.ui.Modifier descModifier = s1.c_2.E(s1.c2_2.a, 8, 10, 8, 0.0F, 8);
            long descSize = wc_2.b(16);
            y4.l_2 fontFamily = to.b_2.a;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.m;
            f5.k textOpts = new f5.k(5);

            // Opens a group with a fixed key for the link handler. A new
            // LinkClickHandler(listener, 1) is built only when impl.h(listener) is true or
            // impl.P() returns the u2.n_2.a sentinel, and it is stored back with l0. Otherwise the
            // stored handler is reused.
            impl.a0(1101267616);
            boolean changed1 = impl.h(listener);
            Object cached = impl.P();
            u2.f_2 empty = u2.n_2.a;
            if (changed1 || cached == empty) {
                cached = new LinkClickHandler(listener, 1);
                impl.l0(cached);
            }
            Function1 onHtmlEvent = (Function1) cached;
            // Each a0 group in this method is followed by p(false), and each e0 node by p(true).
            impl.p(false);

            HTMLTextUtilKt.HtmlTextExtended_M94jUC8(
                    descModifier,
                    html,
                    descSize,
                    0L,
                    textOpts,
                    0,
                    onHtmlEvent,
                    fontWeight,
                    fontFamily,
                    cmp,
                    113246592,
                    40
            );

            // Matches the e0 that opened the nested node; the close button below is emitted after
            // it.
            impl.p(true);

            // Caches the click wrapper the same way as the link handler, checked with
            // impl.f(onClick), and wraps onClick in ToolbarFunctionWrapper(8, onClick).
            impl.a0(-1981671124);
            boolean changed2 = impl.f(onClick);
            Object cached2 = impl.P();
            if (changed2 || cached2 == empty) {
                cached2 = new ToolbarFunctionWrapper(8, onClick);
                impl.l0(cached2);
            }
            Function0 localClick = (Function0) cached2;
            impl.p(false);

            j3.j closeAlignment = j3.c_2.d;

            // The button gets localClick, a modifier built from closeAlignment and spacing, and a
            // CloseIconTintLambda wrapped through c3.l_2.c, so the icon shares the text color.
            z4_2.g(
                    localClick,
                    s1.c_2.A(s1.r_2.a.a(modifierCompanion, closeAlignment), spacing).d(new j3.x_2()),
                    false,
                    null,
                    null,
                    c3.l_2.c(174597063, new CloseIconTintLambda(color), cmp),
                    cmp,
                    1572864,
                    60
            );

            // Matches the e0 that opened the outer node, after both the nested node and the
            // button.
            impl.p(true);
        } else {
            ((androidx.compose.runtime.Composer) cmp).V();
        }
        return Unit.INSTANCE;
    }
}
