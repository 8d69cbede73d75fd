/*
 * Wraps two actions from MyAccountSettingFragment$onCreateView$1$1 as Function0 values that
 * capture the fragment. Id 0 calls fragmentAction and any other id calls fragmentSecondaryAction,
 * and invoke() returns the callee's result.
 */
package com.seldetra.core.android.profile;

import kotlin.jvm.functions.Function0;

public final class MyAccountSettingFragmentLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final MyAccountSettingFragment fragment;

    public MyAccountSettingFragmentLambda(MyAccountSettingFragment myAccountSettingFragment, int i) {
        this.lambdaId = i;
        this.fragment = myAccountSettingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MyAccountSettingFragment myAccountSettingFragment = this.fragment;
        switch (this.lambdaId) {
            case 0:
                return MyAccountSettingFragment$onCreateView$1$1.fragmentAction(myAccountSettingFragment);
            default:
                return MyAccountSettingFragment$onCreateView$1$1.fragmentSecondaryAction(myAccountSettingFragment);
        }
    }
}
