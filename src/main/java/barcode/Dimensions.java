/*
 * Stores a width and a height, each with its own presence bit in flags, plus a shared default
 * instance registered through k0_2.h at class load. Callers get a DimensionsBuilder from
 * newBuilder, and the static setters write straight into a given instance. m dispatches on a
 * selector to report or record initialization or to create instances and builders.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class Dimensions extends k0_2 implements z0_2 {
    private static final Dimensions DEFAULT_INSTANCE;
    private int flags;
    private int width;
    private int height;
    private byte isInitialized = 2;

    static {
        Dimensions defaultInstance = new Dimensions();
        DEFAULT_INSTANCE = defaultInstance;
        k0_2.h(Dimensions.class, defaultInstance);
    }

    public static DimensionsBuilder newBuilder() {
        // Casts whatever DEFAULT_INSTANCE.d() returns, so any result that is not a
        // DimensionsBuilder throws ClassCastException.
        return (DimensionsBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setWidth(Dimensions builder, int i) {
        // Bit 1 marks width as set even when the value is 0; after both setters have run, flags is
        // 3.
        builder.flags |= 1;
        builder.width = i;
    }

    public static void setHeight(Dimensions builder, int i) {
        builder.flags |= 2;
        builder.height = i;
    }

    @Override
    public final Object m(int method, k0_2 errorHandler2) {
        // m(1) returns isInitialized, which starts at 2; m(2, null) takes the default branch,
        // stores 0 and returns null.
        switch (method - 1) {
            case 0:
                return isInitialized;
            case 2:
                return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Dimensions();
            case 4:
                return new DimensionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.isInitialized = (byte) (errorHandler2 == null ? 0 : 1);
                return null;
        }
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
