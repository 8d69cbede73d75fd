/*
 * Fills the uiConfig field of a StoreLocatorDetailFragmentDialog from a provider. injectMembers
 * asks the provider for a value on each call and hands it to the static injectUiConfig, which can
 * also be called directly.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import com.seldetra.core.android.common.config.UIConfig;

public final class StoreLocatorDetailFragmentDialog_MembersInjector implements dagger.MembersInjector {
    private final dagger.internal.Provider uiConfigProvider;

    private StoreLocatorDetailFragmentDialog_MembersInjector(dagger.internal.Provider provider) {
        this.uiConfigProvider = provider;
    }

    public static dagger.MembersInjector create(dagger.internal.Provider provider) {
        return new StoreLocatorDetailFragmentDialog_MembersInjector(provider);
    }

    public static void injectUiConfig(StoreLocatorDetailFragmentDialog storeLocatorDetailFragmentDialog, UIConfig uIConfig) {
        storeLocatorDetailFragmentDialog.uiConfig = uIConfig;
    }

    public void injectMembers(StoreLocatorDetailFragmentDialog storeLocatorDetailFragmentDialog) {
        injectUiConfig(storeLocatorDetailFragmentDialog, (UIConfig) this.uiConfigProvider.get());
    }

    /**
     * This is the untyped overload for the MembersInjector interface. Passing an argument that is
     * not the dialog throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((StoreLocatorDetailFragmentDialog) obj);
    }
}
