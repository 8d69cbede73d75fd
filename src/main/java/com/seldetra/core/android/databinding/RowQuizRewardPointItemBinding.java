/*
 * Gives typed access to the title and subtitle text views of a reward-point card row. inflate
 * builds the layout and then calls bind. bind casts the root and then looks up the two children by
 * id, throwing if either is missing. The root RelativeLayout is stored as both rootView and
 * mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Reward-point card with a title and subtitle. Mirrors
 * `row_quiz_reward_point_item.xml`.
 */
public final class RowQuizRewardPointItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final TextView pointSubtitle;

    @NonNull
    public final TextView pointTitle;

    private RowQuizRewardPointItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout mainView,
            @NonNull TextView pointSubtitle,
            @NonNull TextView pointTitle) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.pointSubtitle = pointSubtitle;
        this.pointTitle = pointTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowQuizRewardPointItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are built from the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowQuizRewardPointItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row itself for bind. addView attaches it
        // only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.row_quiz_reward_point_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowQuizRewardPointItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike in the other rows, the root cast comes before any lookup. A root of the wrong
            // type throws ClassCastException before either child is checked.
            RelativeLayout mainView = (RelativeLayout) rootView;

            id = R.id.point_subtitle;
            TextView pointSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointSubtitle == null) {
                break missingId;
            }

            id = R.id.point_title;
            TextView pointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointTitle == null) {
                break missingId;
            }

            // The root is passed twice, so getRoot() and mainView return the same view.
            return new RowQuizRewardPointItemBinding(mainView, mainView, pointSubtitle, pointTitle);
        }
        // id holds point_subtitle or point_title, whichever lookup returned null first. The
        // message ends with that id's full resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
