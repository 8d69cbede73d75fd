package app.checkout;

/**
 * Empty base with no fields or methods, extended by ItemListHeaderComposable.
 */
public abstract class ShippingSheetResult {
}
