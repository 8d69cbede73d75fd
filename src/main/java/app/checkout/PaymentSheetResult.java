package app.checkout;

/**
 * Empty base with no fields or methods, extended by ItemListComposable.
 */
public abstract class PaymentSheetResult {
}
