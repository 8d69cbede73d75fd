/*
 * Routes a click to one of three RaffleSalesTokenMessageListener actions. The int given at
 * construction picks the action, so one class can serve several views: 0 closes the message, 1
 * opens the cart with the token.
 */
package com.seldetra.core.android.base_ui.customView.raffle;

import android.view.View;

public final class RaffleSalesTokenClickListener implements View.OnClickListener {
    public final int clickTarget;
    public final RaffleSalesTokenMessageListener listener;

    public RaffleSalesTokenClickListener(RaffleSalesTokenMessageListener raffleSalesTokenMessageListener, int clickTarget) {
        this.clickTarget = clickTarget;
        this.listener = raffleSalesTokenMessageListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickTarget) {
            case 0:
                this.listener.actionCloseSalesTokenMessage();
                break;
            case 1:
                this.listener.actionOpenCartWithToken();
                break;
            // Every value other than 0 and 1 lands here, not only 2.
            default:
                this.listener.actionCloseTimer();
                break;
        }
    }
}
