/*
 * Fills SignUpFragment's uiConfig and loginConfig fields from two providers. create stores the
 * providers, and the untyped injectMembers casts its argument and forwards to the typed one. That
 * overload calls get on each provider and assigns through the static injectUiConfig and
 * injectLoginConfig helpers, uiConfig first.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private final Provider loginConfigProvider;

  private SignUpFragment_MembersInjector(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    return new SignUpFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
  }

  public void injectMembers(Object instance) {
    // Anything other than a SignUpFragment fails here with ClassCastException.
    injectMembers((SignUpFragment) instance);
  }

  public void injectMembers(SignUpFragment instance) {
    // get is called again on every injection, so each fragment receives whatever the provider
    // returns at that moment.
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
