package com.seldetra.core.android.common.waf;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import pp.c_2;

/**
 * Nothing is cached, so each get() returns a new WafTokenAwaitInterceptor built from the current
 * provider value.
 */
public final class WafTokenAwaitInterceptor_Factory implements c_2 {
    private final c_2 wafTokenProvider;

    private WafTokenAwaitInterceptor_Factory(c_2 wafTokenProvider) {
        this.wafTokenProvider = wafTokenProvider;
    }

    public static WafTokenAwaitInterceptor_Factory
    create(c_2 wafTokenProvider) {
        return new WafTokenAwaitInterceptor_Factory(wafTokenProvider);
    }

    public static WafTokenAwaitInterceptor newInstance(WAFTokenProvider wafTokenProvider) {
        return new WafTokenAwaitInterceptor(wafTokenProvider);
    }

    @Override
    public WafTokenAwaitInterceptor get() {
        // Throws ClassCastException if the stored c_2 does not yield a WAFTokenProvider.
        return newInstance((WAFTokenProvider) wafTokenProvider.get());
    }
}
