/*
 * Provider for the KeyModule flag, shared as a single instance that the holder class creates when
 * create is first used.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

public final class StoreLocatorDetailViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {

    public static final class InstanceHolder {
        static final StoreLocatorDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreLocatorDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static StoreLocatorDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return StoreLocatorDetailViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * This boxes the primitive from KeyModule.provide, so get always yields Boolean.TRUE.
     */
    @Override
    public Boolean get() {
        return provide();
    }
}
