package com.seldetra.core.android.captcha;

import com.seldetra.core.android.common.network.magento.MagentoService;

import ep.a_2;

import pp.c_2;

/**
 * Sets CustomCaptchaDialogFragment's magentoService field. The provider is asked again on every
 * injectMembers call.
 */
public final class CustomCaptchaDialogFragment_MembersInjector implements a_2 {
  private final c_2 magentoServiceProvider;

  private CustomCaptchaDialogFragment_MembersInjector(c_2 magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  public static a_2 create(
      c_2 magentoServiceProvider) {
    return new CustomCaptchaDialogFragment_MembersInjector(magentoServiceProvider);
  }

  /**
   * This is the untyped entry point. Any instance that is not a CustomCaptchaDialogFragment fails
   * here with ClassCastException.
   */
  public void injectMembers(Object instance) {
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
