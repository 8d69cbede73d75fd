/*
 * No-argument callback that calls the doNothing handler of
 * LoyaltyCardMainFragment$onCreateView$1$1$1 and returns its result.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import kotlin.jvm.functions.Function0;

public final class LoyaltyCardMainViewFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return LoyaltyCardMainFragment$onCreateView$1$1$1.doNothing();
    }
}
