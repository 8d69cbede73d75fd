/*
 * Adapts static helpers on ReviewV2AddReviewDialogFragment to Kotlin's Function1 interface, so one
 * class stands in for eleven single-argument callbacks. The constructor fixes the fragment and a
 * case number. invoke casts its untyped argument to the type the chosen helper expects and returns
 * that helper's result unchanged.
 */
package com.seldetra.core.android.reviews.ui;

import com.seldetra.core.android.reviews.model.FitSize;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's lambdas, selected by caseId.
public final class ReviewV2AddReviewDialogFunction implements Function1 {
    /**
     * Sets both the helper to call and the argument type invoke will cast to. It cannot be changed
     * after construction.
     */
    public final int caseId;
    public final ReviewV2AddReviewDialogFragment fragment;

    public ReviewV2AddReviewDialogFunction(ReviewV2AddReviewDialogFragment reviewV2AddReviewDialogFragment, int i) {
        this.caseId = i;
        this.fragment = reviewV2AddReviewDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The caller must pass the type the case expects: String for 0 and 1, Boolean for 2 and 4
        // to 9, FitSize for 3, and a List for any other value. A mismatched object throws
        // ClassCastException, and a null where a Boolean is expected throws NullPointerException
        // when it is unboxed.
        switch (this.caseId) {
            case 0:
                return ReviewV2AddReviewDialogFragment._get_viewModel_$lambda$1(this.fragment, (String) obj);
            case 1:
                return ReviewV2AddReviewDialogFragment._get_viewModel_$lambda$2(this.fragment, (String) obj);
            case 2:
                return ReviewV2AddReviewDialogFragment._get_viewModel_$lambda$3(this.fragment, ((Boolean) obj).booleanValue());
            case 3:
                return ReviewV2AddReviewDialogFragment._get_viewModel_$lambda$4(this.fragment, (FitSize) obj);
            case 4:
                return ReviewV2AddReviewDialogFragment._getLifestyleBoxListener$lambda$7(this.fragment, ((Boolean) obj).booleanValue());
            case 5:
                return ReviewV2AddReviewDialogFragment._getAthleticBoxListener$lambda$8(this.fragment, ((Boolean) obj).booleanValue());
            case 6:
                return ReviewV2AddReviewDialogFragment._getWorkBoxListener$lambda$9(this.fragment, ((Boolean) obj).booleanValue());
            case 7:
                return ReviewV2AddReviewDialogFragment._getDressBoxListener$lambda$10(this.fragment, ((Boolean) obj).booleanValue());
            case 8:
                return ReviewV2AddReviewDialogFragment._getGuidelineStateListener$lambda$11(this.fragment, ((Boolean) obj).booleanValue());
            case 9:
                return ReviewV2AddReviewDialogFragment._get_viewModel_$lambda$6(this.fragment, ((Boolean) obj).booleanValue());
            // Reached by every caseId outside 0 to 9, so a value such as 10 or -1 needs a List
            // argument.
            default:
                return ReviewV2AddReviewDialogFragment._get_viewModel_$lambda$5(this.fragment, (List) obj);
        }
    }
}
