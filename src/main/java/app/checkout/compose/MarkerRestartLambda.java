/*
 * A restart block for ChipRow.marker that re-invokes it with a stored id, long value and changed
 * flags. Both switch branches do the same thing.
 */
package app.checkout.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.core3.ComposeHelpers;

public final class MarkerRestartLambda implements Function2 {
    public final int kind;
    public final int id;
    public final long value;
    public final int changed;

    /**
     * The argument order differs from the field order: (id, changed, kind, value).
     */
    public MarkerRestartLambda(int i, int i2, int i3, long l) {
        this.kind = i3;
        this.id = i;
        this.value = l;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Setting bit 0 before updateChangedFlags marks the re-invocation in the flags
                // passed to ChipRow.marker.
                int y = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ChipRow.marker(this.id, this.value, composer, y);
                return Unit.INSTANCE;
            default:
                int y2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ChipRow.marker(this.id, this.value, composer, y2);
                return Unit.INSTANCE;
        }
    }
}
