/*
 * Groups two nested module types for ReviewV2ViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule's provide always returns true. Private constructors keep all three from being
 * instantiated.
 */
package com.seldetra.core.android.reviews.ui;

import androidx.lifecycle.ViewModel;

public final class ReviewV2ViewModel_HiltModules {
    private ReviewV2ViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ReviewV2ViewModel targetViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
