package com.seldetra.core.android.common.waf;

import com.seldetra.core.android.common.eventBus.common.CommonEventBus;

import pp.c_2;

import app.coroutines.y_2;

/**
 * Both c_2 sources are read on every get(), and nothing is cached, so each call returns a fresh
 * WafCaptchaResolver.
 */
public final class WafCaptchaResolver_Factory implements c_2 {
    private final c_2 eventBusProvider;

    private final c_2 emissionScopeProvider;

    private WafCaptchaResolver_Factory(c_2 eventBusProvider,
            c_2 emissionScopeProvider) {
        this.eventBusProvider = eventBusProvider;
        this.emissionScopeProvider = emissionScopeProvider;
    }

    public static WafCaptchaResolver_Factory
    create(c_2 eventBusProvider,
            c_2 emissionScopeProvider) {
        return new WafCaptchaResolver_Factory(eventBusProvider, emissionScopeProvider);
    }

    public static WafCaptchaResolver newInstance(CommonEventBus eventBus,
            y_2 emissionScope) {
        return new WafCaptchaResolver(eventBus, emissionScope);
    }

    @Override
    public WafCaptchaResolver get() {
        // The order must match the WafCaptchaResolver constructor, event bus first and scope
        // second. A mismatched c_2 fails here with ClassCastException.
        return newInstance((CommonEventBus) eventBusProvider.get(),
                (y_2) emissionScopeProvider.get());
    }
}
