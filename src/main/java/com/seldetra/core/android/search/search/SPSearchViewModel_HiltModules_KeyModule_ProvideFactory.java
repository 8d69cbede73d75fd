/*
 * Provider around SPSearchViewModel_HiltModules.KeyModule.provide, so get always yields true.
 * create returns one shared instance held in InstanceHolder, which the JVM builds once, safely
 * across threads, on first use.
 */
package com.seldetra.core.android.search.search;

import dagger.internal.Provider;

public final class SPSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider
{
    public static SPSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static boolean provide() {
        return SPSearchViewModel_HiltModules.KeyModule.provide();
    }
    
    @Override
    public Boolean get() {
        return provide();
    }
    
    public static final class InstanceHolder
    {
        static final SPSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;
        
        static {
            INSTANCE = new SPSearchViewModel_HiltModules_KeyModule_ProvideFactory();
        }
        
        private InstanceHolder() {
        }
    }
}
