/*
 * Wraps a CaptchaDialogFragment and an index as a no-argument Kotlin function whose invoke calls
 * one of two static fragment lambdas with that fragment.
 */
package com.seldetra.core.android.captcha;

import kotlin.jvm.functions.Function0;

// Dispatches to the fragment lambda selected by index.
public final class CaptchaDialogFragmentFunction implements Function0 {
    public final int index;
    public final CaptchaDialogFragment fragment;

    public CaptchaDialogFragmentFunction(CaptchaDialogFragment captchaDialogFragment, int index) {
        this.index = index;
        this.fragment = captchaDialogFragment;
    }

    public final Object invoke() {
        // Only index 0 reaches readHtmlArgument$lambda$0; every other value, negatives included,
        // falls to readBaseUrlArgument$lambda$1.
        switch (this.index) {
            case 0:
                return CaptchaDialogFragment.readHtmlArgument$lambda$0(this.fragment);
            default:
                return CaptchaDialogFragment.readBaseUrlArgument$lambda$1(this.fragment);
        }
    }
}
