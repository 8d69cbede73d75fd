/*
 * Dialog button listener for the size dialogs of the product detail screen. It forwards the dialog
 * and the pressed button index to one of nine static handlers on BaseProductDetailFragment, chosen
 * by the type code. Types 0 to 2 belong to the pick-up size flow, 3 to 5 to updating the product
 * size, and 6 onward to the online size flow.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.content.DialogInterface;

public final class ProductDetailDialogListener implements DialogInterface.OnClickListener {
    public final BaseProductDetailFragment fragment;
    public final int type;

    public ProductDetailDialogListener(BaseProductDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is passed through unchanged, so handlers get the framework's button constant or
        // list index as-is. Any type above 7 reaches cancelOnlineSizeSelection.
        switch (this.type) {
            case 0:
                BaseProductDetailFragment.onPickUpSizeConfirmed(this.fragment, dialog, which);
                return;
            case 1:
                BaseProductDetailFragment.confirmPickUpSizeSelection(this.fragment, dialog, which);
                return;
            case 2:
                BaseProductDetailFragment.onPickUpSizeDismissed(this.fragment, dialog, which);
                return;
            case 3:
                BaseProductDetailFragment.onUpdateProductSizeConfirmed(this.fragment, dialog, which);
                return;
            case 4:
                BaseProductDetailFragment.onProductSizeDialogConfirm(this.fragment, dialog, which);
                return;
            case 5:
                BaseProductDetailFragment.cancelSizeSelection(this.fragment, dialog, which);
                return;
            case 6:
                BaseProductDetailFragment.onOnlineSizeConfirmed(this.fragment, dialog, which);
                return;
            case 7:
                BaseProductDetailFragment.onOnlineProductSizeDialogConfirm(this.fragment, dialog, which);
                return;
            default:
                BaseProductDetailFragment.cancelOnlineSizeSelection(this.fragment, dialog, which);
                return;
        }
    }
}
