/*
 * Composable content that picks container, content and accent colors from a ToggleColors set by
 * the checked and pressed state. It then hands those colors, along with the captured shape,
 * interaction, content, elevation and border, to ToggleLayout.layout. The second invoke argument
 * carries Compose's changed flags, which decide whether the body runs or the group is skipped.
 */
package app.sheet;

import config.ConfigSink;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ThemedLambda implements Function2 {
    public final style.Appearance shape;
    public final boolean checked;
    public final ToggleColors colors;
    public final ConfigSink interaction;
    public final androidx.compose.ui.graphics.drawscope.Stroke border;
    public final boolean pressed;
    public final Function2 content;
    public final float elevation;

    public ThemedLambda(
            ToggleColors colors,
            boolean checked,
            boolean pressed,
            style.Appearance shape,
            ConfigSink interaction,
            Function2 content,
            float elevation,
            androidx.compose.ui.graphics.drawscope.Stroke border
    ) {
        this.colors = colors;
        this.checked = checked;
        this.pressed = pressed;
        this.shape = shape;
        this.interaction = interaction;
        this.content = content;
        this.elevation = elevation;
        this.border = border;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the low two bits equal 2, shouldRun is false, and shouldExecute then uses bit 0 of
        // changed to decide whether the body must run anyway.
        boolean shouldRun = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer;

        if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
            ToggleColors colors = this.colors;

            long containerColor;
            long contentColor;
            long accentColor;
            // pressed matters only while checked. Checked and not pressed uses the checked colors,
            // checked and pressed uses the pressed colors, and unchecked uses the unchecked colors
            // whatever pressed is.
            if (this.checked) {
                if (!this.pressed) {
                    containerColor = colors.checkedContainerColor;
                    contentColor = colors.checkedContentColor;
                    accentColor = colors.checkedAccentColor;
                } else {
                    containerColor = colors.pressedContainerColor;
                    contentColor = colors.pressedContentColor;
                    accentColor = colors.pressedAccentColor;
                }
            } else {
                containerColor = colors.uncheckedContainerColor;
                contentColor = colors.uncheckedContentColor;
                accentColor = colors.uncheckedAccentColor;
            }

            ToggleLayout.layout(this.shape, this.interaction, containerColor, this.content, contentColor, accentColor, this.elevation, this.border, composerImpl, 0);
        } else {
            // Skipping leaves what the group emitted before in place instead of calling layout
            // again.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
