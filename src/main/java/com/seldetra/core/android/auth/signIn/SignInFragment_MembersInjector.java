/*
 * Fills SignInFragment's uiConfig and loginConfig fields from two providers. create stores the
 * providers, and the untyped injectMembers casts its argument and forwards to the typed one. That
 * overload calls get on each provider and assigns through the static injectUiConfig and
 * injectLoginConfig helpers, uiConfig first.
 */
package com.seldetra.core.android.auth.signIn;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private final Provider loginConfigProvider;

  private SignInFragment_MembersInjector(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    return new SignInFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
  }

  public void injectMembers(Object instance) {
    // Anything other than a SignInFragment fails here with ClassCastException.
    injectMembers((SignInFragment) instance);
  }

  public void injectMembers(SignInFragment instance) {
    // get is called again on every injection, so each fragment receives whatever the provider
    // returns at that moment.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectLoginConfig(instance, (LoginConfig) loginConfigProvider.get());
  }

  public static void injectUiConfig(SignInFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectLoginConfig(SignInFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }
}
