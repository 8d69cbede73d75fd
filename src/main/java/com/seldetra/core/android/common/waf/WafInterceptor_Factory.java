/*
 * Supplies WafInterceptor instances to Dagger from two stored Provider sources, a captcha resolver
 * and a WAF token provider. create() only stores the sources and resolves nothing. Each get()
 * reads both sources and passes them to newInstance, so every call yields a new interceptor.
 */
package com.seldetra.core.android.common.waf;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import dagger.internal.Provider;

public final class WafInterceptor_Factory implements Provider {
    /**
     * Source of the WafCaptchaResolver handed to each new interceptor; it is read once per get().
     */
    private final Provider wafCaptchaResolverProvider;

    private final Provider wafTokenProvider;

    private WafInterceptor_Factory(Provider wafCaptchaResolverProvider,
            Provider wafTokenProvider) {
        this.wafCaptchaResolverProvider = wafCaptchaResolverProvider;
        this.wafTokenProvider = wafTokenProvider;
    }

    public static WafInterceptor_Factory create(
            Provider wafCaptchaResolverProvider,
            Provider wafTokenProvider) {
        return new WafInterceptor_Factory(wafCaptchaResolverProvider, wafTokenProvider);
    }

    /**
     * Builds an interceptor directly from values that are already resolved, without going through
     * the stored Provider sources.
     */
    public static WafInterceptor newInstance(WafCaptchaResolver wafCaptchaResolver,
            WAFTokenProvider wafTokenProvider) {
        return new WafInterceptor(wafCaptchaResolver, wafTokenProvider);
    }

    @Override
    public WafInterceptor get() {
        // The resolver comes first and the token provider second. Swapping the two Provider arguments
        // at create() fails only here, as a ClassCastException.
        return newInstance((WafCaptchaResolver) wafCaptchaResolverProvider.get(),
                (WAFTokenProvider) wafTokenProvider.get());
    }
}
