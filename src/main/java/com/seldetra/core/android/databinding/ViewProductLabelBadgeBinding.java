/*
 * Binds the layout view_product_label_badge, whose root is a LinearLayout, to its badgeIcon image
 * and badgeLabel text view. Either inflate overload creates the view tree detached, adds it to a
 * parent only on request, and passes the new root to bind. bind finds both children or throws,
 * naming the first absent id.
 */
package com.seldetra.core.android.databinding;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewProductLabelBadgeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView badgeLabel;

    private ViewProductLabelBadgeBinding(@androidx.annotation.NonNull
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull
    androidx.appcompat.widget.AppCompatImageView badgeIcon, @androidx.annotation.NonNull
    android.widget.TextView badgeLabel) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.badgeLabel = badgeLabel;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewProductLabelBadgeBinding inflate(
            @androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewProductLabelBadgeBinding inflate(
            @androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when the caller asked for attachment. Passing parent
        // still lets the root take layout parameters from it, and the explicit addView below does
        // the attaching.
        android.view.View root = inflater.inflate(R.layout.view_product_label_badge, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewProductLabelBadgeBinding bind(
            @androidx.annotation.NonNull
            android.view.View rootView) {
        // The current ID is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.badge_icon;
            androidx.appcompat.widget.AppCompatImageView badgeIcon = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.badge_label;
            android.widget.TextView badgeLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeLabel == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type makes it
            // throw a ClassCastException.
            return new com.seldetra.core.android.databinding.ViewProductLabelBadgeBinding((android.widget.LinearLayout) rootView, badgeIcon, badgeLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
