/*
 * Dispatches a dialog button click to one of nine static handlers on the product detail fragment,
 * chosen by the id given at construction, and passes the dialog and the clicked button index
 * through unchanged.
 */
package com.seldetra.core.android.product.detail;

import android.content.DialogInterface;

public final class ProductDetailDialogClickListener implements DialogInterface.OnClickListener {
    public final int lambdaId;
    public final ProductDetailFragment fragment;

    public ProductDetailDialogClickListener(ProductDetailFragment productDetailFragment, int i) {
        this.lambdaId = i;
        this.fragment = productDetailFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.lambdaId;
        ProductDetailFragment productDetailFragment = this.fragment;
        // Ids 0 to 7 each map to one handler below; any other id, including 8, negatives or larger
        // numbers, reaches the back-in-stock dialog handler. A new case therefore needs an id that
        // does not collide with values already passed as 8.
        switch (i2) {
            case 0:
                ProductDetailFragment.onAddToCartDialogClick(productDetailFragment, dialogInterface, i);
                return;
            case 1:
                ProductDetailFragment.onNotifyMeClick(productDetailFragment, dialogInterface, i);
                return;
            case 2:
                ProductDetailFragment.onCancelNotifyMeClick(productDetailFragment, dialogInterface, i);
                return;
            case 3:
                ProductDetailFragment.onErrorDialogClick(productDetailFragment, dialogInterface, i);
                return;
            case 4:
                ProductDetailFragment.onSubscribeClick(productDetailFragment, dialogInterface, i);
                return;
            case 5:
                ProductDetailFragment.onCancelSubscribeClick(productDetailFragment, dialogInterface, i);
                return;
            case 6:
                ProductDetailFragment.onBackInStockClick(productDetailFragment, dialogInterface, i);
                return;
            case 7:
                ProductDetailFragment.onCancelBackInStockClick(productDetailFragment, dialogInterface, i);
                return;
            default:
                ProductDetailFragment.onBackInStockDialogClick(productDetailFragment, dialogInterface, i);
                return;
        }
    }
}
