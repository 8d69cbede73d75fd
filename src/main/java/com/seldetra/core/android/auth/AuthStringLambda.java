/*
 * Routes one-argument calls to one of five lambda bodies, chosen by the integer given at
 * construction. Cases 0 and 1 take a String, case 2 a Context, and cases 3 and 4 a login button
 * view. Each result is returned unchanged.
 */
package com.seldetra.core.android.auth;

import android.content.Context;

import com.facebook.login.widget.LoginButton;

import kotlin.jvm.functions.Function1;

public final class AuthStringLambda implements Function1 {
    public final int $case;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg0) {
        // Any case other than 0 to 3 takes the default branch.
        switch (this.$case) {
            case 0:
                return AuthComponentsKt$AuthComponentPreview$1.AuthComponentPreview$lambda$9$lambda$2$lambda$0((String) arg0);
            case 1:
                return AuthComponentsKt$AuthComponentPreview$1.AuthComponentPreview$lambda$9$lambda$2$lambda$1((String) arg0);
            case 2:
                return AuthComponentsKt.SocialAuthFacebookButton$lambda$17$lambda$6$lambda$5$lambda$2((Context) arg0);
            case 3:
                return AuthComponentsKt.SocialAuthFacebookButton$lambda$17$lambda$6$lambda$5$lambda$3((LoginButton) arg0);
            default:
                return AuthComponentsKt.SocialAuthFacebookButton$lambda$17$lambda$6$lambda$5$lambda$4((LoginButton) arg0);
        }
    }

    public AuthStringLambda(int i) {
        this.$case = i;
    }
}
