/*
 * Serves four composable calls through one Function2 that captures a text, an onClick callback and
 * a changed value. invoke(composer, flags) picks the target by lambdaId. Ids 0 and 1 call
 * MyAccountSettingFragmentKt and TestScreenFragmentKt, id 2 calls z8_2.b, and any other id calls
 * a9_2.a.
 */
package com.seldetra.core.android.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.a9_2;
import app.compose.tooltip.z8_2;

import app.core3.j;
import androidx.compose.runtime.Composer;

public final class ComposableContentLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public ComposableContentLambda(String text, Function0 onClick, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        // Ids 0 and 1 pass the caller's flags through. The other two branches ignore flags, derive
        // their int from the captured changed value instead, and return Unit.INSTANCE.
        switch (this.lambdaId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                return MyAccountSettingFragmentKt.invokePrimaryButton(this.text, this.onClick, this.changed, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                return TestScreenFragmentKt.recomposeTestButton(this.text, this.onClick, this.changed, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                // The lowest bit of changed is set before the value goes to j.A. For example,
                // changed = 6 gives 6 | 1 = 7, and changed = 7 stays 7.
                int changedFlags = j.A(this.changed | 1);
                z8_2.b(this.text, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = j.A(this.changed | 1);
                a9_2.a(this.text, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
