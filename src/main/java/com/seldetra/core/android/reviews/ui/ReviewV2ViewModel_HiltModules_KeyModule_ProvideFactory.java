/*
 * Supplies the KeyModule flag through a provider; every get boxes the value of provide, which is
 * always true.
 */
package com.seldetra.core.android.reviews.ui;

import dagger.internal.Provider;

public final class ReviewV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static ReviewV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the one shared instance, which the JVM creates only when InstanceHolder is first
        // loaded.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ReviewV2ViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final ReviewV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewV2ViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
