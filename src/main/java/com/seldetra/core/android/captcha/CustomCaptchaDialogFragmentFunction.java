/*
 * Wraps a CustomCaptchaDialogFragment and an index as a no-argument Kotlin function; invoke passes
 * the stored fragment to one of two static lambdas.
 */
package com.seldetra.core.android.captcha;

import kotlin.jvm.functions.Function0;

// Dispatches to the fragment lambda selected by index.
public final class CustomCaptchaDialogFragmentFunction implements Function0 {
    public final int index;
    public final CustomCaptchaDialogFragment fragment;

    public CustomCaptchaDialogFragmentFunction(CustomCaptchaDialogFragment customCaptchaDialogFragment, int index) {
        this.index = index;
        this.fragment = customCaptchaDialogFragment;
    }

    public final Object invoke() {
        // Index 0 selects dismissWithResult$lambda$5; any other value, such as 1 or -1, selects
        // readBaseUrlArgument$lambda$1.
        switch (this.index) {
            case 0:
                return CustomCaptchaDialogFragment.dismissWithResult$lambda$5(this.fragment);
            default:
                return CustomCaptchaDialogFragment.readBaseUrlArgument$lambda$1(this.fragment);
        }
    }
}
