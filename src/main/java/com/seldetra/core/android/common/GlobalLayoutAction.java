package com.seldetra.core.android.common;

import android.view.View;
import android.view.ViewTreeObserver;

import app.compose.tooltip.v8_2;

import app.core3.i1_2;
import androidx.compose.runtime.MutableState;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects the action run on layout; set by the constructor that was used.
    public final int mode;
    public final View view;
    public final MutableState callback;

    public GlobalLayoutAction(View view, MutableState callback) {
        this.mode = 0;
        this.view = view;
        this.callback = callback;
    }

    /**
     * Runs on every global layout pass while this listener stays registered.
     */
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Mode 0 comes only from the (View, MutableState) constructor. Any other value takes the default
        // branch.
        switch (this.mode) {
            case 0:
                UtilsKt.updateKeyboardState(this.view, this.callback);
                return;
            default:
                ((i1_2) this.callback).setValue(v8_2.b(this.view));
                return;
        }
    }

    public GlobalLayoutAction(i1_2 callback, View view) {
        this.mode = 1;
        this.callback = callback;
        this.view = view;
    }
}
