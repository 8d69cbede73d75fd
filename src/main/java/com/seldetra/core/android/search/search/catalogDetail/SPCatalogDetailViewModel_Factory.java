/*
 * Supplies SPCatalogDetailViewModel, which takes no dependencies. create hands out one shared
 * factory, while every get builds a new view model.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import dagger.internal.Provider;

public final class SPCatalogDetailViewModel_Factory implements Provider
{
    public static SPCatalogDetailViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static SPCatalogDetailViewModel newInstance() {
        return new SPCatalogDetailViewModel();
    }
    
    @Override
    public SPCatalogDetailViewModel get() {
        return newInstance();
    }
    
    /**
     * Holder idiom: the JVM builds INSTANCE once, on first use of this class, under
     * class-initialization locking.
     */
    public static final class InstanceHolder
    {
        static final SPCatalogDetailViewModel_Factory INSTANCE;
        
        static {
            INSTANCE = new SPCatalogDetailViewModel_Factory();
        }
        
        private InstanceHolder() {
        }
    }
}
