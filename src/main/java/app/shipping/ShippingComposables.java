package app.shipping;

public abstract class ShippingComposables
{
    /**
     * Each lambda is built once, when the class loads, with a fixed integer, and then shared.
     */
    public static final c3.g_2 closeIconLambda;
    public static final c3.g_2 emptyLambda;
    public static final c3.g_2 footerLambda;
    public static final c3.g_2 headerLambda;

    static {
        closeIconLambda = new c3.g_2(1053220931, CloseIconContent.INSTANCE, false);
        headerLambda = new c3.g_2(-767071177, ShippingSheetParts.header, false);
        footerLambda = new c3.g_2(-1352044525, ShippingSheetParts.footer, false);
        emptyLambda = new c3.g_2(1423304411, ShippingSheetParts.empty, false);
        // The screen-content lambda is built here but is not stored in any field.
        new c3.g_2(-1226255425, ShippingMethodScreenContent.INSTANCE, false);
    }
}
