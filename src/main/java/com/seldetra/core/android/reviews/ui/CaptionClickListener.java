/*
 * Lets one listener class serve several buttons of ReviewV2AddCaptionDialog by storing an action
 * code alongside the dialog.
 */
package com.seldetra.core.android.reviews.ui;

import android.view.View;

/** Routes a click to one of the caption dialog's handlers, chosen by {@code actionId}. */
public final class CaptionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ReviewV2AddCaptionDialog dialog;

    public CaptionClickListener(ReviewV2AddCaptionDialog reviewV2AddCaptionDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = reviewV2AddCaptionDialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 submits, 1 cancels, and any other code, negatives included, closes. Each handler
        // receives the dialog and the clicked view.
        switch (this.actionId) {
            case 0:
                ReviewV2AddCaptionDialog.onSubmitClick(this.dialog, view);
                return;
            case 1:
                ReviewV2AddCaptionDialog.onCancelClick(this.dialog, view);
                return;
            default:
                ReviewV2AddCaptionDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
