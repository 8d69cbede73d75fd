package app.checkout;

/**
 * Groups the segment control's state holders, each created through androidx.compose.runtime.d_2.h
 * with its own start value.
 */
public final class SegmentState {
    public final androidx.compose.runtime.MutableState index;
    public final androidx.compose.runtime.MutableState offset;
    public final androidx.compose.runtime.MutableState stepCount;
    public final androidx.compose.runtime.MutableState selectedIndex;
    public final androidx.compose.runtime.MutableState scale;
    public final androidx.compose.runtime.MutableState colors;
    public final androidx.compose.ui.Modifier state;

    public SegmentState() {
        Integer num = Integer.valueOf(0);
        this.index = androidx.compose.runtime.d_2.h(num);
        this.offset = androidx.compose.runtime.d_2.h(num);
        this.stepCount = androidx.compose.runtime.d_2.h(new o1.c_2(17));
        // Starts at -1 while index and offset start at 0, so getSelectedIndex returns -1 until it
        // is set.
        this.selectedIndex = androidx.compose.runtime.d_2.h(Integer.valueOf(-1));
        this.scale = androidx.compose.runtime.d_2.h(Float.valueOf(1f));
        long defaultColor = q3.r_2.b;
        this.colors = androidx.compose.runtime.d_2.h(new SegmentColors(q3.y_2.d(4293848815L), q3.y_2.d(4294967295L), defaultColor, defaultColor));
        // Reads the index holder, which must already be assigned above. Moving this earlier would
        // dereference a null field.
        Integer current = getIndex();
        b2.w0_2 handler = new b2.w0_2(7, this);
        this.state = d4.j0_2.b(j3.o_2.b, current, handler);
    }

    public final int getSelectedIndex() {
        return ((Number)((u2.j2_2)this.selectedIndex).getValue()).intValue();
    }

    public final int getIndex() {
        return ((Number)((u2.j2_2)this.index).getValue()).intValue();
    }

    public final int getOffset() {
        return ((Number)((u2.j2_2)this.offset).getValue()).intValue();
    }
}
