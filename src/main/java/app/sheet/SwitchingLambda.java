/*
 * Replays a divider call with a captured modifier, width and color. kind picks
 * Dividers.horizontalDivider or Dividers.verticalDivider, and both branches set bit 0 on flags
 * through updateChangedFlags and pass changed through as the last argument.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class SwitchingLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final float width;
    public final androidx.compose.ui.Modifier theme;
    public final int changed;
    public final long color;


    public SwitchingLambda(
            androidx.compose.ui.Modifier theme,
            float width,
            long color,
            int flags,
            int changed,
            int kind
    ) {
        this.kind = kind;
        this.theme = theme;
        this.width = width;
        this.color = color;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // kind selects which of the two divider composables is invoked
        switch (this.kind) {
            // Only kind 0 takes the horizontal branch.
            case 0:
                Composer composer = (Composer) composerObject;
                // Setting bit 0 marks the replayed call as forced in Compose's changed-flag
                // encoding.
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                Dividers.horizontalDivider(
                        this.theme,
                        this.width,
                        this.color,
                        composer,
                        updatedFlags,
                        this.changed
                );break;
            // Any other kind, such as 1 or -1, falls to the vertical divider, so every value of
            // kind ends in exactly one divider call.
            default:
                Composer verticalComposer = (Composer) composerObject;
                int verticalFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                Dividers.verticalDivider(
                        this.theme,
                        this.width,
                        this.color,
                        verticalComposer,
                        verticalFlags,
                        this.changed
                );
                break;
        }

        return Unit.INSTANCE;
    }
}
