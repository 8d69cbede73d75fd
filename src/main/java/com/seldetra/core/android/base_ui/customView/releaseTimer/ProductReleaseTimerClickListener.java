/*
 * Sends a click to one of ProductReleaseTimerView's static click handlers, passing the stored
 * timer view and the clicked view. The int given at construction picks the handler: 0 is
 * notify-me, 1 is the release icon and anything else is the release text.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer;

import android.view.View;

public final class ProductReleaseTimerClickListener implements View.OnClickListener {
    public final int clickTarget;
    public final ProductReleaseTimerView timerView;

    public ProductReleaseTimerClickListener(ProductReleaseTimerView productReleaseTimerView, int clickTarget) {
        this.clickTarget = clickTarget;
        this.timerView = productReleaseTimerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickTarget) {
            case 0:
                ProductReleaseTimerView.onNotifyMeClick(this.timerView, view);
                break;
            case 1:
                ProductReleaseTimerView.onReleaseIconClick(this.timerView, view);
                break;
            // Any value besides 0 and 1 reaches the release-text handler.
            default:
                ProductReleaseTimerView.onReleaseTextClick(this.timerView, view);
                break;
        }
    }
}
