/*
 * Callbacks that report a cart merge, either with the merged ShoppingCart or as an error, plus
 * boolean results for a store merge and for loading version info.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.ShoppingCart;

public abstract interface MergeCartView extends BaseLoadDataView {

    void showSuccessfulMerge(ShoppingCart mergedCart);

    void showCartMergeError();

    void showSuccesfullMergeMyStore(boolean result);

    void showSuccesfullLoadVersionInfo(boolean result0);
}
