/*
 * Binds the base_row_cart_main_coupons layout: a RelativeLayout root, also exposed as
 * mainViewPaymentMethod, with two AppCompatImageView children and one TextView under store_credit
 * ids. inflate builds the tree detached and optionally adds it to parent. bind then resolves
 * store_credit_icon, store_credit_next and store_credit_title in that order. A binding exists only
 * when all three children are found, so callers can use every field without null checks.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class BaseRowCartMainCouponsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind assigns the root view here, so this field equals getRoot().
     */
    @NonNull
    public final RelativeLayout mainViewPaymentMethod;

    @NonNull
    public final AppCompatImageView storeCreditIcon;

    @NonNull
    public final AppCompatImageView storeCreditNext;

    @NonNull
    public final TextView storeCreditTitle;

    @NonNull
    public static BaseRowCartMainCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRowCartMainCouponsBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root takes layout params from parent without being
        // added twice. Attaching is left to the branch below.
        View root = inflater.inflate(R.layout.base_row_cart_main_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private BaseRowCartMainCouponsBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout mainViewPaymentMethod, @NonNull AppCompatImageView storeCreditIcon,
        @NonNull AppCompatImageView storeCreditNext, @NonNull TextView storeCreditTitle) {
        this.rootView = rootView;
        this.mainViewPaymentMethod = mainViewPaymentMethod;
        this.storeCreditIcon = storeCreditIcon;
        this.storeCreditNext = storeCreditNext;
        this.storeCreditTitle = storeCreditTitle;
    }

    @NonNull
    public static BaseRowCartMainCouponsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first absent id. If store_credit_next is missing, store_credit_title
        // is never searched and the message names store_credit_next.
        missingId: {
            RelativeLayout mainViewPaymentMethod = (RelativeLayout) rootView;

            id = R.id.store_credit_icon;
            AppCompatImageView storeCreditIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (storeCreditIcon == null) {
                break missingId;
            }

            id = R.id.store_credit_next;
            AppCompatImageView storeCreditNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (storeCreditNext == null) {
                break missingId;
            }

            id = R.id.store_credit_title;
            TextView storeCreditTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storeCreditTitle == null) {
                break missingId;
            }

            return new BaseRowCartMainCouponsBinding((RelativeLayout) rootView,
                mainViewPaymentMethod, storeCreditIcon, storeCreditNext, storeCreditTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the resolved entry name, and no partial binding
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
