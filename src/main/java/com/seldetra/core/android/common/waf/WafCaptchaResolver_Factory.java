package com.seldetra.core.android.common.waf;

import com.seldetra.core.android.common.eventBus.common.CommonEventBus;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both Provider sources are read on every get(), and nothing is cached, so each call returns a fresh
 * WafCaptchaResolver.
 */
public final class WafCaptchaResolver_Factory implements Provider {
    private final Provider eventBusProvider;

    private final Provider emissionScopeProvider;

    private WafCaptchaResolver_Factory(Provider eventBusProvider,
            Provider emissionScopeProvider) {
        this.eventBusProvider = eventBusProvider;
        this.emissionScopeProvider = emissionScopeProvider;
    }

    public static WafCaptchaResolver_Factory
    create(Provider eventBusProvider,
            Provider emissionScopeProvider) {
        return new WafCaptchaResolver_Factory(eventBusProvider, emissionScopeProvider);
    }

    public static WafCaptchaResolver newInstance(CommonEventBus eventBus,
            CoroutineScope emissionScope) {
        return new WafCaptchaResolver(eventBus, emissionScope);
    }

    @Override
    public WafCaptchaResolver get() {
        // The order must match the WafCaptchaResolver constructor, event bus first and scope
        // second. A mismatched Provider fails here with ClassCastException.
        return newInstance((CommonEventBus) eventBusProvider.get(),
                (CoroutineScope) emissionScopeProvider.get());
    }
}
