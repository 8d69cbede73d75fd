/*
 * Holds the RestorePasswordViewModel binding pieces: BindsModule declares an abstract method from
 * RestorePasswordViewModel to ViewModel, and KeyModule.provide returns true. The outer class
 * cannot be instantiated.
 */
package com.seldetra.core.android.auth.restorePassword;

import androidx.lifecycle.ViewModel;

public final class RestorePasswordViewModel_HiltModules {
    private RestorePasswordViewModel_HiltModules() {}

    public abstract static class BindsModule {
        private BindsModule() {}

        public abstract ViewModel binds(RestorePasswordViewModel restorePasswordViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static boolean provide() {
            return true;
        }
    }
}
