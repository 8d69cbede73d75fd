/*
 * Routes View clicks to static helpers on ReviewV2AddReviewDialogFragment, so one listener class
 * serves ten separate click handlers. The constructor fixes the fragment and an integer case.
 * onClick passes that fragment and the clicked view to the helper the case selects, and returns
 * nothing.
 */
package com.seldetra.core.android.reviews.ui;

import android.view.View;

// Dispatches a click to one of the fragment's lambdas, selected by caseId.
public final class ReviewV2AddReviewDialogClickListener implements View.OnClickListener {
    /**
     * Selects the handler: each value from 0 to 8 maps to its own helper, and any other value,
     * including negatives, takes the default branch.
     */
    public final int caseId;
    public final ReviewV2AddReviewDialogFragment fragment;

    public ReviewV2AddReviewDialogClickListener(ReviewV2AddReviewDialogFragment reviewV2AddReviewDialogFragment, int i) {
        this.caseId = i;
        this.fragment = reviewV2AddReviewDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case returns right after its call, so exactly one helper runs per click; for
        // example, caseId 3 calls _get_styleBox_$lambda$17 with the stored fragment.
        switch (this.caseId) {
            case 0:
                ReviewV2AddReviewDialogFragment._get_fitSizeBox_$lambda$14(this.fragment, view);
                return;
            case 1:
                ReviewV2AddReviewDialogFragment._get_fitSizeBox_$lambda$15(this.fragment, view);
                return;
            case 2:
                ReviewV2AddReviewDialogFragment._get_fitSizeBox_$lambda$16(this.fragment, view);
                return;
            case 3:
                ReviewV2AddReviewDialogFragment._get_styleBox_$lambda$17(this.fragment, view);
                return;
            case 4:
                ReviewV2AddReviewDialogFragment._get_styleBox_$lambda$18(this.fragment, view);
                return;
            case 5:
                ReviewV2AddReviewDialogFragment._get_styleBox_$lambda$19(this.fragment, view);
                return;
            case 6:
                ReviewV2AddReviewDialogFragment._get_styleBox_$lambda$20(this.fragment, view);
                return;
            case 7:
                ReviewV2AddReviewDialogFragment._getAddVideoButtonListener$lambda$21(this.fragment, view);
                return;
            case 8:
                ReviewV2AddReviewDialogFragment._get_binding_$lambda$22(this.fragment, view);
                return;
            // Catches every caseId outside 0 to 8, so 9, 42 or -1 all run _get_binding_$lambda$23.
            default:
                ReviewV2AddReviewDialogFragment._get_binding_$lambda$23(this.fragment, view);
                return;
        }
    }
}
