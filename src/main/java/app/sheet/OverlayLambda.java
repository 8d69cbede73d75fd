/*
 * Holds the arguments of a call to Overlay.render, with state as the receiver, so the composer can
 * replay that call later through invoke; the second invoke argument is never read.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class OverlayLambda implements Function2 {
    public final float offsetX;
    public final androidx.compose.ui.Modifier theme;
    public final int flags;
    public final float offsetY;
    public final Overlay state;
    public final graphics.Shape textStyle;
    public final long color;
    public final int changedFlags;

    public OverlayLambda(
            Overlay state,
            androidx.compose.ui.Modifier theme,
            float offsetX,
            float offsetY,
            graphics.Shape textStyle,
            long color,
            int changedFlags,
            int flags
    ) {
        this.state = state;
        this.theme = theme;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.textStyle = textStyle;
        this.color = color;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The caller's change flags are passed on; the stored flags go separately as the last
        // argument.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        // Setting bit 0 before updateChangedFlags follows Compose's changed-flag encoding, in
        // which that bit forces the call to run instead of being skipped.
        this.state.render(this.theme, this.offsetX, this.offsetY, this.textStyle, this.color, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
