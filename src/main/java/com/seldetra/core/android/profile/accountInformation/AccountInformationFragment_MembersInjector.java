/*
 * Each static setter writes its value straight into the matching UIConfig or MainAppConfig field
 * of the given AccountInformationFragment, storing null as is.
 */
package com.seldetra.core.android.profile.accountInformation;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.config.MainAppConfig;

public final class AccountInformationFragment_MembersInjector {
  public static void injectUiConfig(AccountInformationFragment instance, UIConfig value) {
    instance.uiConfig = value;
  }

  public static void injectAppConfig(AccountInformationFragment instance, MainAppConfig value) {
    instance.appConfig = value;
  }
}
