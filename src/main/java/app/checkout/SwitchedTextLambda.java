/*
 * Shows stored text in a stored color through one of two calls, chosen by kind. Kind 0 uses
 * DropdownKt.DropdownLabel, and any other kind uses FormFieldComponents.showPlainText.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedTextLambda implements Function2 {

    public final int kind;
    public final String text;
    public final long color;

    /**
     * The changed argument is not stored; both branches pass u2.j.A(1) instead.
     */
    public SwitchedTextLambda(long color, String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        int $this = this.kind;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedBits).getClass();
        // Only kind 0 reaches DropdownLabel; any other value, including negative ones, falls to
        // showPlainText.
        switch ($this) {
            case 0:
                DropdownKt.DropdownLabel(
                        text,
                        color,
                        $composer,
                        u2.j.A(1)
                );
                break;
            default:
                FormFieldComponents.showPlainText(
                        text,
                        color,
                        $composer,
                        u2.j.A(1)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
