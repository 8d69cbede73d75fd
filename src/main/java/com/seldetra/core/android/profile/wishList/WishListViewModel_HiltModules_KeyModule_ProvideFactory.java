/*
 * Exposes KeyModule's constant through Dagger's Provider interface as one shared instance; get()
 * boxes the true returned by provide(), which delegates to
 * WishListViewModel_HiltModules.KeyModule.
 */
package com.seldetra.core.android.profile.wishList;

import dagger.internal.Provider;

public final class WishListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    
    @Override
    public Boolean get() {
        return provide();
    }
    
    public static WishListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static boolean provide() {
        return WishListViewModel_HiltModules.KeyModule.provide();
    }
    
    /**
     * INSTANCE is created only when create() first touches this holder, and the JVM's class
     * initialization runs that step once.
     */
    public static final class InstanceHolder {
        static final WishListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishListViewModel_HiltModules_KeyModule_ProvideFactory();
        
        private InstanceHolder() {
        }
    }
}
