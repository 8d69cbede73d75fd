/*
 * Groups two Hilt module holders for ReviewV2AddReviewViewModel. KeyModule supplies a constant
 * true, and BindsModule declares the view model as a ViewModel.
 */
package com.seldetra.core.android.reviews.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ReviewV2AddReviewViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true.
         */
        public static boolean provide() {
            return true;
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Declared without a body; its signature maps ReviewV2AddReviewViewModel to ViewModel.
         */
        public abstract ViewModel binds(ReviewV2AddReviewViewModel vm);
    }

    private ReviewV2AddReviewViewModel_HiltModules() {
    }
}
