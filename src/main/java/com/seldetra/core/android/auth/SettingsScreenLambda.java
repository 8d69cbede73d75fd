/*
 * Chooses between two composable calls by variant. Variant 0 calls
 * AuthComponentsKt.recomposeAuthSpacing and every other value calls
 * MyAccountSettingFragmentKt.invokeSpacerH; each gets the two stored ints plus the Composer and
 * int passed to invoke.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.profile.MyAccountSettingFragmentKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SettingsScreenLambda implements Function2 {
    public final int variant;

    public final int changed;

    public final int changed1;

    public SettingsScreenLambda( int changed, int changed1, int variant ) {
        this.variant = variant;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        // Cast before the switch, so a null or non-Integer second argument fails for both
        // variants.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch ( variant ) {
            case 0:
                return AuthComponentsKt.recomposeAuthSpacing( changed, changed1, composer, intValue );
            default:
                return MyAccountSettingFragmentKt.invokeSpacerH( changed, changed1, composer, intValue );
        }
    }
}
