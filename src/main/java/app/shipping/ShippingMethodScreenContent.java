/*
 * Composes the shipping-method sheet with no data, inside a layout node built from the measure
 * policy returned by t_2.a. After the node's policy, local map, key hash and modifier are applied,
 * it draws q2.u_2 with alignment j3.c_2.v and creates a sheet state with a0_2.a. It then calls
 * ShippingMethodSheetContent with two empty lists, no selected method and three remembered
 * callbacks. The callbacks are built once and reused, since they capture nothing that can change.
 */
package app.shipping;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.t_2;
import s1.u0_2;
import s1.u_2;

import u1.a0_2;
import u1.y_2;

import app.core3.f1_2;
import app.core3.n_2;
import androidx.compose.runtime.Composer;

import app.datastore.DispatchFunction2;
import app.groups.ComposeGroups;
import app.lambdas.PlainActionLambda;

import app.shipping.compose.ShippingMethodComposables;

public final class ShippingMethodScreenContent implements Function2
{
    public static final ShippingMethodScreenContent INSTANCE;

    static {
        INSTANCE = new ShippingMethodScreenContent();
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // This is the same two-bit test as in the other shipping bodies. Flags 2 or 6 may skip
        // through E() and V(), and any value whose low bits are not 2 always composes.
        if ((((Number)o2).intValue() & 0x3) == 0x2) {
            final Composer skippingComposer = (Composer)composer;
            if (skippingComposer.E()) {
                skippingComposer.V();
                return Unit.INSTANCE;
            }
        }
        final u_2 measurePolicy = t_2.a(s1.h_2.c, j3.c_2.q, composer, 0);
        final Composer composerImpl = (Composer)composer;
        final int keyHash = Long.hashCode(composerImpl.T);
        final f1_2 localMap = composerImpl.l();
        final androidx.compose.ui.Modifier materializeModifier = j3.a_2.c(j3.o_2.b, composer);
        final j4.f_2 nodeFactory = j4.g_2.b;
        // Insert a new layout node or reuse the existing one
        composerImpl.e0();
        if (composerImpl.S) {
            composerImpl.k(nodeFactory);
        }
        else {
            composerImpl.o0();
        }
        u2.j.y(measurePolicy, j4.g_2.f, composer);
        u2.j.y(localMap, j4.g_2.e, composer);
        u2.j.s(composer, keyHash, j4.g_2.g);
        u2.j.v(composer, j4.g_2.h);
        u2.j.y(materializeModifier, j4.g_2.d, composer);
        final q2.u_2 component = q2.u_2.a;
        final j3.h_2 alignment = j3.c_2.v;
        component.a(new u0_2(alignment), 0.0f, 0.0f, null, 0L, composer, 196608, 30);
        final EmptyList emptyList = EmptyList.INSTANCE;
        final y_2 sheetState = a0_2.a(composer);
        composerImpl.a0(-417996529);
        // Each remembered slot is replaced only while it still holds the n_2.a sentinel. So
        // PlainActionLambda(22), PlainActionLambda(23) and DispatchFunction2(18) are each built
        // once, and later passes return the stored objects.
        Object rememberedValue = composerImpl.P();
        if (rememberedValue == n_2.a) {
            rememberedValue = new PlainActionLambda(22);
            composerImpl.l0(rememberedValue);
        }
        final Function0 o3 = (Function0)rememberedValue;
        Object rememberedValue2 = ComposeGroups.switchGroup(composerImpl, false, -417995121);
        if (rememberedValue2 == n_2.a) {
            rememberedValue2 = new PlainActionLambda(23);
            composerImpl.l0(rememberedValue2);
        }
        final Function0 o4 = (Function0)rememberedValue2;
        Object rememberedValue3 = ComposeGroups.switchGroup(composerImpl, false, -417993480);
        if (rememberedValue3 == n_2.a) {
            rememberedValue3 = new DispatchFunction2(18);
            composerImpl.l0(rememberedValue3);
        }
        final Function2 o5 = (Function2)rememberedValue3;
        composerImpl.p(false);
        // The three callbacks fill the fifth, sixth and seventh parameters.
        // ShippingMethodSheetContent fills the same slots with its ActionLambda, onClose and
        // ComposeBlockLambda.
        ShippingMethodComposables.ShippingMethodSheetContent(emptyList, emptyList, null, sheetState, o3, o4, o5, composer, 1794486);
        composerImpl.p(true);
        return Unit.INSTANCE;
    }
}
