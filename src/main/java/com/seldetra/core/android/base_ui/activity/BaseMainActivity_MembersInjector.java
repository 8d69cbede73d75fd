/*
 * Populates the injectable fields of a BaseMainActivity from eight providers captured once at
 * construction. Each injectMembers call asks every provider for a value in a fixed order. The
 * first five values go to BaseActivity_MembersInjector's static setters, and the last three are
 * assigned directly by the static helpers at the end of this class. The helpers need no providers,
 * so they can also set a single field by hand, for example in a test.
 */
package com.seldetra.core.android.base_ui.activity;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.common.CommonEventBus;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.waf.WafCaptchaResolver;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class BaseMainActivity_MembersInjector implements dagger.MembersInjector {
    /**
     * The eight providers are stored untyped, so each value's type is only checked by the casts in
     * injectMembers. A provider bound to the wrong type fails there with a ClassCastException
     * rather than at construction.
     */
    private final dagger.internal.Provider magentoServiceOldProvider;
    private final dagger.internal.Provider analyticsHelperProvider;
    private final dagger.internal.Provider errorHandlerProvider;
    private final dagger.internal.Provider uiConfigProvider;
    private final dagger.internal.Provider navigationProvider;
    private final dagger.internal.Provider commonEventBusProvider;
    private final dagger.internal.Provider wafTokenProvider;
    private final dagger.internal.Provider wafCaptchaResolverProvider;

    /**
     * Private, so create is the only way to build an instance; it stores the providers without
     * calling them, so nothing is resolved until injection.
     */
    private BaseMainActivity_MembersInjector(dagger.internal.Provider magentoServiceOldProvider,
                                             dagger.internal.Provider analyticsHelperProvider, dagger.internal.Provider errorHandlerProvider,
                                             dagger.internal.Provider uiConfigProvider, dagger.internal.Provider navigationProvider,
                                             dagger.internal.Provider commonEventBusProvider,
                                             dagger.internal.Provider wafTokenProvider,
                                             dagger.internal.Provider wafCaptchaResolverProvider) {
        this.magentoServiceOldProvider = magentoServiceOldProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.uiConfigProvider = uiConfigProvider;
        this.navigationProvider = navigationProvider;
        this.commonEventBusProvider = commonEventBusProvider;
        this.wafTokenProvider = wafTokenProvider;
        this.wafCaptchaResolverProvider = wafCaptchaResolverProvider;
    }

    /**
     * Every parameter has the same Provider type, so the argument order must match the
     * constructor's. A swap would compile and only surface at injection time as a
     * ClassCastException or a wrongly filled field.
     */
    public static dagger.MembersInjector create(dagger.internal.Provider magentoServiceOldProvider,
                                dagger.internal.Provider analyticsHelperProvider,
                                dagger.internal.Provider errorHandlerProvider, dagger.internal.Provider uiConfigProvider,
                                dagger.internal.Provider navigationProvider,
                                dagger.internal.Provider commonEventBusProvider,
                                dagger.internal.Provider wafTokenProvider,
                                dagger.internal.Provider wafCaptchaResolverProvider) {
        return new BaseMainActivity_MembersInjector(magentoServiceOldProvider, analyticsHelperProvider,
                errorHandlerProvider, uiConfigProvider, navigationProvider, commonEventBusProvider, wafTokenProvider,
                wafCaptchaResolverProvider);
    }

    /**
     * Untyped entry point required by the raw MembersInjector interface; passing anything that is
     * not a BaseMainActivity throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((BaseMainActivity) instance);
    }

    /**
     * Calls get() once per provider on each injection, so injecting the same activity twice asks
     * every provider again and overwrites all eight fields.
     */
    public void injectMembers(BaseMainActivity instance) {
        BaseActivity_MembersInjector.injectMagentoServiceOld(instance,
                (MagentoServiceOld) magentoServiceOldProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
        BaseActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        BaseActivity_MembersInjector.injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
        BaseActivity_MembersInjector.injectNavigation(instance, (BaseNavigator) navigationProvider.get());
        // These three fields are written directly from this class, so they must stay visible to
        // this package; making one private would break the helpers below.
        injectCommonEventBus(instance, (CommonEventBus) commonEventBusProvider.get());
        injectWafTokenProvider(instance, (WAFTokenProvider) wafTokenProvider.get());
        injectWafCaptchaResolver(instance, (WafCaptchaResolver) wafCaptchaResolverProvider.get());
    }

    public static void injectCommonEventBus(BaseMainActivity instance, CommonEventBus commonEventBus) {
        instance.commonEventBus = commonEventBus;
    }

    public static void injectWafTokenProvider(BaseMainActivity instance, WAFTokenProvider wafTokenProvider) {
        instance.wafTokenProvider = wafTokenProvider;
    }

    public static void injectWafCaptchaResolver(BaseMainActivity instance, WafCaptchaResolver wafCaptchaResolver) {
        instance.wafCaptchaResolver = wafCaptchaResolver;
    }
}
