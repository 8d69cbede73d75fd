package com.seldetra.core.android.auth.restorePassword;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

public final class RestorePasswordFunction1 implements Function1 {
    public final int $case;
    /**
     * Holds the fragment for cases 0 and 1 and a FocusManager for any other case. The argument must be a
     * String, a Boolean or a KeyboardActionScope respectively.
     */
    public final Object captured;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg0) {
        switch (this.$case) {
            case 0:
                return RestorePasswordFragment.observeState$lambda$4((RestorePasswordFragment) this.captured, (String) arg0);
            case 1:
                return RestorePasswordFragment.observeState$lambda$2((RestorePasswordFragment) this.captured, (Boolean) arg0);
            default:
                return RestorePasswordPageKt$RestorePasswordPage$1$2$1.invoke$lambda$0((FocusManager) this.captured, (KeyboardActionScope) arg0);
        }
    }

    public RestorePasswordFunction1(int i, Object obj) {
        this.$case = i;
        this.captured = obj;
    }
}
