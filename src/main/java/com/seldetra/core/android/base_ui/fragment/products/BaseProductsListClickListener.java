package com.seldetra.core.android.base_ui.fragment.products;

import android.view.View;

/**
 * One click listener class serves two buttons of a products list. The type code chooses whether
 * the wrapped fragment's sort or filter handler receives the clicked view.
 */
public final class BaseProductsListClickListener implements View.OnClickListener {
    public final BaseProductsListFragment fragment;
    public final int type;

    public BaseProductsListClickListener(BaseProductsListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so any non-zero type reaches the filter handler, not just
        // 1.
        switch (this.type) {
            case 0:
                BaseProductsListFragment.onSortClick(this.fragment, view);
                return;
            default:
                BaseProductsListFragment.onFilterClick(this.fragment, view);
                return;
        }
    }
}
