/*
 * Wraps the view tree of R.layout.fragment_review_v2_add_new_for_order in an object holding typed
 * references to its required children. inflate builds the tree, optionally attaches it, and always
 * ends in bind. bind looks up iv_close, rv_product_page, tv_title and v_divider in that order. It
 * returns an instance only when all of them exist; otherwise it throws, naming the first missing
 * id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentReviewV2AddNewForOrderBinding implements ViewBinding {
    /**
     * The ConstraintLayout root that getRoot returns; unlike the raffle binding, no public field
     * aliases it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvProductPage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any view class under v_divider passes bind without a cast failure.
     */
    @NonNull
    public final View vDivider;

    private FragmentReviewV2AddNewForOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvProductPage,
            @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvProductPage = rvProductPage;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewV2AddNewForOrderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, attaches only on request, then binds. Passing true with a null parent
     * throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentReviewV2AddNewForOrderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_review_v2_add_new_for_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewV2AddNewForOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_close;
            // Null means no view with this id was found. A view of another class instead throws
            // ClassCastException at this assignment, bypassing the missing-id message.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_product_page;
            RecyclerView rvProductPage = ViewBindings.findChildViewById(rootView, id);
            if (rvProductPage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups. A root of another class with
            // every child present therefore throws ClassCastException, not the missing-view
            // exception.
            return new FragmentReviewV2AddNewForOrderBinding((ConstraintLayout) rootView, ivClose,
                    rvProductPage, tvTitle, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
