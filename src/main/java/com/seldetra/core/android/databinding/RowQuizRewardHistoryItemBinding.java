/*
 * Gives typed access to the views of a reward history row: date, reason, points and balance label
 * and value pairs, a spacer view and an icon. inflate creates the row and then calls bind. bind
 * fills all twelve constructor arguments by searching for child ids in a fixed order, and throws
 * on the first one absent. Every field is final and set once. The root RelativeLayout is kept both
 * as rootView and as mainView.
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
 * Two-column "Date / Reason / Points / Balance" reward history row. Mirrors
 * `row_quiz_reward_history_item.xml`.
 */
public final class RowQuizRewardHistoryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView balanceLabel;

    @NonNull
    public final TextView balanceValue;

    /**
     * A plain View with no cast in bind, so its type in the layout does not matter, only its id.
     */
    @NonNull
    public final View centerShim;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final RelativeLayout mainView;

    /**
     * The field is pointValue with the singular point_value id, while its label is pointsLabel
     * with points_label. Lookups use these exact spellings.
     */
    @NonNull
    public final TextView pointValue;

    @NonNull
    public final TextView pointsLabel;

    @NonNull
    public final TextView reasonLabel;

    @NonNull
    public final TextView reasonValue;

    @NonNull
    public final AppCompatImageView rightIcon;

    private RowQuizRewardHistoryItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView balanceLabel,
            @NonNull TextView balanceValue,
            @NonNull View centerShim,
            @NonNull TextView dateLabel,
            @NonNull TextView dateValue,
            @NonNull RelativeLayout mainView,
            @NonNull TextView pointValue,
            @NonNull TextView pointsLabel,
            @NonNull TextView reasonLabel,
            @NonNull TextView reasonValue,
            @NonNull AppCompatImageView rightIcon) {
        this.rootView = rootView;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
        this.centerShim = centerShim;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.mainView = mainView;
        this.pointValue = pointValue;
        this.pointsLabel = pointsLabel;
        this.reasonLabel = reasonLabel;
        this.reasonValue = reasonValue;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowQuizRewardHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are created from the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowQuizRewardHistoryItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so root is the inflated row and never the
        // parent. When attachToParent is true, addView attaches the row, and parent must be
        // non-null.
        View root = inflater.inflate(R.layout.row_quiz_reward_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowQuizRewardHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the wanted id in id before searching. A null result breaks out with id
        // still set to that view. The first missing view in the order balance_label,
        // balance_value, centerShim, date_label, date_value, point_value, points_label,
        // reason_label, reason_value, right_icon is the one reported.
        missingId: {
            id = R.id.balance_label;
            TextView balanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = R.id.balance_value;
            TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceValue == null) {
                break missingId;
            }

            id = R.id.centerShim;
            View centerShim = ViewBindings.findChildViewById(rootView, id);
            if (centerShim == null) {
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

            // The root cast just above runs after date_value is found. A root that is not a
            // RelativeLayout throws ClassCastException there, before point_value is sought and
            // without the missing-view message.
            id = R.id.point_value;
            TextView pointValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointValue == null) {
                break missingId;
            }

            id = R.id.points_label;
            TextView pointsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointsLabel == null) {
                break missingId;
            }

            id = R.id.reason_label;
            TextView reasonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reasonLabel == null) {
                break missingId;
            }

            id = R.id.reason_value;
            TextView reasonValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reasonValue == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // mainView fills both the first and the seventh parameter. Nine of the arguments are
            // TextViews, so the order must match the parameter list exactly, because a swap would
            // compile without complaint.
            return new RowQuizRewardHistoryItemBinding(
                    mainView,
                    balanceLabel,
                    balanceValue,
                    centerShim,
                    dateLabel,
                    dateValue,
                    mainView,
                    pointValue,
                    pointsLabel,
                    reasonLabel,
                    reasonValue,
                    rightIcon);
        }
        // Only a break reaches this line. getResourceName gives the package:type/entry form, so a
        // missing reason_value produces a message ending in ":id/reason_value".
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
