/*
 * Supplies WafTokenAwaitInterceptor instances from one stored Provider of a WAF token provider.
 * create() just wraps the source, and get() reads it on every call and builds a new interceptor
 * through newInstance, so no instance is shared between calls.
 */
package com.seldetra.core.android.common.waf;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import dagger.internal.Provider;

public final class WafTokenAwaitInterceptor_Factory implements Provider {
    private final Provider wafTokenProvider;

    private WafTokenAwaitInterceptor_Factory(Provider wafTokenProvider) {
        this.wafTokenProvider = wafTokenProvider;
    }

    public static WafTokenAwaitInterceptor_Factory
    create(Provider wafTokenProvider) {
        return new WafTokenAwaitInterceptor_Factory(wafTokenProvider);
    }

    /**
     * Can be called without a factory when a WAFTokenProvider is already at hand.
     */
    public static WafTokenAwaitInterceptor newInstance(WAFTokenProvider wafTokenProvider) {
        return new WafTokenAwaitInterceptor(wafTokenProvider);
    }

    @Override
    public WafTokenAwaitInterceptor get() {
        // Throws ClassCastException if the stored Provider does not yield a WAFTokenProvider.
        return newInstance((WAFTokenProvider) wafTokenProvider.get());
    }
}
