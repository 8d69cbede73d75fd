/*
 * Holds the Hilt module pair for WishListViewModel: BindsModule binds the view model to the
 * ViewModel type, and KeyModule supplies a constant true through provide().
 */
package com.seldetra.core.android.profile.wishList;

import androidx.lifecycle.ViewModel;

public final class WishListViewModel_HiltModules {
    
    private WishListViewModel_HiltModules() {
    }
    
    public abstract static class BindsModule {

        private BindsModule() {
        }
        
        public abstract ViewModel binds(WishListViewModel viewmodel);
    }
    
    public static final class KeyModule {

        private KeyModule() {
        }
        
        public static boolean provide() {
            return true;
        }
    }
}
