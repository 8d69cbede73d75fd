/*
 * Fills the injected fields of a LoginActivity from six providers. Five of the values go through
 * the static setters of BaseActivity_MembersInjector, which set fields declared on the base
 * activity. The sixth, the login config, is written straight to the activity's loginConfig field.
 * Each injectMembers call invokes get once on every provider, in the order shown.
 */
package com.seldetra.core.android.auth.loginActivity;

import dagger.MembersInjector;

import com.seldetra.core.android.base_ui.activity.BaseActivity_MembersInjector;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector {
  private final Provider loginConfigProvider;

  private final Provider magentoServiceOldProvider;

  private final Provider analyticsHelperProvider;

  private final Provider errorHandlerProvider;

  private final Provider uiConfigProvider;

  private final Provider navigationProvider;

  /**
   * The parameters take the base-class values first and loginConfigProvider last, while the fields
   * list it first; callers of this constructor and of create must keep the parameter order.
   */
  public LoginActivity_MembersInjector(Provider magentoServiceOldProvider,
      Provider analyticsHelperProvider, Provider errorHandlerProvider,
      Provider uiConfigProvider, Provider navigationProvider,
      Provider loginConfigProvider) {
    this.loginConfigProvider = loginConfigProvider;
    this.magentoServiceOldProvider = magentoServiceOldProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector create(Provider magentoServiceOldProvider,
      Provider analyticsHelperProvider, Provider errorHandlerProvider,
      Provider uiConfigProvider, Provider navigationProvider,
      Provider loginConfigProvider) {
    return new LoginActivity_MembersInjector(magentoServiceOldProvider, analyticsHelperProvider, errorHandlerProvider, uiConfigProvider, navigationProvider, loginConfigProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((LoginActivity) instance);
  }

  public void injectMembers(LoginActivity instance) {
    // The base activity's fields are set before loginConfig, so the activity's own field is
    // written last.
    BaseActivity_MembersInjector.injectMagentoServiceOld(instance, (MagentoServiceOld) magentoServiceOldProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    BaseActivity_MembersInjector.injectNavigation(instance, (BaseNavigator) navigationProvider.get());
    injectLoginConfig(instance, (LoginConfig) loginConfigProvider.get());
  }

  /**
   * Writes the field directly, so loginConfig must be visible to this package; it can be called on
   * its own without an injector instance.
   */
  public static void injectLoginConfig(LoginActivity instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }
}
