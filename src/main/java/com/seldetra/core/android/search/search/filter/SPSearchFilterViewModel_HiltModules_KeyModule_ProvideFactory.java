/*
 * Wraps KeyModule.provide as a Provider singleton: create returns one shared instance, and get
 * boxes the constant true.
 */
package com.seldetra.core.android.search.search.filter;

import dagger.internal.Provider;

public final class SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider
{
    public static SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static boolean provide() {
        return SPSearchFilterViewModel_HiltModules.KeyModule.provide();
    }
    
    @Override
    public Boolean get() {
        return provide();
    }
    
    public static final class InstanceHolder
    {
        /**
         * The JVM creates it exactly once, when InstanceHolder is first used, so every create call
         * returns the same object.
         */
        static final SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;
        
        static {
            INSTANCE = new SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory();
        }
        
        private InstanceHolder() {
        }
    }
}
