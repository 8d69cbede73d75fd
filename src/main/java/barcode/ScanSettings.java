/*
 * Holds a size, a payload that starts at x_2.c and presence flags, with a shared default instance
 * registered through k0_2.h at class load. Its m method reports 1 for initialization and returns
 * null in its default branch. Otherwise it describes the fields or creates instances and
 * MessageBuilder objects.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ScanSettings extends k0_2 implements z0_2 {
    private static final ScanSettings DEFAULT_INSTANCE;
    private int flags;
    private int size;
    private x_2 payload = x_2.c;

    static {
        ScanSettings defaultInstance = new ScanSettings();
        DEFAULT_INSTANCE = defaultInstance;
        k0_2.h(ScanSettings.class, defaultInstance);
    }

    @Override
    public final Object m(int method, k0_2 errorHandler2) {
        // m(1) reaches case 0 and m(6) reaches case 5; m(2) and any unmatched selector return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ScanSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
