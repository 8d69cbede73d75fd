/*
 * Forwards clicks to one of SSToolbar's three click handlers, chosen by the int passed at
 * construction. SSToolbar.initListeners passes 0 for the full logo, 1 for the small logo and 2 for
 * the title.
 */
package com.seldetra.core.android.base_ui.customView.toolbar;

import android.view.View;

public final class SSToolbarClickListener implements View.OnClickListener {
    public final int clickTarget;
    public final SSToolbar toolbar;

    public SSToolbarClickListener(SSToolbar sSToolbar, int clickTarget) {
        this.clickTarget = clickTarget;
        this.toolbar = sSToolbar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickTarget) {
            case 0:
                this.toolbar.onMediaImageFullClick(view);
                return;
            case 1:
                this.toolbar.onMediaImageClick(view);
                return;
            // Every value other than 0 and 1 reaches the title handler.
            default:
                this.toolbar.onToolbarTitleClick(view);
                return;
        }
    }
}
