/*
 * Fills the two config fields of RaffleArchiveNewFragment from providers given at creation. Each
 * injectMembers call asks each provider for a value through get and writes it through the static
 * setters.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RaffleArchiveNewFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private final Provider raffleConfigProvider;

    private RaffleArchiveNewFragment_MembersInjector(Provider uiConfigProvider,
            Provider raffleConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.raffleConfigProvider = raffleConfigProvider;
    }

    public static MembersInjector create(
            Provider uiConfigProvider, Provider raffleConfigProvider) {
        return new RaffleArchiveNewFragment_MembersInjector(uiConfigProvider, raffleConfigProvider);
    }

    /**
     * Untyped MembersInjector entry point; any instance that is not a RaffleArchiveNewFragment
     * throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((RaffleArchiveNewFragment) instance);
    }

    /**
     * UI config is written before raffle config, and each provider result is cast to its field
     * type, so a provider of the wrong type fails at this point.
     */
    public void injectMembers(RaffleArchiveNewFragment instance) {
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
        injectRaffleConfig(instance, (RaffleConfig) raffleConfigProvider.get());
    }

    /**
     * Static setters let injection code write each field directly without building an injector.
     */
    public static void injectUiConfig(RaffleArchiveNewFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public static void injectRaffleConfig(RaffleArchiveNewFragment instance,
            RaffleConfig raffleConfig) {
        instance.raffleConfig = raffleConfig;
    }
}
