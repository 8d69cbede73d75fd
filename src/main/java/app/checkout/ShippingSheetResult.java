package app.checkout;

/**
 * Empty base with no fields or methods, extended by ShippingSheetNoSelection.
 */
public abstract class ShippingSheetResult {
}
