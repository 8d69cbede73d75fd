/*
 * Holds two nested module classes for SPSearchViewModel that can't be instantiated:
 * KeyModule.provide always returns true, and BindsModule declares binds, exposing an
 * SPSearchViewModel as a ViewModel.
 */
package com.seldetra.core.android.search.search;

import androidx.lifecycle.ViewModel;

public final class SPSearchViewModel_HiltModules
{
    private SPSearchViewModel_HiltModules() {
    }
    
    public static final class KeyModule
    {
        private KeyModule() {
        }
        
        public static boolean provide() {
            return true;
        }
    }
    
    public abstract static class BindsModule
    {
        private BindsModule() {
        }
        
        public abstract ViewModel binds(final SPSearchViewModel viewModel);
    }
}
