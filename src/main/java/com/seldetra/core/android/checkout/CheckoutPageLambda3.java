/*
 * Packs the arguments for one of two composable calls into a Function2 whose invoke supplies the
 * Composer and int at run time. The constructor used sets variant. The first stores a text-view
 * listener and cart totals and leads to showPlaceOrder. The second stores a Function2 and a second
 * Function0 and leads to TopBarKt.topBar. The untyped fields listener and payload hold different
 * types per variant and are cast back in invoke, so their contents must match the variant.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.consignment.ui.TopBarKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CheckoutPageLambda3 implements Function2 {
    public final int variant;
    public final int $$changed;
    public final int $$changed1;
    public final Modifier composer;
    public final Object listener;
    public final Object payload;
    public final String title;
    public final Function0 onAction;
    public final boolean enabled;
    public final boolean visible;

    public CheckoutPageLambda3(Modifier composer, ClickableHtmlTextViewListener listener, CartTotal payload, String changed, Function0 content, boolean changed1, boolean changed2, int i, int i2) {
        this.variant = 0;
        this.composer = composer;
        this.listener = listener;
        this.payload = payload;
        this.title = changed;
        this.onAction = content;
        this.enabled = changed1;
        this.visible = changed2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Stores changed and content as enabled and visible, the Function2 title in listener, the
     * Function0 enabled in payload and the String visible as title. invoke reads each field back
     * in that role.
     */
    public CheckoutPageLambda3(Modifier composer, boolean changed, boolean content, Function2 title, Function0 onAction, Function0 enabled, String visible, int i, int i2) {
        this.variant = 1;
        this.composer = composer;
        this.enabled = changed;
        this.visible = content;
        this.listener = title;
        this.onAction = onAction;
        this.payload = enabled;
        this.title = visible;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer content = (Composer) p1;
        int enabled = (Integer) p2;
        // The Composer and int are extracted once before the switch and passed last to either
        // target.
        switch (variant) {
            case 0:
                return CheckoutUIKt.showPlaceOrder(this.composer, (ClickableHtmlTextViewListener)this.listener, (CartTotal)this.payload, this.title, this.onAction, this.enabled, this.visible, this.$$changed, this.$$changed1, content, enabled);
            default:
                return TopBarKt.topBar(this.composer, this.enabled, this.visible, (Function2)this.listener, this.onAction, (Function0)this.payload, this.title, this.$$changed, this.$$changed1, content, enabled);
        }
    }
}
