/*
 * Turns a two-argument call into one of two SegmentedControlKt calls on the stored SegmentState.
 * The kind fixed at construction picks the call: 0 runs animateIndicators, and any other value
 * runs SelectionIndicator.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {

    public final int kind;
    public final SegmentState rowState;

    /**
     * The changed argument is not stored; only rowState and kind are kept for invoke.
     */
    public ActionRowLambda(SegmentState rowState, int changed, int kind) {
        this.kind = kind;
        this.rowState = rowState;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        int $this = this.kind;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedBits).getClass();
        // changedBits must be an Integer, or the cast above throws ClassCastException. Its value
        // is otherwise ignored, and both branches pass the result of u2.j.A(7) in its place.
        switch ($this) {
            case 0:
                SegmentedControlKt.animateIndicators(
                        rowState,
                        $composer,
                        u2.j.A(7)
                );
                break;
            default:
                SegmentedControlKt.SelectionIndicator(
                        rowState,
                        $composer,
                        u2.j.A(7)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
