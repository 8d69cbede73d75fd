package app.checkout;

import app.text.StringBuilderFactory;
import app.barcode.ParcelIntHelper;

/**
 * Four colour longs for a segment control. equals and hashCode must always cover the same four
 * fields.
 */
public final class SegmentColors {
    public final long background;
    public final long activeBackground;
    public final long textColor;
    public final long activeTextColor;

    public SegmentColors(long background, long activeBackground, long textColor, long activeTextColor) {
        this.background = background;
        this.activeBackground = activeBackground;
        this.textColor = textColor;
        this.activeTextColor = activeTextColor;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof SegmentColors)) {
            return false;
        }
        SegmentColors other = (SegmentColors)value;
        // Each field is compared with q3.r_2.c rather than ==, in the same order hashCode folds
        // them.
        if (!q3.r_2.c(this.background, other.background)) {
            return false;
        }
        if (!q3.r_2.c(this.activeBackground, other.activeBackground)) {
            return false;
        }
        if (!q3.r_2.c(this.textColor, other.textColor)) {
            return false;
        }
        if (!q3.r_2.c(this.activeTextColor, other.activeTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = q3.r_2.m;
        rq.x_2 value = rq.y_2.a;
        // Folds background, activeBackground and textColor through ParcelIntHelper.combine with
        // 31, then adds the hash of activeTextColor.
        int hash = ParcelIntHelper.combine(ParcelIntHelper.combine(Long.hashCode(this.background) * 31, 31, this.activeBackground), 31, this.textColor);
        return Long.hashCode(this.activeTextColor) + hash;
    }

    @Override
    public final String toString() {
        // Each colour is rendered with q3.r_2.i, in field order, so the output matches the
        // constructor order.
        String color = q3.r_2.i(this.background);
        String color2 = q3.r_2.i(this.activeBackground);
        String color3 = q3.r_2.i(this.textColor);
        String color4 = q3.r_2.i(this.activeTextColor);
        StringBuilder builder = StringBuilderFactory.of("SegmentColors(background=", color, ", activeBackground=", color2, ", textColor=");
        return ParcelIntHelper.join(builder, color3, ", activeTextColor=", color4, ")");
    }
}
