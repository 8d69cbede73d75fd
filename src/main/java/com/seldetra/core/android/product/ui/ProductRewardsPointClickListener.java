/*
 * Forwards each click, with only the clicked view, to the static
 * SectionProductRewardsPointViewHolder.onRewardsPointClick; the class holds no state of its own.
 */
package com.seldetra.core.android.product.ui;

import android.view.View;

public final class ProductRewardsPointClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SectionProductRewardsPointViewHolder.onRewardsPointClick(view);
    }
}
