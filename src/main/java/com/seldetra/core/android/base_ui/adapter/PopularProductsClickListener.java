/*
 * Click listener for a PopularProductsViewHolder that chooses its handler by $r8$classId. A value
 * of 0 calls m105_init_$lambda1, and any other value calls m106_init_$lambda2, each with the
 * holder f$0 and the clicked view.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.View;

public final /* synthetic */ class PopularProductsClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder f$0;

    public /* synthetic */ PopularProductsClickListener(BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder popularProductsViewHolder, int i) {
        this.$r8$classId = i;
        this.f$0 = popularProductsViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder.m105_init_$lambda1(this.f$0, view);
                return;
            default:
                BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder.m106_init_$lambda2(this.f$0, view);
                return;
        }
    }
}
