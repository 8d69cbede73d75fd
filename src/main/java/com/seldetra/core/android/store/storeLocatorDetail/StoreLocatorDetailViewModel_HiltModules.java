/*
 * Groups two modules for StoreLocatorDetailViewModel: BindsModule binds the view model as a
 * ViewModel, and KeyModule supplies a boolean flag.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import androidx.lifecycle.ViewModel;

public final class StoreLocatorDetailViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(StoreLocatorDetailViewModel storeLocatorDetailViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * This always returns true, and the method holds no other logic.
         */
        public static boolean provide() {
            return true;
        }
    }

    private StoreLocatorDetailViewModel_HiltModules() {
    }
}
