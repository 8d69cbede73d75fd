/*
 * Provides one shared instance of this ShippingSheetBase subclass, created at class
 * initialization.
 */
package app.shipping;

public final class ShippingSheetSingletons extends ShippingSheetBase
{
    public static final ShippingSheetSingletons INSTANCE;

    static {
        INSTANCE = new ShippingSheetSingletons();
    }
}
