/*
 * Holds a name string and a value string, with a shared default instance registered through k0_2.h
 * at class load and returned by getDefaultInstance. Its m method dispatches on a selector to
 * report or record the initialization state, describe the fields, or create instances and
 * MessageBuilder objects.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class LabelInfo extends k0_2 implements z0_2 {
    private static final LabelInfo DEFAULT_INSTANCE;
    private int flags;
    /**
     * 2 marks an unrecorded state, because m's default branch only ever writes 0 (for a null
     * argument) or 1.
     */
    private byte isInitialized = 2;
    private String name = "";
    private String value = "";

    static {
        LabelInfo defaultInstance = new LabelInfo();
        DEFAULT_INSTANCE = defaultInstance;
        k0_2.h(LabelInfo.class, defaultInstance);
    }

    public static LabelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int method, k0_2 errorHandler2) {
        // m(1) returns the current byte. m(2, x) with a non-null x stores 1 and returns null.
        switch (method - 1) {
            case 0:
                return isInitialized;
            case 2:
                return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LabelInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.isInitialized = (byte) (errorHandler2 == null ? 0 : 1);
                return null;
        }
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }
}
