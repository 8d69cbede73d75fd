package app.checkout;

/**
 * Exposes only the shared instance below. The base class declares no members.
 */
public final class ItemListHeaderComposable extends ShippingSheetResult {

    public static final ItemListHeaderComposable instance = new ItemListHeaderComposable();
}
