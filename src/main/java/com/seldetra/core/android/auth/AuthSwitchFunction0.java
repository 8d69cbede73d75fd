package com.seldetra.core.android.auth;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class AuthSwitchFunction0 implements Function0 {
    public final int $case;
    /**
     * Case 0 casts this to MutableState and any other case to Function0, so the value must match the
     * chosen case.
     */
    public final Object captured;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$case) {
            case 0:
                return AuthComponentsKt$PasswordEditText$1.PasswordEditText$lambda$9$lambda$6$lambda$1((MutableState) this.captured);
            default:
                return AuthComponentsKt.onLoginButtonBound$lambda$10$lambda$9$lambda$7((Function0) this.captured);
        }
    }

    public AuthSwitchFunction0(int i, Object obj) {
        this.$case = i;
        this.captured = obj;
    }
}
