/*
 * Builds, once when the class is first loaded, the ComposableLambdaImpl wrappers published as
 * closeIcon and trailingContent.
 */
package app.checkout;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIcon;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl trailingContent;

    static {
        ContentLambda leading = ContentLambda.LEADING;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1783020003, leading, false);
        // Wraps the shared CloseIconLambda instance; each wrapper gets its own fixed integer key.
        closeIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2071045335, CloseIconLambda.INSTANCE, false);
        ContentLambda trailing = ContentLambda.TRAILING;
        // Wraps ContentLambda.TRAILING in the same way.
        trailingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(370680126, trailing, false);
    }
}
