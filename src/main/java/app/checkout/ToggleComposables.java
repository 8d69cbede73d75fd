/*
 * Builds two shared ComposableLambdaImpl wrappers once, at class load. One wraps
 * CloseIconThirdComposable.instance and the other wraps ComposeSingletons.toggleBodyContent.
 */
package app.checkout;

public abstract class ToggleComposables {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIconComposable;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyTextComposable;

    static {
        // created but not kept
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-164708065, ComposeSingletons.toggleTitleContent, false);
        // Each wrapper pairs its own fixed key with its content and false; both fields are final
        // and assigned only here.
        closeIconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(
                841842608,
                CloseIconThirdComposable.instance,
                false
        );
        bodyTextComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(
                1166065366,
                ComposeSingletons.toggleBodyContent,
                false
        );
    }
}
