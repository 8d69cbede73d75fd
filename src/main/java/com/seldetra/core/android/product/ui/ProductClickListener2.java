/*
 * One View.OnClickListener class that serves five click handlers across product screens, each a
 * static method given the stored target and the clicked view.
 */
package com.seldetra.core.android.product.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

// Shared click listener for several views; classId selects the handler and target its receiver.
public final class ProductClickListener2
        implements View.OnClickListener {
    public ProductClickListener2(int n, Object object) {
        this.classId = n;
        this.target = object;
    }

    @Override
    public final void onClick(View v) {
        // The target is cast to the type each case expects, so a classId paired with the wrong
        // target throws ClassCastException on click; case 3 needs a Function0. Any id outside 0 to
        // 3, such as 4, goes to the rewards handler.
        switch (this.classId) {
            case 0:
                CustomerPhotosViewerFragment.onCloseClick((CustomerPhotosViewerFragment)this.target, v);
                return;
            case 1:
                ProductSelectSizeDialogFragment.onCloseClick((ProductSelectSizeDialogFragment)this.target, v);
                return;
            case 2:
                ProductSelectSizeDialogWithProductFragment.handleAddToCartClick((ProductSelectSizeDialogWithProductFragment)this.target, v);
                return;
            case 3:
                ProductsUIKt.onPlayerViewClick((Function0)this.target, v);
                return;
        }
        SectionProductRewardsPointViewHolder.onRewardClick((SectionProductRewardsPointViewHolder)this.target, v);
    }

    public final int classId;
    public final Object target;
}
