package app.checkout;

/**
 * Composable wrappers built once at class load. Each int key is fixed and should stay unique and
 * stable.
 */
public abstract class ComposableSingletons {
    public static final c3.g_2 closeIcon;
    public static final c3.g_2 trailingContent;

    static {
        ContentLambda leading = ContentLambda.LEADING;
        new c3.g_2(1783020003, leading, false);
        closeIcon = new c3.g_2(-2071045335, CloseIconLambda.INSTANCE, false);
        ContentLambda trailing = ContentLambda.TRAILING;
        trailingContent = new c3.g_2(370680126, trailing, false);
    }
}
