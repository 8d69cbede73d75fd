package app.checkout;

/**
 * Exposes only the shared instance below. The base class declares no members.
 */
public final class ItemListComposable extends PaymentSheetResult {

    public static final ItemListComposable instance = new ItemListComposable();
}
