package app.checkout;

/**
 * Holds three androidx.compose.runtime.internal.ComposableLambdaImpl values, built once at class load. Each pairs a fixed number with a content
 * object and false.
 */
public abstract class CartComposableHolder {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemListComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -802220548,
            ComposeSingletons.itemListContent,
            false
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -1252078449,
            CloseIconComposable.instance,
            false
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemAddedComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1580544056,
            ItemAddedMessage.instance,
            false
    );
}
