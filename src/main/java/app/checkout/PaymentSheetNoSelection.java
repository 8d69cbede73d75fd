package app.checkout;

/**
 * Exposes only the shared instance below. The base class declares no members.
 */
public final class PaymentSheetNoSelection extends PaymentSheetResult {

    public static final PaymentSheetNoSelection instance = new PaymentSheetNoSelection();
}
