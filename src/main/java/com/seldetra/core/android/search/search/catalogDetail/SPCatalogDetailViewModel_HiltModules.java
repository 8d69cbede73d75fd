/*
 * Groups two Hilt module shapes for SPCatalogDetailViewModel: an abstract binding of it to the
 * ViewModel type and a key module.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import androidx.lifecycle.ViewModel;

public final class SPCatalogDetailViewModel_HiltModules
{
    private SPCatalogDetailViewModel_HiltModules() {
    }
    
    public abstract static class BindsModule
    {
        private BindsModule() {
        }
        
        public abstract ViewModel binds(final SPCatalogDetailViewModel viewModel);
    }
    
    public static final class KeyModule
    {
        private KeyModule() {
        }
        
        public static boolean provide() {
            // The constant true is only a marker, and KeyModule_ProvideFactory returns it.
            return true;
        }
    }
}
