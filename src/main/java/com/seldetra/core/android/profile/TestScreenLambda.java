/*
 * Holds two no-argument actions with no captured state. Id 0 runs
 * MyAccountSettingFragment$onCreateView$1$1.staticAction(), and any other id runs
 * TestScreenFragmentKt.defaultTestAction().
 */
package com.seldetra.core.android.profile;

import kotlin.jvm.functions.Function0;

public final class TestScreenLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public TestScreenLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return MyAccountSettingFragment$onCreateView$1$1.staticAction();
            default:
                return TestScreenFragmentKt.defaultTestAction();
        }
    }
}
