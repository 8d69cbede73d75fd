package app.checkout;

public abstract class ToggleComposables {

    public static final c3.g_2 closeIconComposable;

    public static final c3.g_2 bodyTextComposable;

    static {
        // created but not kept
        new c3.g_2(-164708065, ComposeSingletons.toggleTitleContent, false);
        // Assigned once in the static initializer, after the unkept value above is created.
        closeIconComposable = new c3.g_2(
                841842608,
                CloseIconThirdComposable.instance,
                false
        );
        bodyTextComposable = new c3.g_2(
                1166065366,
                ComposeSingletons.toggleBodyContent,
                false
        );
    }
}
