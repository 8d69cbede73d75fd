package com.seldetra.core.android.common.waf;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import pp.c_2;

/**
 * Each get() builds a new Waf202RetryInterceptor, and the token provider is read from the stored
 * c_2 at that moment, not when the factory is created.
 */
public final class Waf202RetryInterceptor_Factory implements c_2 {
    private final c_2 wafTokenProvider;

    private Waf202RetryInterceptor_Factory(c_2 wafTokenProvider) {
        this.wafTokenProvider = wafTokenProvider;
    }

    public static Waf202RetryInterceptor_Factory create(
            c_2 wafTokenProvider) {
        return new Waf202RetryInterceptor_Factory(wafTokenProvider);
    }

    public static Waf202RetryInterceptor newInstance(WAFTokenProvider wafTokenProvider) {
        return new Waf202RetryInterceptor(wafTokenProvider);
    }

    @Override
    public Waf202RetryInterceptor get() {
        // Throws ClassCastException if the stored c_2 yields something other than a
        // WAFTokenProvider.
        return newInstance((WAFTokenProvider) wafTokenProvider.get());
    }
}
