/*
 * Turns a prebuilt Path into a Compose Shape whose outline is always that same path, whatever
 * size, layout direction or density is requested.
 */
package app.checkout.ui;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Outline.Generic;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class FixedSizeProvider implements Shape {
    public final Path source;

    public FixedSizeProvider(Path path) {
        this.source = path;
    }

    @Override
    public final Outline outlineFor(long j, LayoutDirection direction, Density density) {
        return new Generic(this.source);
    }
}
