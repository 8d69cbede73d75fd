/*
 * Wraps a k0_2 instance by handing it to the g0_2 constructor, with no state or behaviour of its
 * own.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ConfigBuilder extends g0_2 implements z0_2 {
    public ConfigBuilder(k0_2 errorHandler2) {
        super(errorHandler2);
    }
}
