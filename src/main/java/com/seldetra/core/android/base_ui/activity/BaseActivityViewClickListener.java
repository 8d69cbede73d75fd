/*
 * Routes view clicks either to a BaseActivity handler or to the cart Google Pay click handler. The
 * constructor that is used fixes classId, so target always has the type its branch casts to. flag
 * is passed through to both handlers.
 */
package com.seldetra.core.android.base_ui.activity;

import android.view.View;

import com.seldetra.core.android.cart.CartUIKt;

import kotlin.jvm.functions.Function0;

public final class BaseActivityViewClickListener implements View.OnClickListener {
    // 0: target is a BaseActivity, otherwise a Function0.
    public final int classId;
    public final boolean flag;
    public final Object target;

    public BaseActivityViewClickListener(BaseActivity baseActivity, boolean z) {
        this.classId = 0;
        this.target = baseActivity;
        this.flag = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                BaseActivity.onViewClick((BaseActivity) this.target, this.flag, view);
                return;
            default:
                // This cast holds because only the Function0 constructor sets classId to a value
                // other than 0.
                Function0 function0 = (Function0) this.target;
                CartUIKt.onGooglePayViewClick(this.flag, function0, view);
                return;
        }
    }

    public BaseActivityViewClickListener(Function0 function0, boolean z) {
        this.classId = 1;
        this.flag = z;
        this.target = function0;
    }
}
