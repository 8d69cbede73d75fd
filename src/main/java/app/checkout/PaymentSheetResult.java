package app.checkout;

/**
 * Empty base with no fields or methods, extended by PaymentSheetNoSelection.
 */
public abstract class PaymentSheetResult {
}
