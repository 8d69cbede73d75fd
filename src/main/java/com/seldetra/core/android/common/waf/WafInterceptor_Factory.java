package com.seldetra.core.android.common.waf;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import pp.c_2;

/**
 * Each get() resolves both dependencies again and returns a new WafInterceptor. No instance is
 * kept in this class.
 */
public final class WafInterceptor_Factory implements c_2 {
    private final c_2 wafCaptchaResolverProvider;

    private final c_2 wafTokenProvider;

    private WafInterceptor_Factory(c_2 wafCaptchaResolverProvider,
            c_2 wafTokenProvider) {
        this.wafCaptchaResolverProvider = wafCaptchaResolverProvider;
        this.wafTokenProvider = wafTokenProvider;
    }

    public static WafInterceptor_Factory create(
            c_2 wafCaptchaResolverProvider,
            c_2 wafTokenProvider) {
        return new WafInterceptor_Factory(wafCaptchaResolverProvider, wafTokenProvider);
    }

    public static WafInterceptor newInstance(WafCaptchaResolver wafCaptchaResolver,
            WAFTokenProvider wafTokenProvider) {
        return new WafInterceptor(wafCaptchaResolver, wafTokenProvider);
    }

    @Override
    public WafInterceptor get() {
        // The resolver comes first and the token provider second. Swapping the two c_2 arguments
        // at create() fails only here, as a ClassCastException.
        return newInstance((WafCaptchaResolver) wafCaptchaResolverProvider.get(),
                (WAFTokenProvider) wafTokenProvider.get());
    }
}
