package com.seldetra.core.android.store.storeLocatorDetail;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// Dispatches to one of several callbacks, selected by kind.
public final class DialogLambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The required type of target depends on kind.
     */
    public DialogLambda(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 cast target to StoreLocatorDetailFragmentDialog. Any other kind casts it
        // to MutableState. A mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                return StoreLocatorDetailFragmentDialog$onCreateView$1$1$1.onCreateView$lambda$5$lambda$2((StoreLocatorDetailFragmentDialog) this.target);
            case 1:
                return StoreLocatorDetailFragmentDialog$onCreateView$1$1$1.onCreateView$lambda$5$lambda$4((StoreLocatorDetailFragmentDialog) this.target);
            default:
                return StoreLocatorDetailPageKt.onCreateView$lambda$5$lambda$4((MutableState) this.target);
        }
    }
}
