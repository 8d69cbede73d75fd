package app.checkout.ui;

import app.graphics.PathData;
import app.graphics.PathOutline;
import app.graphics.ShapeOutline;
import app.graphics.ShapeSpec;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class FixedSizeProvider implements ShapeSpec {
    public final PathData source;

    public FixedSizeProvider(PathData path) {
        this.source = path;
    }

    @Override
    public final ShapeOutline outlineFor(long j, LayoutDirection direction, Density density) {
        return new PathOutline(this.source);
    }
}
