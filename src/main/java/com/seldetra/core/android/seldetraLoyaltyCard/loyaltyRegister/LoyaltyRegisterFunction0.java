/*
 * Puts three no-argument callbacks behind one Function0, with kind choosing the call and target
 * holding its argument.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import kotlin.jvm.functions.Function0;

public final class LoyaltyRegisterFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public LoyaltyRegisterFunction0(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LoyaltyRegisterFragment$onCreateView$1$1$1.onDismissRequested((LoyaltyRegisterFragment) this.target);
            case 1:
                return LoyaltyRegisterFragment$onCreateView$1$1$1.onSignUpRequested((LoyaltyRegisterFragment) this.target);
            default:
                // Any kind other than 0 or 1 casts target to Function0 and passes it to
                // runOnClose; kinds 0 and 1 need a LoyaltyRegisterFragment.
                return LoyaltyRegisterPageKt.runOnClose((Function0) this.target);
        }
    }
}
