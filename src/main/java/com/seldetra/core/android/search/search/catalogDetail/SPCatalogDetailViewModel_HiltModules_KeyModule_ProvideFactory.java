/*
 * Exposes KeyModule.provide as a Provider singleton: create returns one shared instance, and get
 * boxes the true that provide yields.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import dagger.internal.Provider;

public final class SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider
{
    public static SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static boolean provide() {
        return SPCatalogDetailViewModel_HiltModules.KeyModule.provide();
    }
    
    @Override
    public Boolean get() {
        return provide();
    }
    
    public static final class InstanceHolder
    {
        /**
         * Created once, when InstanceHolder is first touched, guarded by JVM class initialization,
         * so concurrent create calls share it.
         */
        static final SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;
        
        static {
            INSTANCE = new SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory();
        }
        
        private InstanceHolder() {
        }
    }
}
