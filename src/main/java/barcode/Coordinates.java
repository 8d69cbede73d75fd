/*
 * Holds an x and y coordinate as doubles with a shared default instance created in the static
 * block and passed to k0_2.h. Like BarcodeFeatures it keeps an initialization flag that m reads
 * for operation 1 and records for operation 2 and unlisted operations, 0 for a null message and 1
 * otherwise.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class Coordinates extends k0_2 implements z0_2 {
    private static final Coordinates defaultInstance;
    private int bitField;
    /**
     * 2 is only the starting value; m writes 0 or 1 here.
     */
    private byte memoizedInitialized = 2;
    private double xCoordinate;
    private double yCoordinate;

    static {
        Coordinates coordinates = new Coordinates();
        defaultInstance = coordinates;
        k0_2.h(Coordinates.class, coordinates);
    }

    public static Coordinates getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object m(int operation, k0_2 message) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 1:
            default:
                if (message == null) {
                    this.memoizedInitialized = (byte) 0;
                    return null;
                }
                this.memoizedInitialized = (byte) 1;
                return null;
            case 2:
                // The descriptor array has three string entries and no class literals.
                return new g1_2(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new Coordinates();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    /**
     * Returns 0.0 when the field was never assigned, since no method in this class writes it.
     */
    public final double getXCoordinate() {
        return this.xCoordinate;
    }

    public final double getYCoordinate() {
        return this.yCoordinate;
    }
}
