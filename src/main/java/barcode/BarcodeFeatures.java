/*
 * Holds a read-only record of name, kind, description, an options value and four list fields, with
 * one shared default instance built in the static block and passed to k0_2.h. The inherited
 * dispatch method m answers numbered operations: reading or recording an initialization flag,
 * building a g1_2 descriptor, creating a fresh instance or a MessageBuilder, or returning the
 * default. No method in this class assigns the data fields; the getters only read them.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class BarcodeFeatures extends k0_2 implements z0_2 {
    /**
     * Built once in the static block; m returns this same object for operation 6 and passes it to
     * the g1_2 and MessageBuilder constructors.
     */
    private static final BarcodeFeatures defaultInstance;
    private int bitField;
    private String description = "";
    private String kind = "";
    /**
     * Starts at 2, which neither branch of m's default case writes, so operation 1 reports 2 until
     * operation 2 or an unlisted operation has run on this instance.
     */
    private byte memoizedInitialized = 2;
    private String name = "";
    private n_2 options;
    /**
     * Each list field copies the one declared before it, so all four start as the same f1_2.e
     * reference until reassigned.
     */
    private q0 primaryList = f1_2.e;
    private q0 secondaryList = this.primaryList;
    private q0 tertiaryList = this.secondaryList;
    private q0 quaternaryList = this.tertiaryList;

    static {
        BarcodeFeatures barcodeFeatures = new BarcodeFeatures();
        defaultInstance = barcodeFeatures;
        k0_2.h(BarcodeFeatures.class, barcodeFeatures);
    }

    public static BarcodeFeatures getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object m(int operation, k0_2 message) {
        // Subtracting one makes operation 1 select case 0; any value outside 1 to 6 falls into the
        // default branch together with operation 2.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 1:
            default:
                // A null message records 0 and a non-null one records 1; both paths return null.
                if (message == null) {
                    this.memoizedInitialized = (byte) 0;
                    return null;
                }
                this.memoizedInitialized = (byte) 1;
                return null;
            case 2:
                // The array places class literals for o_2, BarcodeSymbology and m_2 among the
                // string entries in this fixed order.
                return new g1_2(defaultInstance, "", new Object[]{"", "", "", "", "", o_2.class, "", BarcodeSymbology.class, "", "", m_2.class, ""});
            case 3:
                return new BarcodeFeatures();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    public final n_2 getOptions() {
        n_2 options = this.options;
        // Falls back to n_2.n() when options was never set, so callers get that value instead of
        // the stored null.
        return options == null ? n_2.n() : options;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final q0 getQuaternaryList() {
        return this.quaternaryList;
    }

    public final q0 getSecondaryList() {
        return this.secondaryList;
    }

    public final q0 getPrimaryList() {
        return this.primaryList;
    }

    public final q0 getTertiaryList() {
        return this.tertiaryList;
    }
}
