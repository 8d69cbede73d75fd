/*
 * Represents sets of accepted numbers as small instances, each tagged by an int, and answers
 * membership through a. EXTENDED is passed in DetailInfo's descriptor array.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2;

import app.common.ViewModelOwner;
import app.common.EnumCodes;

public final class RangeCheck implements n0_2 {
    public static final RangeCheck BASIC = new RangeCheck(0);
    public static final RangeCheck EXTENDED = new RangeCheck(1);
    public static final RangeCheck NAMED_CHECK = new RangeCheck(2);
    public static final RangeCheck RANGE_CHECK = new RangeCheck(3);
    public static final RangeCheck LEGACY = new RangeCheck(4);
    public final int value;

    public RangeCheck(int i) {
        this.value = i;
    }

    // Tells whether the number is accepted by the value set this instance stands for.
    @Override
    public final boolean a(int i) {
        // BASIC accepts 0 to 2, and so do LEGACY and any tag above 3, through the default branch.
        // EXTENDED accepts 0 to 4, so a(3) is true for EXTENDED but false for BASIC. The named
        // checks accept i whenever the lookup gives anything but 0.
        switch (this.value) {
            case 0:
                return (i == 0 || i == 1) || i == 2;
            case 1:
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
            case 2:
                return ViewModelOwner.fromNumber(i) != 0;
            case 3:
                return EnumCodes.fromNumber(i) != 0;
            default:
                return (i == 0 || i == 1) || i == 2;
        }
    }
}
