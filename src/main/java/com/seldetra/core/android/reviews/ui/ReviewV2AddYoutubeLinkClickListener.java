/*
 * Routes View clicks to one of three static helpers on ReviewV2AddYoutubeLinkDialog. Each call
 * passes the dialog fixed at construction together with the clicked view.
 */
package com.seldetra.core.android.reviews.ui;

import android.view.View;

// Dispatches a click to one of the dialog's lambdas, selected by caseId.
public final class ReviewV2AddYoutubeLinkClickListener implements View.OnClickListener {
    public final int caseId;
    public final ReviewV2AddYoutubeLinkDialog dialog;

    public ReviewV2AddYoutubeLinkClickListener(ReviewV2AddYoutubeLinkDialog reviewV2AddYoutubeLinkDialog, int i) {
        this.caseId = i;
        this.dialog = reviewV2AddYoutubeLinkDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns after its call, so one click runs one helper.
        switch (this.caseId) {
            case 0:
                ReviewV2AddYoutubeLinkDialog._get_binding_$lambda$7(this.dialog, view);
                return;
            case 1:
                ReviewV2AddYoutubeLinkDialog._get_binding_$lambda$8(this.dialog, view);
                return;
            // Any caseId other than 0 or 1, such as 2 or -1, runs _get_binding_$lambda$9.
            default:
                ReviewV2AddYoutubeLinkDialog._get_binding_$lambda$9(this.dialog, view);
                return;
        }
    }
}
