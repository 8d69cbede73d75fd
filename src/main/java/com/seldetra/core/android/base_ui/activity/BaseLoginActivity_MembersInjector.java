/*
 * Injects a BaseLoginActivity with the nine dependencies a BaseActivity gets, plus a LoginConfig.
 * For the inherited fields it reuses the static assignment methods of
 * BaseActivity_MembersInjector, which accept the login activity wherever a BaseActivity is
 * expected. It adds its own method for loginConfig. create builds the injector from ten providers,
 * and injectMembers resolves each provider and assigns the result to the given activity.
 */
package com.seldetra.core.android.base_ui.activity;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.common.CommonEventBus;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.waf.WafCaptchaResolver;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class BaseLoginActivity_MembersInjector implements dagger.MembersInjector {
    private final dagger.internal.Provider analyticsHelperProvider;
    private final dagger.internal.Provider commonEventBusProvider;
    private final dagger.internal.Provider appConfigProvider;
    private final dagger.internal.Provider errorHandlerProvider;
    /**
     * This is the only provider not shared with BaseActivity_MembersInjector, and it comes last
     * among the constructor parameters.
     */
    private final dagger.internal.Provider loginConfigProvider;
    private final dagger.internal.Provider magentoServiceOldProvider;
    private final dagger.internal.Provider navigationProvider;
    private final dagger.internal.Provider uiConfigProvider;
    private final dagger.internal.Provider wafCaptchaResolverProvider;
    private final dagger.internal.Provider wafTokenProvider;

    /**
     * The first nine parameters mirror the constructor order of BaseActivity_MembersInjector, and
     * loginConfigProvider is appended at the end. Call sites can therefore follow the base list
     * and add one argument.
     */
    private BaseLoginActivity_MembersInjector(dagger.internal.Provider magentoServiceOldProvider, dagger.internal.Provider analyticsHelperProvider, dagger.internal.Provider errorHandlerProvider, dagger.internal.Provider uiConfigProvider, dagger.internal.Provider appConfigProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider wafTokenProvider, dagger.internal.Provider wafCaptchaResolverProvider, dagger.internal.Provider commonEventBusProvider, dagger.internal.Provider loginConfigProvider) {
        this.magentoServiceOldProvider = magentoServiceOldProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.uiConfigProvider = uiConfigProvider;
        this.appConfigProvider = appConfigProvider;
        this.navigationProvider = navigationProvider;
        this.wafTokenProvider = wafTokenProvider;
        this.wafCaptchaResolverProvider = wafCaptchaResolverProvider;
        this.commonEventBusProvider = commonEventBusProvider;
        this.loginConfigProvider = loginConfigProvider;
    }

    /**
     * All ten parameters share the raw Provider type, so a misplaced argument compiles. It only
     * surfaces as a ClassCastException when injectMembers casts the provided value.
     */
    public static dagger.MembersInjector create(dagger.internal.Provider magentoServiceOldProvider, dagger.internal.Provider analyticsHelperProvider, dagger.internal.Provider errorHandlerProvider, dagger.internal.Provider uiConfigProvider, dagger.internal.Provider appConfigProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider wafTokenProvider, dagger.internal.Provider wafCaptchaResolverProvider, dagger.internal.Provider commonEventBusProvider, dagger.internal.Provider loginConfigProvider) {
        return new BaseLoginActivity_MembersInjector(magentoServiceOldProvider, analyticsHelperProvider, errorHandlerProvider, uiConfigProvider, appConfigProvider, navigationProvider, wafTokenProvider, wafCaptchaResolverProvider, commonEventBusProvider, loginConfigProvider);
    }

    /**
     * Follows the same pattern as the base inject methods: a direct assignment, with null stored
     * as it is.
     */
    public static void injectLoginConfig(BaseLoginActivity activity, LoginConfig loginConfig) {
        activity.loginConfig = loginConfig;
    }

    /**
     * Casts the raw argument. A BaseActivity that is not a BaseLoginActivity is rejected here with
     * ClassCastException rather than being half-injected.
     */
    public void injectMembers(Object o) {
        injectMembers((BaseLoginActivity) o);
    }

    /**
     * The base fields are assigned first, in the base injector's order, and loginConfig comes
     * last. A provider that fails early therefore leaves loginConfig unset. Any change to the base
     * injector's static methods also changes what this injector does.
     */
    public void injectMembers(BaseLoginActivity instance) {
        BaseActivity_MembersInjector.injectMagentoServiceOld(instance, (MagentoServiceOld) this.magentoServiceOldProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) this.analyticsHelperProvider.get());
        BaseActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) this.errorHandlerProvider.get());
        BaseActivity_MembersInjector.injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
        BaseActivity_MembersInjector.injectAppConfig(instance, (MainAppConfig) this.appConfigProvider.get());
        BaseActivity_MembersInjector.injectNavigation(instance, (BaseNavigator) this.navigationProvider.get());
        BaseActivity_MembersInjector.injectWafTokenProvider(instance, (WAFTokenProvider) this.wafTokenProvider.get());
        BaseActivity_MembersInjector.injectWafCaptchaResolver(instance, (WafCaptchaResolver) this.wafCaptchaResolverProvider.get());
        BaseActivity_MembersInjector.injectCommonEventBus(instance, (CommonEventBus) this.commonEventBusProvider.get());
        injectLoginConfig(instance, (LoginConfig) this.loginConfigProvider.get());
    }
}
