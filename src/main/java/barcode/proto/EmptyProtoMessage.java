/*
 * Declares a k0_2 type with no fields. Its one shared default instance is created and registered
 * through k0_2.h when the class loads. m maps request numbers to results: 1 gives the byte 1, 3 a
 * g1_2 with no field table, 4 a new instance, 5 a b_2 over the default, and 6 the default.
 */
package barcode.proto;

import barcode.b_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class EmptyProtoMessage extends k0_2 implements z0_2 {
    private static final EmptyProtoMessage DEFAULT_INSTANCE;

    static {
        EmptyProtoMessage emptyProtoMessage = new EmptyProtoMessage();
        DEFAULT_INSTANCE = emptyProtoMessage;
        k0_2.h(EmptyProtoMessage.class, emptyProtoMessage);
    }

    // answers the runtime's per-method requests for this message type
    @Override
    public final Object m(int method, k0_2 argument) {
        // Request numbers are shifted down by one, so request 4 becomes index 3 and returns a new
        // instance, while request 2 or anything above 6 reaches null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new b_2(DEFAULT_INSTANCE);
                }
                return new EmptyProtoMessage();
            }
            return new g1_2(DEFAULT_INSTANCE, "", (Object[]) null);
        }
        return (byte) 1;
    }
}
