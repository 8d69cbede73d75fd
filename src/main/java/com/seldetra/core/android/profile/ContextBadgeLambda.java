/*
 * Provides two Function1 bodies from TestScreenFragmentKt. Id 0 passes a Context to
 * createBadgeBoostView, and any other id passes a BadgeBoostView to updateBadgeBoostView. An
 * argument of the wrong type makes the cast throw. Nothing else is captured.
 */
package com.seldetra.core.android.profile;

import android.content.Context;

import com.seldetra.core.android.base_ui.customView.BadgeBoostView;

import kotlin.jvm.functions.Function1;

public final class ContextBadgeLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public ContextBadgeLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return TestScreenFragmentKt.createBadgeBoostView((Context) obj);
            default:
                return TestScreenFragmentKt.updateBadgeBoostView((BadgeBoostView) obj);
        }
    }
}
