/*
 * Builds two shared ComposableLambdaImpl wrappers when the class loads: one around
 * CloseIconSecondComposable.instance and one around ComposeSingletons.infoMessageContent.
 */
package app.checkout;

public abstract class CheckoutComposables {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIconComposable;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl infoMessageComposable;

    static {
        // created but not kept
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1504670300, ComposeSingletons.checkoutContent, false);
        closeIconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(
                114812189,
                CloseIconSecondComposable.instance,
                false
        );
        // Both fields are final and assigned only in this block, so every reader gets the same two
        // instances.
        infoMessageComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(
                -512450246,
                ComposeSingletons.infoMessageContent,
                false
        );
    }
}
