/*
 * Two Hilt modules for SPSearchSortingViewModel: KeyModule supplies a constant flag for it, and
 * BindsModule binds it as a ViewModel.
 */
package com.seldetra.core.android.search.search.sorting;

import androidx.lifecycle.ViewModel;

public final class SPSearchSortingViewModel_HiltModules {

    public static final class KeyModule {
        public static boolean provide() {
            // Always true; the value does not vary.
            return true;
        }

        private KeyModule() {
        }
    }

    private SPSearchSortingViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SPSearchSortingViewModel sPSearchSortingViewModel);
    }
}
