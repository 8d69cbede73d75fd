/*
 * Composable body that forwards the sheet's lists, selection, sheet state and close callback to
 * ShippingMethodComposables.ShippingMethodSheetContent. Before that call it builds two wrappers
 * over onSelect and onDismiss: an ActionLambda with code 11 and a ComposeBlockLambda with code 12.
 * Each wrapper is remembered and rebuilt only when an f check on either callback returns true or
 * nothing has been stored yet. onClose is passed through without a wrapper.
 */
package app.shipping;

import com.seldetra.core.android.base_ui.model.ShippingMethodItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u1.y_2;

import app.core3.n_2;
import androidx.compose.runtime.Composer;

import app.checkout.ActionLambda;

import app.shipping.compose.ShippingMethodComposables;

public final class ShippingMethodSheetContent implements Function2
{
    public final Function0 onClose;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final ShippingMethodItem selectedMethod;
    public final y_2 sheetState;
    public final List shippingMethods;
    public final List storeList;

    public ShippingMethodSheetContent(final List shippingMethods, final List storeList, final ShippingMethodItem selectedMethod, final y_2 sheetState, final Function1 onSelect, final Function0 onDismiss, final Function0 onClose) {
        this.shippingMethods = shippingMethods;
        this.storeList = storeList;
        this.selectedMethod = selectedMethod;
        this.sheetState = sheetState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Skip when the composer reports that nothing needs recomposing
        if ((((Number)o2).intValue() & 0x3) == 0x2) {
            final Composer skippingComposer = (Composer)composer;
            if (skippingComposer.E()) {
                skippingComposer.V();
                return Unit.INSTANCE;
            }
        }
        final Composer composerImpl = (Composer)composer;
        composerImpl.a0(1720952044);
        final Function1 onSelect = this.onSelect;
        final boolean changed = composerImpl.f(onSelect);
        final Function0 onDismiss = this.onDismiss;
        final boolean changedBoth = changed | composerImpl.f(onDismiss);
        Object rememberedValue = composerImpl.P();
        // Both f calls run before this test. A true result from either, or the n_2.a sentinel,
        // stores a new ActionLambda with l0; otherwise the earlier object is reused.
        if (changedBoth || rememberedValue == n_2.a) {
            rememberedValue = new ActionLambda(onSelect, onDismiss, 11);
            composerImpl.l0(rememberedValue);
        }
        final Function0 function0 = (Function0)rememberedValue;
        composerImpl.p(false);
        composerImpl.a0(1720959179);
        final boolean changed2 = composerImpl.f(onSelect);
        final boolean changed3 = composerImpl.f(onDismiss);
        Object rememberedValue2;
        // The sentinel test and both f results are joined with a non-short-circuit |, so all three
        // are evaluated every time. The rebuild rule matches the ActionLambda block above.
        if ((rememberedValue2 = composerImpl.P()) == n_2.a | (changed2 | changed3)) {
            rememberedValue2 = new app.checkout.compose.ComposeBlockLambda(12, onSelect, onDismiss);
            composerImpl.l0(rememberedValue2);
        }
        final Function2 function2 = (Function2)rememberedValue2;
        composerImpl.p(false);
        ShippingMethodComposables.ShippingMethodSheetContent(this.shippingMethods, this.storeList, this.selectedMethod, this.sheetState, function0, this.onClose, (Function2)function2, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
