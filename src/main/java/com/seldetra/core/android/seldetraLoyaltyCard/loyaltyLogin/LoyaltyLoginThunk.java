/*
 * Kotlin Function0 that picks its action by functionId. Id 0 runs the close handler and id 1 runs
 * the login handler, each with the captured fragment. Any other id invokes the captured object as
 * a Function0 and returns its result.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

import kotlin.jvm.functions.Function0;

public final class LoyaltyLoginThunk implements Function0 {
    public final int functionId;
    // The fragment for ids 0 and 1, otherwise a callback.
    public final Object captured;

    public LoyaltyLoginThunk(int functionId, Object captured) {
        this.functionId = functionId;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.captured;
        switch (this.functionId) {
            case 0:
                return LoyaltyLoginFragment$onCreateView$1$1$1.onCloseClick((LoyaltyLoginFragment) obj);
            case 1:
                return LoyaltyLoginFragment$onCreateView$1$1$1.onLoginClick((LoyaltyLoginFragment) obj);
            default:
                // For these ids captured must be a Function0, or the cast throws
                // ClassCastException.
                return ((Function0) obj).invoke();
        }
    }
}
