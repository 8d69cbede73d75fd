/*
 * Dagger Provider for a LoyaltyEventBus: get() delegates to provideLoyaltyEventBus on the
 * CommonModule held since create(), with no other inputs.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class CommonModule_ProvideLoyaltyEventBusFactory implements Provider {
    private final CommonModule module;

    private CommonModule_ProvideLoyaltyEventBusFactory(CommonModule module) {
        this.module = module;
    }

    public static CommonModule_ProvideLoyaltyEventBusFactory create(CommonModule module) {
        return new CommonModule_ProvideLoyaltyEventBusFactory(module);
    }

    public static LoyaltyEventBus provideLoyaltyEventBus(CommonModule commonModule) {
        LoyaltyEventBus provideLoyaltyEventBus = commonModule.provideLoyaltyEventBus();
        Preconditions.checkNotNullFromProvides(provideLoyaltyEventBus);
        return provideLoyaltyEventBus;
    }

    @Override
    public LoyaltyEventBus get() {
        // Each call reaches the module anew; whether the same bus comes back every time is decided
        // by CommonModule, not by this factory.
        return provideLoyaltyEventBus(module);
    }
}
