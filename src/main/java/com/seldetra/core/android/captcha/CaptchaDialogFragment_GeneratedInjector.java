/*
 * Declares the single method that the object returned by generatedComponent must implement to
 * inject a CaptchaDialogFragment.
 */
package com.seldetra.core.android.captcha;

public interface CaptchaDialogFragment_GeneratedInjector {
  void injectCaptchaDialogFragment(CaptchaDialogFragment cotCaptchaDialogFragment);
}
