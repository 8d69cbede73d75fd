package app.checkout.ui;

import app.graphics.PathData;
import app.graphics.PathOutline;
import app.graphics.ShapeOutline;
import app.graphics.ShapeSpec;
import app.unit.DensityInfo;
import app.unit.LayoutDir;

public final class FixedSizeProvider implements ShapeSpec {
    public final PathData source;

    public FixedSizeProvider(PathData path) {
        this.source = path;
    }

    @Override
    public final ShapeOutline outlineFor(long j, LayoutDir direction, DensityInfo density) {
        return new PathOutline(this.source);
    }
}
