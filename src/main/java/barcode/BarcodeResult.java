/*
 * Carries title, subtitle, label, hint and content strings plus two Payload references, with one
 * shared default instance built in the static block and passed to k0_2.h. Its m method uses the
 * same operation numbering as the other message classes here but keeps no initialization flag.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class BarcodeResult extends k0_2 implements z0_2 {
    private static final BarcodeResult defaultInstance;
    private int bitField;
    private String content = "";
    private String hint = "";
    private String label = "";
    private Payload primary;
    private Payload secondary;
    private String subtitle = "";
    private String title = "";

    static {
        BarcodeResult barcodeResult = new BarcodeResult();
        defaultInstance = barcodeResult;
        k0_2.h(BarcodeResult.class, barcodeResult);
    }

    public static BarcodeResult getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object m(int operation, k0_2 message) {
        switch (operation - 1) {
            case 0:
                // Without a memoized flag, operation 1 reports 1 for every instance.
                return (byte) 1;
            case 1:
            default:
                // Operation 2 and any unlisted operation do nothing and return null, ignoring the
                // message argument.
                return null;
            case 2:
                // Unlike BarcodeFeatures, the descriptor array holds only strings, eight of them,
                // and no class literals.
                return new g1_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new BarcodeResult();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    public final Payload getSecondary() {
        Payload payload = this.secondary;
        // An unset secondary yields Payload.getDefaultInstance() rather than the stored null.
        return payload == null ? Payload.getDefaultInstance() : payload;
    }

    public final Payload getPrimary() {
        Payload payload = this.primary;
        // Same fallback as getSecondary: an unset primary yields Payload.getDefaultInstance().
        return payload == null ? Payload.getDefaultInstance() : payload;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getContent() {
        return this.content;
    }
}
