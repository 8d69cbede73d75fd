package com.seldetra.core.android.common.waf;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import dagger.internal.Provider;

/**
 * Each get() builds a new Waf202RetryInterceptor, and the token provider is read from the stored
 * Provider at that moment, not when the factory is created.
 */
public final class Waf202RetryInterceptor_Factory implements Provider {
    private final Provider wafTokenProvider;

    private Waf202RetryInterceptor_Factory(Provider wafTokenProvider) {
        this.wafTokenProvider = wafTokenProvider;
    }

    public static Waf202RetryInterceptor_Factory create(
            Provider wafTokenProvider) {
        return new Waf202RetryInterceptor_Factory(wafTokenProvider);
    }

    public static Waf202RetryInterceptor newInstance(WAFTokenProvider wafTokenProvider) {
        return new Waf202RetryInterceptor(wafTokenProvider);
    }

    @Override
    public Waf202RetryInterceptor get() {
        // Throws ClassCastException if the stored Provider yields something other than a
        // WAFTokenProvider.
        return newInstance((WAFTokenProvider) wafTokenProvider.get());
    }
}
