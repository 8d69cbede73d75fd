/*
 * Adapts two CheckoutUIKt link-click handlers to Function1, passing the captured listener and the
 * clicked String on.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

import kotlin.jvm.functions.Function1;

// invoke(T)
public final class HtmlTextLinkLambda implements Function1 {
    public final int switchId;
    public final ClickableHtmlTextViewListener listener;

    public HtmlTextLinkLambda(ClickableHtmlTextViewListener listener, int success) {
        this.switchId = success;
        this.listener = listener;
    }

    @Override
    public final Object invoke(final Object argument) {
        // Only id 0 selects the newsletter link, and every other id selects the place-order link.
        // A non-String argument throws ClassCastException.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.onNewsletterLinkClick(listener, (String) argument);
            default:
                return CheckoutUIKt.onPlaceOrderLinkClick(listener, (String) argument);
        }
    }
}
