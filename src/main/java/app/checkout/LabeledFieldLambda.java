/*
 * Replays a SegmentedControlKt.SegmentLabel call with the stored text, enabled flag, color and
 * defaultMask, using the composer passed to invoke.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldLambda implements Function2 {

    public final String text;
    public final boolean enabled;
    public final long color;
    public final int changed;
    public final int defaultMask;

    public LabeledFieldLambda(int changed, int defaultMask, long color, String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedBits).getClass();
        // Sets bit 0 of the stored changed flags before u2.j.A. For example, changed 4 becomes 5,
        // while 5 stays 5. The incoming changedBits value is only cast, never used.
        int c = u2.j.A(changed | 1);
        SegmentedControlKt.SegmentLabel(
                text,
                enabled,
                color,
                cmp,
                c,
                defaultMask
        );
        return Unit.INSTANCE;
    }
}
