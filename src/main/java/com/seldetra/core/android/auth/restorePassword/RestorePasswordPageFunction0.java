/*
 * Defers a no-argument call used by several pages. Each case forwards the same FocusManager and
 * Function0 to a lambda body on the restore password, sign-in or loyalty pages. The case number is
 * the last constructor argument, and any value outside 0 to 5 runs the loyalty register body.
 */
package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.auth.signIn.SignInPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterPageKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusManager;

public final class RestorePasswordPageFunction0 implements Function0 {
    public final int $case;
    /**
     * Passed unchanged as the first argument to whichever body the case selects.
     */
    public final FocusManager target;
    /**
     * Passed as the second argument. This class never calls it itself; only the target body
     * receives it.
     */
    public final Function0 action;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$case) {
            case 0:
                return RestorePasswordPageKt.RestorePasswordPage$lambda$3$lambda$0(this.target, this.action);
            case 1:
                return SignInPageKt.lambda$1$lambda$0(this.target, this.action);
            case 2:
                return SignInPageKt.lambda$1$lambda$1(this.target, this.action);
            case 3:
                return LoyaltyAlreadyLinkedPageKt.lambda$10$lambda$1(this.target, this.action);
            case 4:
                return LoyaltyChangeAccountPageKt.lambda$1$lambda$0(this.target, this.action);
            case 5:
                return LoyaltyLoginPageKt.LoyaltyLoginPage$lambda$1$lambda$0(this.target, this.action);
            default:
                return LoyaltyRegisterPageKt.LoyaltyRegisterPage$lambda$1$lambda$0(this.target, this.action);
        }
    }

    public RestorePasswordPageFunction0(FocusManager target, Function0 function0, int i) {
        this.$case = i;
        this.target = target;
        this.action = function0;
    }
}
