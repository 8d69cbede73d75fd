/*
 * Holds the module halves for LoyaltyCardSharedView: BindsModule exposes it as a ViewModel, and
 * KeyModule reports it with a constant true. Private constructors block instantiation.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import androidx.lifecycle.ViewModel;

public final class LoyaltyCardSharedView_HiltModules {
    private LoyaltyCardSharedView_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LoyaltyCardSharedView loyaltyCardSharedView);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
