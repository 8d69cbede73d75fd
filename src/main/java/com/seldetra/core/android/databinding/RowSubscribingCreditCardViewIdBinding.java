/*
 * Gives typed access to the views of a saved credit-card row: a card image, a checkbox, a delete
 * icon and two text lines. inflate builds the layout and then calls bind. bind looks up the five
 * children in order and throws on the first one missing. Only after all five are found is the root
 * cast to RelativeLayout. That root is stored as both rootView and mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Single credit-card row. Mirrors
 * `row_subscribing_credit_card_view_id.xml`.
 */
public final class RowSubscribingCreditCardViewIdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final CheckBox checkbox;

    /**
     * Typed as an AppCompatImageView, so the delete control in the layout must be an image view,
     * or the cast in bind throws.
     */
    @NonNull
    public final AppCompatImageView delete;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final RelativeLayout mainView;

    private RowSubscribingCreditCardViewIdBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView cardImage,
            @NonNull CheckBox checkbox,
            @NonNull AppCompatImageView delete,
            @NonNull TextView line1,
            @NonNull TextView line2,
            @NonNull RelativeLayout mainView) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.checkbox = checkbox;
        this.delete = delete;
        this.line1 = line1;
        this.line2 = line2;
        this.mainView = mainView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSubscribingCreditCardViewIdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSubscribingCreditCardViewIdBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the row and not the parent. addView
        // then attaches it if asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.row_subscribing_credit_card_view_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSubscribingCreditCardViewIdBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it naming the missing view. Lookups
        // go card_image, checkbox, delete, line1, line2, and the first absent one is reported.
        missingId: {
            id = R.id.card_image;
            AppCompatImageView cardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.delete;
            AppCompatImageView delete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.line1;
            TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            TextView line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // The cast comes last. A root that is not a RelativeLayout passes every lookup above
            // and then throws ClassCastException here.
            RelativeLayout mainView = (RelativeLayout) rootView;

            // The root fills both the rootView and the mainView parameters.
            return new RowSubscribingCreditCardViewIdBinding(
                    mainView, cardImage, checkbox, delete, line1, line2, mainView);
        }
        // getResourceName yields the package:type/entry form, so a missing line2 gives a message
        // ending in ":id/line2".
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
