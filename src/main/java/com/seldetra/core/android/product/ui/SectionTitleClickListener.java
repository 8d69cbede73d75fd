/*
 * Sends clicks on a section title view to one of three static handlers on SectionTitleViewHolder,
 * passing the captured holder and the clicked view.
 */
package com.seldetra.core.android.product.ui;

import android.view.View;

public final class SectionTitleClickListener implements View.OnClickListener {
    // Selects which handler onClick() calls.
    public final int lambdaId;
    public final SectionTitleViewHolder holder;

    public SectionTitleClickListener(SectionTitleViewHolder sectionTitleViewHolder, int i) {
        this.lambdaId = i;
        this.holder = sectionTitleViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SectionTitleViewHolder sectionTitleViewHolder = this.holder;
        // Id 0 goes to the title handler and 1 to the first action. Id 2, or any other value, goes
        // to the second action.
        switch (this.lambdaId) {
            case 0:
                SectionTitleViewHolder.onTitleClick(sectionTitleViewHolder, view);
                return;
            case 1:
                SectionTitleViewHolder.onFirstActionClick(sectionTitleViewHolder, view);
                return;
            default:
                SectionTitleViewHolder.onSecondActionClick(sectionTitleViewHolder, view);
                return;
        }
    }
}
