/*
 * Declares the single method that the object returned by generatedComponent must implement to
 * inject a CustomCaptchaDialogFragment.
 */
package com.seldetra.core.android.captcha;

public interface CustomCaptchaDialogFragment_GeneratedInjector {
  void injectCustomCaptchaDialogFragment(CustomCaptchaDialogFragment customCaptchaDialogFragment);
}
