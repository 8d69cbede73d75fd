package app.checkout;

/**
 * Holds three c3.g_2 values, built once at class load. Each pairs a fixed number with a content
 * object and false.
 */
public abstract class CartComposableHolder {

    public static final c3.g_2 itemListComposable = new c3.g_2(
            -802220548,
            ComposeSingletons.itemListContent,
            false
    );

    public static final c3.g_2 closeIconComposable = new c3.g_2(
            -1252078449,
            CloseIconComposable.instance,
            false
    );

    public static final c3.g_2 itemAddedComposable = new c3.g_2(
            1580544056,
            ItemAddedMessage.instance,
            false
    );
}
