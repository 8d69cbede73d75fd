/*
 * Binds the base_row_cart_main_pickup_method layout: a RelativeLayout root, also exposed as
 * mainView, holding a RadioButton, a MaterialButton and five TextViews for amount, carrier title,
 * error, pickup status and method title. inflate creates the tree and passes it to bind, which
 * resolves the seven child ids in field order and throws on the first one absent. Every field is
 * final and non-null once construction succeeds, so callers can keep the binding and update the
 * views directly.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class BaseRowCartMainPickupMethodBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final MaterialButton btnPickYourStore;

    @NonNull
    public final TextView carrierTitle;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final TextView methodPickupStatus;

    @NonNull
    public final TextView methodTitle;

    @NonNull
    public final RadioButton radioBtn;

    @NonNull
    public static BaseRowCartMainPickupMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row with no parent, so layout_* attributes on its root are ignored until it
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRowCartMainPickupMethodBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent used only for layout params. attachToParent decides
        // whether the root is added, and a null parent then throws.
        View root = inflater.inflate(R.layout.base_row_cart_main_pickup_method, parent, false);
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

    private BaseRowCartMainPickupMethodBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView amount, @NonNull MaterialButton btnPickYourStore,
        @NonNull TextView carrierTitle, @NonNull TextView errorText,
        @NonNull RelativeLayout mainView, @NonNull TextView methodPickupStatus,
        @NonNull TextView methodTitle, @NonNull RadioButton radioBtn) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnPickYourStore = btnPickYourStore;
        this.carrierTitle = carrierTitle;
        this.errorText = errorText;
        this.mainView = mainView;
        this.methodPickupStatus = methodPickupStatus;
        this.methodTitle = methodTitle;
        this.radioBtn = radioBtn;
    }

    @NonNull
    public static BaseRowCartMainPickupMethodBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it names the view that failed. With
        // only radio_btn absent, six lookups succeed and the message names radio_btn.
        missingId: {
            id = R.id.amount;
            TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btn_pick_your_store;
            MaterialButton btnPickYourStore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPickYourStore == null) {
                break missingId;
            }

            id = R.id.carrier_title;
            TextView carrierTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carrierTitle == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // Sits between errorText and methodPickupStatus but does no search. It only casts the
            // root, which fails with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout mainView = (RelativeLayout) rootView;

            id = R.id.method_pickup_status;
            TextView methodPickupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (methodPickupStatus == null) {
                break missingId;
            }

            id = R.id.method_title;
            TextView methodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (methodTitle == null) {
                break missingId;
            }

            id = R.id.radio_btn;
            // The cast requires a RadioButton under radio_btn. Another view type under that id
            // passes the null check but fails the cast.
            RadioButton radioBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioBtn == null) {
                break missingId;
            }

            return new BaseRowCartMainPickupMethodBinding((RelativeLayout) rootView, amount,
                btnPickYourStore, carrierTitle, errorText, mainView, methodPickupStatus,
                methodTitle, radioBtn);
        }
        // Reached only through a break, so id is always assigned by then. getResourceName throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
