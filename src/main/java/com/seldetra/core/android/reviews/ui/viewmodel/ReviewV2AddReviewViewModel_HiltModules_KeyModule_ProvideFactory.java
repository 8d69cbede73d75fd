/*
 * Exposes KeyModule.provide as a Dagger provider. create returns one shared instance, and get
 * boxes the result of provide, which is always true.
 */
package com.seldetra.core.android.reviews.ui.viewmodel;

import dagger.internal.Provider;

public final class ReviewV2AddReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Holding INSTANCE in a nested class delays building it until create first runs. JVM class
     * initialization then creates it exactly once.
     */
    public static final class InstanceHolder {
        static final ReviewV2AddReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewV2AddReviewViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ReviewV2AddReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ReviewV2AddReviewViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
