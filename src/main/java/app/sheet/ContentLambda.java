/*
 * Replays a call to Indicators.indicator with arguments captured at construction, so the composer
 * can run it again later; invoke takes the composer from its first argument and never reads the
 * second.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {

    public final long background;
    public final int flags;
    public final androidx.compose.ui.Modifier theme;
    public final float alpha;
    public final long foreground;
    public final int changed;
    public final int changedFlags;
    public ContentLambda(androidx.compose.ui.Modifier theme, long foreground, long background, int flags, float alpha, int changedFlags, int changed) {
        this.theme = theme;
        this.changedFlags = changedFlags;
        this.foreground = foreground;
        this.background = background;
        this.flags = flags;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The stored changedFlags get bit 0 set before updateChangedFlags, while the stored
        // changed value is passed through untouched as the last argument.
        Indicators.indicator(this.theme, this.foreground, this.background, this.flags, this.alpha, composer,
                ComposeHelpers.updateChangedFlags(this.changedFlags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
