/*
 * Fills the magentoService field of a CustomCaptchaDialogFragment from a Dagger Provider. create
 * captures the provider, and each injectMembers call fetches a MagentoService from it and writes
 * it through the static injectMagentoService.
 */
package com.seldetra.core.android.captcha;

import com.seldetra.core.android.common.network.magento.MagentoService;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class CustomCaptchaDialogFragment_MembersInjector implements MembersInjector {
  private final Provider magentoServiceProvider;

  private CustomCaptchaDialogFragment_MembersInjector(Provider magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  public static MembersInjector create(
      Provider magentoServiceProvider) {
    return new CustomCaptchaDialogFragment_MembersInjector(magentoServiceProvider);
  }

  public void injectMembers(Object instance) {
    // The untyped overload casts and delegates, so any instance that is not a
    // CustomCaptchaDialogFragment throws ClassCastException.
    injectMembers((CustomCaptchaDialogFragment) instance);
  }

  public void injectMembers(CustomCaptchaDialogFragment instance) {
    injectMagentoService(instance, (MagentoService) magentoServiceProvider.get());
  }

  public static void injectMagentoService(CustomCaptchaDialogFragment instance,
      MagentoService magentoService) {
    instance.magentoService = magentoService;
  }
}
