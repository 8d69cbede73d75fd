package com.seldetra.core.android.raffle.raffleArchiveNew;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;
import pp.c_2;

/**
 * Assigns the fields directly, so uiConfig and raffleConfig must stay visible within this package.
 */
public final class RaffleArchiveNewFragment_MembersInjector implements a_2 {
    private final c_2 uiConfigProvider;

    private final c_2 raffleConfigProvider;

    private RaffleArchiveNewFragment_MembersInjector(c_2 uiConfigProvider,
            c_2 raffleConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.raffleConfigProvider = raffleConfigProvider;
    }

    public static a_2 create(
            c_2 uiConfigProvider, c_2 raffleConfigProvider) {
        return new RaffleArchiveNewFragment_MembersInjector(uiConfigProvider, raffleConfigProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((RaffleArchiveNewFragment) instance);
    }

    /**
     * Each call fetches from the providers again. uiConfig is set first, and if
     * raffleConfigProvider throws, raffleConfig stays unset.
     */
    public void injectMembers(RaffleArchiveNewFragment instance) {
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
        injectRaffleConfig(instance, (RaffleConfig) raffleConfigProvider.get());
    }

    public static void injectUiConfig(RaffleArchiveNewFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public static void injectRaffleConfig(RaffleArchiveNewFragment instance,
            RaffleConfig raffleConfig) {
        instance.raffleConfig = raffleConfig;
    }
}
