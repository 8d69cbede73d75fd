/*
 * Holds detector settings as a k0_2 type with an enabled flag, a y1_2 model, an x_2 payload, an
 * integer mode and a float threshold. One default instance is built when the class loads and
 * registered through k0_2.h. After that, m answers numbered requests with a marker byte, a g1_2
 * built over the default and a six-entry object array, a fresh instance, a b_2 wrapping the
 * default, or the default itself.
 */
package barcode.proto;

import barcode.b_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class DetectorOptionsProto extends k0_2 implements z0_2 {
    private static final DetectorOptionsProto DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private y1_2 model_;
    /**
     * A fresh instance starts with payload x_2.c, mode 1 and threshold 0.75, and the constructor
     * also sets enabled to true.
     */
    private x_2 payload_ = x_2.c;
    private int mode_ = 1;
    private float threshold_ = 0.75f;

    static {
        DetectorOptionsProto detectorOptionsProto = new DetectorOptionsProto();
        DEFAULT_INSTANCE = detectorOptionsProto;
        k0_2.h(DetectorOptionsProto.class, detectorOptionsProto);
    }

    public DetectorOptionsProto() {
        this.enabled = true;
    }

    // answers the runtime's per-method requests for this message type
    @Override
    public final Object m(int method, k0_2 argument) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new b_2(DEFAULT_INSTANCE);
                }
                return new DetectorOptionsProto();
            }
            return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        return (byte) 1;
    }
}
