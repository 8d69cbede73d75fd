/*
 * Groups two Hilt module shapes for SPSearchFilterViewModel: an abstract binding of it to the
 * ViewModel type and a key module.
 */
package com.seldetra.core.android.search.search.filter;

import androidx.lifecycle.ViewModel;

public final class SPSearchFilterViewModel_HiltModules
{
    private SPSearchFilterViewModel_HiltModules() {
    }
    
    public abstract static class BindsModule
    {
        private BindsModule() {
        }
        
        public abstract ViewModel binds(final SPSearchFilterViewModel viewModel);
    }
    
    public static final class KeyModule
    {
        private KeyModule() {
        }
        
        public static boolean provide() {
            // Always true; it works only as a marker, read back by KeyModule_ProvideFactory.
            return true;
        }
    }
}
