package com.seldetra.core.android.store.storeLocatorDetail;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.store.repo.StoreRepository;

/**
 * Builds a new StoreLocatorDetailViewModel on every get() and keeps no instance.
 */
public final class StoreLocatorDetailViewModel_Factory implements pp.c_2 {
    private final pp.c_2 storeRepositoryProvider;
    private final pp.c_2 uiConfigProvider;

    /**
     * The first provider must yield a StoreRepository and the second a UIConfig. get() casts in
     * that order.
     */
    private StoreLocatorDetailViewModel_Factory(pp.c_2 provider, pp.c_2 provider2) {
        this.storeRepositoryProvider = provider;
        this.uiConfigProvider = provider2;
    }

    public static StoreLocatorDetailViewModel_Factory create(pp.c_2 provider, pp.c_2 provider2) {
        return new StoreLocatorDetailViewModel_Factory(provider, provider2);
    }

    public static StoreLocatorDetailViewModel newInstance(StoreRepository storeRepository, UIConfig uIConfig) {
        return new StoreLocatorDetailViewModel(storeRepository, uIConfig);
    }

    @Override
    public StoreLocatorDetailViewModel get() {
        // Swapped providers would fail here with ClassCastException rather than at construction.
        return newInstance((StoreRepository) this.storeRepositoryProvider.get(), (UIConfig) this.uiConfigProvider.get());
    }
}
