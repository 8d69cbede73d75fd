/*
 * Adapts a StoreLocatorDetailFragmentDialog into a one-argument Kotlin function. An integer fixed
 * at construction chooses which static helper each invoke calls. Each call casts its argument and
 * passes it, together with the stored dialog, to that helper.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several dialog callbacks, selected by kind.
public final class DialogItemHandler implements Function1 {
    /**
     * Kinds 0 to 5 each pick their own helper. Any other value, including a negative one, falls to
     * the default branch, which expects a String.
     */
    public final int kind;
    public final StoreLocatorDetailFragmentDialog dialog;

    public DialogItemHandler(StoreLocatorDetailFragmentDialog storeLocatorDetailFragmentDialog, int kind) {
        this.kind = kind;
        this.dialog = storeLocatorDetailFragmentDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 and 5 cast obj to StoreLocatorItems, while kind 4 and the default cast it
        // to String. An argument of the other type throws ClassCastException, and a null argument
        // passes either cast unchanged.
        switch (this.kind) {
            case 0:
                return StoreLocatorDetailFragmentDialog$onCreateView$1$1$1.onCreateView$lambda$5$lambda$3(this.dialog, (StoreLocatorItems) obj);
            case 1:
                return StoreLocatorDetailFragmentDialog$onCreateView$1$1$1.onCreateView$lambda$8(this.dialog, (StoreLocatorItems) obj);
            case 2:
                return StoreLocatorDetailFragmentDialog$onCreateView$1$1$1.onCreateView$lambda$11(this.dialog, (StoreLocatorItems) obj);
            case 3:
                return StoreLocatorDetailFragmentDialog$onCreateView$1$1$1.onCreateView$lambda$14(this.dialog, (StoreLocatorItems) obj);
            case 4:
                return StoreLocatorDetailFragmentDialog$onCreateView$1$1$1.onCreateView$lambda$17(this.dialog, (String) obj);
            case 5:
                return StoreLocatorDetailFragmentDialog.onStoreLoaded$lambda$23(this.dialog, (StoreLocatorItems) obj);
            default:
                return StoreLocatorDetailFragmentDialog.onUnauthorized$lambda$28(this.dialog, (String) obj);
        }
    }
}
