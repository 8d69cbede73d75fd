/*
 * Fills the dependency fields of a BaseActivity from nine Dagger providers. create stores one
 * provider per field. injectMembers later calls get on each provider and hands the result to the
 * matching static inject method, which assigns the field. The static methods are public, and
 * BaseLoginActivity_MembersInjector reuses them for the fields it inherits. The activity's fields
 * stay unset until injectMembers runs.
 */
package com.seldetra.core.android.base_ui.activity;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.common.CommonEventBus;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.waf.WafCaptchaResolver;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class BaseActivity_MembersInjector implements dagger.MembersInjector {
    /**
     * Providers are kept rather than their values, and get is called only inside injectMembers, so
     * nothing is resolved until then.
     */
    private final dagger.internal.Provider analyticsHelperProvider;
    private final dagger.internal.Provider commonEventBusProvider;
    private final dagger.internal.Provider appConfigProvider;
    private final dagger.internal.Provider errorHandlerProvider;
    private final dagger.internal.Provider magentoServiceOldProvider;
    private final dagger.internal.Provider navigationProvider;
    private final dagger.internal.Provider uiConfigProvider;
    private final dagger.internal.Provider wafCaptchaResolverProvider;
    private final dagger.internal.Provider wafTokenProvider;

    /**
     * The parameters come in a different order from the field declarations and are matched to
     * fields by name. Callers must follow this parameter order, not the field order.
     */
    private BaseActivity_MembersInjector(dagger.internal.Provider magentoServiceOldProvider, dagger.internal.Provider analyticsHelperProvider, dagger.internal.Provider errorHandlerProvider, dagger.internal.Provider uiConfigProvider, dagger.internal.Provider appConfigProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider wafTokenProvider, dagger.internal.Provider wafCaptchaResolverProvider, dagger.internal.Provider commonEventBusProvider) {
        this.magentoServiceOldProvider = magentoServiceOldProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.uiConfigProvider = uiConfigProvider;
        this.appConfigProvider = appConfigProvider;
        this.navigationProvider = navigationProvider;
        this.wafTokenProvider = wafTokenProvider;
        this.wafCaptchaResolverProvider = wafCaptchaResolverProvider;
        this.commonEventBusProvider = commonEventBusProvider;
    }

    /**
     * Every parameter has the same raw Provider type, so swapping two arguments still compiles.
     * The mistake only surfaces when injectMembers casts a provided object to the type it expects.
     */
    public static dagger.MembersInjector create(dagger.internal.Provider magentoServiceOldProvider, dagger.internal.Provider analyticsHelperProvider, dagger.internal.Provider errorHandlerProvider, dagger.internal.Provider uiConfigProvider, dagger.internal.Provider appConfigProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider wafTokenProvider, dagger.internal.Provider wafCaptchaResolverProvider, dagger.internal.Provider commonEventBusProvider) {
        return new BaseActivity_MembersInjector(magentoServiceOldProvider, analyticsHelperProvider, errorHandlerProvider, uiConfigProvider, appConfigProvider, navigationProvider, wafTokenProvider, wafCaptchaResolverProvider, commonEventBusProvider);
    }

    /**
     * Each inject method is a plain field assignment with no null check, so a null dependency is
     * stored as it is.
     */
    public static void injectAnalyticsHelper(BaseActivity activity, AnalyticsHelper analyticsHelper) {
        activity.analyticsHelper = analyticsHelper;
    }

    public static void injectAppConfig(BaseActivity activity, MainAppConfig appConfig) {
        activity.appConfig = appConfig;
    }

    public static void injectCommonEventBus(BaseActivity activity, CommonEventBus commonEventBus) {
        activity.commonEventBus = commonEventBus;
    }

    public static void injectErrorHandler(BaseActivity activity, ErrorHandler errorHandler) {
        activity.errorHandler = errorHandler;
    }

    public static void injectMagentoServiceOld(BaseActivity activity, MagentoServiceOld magentoServiceOld) {
        activity.magentoServiceOld = magentoServiceOld;
    }

    public static void injectNavigation(BaseActivity activity, BaseNavigator navigation) {
        activity.navigation = navigation;
    }

    public static void injectUiConfig(BaseActivity activity, UIConfig uiConfig) {
        activity.uiConfig = uiConfig;
    }

    public static void injectWafCaptchaResolver(BaseActivity activity, WafCaptchaResolver wafCaptchaResolver) {
        activity.wafCaptchaResolver = wafCaptchaResolver;
    }

    public static void injectWafTokenProvider(BaseActivity activity, WAFTokenProvider wafTokenProvider) {
        activity.wafTokenProvider = wafTokenProvider;
    }

    /**
     * Bridges the raw MembersInjector interface. Passing anything that is not a BaseActivity
     * throws ClassCastException before any field is set.
     */
    public void injectMembers(Object o) {
        injectMembers((BaseActivity) o);
    }

    /**
     * Calls get once per provider, in the same order as the constructor parameters. Whether each
     * call yields a fresh object or a shared one is up to the provider. If a get throws, the
     * fields assigned before it keep their values and the later ones stay unset.
     */
    public void injectMembers(BaseActivity instance) {
        injectMagentoServiceOld(instance, (MagentoServiceOld) this.magentoServiceOldProvider.get());
        injectAnalyticsHelper(instance, (AnalyticsHelper) this.analyticsHelperProvider.get());
        injectErrorHandler(instance, (ErrorHandler) this.errorHandlerProvider.get());
        injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
        injectAppConfig(instance, (MainAppConfig) this.appConfigProvider.get());
        injectNavigation(instance, (BaseNavigator) this.navigationProvider.get());
        injectWafTokenProvider(instance, (WAFTokenProvider) this.wafTokenProvider.get());
        injectWafCaptchaResolver(instance, (WafCaptchaResolver) this.wafCaptchaResolverProvider.get());
        injectCommonEventBus(instance, (CommonEventBus) this.commonEventBusProvider.get());
    }
}
