/*
 * Binds a SunbitMainFragment and a case index into a no-argument Kotlin function, so one class can
 * stand for three of the fragment's view callbacks.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's view callbacks, chosen by caseIndex.
public final class SunbitMainFragmentCallback implements Function0 {
    public final int caseIndex;
    public final SunbitMainFragment fragment;

    public SunbitMainFragmentCallback(SunbitMainFragment sunbitMainFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = sunbitMainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        SunbitMainFragment fragment = this.fragment;
        // Indexes 0 and 1 select their own handlers, while 2 and every other value fall through to
        // the default, so an out-of-range index is not rejected.
        switch (index) {
            case 0:
                return SunbitMainFragment$onCreateView$1$1.onCreateView$lambda$10$lambda$6(fragment);
            case 1:
                return SunbitMainFragment$onCreateView$1$1.onCreateView$lambda$10$lambda$7(fragment);
            default:
                return SunbitMainFragment$onCreateView$1$1.onCreateView$lambda$10$lambda$8(fragment);
        }
    }
}
