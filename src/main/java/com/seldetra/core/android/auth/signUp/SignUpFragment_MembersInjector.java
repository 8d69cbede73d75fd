package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;

import pp.c_2;

/**
 * Copies uiConfig and loginConfig from two providers onto a SignUpFragment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpFragment_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private final c_2 loginConfigProvider;

  private SignUpFragment_MembersInjector(c_2 uiConfigProvider,
      c_2 loginConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static a_2 create(c_2 uiConfigProvider,
      c_2 loginConfigProvider) {
    return new SignUpFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; any instance that is not a SignUpFragment throws ClassCastException.
    injectMembers((SignUpFragment) instance);
  }

  public void injectMembers(SignUpFragment instance) {
    // Both providers are queried on every call, uiConfig first, then loginConfig.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectLoginConfig(instance, (LoginConfig) loginConfigProvider.get());
  }

  public static void injectUiConfig(SignUpFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectLoginConfig(SignUpFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }
}
