/*
 * Holds a single list field that starts from the shared f1_2.e value, with a default instance
 * registered through k0_2.h at class load. Its m method creates instances and MessageBuilder
 * objects, and the descriptor case passes ScanSettings.class in its object array.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ItemList extends k0_2 implements z0_2 {
    private static final ItemList DEFAULT_INSTANCE;
    private q0 items = f1_2.e;

    static {
        ItemList defaultInstance = new ItemList();
        DEFAULT_INSTANCE = defaultInstance;
        k0_2.h(ItemList.class, defaultInstance);
    }

    @Override
    public final Object m(int method, k0_2 errorHandler2) {
        switch (method - 1) {
            case 0:
                // Always reports 1 here. The default branch returns null with no state to update,
                // since the class keeps no isInitialized byte.
                return (byte) 1;
            case 2:
                return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"", ScanSettings.class});
            case 3:
                return new ItemList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
