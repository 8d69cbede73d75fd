/*
 * Stores a symbology's name, display name, raw value and an integer code, with a shared default
 * instance created in the static block. Its m method follows the same operation numbering as the
 * other message classes here, reporting 1 for operation 1 and placing RangeCheck.VERIFIER in the
 * g1_2 descriptor array. getSymbologyValue turns the stored integer code into a small positive
 * value instead of exposing it directly.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class BarcodeSymbology extends k0_2 implements z0_2 {
    private static final BarcodeSymbology defaultInstance;
    private int bitField;
    private String displayName = "";
    private String name = "";
    private String rawValue = "";
    private int symbologyCode;

    static {
        BarcodeSymbology barcodeSymbology = new BarcodeSymbology();
        defaultInstance = barcodeSymbology;
        k0_2.h(BarcodeSymbology.class, barcodeSymbology);
    }

    public static BarcodeSymbology getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object m(int operation, k0_2 message) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // RangeCheck.VERIFIER sits third in the array, after two string entries and before
                // three more.
                return new g1_2(defaultInstance, "", new Object[]{"", "", RangeCheck.VERIFIER, "", "", ""});
            case 3:
                return new BarcodeSymbology();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    // Maps the stored code to 1..3; unknown codes fall back to 1
    public final int getSymbologyValue() {
        int code = this.symbologyCode;
        // Starting at 3 lets case 2 break without assigning: code 0 gives 1, code 1 gives 2, code
        // 2 gives 3.
        int result = 3;
        switch (code) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                break;
            default:
                // Any other code, such as 7 or -1, lands here with a marker of 0 that the check
                // below replaces.
                result = 0;
                break;
        }
        // For code 5 the default case leaves 0 and this returns 1, so 0 never leaves the method.
        if (result == 0) {
            return 1;
        }
        return result;
    }
}
