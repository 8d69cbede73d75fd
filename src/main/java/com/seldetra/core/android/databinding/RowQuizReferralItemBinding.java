/*
 * Gives typed access to the views of a referral list row: three label and value text pairs, a
 * spacer view and an icon. inflate builds the row and then calls bind. bind looks up each child by
 * id and throws on the first one missing. If any lookup or cast fails, no binding is created. The
 * root RelativeLayout serves as both rootView and mainView, so getRoot() and mainView are the same
 * object.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Two-column "Date / Customer / Status" referral list row. Mirrors
 * `row_quiz_referral_item.xml`.
 */
public final class RowQuizReferralItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is typed as a plain View and bind applies no cast to it, so any kind of view carrying
     * the centerShim id satisfies the lookup.
     */
    @NonNull
    public final View centerShim;

    @NonNull
    public final TextView customerLabel;

    @NonNull
    public final TextView customerValue;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView statusValue;

    private RowQuizReferralItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View centerShim,
            @NonNull TextView customerLabel,
            @NonNull TextView customerValue,
            @NonNull TextView dateLabel,
            @NonNull TextView dateValue,
            @NonNull RelativeLayout mainView,
            @NonNull AppCompatImageView rightIcon,
            @NonNull TextView statusLabel,
            @NonNull TextView statusValue) {
        this.rootView = rootView;
        this.centerShim = centerShim;
        this.customerLabel = customerLabel;
        this.customerValue = customerValue;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.mainView = mainView;
        this.rightIcon = rightIcon;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowQuizReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no LayoutParams are built from the root's layout_
        // attributes until a container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowQuizReferralItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attach, so it returns the row itself. If
        // attachToParent is true, addView attaches it afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.row_quiz_referral_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowQuizReferralItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from centerShim through status_value, and id is overwritten each time. When
        // a search comes back null, the break carries the last value of id down to the error. For
        // example, if right_icon is absent, id equals R.id.right_icon when the exception is built.
        missingId: {
            id = R.id.centerShim;
            View centerShim = ViewBindings.findChildViewById(rootView, id);
            if (centerShim == null) {
                break missingId;
            }

            id = R.id.customer_label;
            TextView customerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerLabel == null) {
                break missingId;
            }

            id = R.id.customer_value;
            TextView customerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerValue == null) {
                break missingId;
            }

            id = R.id.date_label;
            TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.date_value;
            TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateValue == null) {
                break missingId;
            }

            // The root layout doubles as mainView.
            RelativeLayout mainView = (RelativeLayout) rootView;

            // The root cast happens just above, after date_value is found and before right_icon is
            // sought. A root that is not a RelativeLayout therefore fails there with a
            // ClassCastException instead of the missing-view message.
            // ViewBindings.findChildViewById searches below the root, which is why mainView is
            // taken by cast and not looked up.
            id = R.id.right_icon;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.status_label;
            TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.status_value;
            TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, and mainView appears twice.
            // Several arguments are TextViews, so swapping two of them would still compile but
            // bind the wrong views.
            return new RowQuizReferralItemBinding(
                    mainView,
                    centerShim,
                    customerLabel,
                    customerValue,
                    dateLabel,
                    dateValue,
                    mainView,
                    rightIcon,
                    statusLabel,
                    statusValue);
        }
        // The message holds the full resource name of the missing id, such as one ending in
        // ":id/status_value" when that is the first view not found.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
