package app.checkout;

/**
 * Exposes only the shared instance below. The base class declares no members.
 */
public final class ItemListComposable extends ItemListComposableBase {

    public static final ItemListComposable instance = new ItemListComposable();
}
