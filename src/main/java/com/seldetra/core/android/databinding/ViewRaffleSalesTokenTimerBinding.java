/*
 * Binds the layout view_raffle_sales_token_timer, rooted in a ConstraintLayout, to a close image
 * and two text views, tvCountdown and tvTitle. The inflate overloads build a detached tree, attach
 * it to a parent only on request, and hand the root to bind. bind looks up the children in a fixed
 * order and stops at the first absent one, reporting its resource name in a NullPointerException.
 * It never returns a partly filled binding.
 */
package com.seldetra.core.android.databinding;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewRaffleSalesTokenTimerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCountdown;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    private ViewRaffleSalesTokenTimerBinding(@androidx.annotation.NonNull
    androidx.constraintlayout.widget.ConstraintLayout rootView,
    @androidx.annotation.NonNull
    androidx.appcompat.widget.AppCompatImageView ivClose, @androidx.annotation.NonNull
    android.widget.TextView tvCountdown, @androidx.annotation.NonNull
    android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCountdown = tvCountdown;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewRaffleSalesTokenTimerBinding inflate(
            @androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attachment; the
        // result is in no hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewRaffleSalesTokenTimerBinding inflate(
            @androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the root afterwards gives one code path for both
        // attachToParent values. When attachToParent is true, parent must not be null.
        android.view.View root = inflater.inflate(R.layout.view_raffle_sales_token_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewRaffleSalesTokenTimerBinding bind(
            @androidx.annotation.NonNull
            android.view.View rootView) {
        // The current ID is kept so a missing view can be named in the exception.
        int id;
        // For example, if iv_close and tv_countdown exist but tv_title does not, the block exits
        // after the third lookup with id equal to R.id.tv_title.
        missingId: {
            id = R.id.iv_close;
            androidx.appcompat.widget.AppCompatImageView ivClose = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            android.widget.TextView tvCountdown = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // getRoot later returns this same root, typed as ConstraintLayout.
            return new com.seldetra.core.android.databinding.ViewRaffleSalesTokenTimerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivClose, tvCountdown, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
