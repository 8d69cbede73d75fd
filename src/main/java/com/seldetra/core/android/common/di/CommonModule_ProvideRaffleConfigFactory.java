/*
 * Dagger Provider for RaffleConfig: get() calls provideRaffleConfig on the stored CommonModule and
 * rejects a null result.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.RaffleConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class CommonModule_ProvideRaffleConfigFactory implements Provider {
    private final CommonModule module;

    private CommonModule_ProvideRaffleConfigFactory(CommonModule module) {
        this.module = module;
    }

    public static CommonModule_ProvideRaffleConfigFactory create(CommonModule module) {
        return new CommonModule_ProvideRaffleConfigFactory(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so a
     * RaffleConfig from here is never null.
     */
    public static RaffleConfig provideRaffleConfig(CommonModule commonModule) {
        RaffleConfig provideRaffleConfig = commonModule.provideRaffleConfig();
        Preconditions.checkNotNullFromProvides(provideRaffleConfig);
        return provideRaffleConfig;
    }

    @Override
    public RaffleConfig get() {
        return provideRaffleConfig(module);
    }
}
