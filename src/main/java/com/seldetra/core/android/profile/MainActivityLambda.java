/*
 * Bundles nine test-screen actions on a BaseMainActivity into one Function0. Each id calls a
 * different TestScreenFragmentKt method with the captured activity and returns that method's
 * result.
 */
package com.seldetra.core.android.profile;

import com.seldetra.core.android.base_ui.activity.BaseMainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final BaseMainActivity activity;

    public MainActivityLambda(BaseMainActivity baseMainActivity, int i) {
        this.lambdaId = i;
        this.activity = baseMainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseMainActivity activity = this.activity;
        // Ids 0 to 7 map in order to the first through eighth actions. Id 8 and any other value,
        // such as 9 or -1, fall through to ninthTestAction, so a new action needs its own case
        // before default.
        switch (this.lambdaId) {
            case 0:
                return TestScreenFragmentKt.firstTestAction(activity);
            case 1:
                return TestScreenFragmentKt.secondTestAction(activity);
            case 2:
                return TestScreenFragmentKt.thirdTestAction(activity);
            case 3:
                return TestScreenFragmentKt.fourthTestAction(activity);
            case 4:
                return TestScreenFragmentKt.fifthTestAction(activity);
            case 5:
                return TestScreenFragmentKt.sixthTestAction(activity);
            case 6:
                return TestScreenFragmentKt.seventhTestAction(activity);
            case 7:
                return TestScreenFragmentKt.eighthTestAction(activity);
            default:
                return TestScreenFragmentKt.ninthTestAction(activity);
        }
    }
}
