/*
 * Adapts two sign-up page callbacks into one Function0. When classId is 0, invoke runs the click
 * handler; for every other value it runs the other page action. Both receive the wrapped function,
 * and invoke returns their result.
 */
package com.seldetra.core.android.auth.signUp;

import kotlin.jvm.functions.Function0;

public final class SignUpPageAction implements Function0 {
    // Selects which sign-up page action this instance runs.
    public final int classId;
    public final Function0 onGoogleSignInClick;

    public SignUpPageAction(int i, Function0 function0) {
        this.classId = i;
        this.onGoogleSignInClick = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SignUpPageKt$SignUpPage$2$2$1$9.performClick(this.onGoogleSignInClick);
            default:
                return SignUpPageKt.performAction(this.onGoogleSignInClick);
        }
    }
}
