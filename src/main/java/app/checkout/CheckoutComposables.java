package app.checkout;

public abstract class CheckoutComposables {

    public static final c3.g_2 closeIconComposable;

    public static final c3.g_2 infoMessageComposable;

    static {
        // created but not kept
        new c3.g_2(-1504670300, ComposeSingletons.checkoutContent, false);
        // These are assigned once in the static initializer, in this order, when the class is
        // initialized.
        closeIconComposable = new c3.g_2(
                114812189,
                CloseIconSecondComposable.instance,
                false
        );
        infoMessageComposable = new c3.g_2(
                -512450246,
                ComposeSingletons.infoMessageContent,
                false
        );
    }
}
