/*
 * Builds StoreLocatorDetailViewModel instances from two providers, one for StoreRepository and one
 * for UIConfig.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.store.repo.StoreRepository;

public final class StoreLocatorDetailViewModel_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider storeRepositoryProvider;
    private final dagger.internal.Provider uiConfigProvider;

    private StoreLocatorDetailViewModel_Factory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        this.storeRepositoryProvider = provider;
        this.uiConfigProvider = provider2;
    }

    public static StoreLocatorDetailViewModel_Factory create(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        return new StoreLocatorDetailViewModel_Factory(provider, provider2);
    }

    /**
     * This static construction path can be used without a factory instance.
     */
    public static StoreLocatorDetailViewModel newInstance(StoreRepository storeRepository, UIConfig uIConfig) {
        return new StoreLocatorDetailViewModel(storeRepository, uIConfig);
    }

    @Override
    public StoreLocatorDetailViewModel get() {
        // Each get call pulls both dependencies from their providers again and returns a new view
        // model. The casts throw if a provider yields the wrong type.
        return newInstance((StoreRepository) this.storeRepositoryProvider.get(), (UIConfig) this.uiConfigProvider.get());
    }
}
