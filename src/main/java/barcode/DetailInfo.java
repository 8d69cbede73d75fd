/*
 * Holds a label, a key, a kind code and an enabled switch, with a shared default instance
 * registered through k0_2.h when the class loads. The m method dispatches on a selector to report
 * or record the initialization state, describe the fields, or create instances and MessageBuilder
 * objects. getKindNumber turns the stored kind into a number from 1 to 5.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class DetailInfo extends k0_2 implements z0_2 {
    private static final DetailInfo DEFAULT_INSTANCE;
    private int flags;
    /**
     * Starts at 2, a value m's default branch never writes (it stores only 0 or 1), so 2 means no
     * state has been recorded yet; m(1, ...) returns the byte as it is.
     */
    private byte isInitialized = 2;
    private String label = "";
    private String key = "";
    private int kind;
    private boolean enabled;

    static {
        DetailInfo defaultInstance = new DetailInfo();
        DEFAULT_INSTANCE = defaultInstance;
        k0_2.h(DetailInfo.class, defaultInstance);
    }

    public static DetailInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int method, k0_2 errorHandler2) {
        // Subtracting one shifts the selector, so m(1) hits case 0 and m(6) hits case 5. m(2) and
        // any unmatched number fall to the default branch; for example, m(2, null) stores 0 and
        // returns null.
        switch (method - 1) {
            case 0:
                return isInitialized;
            case 2:
                // The descriptor array carries RangeCheck.EXTENDED, which accepts the numbers 0 to
                // 4.
                return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RangeCheck.EXTENDED, "", ""});
            case 3:
                return new DetailInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.isInitialized = (byte) (errorHandler2 == null ? 0 : 1);
                return null;
        }
    }

    public final String getLabel() {
        return label;
    }

    public final String getKey() {
        return key;
    }

    // Maps the stored kind (0..4) to a number from 1 to 5; unknown kinds give 1.
    public final int getKindNumber() {
        int i;
        switch (this.kind) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            default:
                i = 0;
                break;
        }
        return i == 0 ? 1 : i;
    }
}
