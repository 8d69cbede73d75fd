/*
 * Holds the composable lambda wrappers for the shipping sheet, each built once during class
 * initialization around a shared Function2 body. The close icon wraps CloseIconContent.INSTANCE,
 * and the header, footer and empty parts come from ShippingSheetParts.
 * ShippingMethodScreenContent.INSTANCE is wrapped in the same block.
 */
package app.shipping;

public abstract class ShippingComposables
{
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;

    static {
        closeIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1053220931, CloseIconContent.INSTANCE, false);
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-767071177, ShippingSheetParts.header, false);
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1352044525, ShippingSheetParts.footer, false);
        emptyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1423304411, ShippingSheetParts.empty, false);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1226255425, ShippingMethodScreenContent.INSTANCE, false);
    }
}
