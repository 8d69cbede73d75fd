package app.checkout;

/**
 * Exposes only the shared instance below. The base class declares no members.
 */
public final class ShippingSheetNoSelection extends ShippingSheetResult {

    public static final ShippingSheetNoSelection instance = new ShippingSheetNoSelection();
}
