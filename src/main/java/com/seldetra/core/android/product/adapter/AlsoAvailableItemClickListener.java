/*
 * Sends a view click on an also-available item to one of two static handlers on that item's view
 * holder, choosing the handler by the integer fixed at construction.
 */
package com.seldetra.core.android.product.adapter;

import android.view.View;

public final class AlsoAvailableItemClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem viewHolder;

    public AlsoAvailableItemClickListener(BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem viewHolderAlsoAvailableItem, int i) {
        this.lambdaId = i;
        this.viewHolder = viewHolderAlsoAvailableItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.lambdaId;
        BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem viewHolderAlsoAvailableItem = this.viewHolder;
        // Id 0 selects the main-view handler; every other value, not only 1, falls through to the
        // image handler, so an unexpected id behaves like an image click.
        switch (i) {
            case 0:
                BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem.onMainViewClick(viewHolderAlsoAvailableItem, view);
                return;
            default:
                BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem.onImageClick(viewHolderAlsoAvailableItem, view);
                return;
        }
    }
}
