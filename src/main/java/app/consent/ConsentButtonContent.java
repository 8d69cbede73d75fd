/*
 * Adapts a consent button's captured arguments to a Compose callback: the constructor stores them,
 * and each invoke replays them with the supplied Composer into d_2.a, returning Unit.
 */
package app.consent;

import androidx.compose.runtime.Composer;
import app.core3.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentButtonContent implements Function2 {
    public final ConsentService state;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function1 onChange;
    public final String label;
    public final int flags;

    public ConsentButtonContent(ConsentService state, boolean enabled, Function1 function1, Function1 function12, String str, int i) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = function1;
        this.onChange = function12;
        this.label = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        // The incoming changed argument is ignored; the mask comes from the stored flags with bit
        // 0 set, e.g. flags 6 becomes 7.
        int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
        com.bumptech.glide.d_2.a(this.state, this.enabled, this.onClick, this.onChange, this.label, composerImpl, changedFlags);
        return Unit.INSTANCE;
    }
}
