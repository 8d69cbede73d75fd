/*
 * Gives typed access to the views of the referral-code banner row, so callers need no lookups of
 * their own. Both inflate overloads build the row layout and pass its root to bind. bind finds
 * each child by id in a fixed order, stops at the first one that is absent, and throws an
 * exception that names it. When all are found, every field is set once and never changes
 * afterwards. The root RelativeLayout is stored twice, as rootView and as mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Row banner showing the user's referral code + Share / QR buttons.
 * Mirrors `row_quiz_referral_info.xml`.
 */
public final class RowQuizReferralInfoBinding implements ViewBinding {
    /**
     * Same object as mainView. getRoot returns it, and callers add it to a container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final MaterialButton btnShowQrCode;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final TextView codeValue;

    @NonNull
    public final TextView info;

    @NonNull
    public final RelativeLayout mainView;

    private RowQuizReferralInfoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnShare,
            @NonNull MaterialButton btnShowQrCode,
            @NonNull TextView codeLabel,
            @NonNull TextView codeValue,
            @NonNull TextView info,
            @NonNull RelativeLayout mainView) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.btnShowQrCode = btnShowQrCode;
        this.codeLabel = codeLabel;
        this.codeValue = codeValue;
        this.info = info;
        this.mainView = mainView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowQuizReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no LayoutParams from the root's layout_
        // attributes. The row then takes whatever defaults its later container gives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowQuizReferralInfoBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams of the parent's type.
        // Attaching is left to addView because inflating with attach set to true would return the
        // parent, not the row, and bind needs the row. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.row_quiz_referral_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowQuizReferralInfoBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id being sought. A break therefore leaves id naming
        // the view that was missing. Only the first absent view in this order is reported, even if
        // several are missing.
        missingId: {
            id = R.id.btn_share;
            MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_show_qr_code;
            MaterialButton btnShowQrCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnShowQrCode == null) {
                break missingId;
            }

            id = R.id.code_label;
            TextView codeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (codeLabel == null) {
                break missingId;
            }

            id = R.id.code_value;
            TextView codeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (codeValue == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // The root layout doubles as mainView.
            RelativeLayout mainView = (RelativeLayout) rootView;

            // The same root is passed for both rootView and mainView, so getRoot() and mainView
            // are one object.
            return new RowQuizReferralInfoBinding(
                    mainView, btnShare, btnShowQrCode, codeLabel, codeValue, info, mainView);
        }
        // This is reached only through a break. getResourceName returns the full
        // package:type/entry form, so if only info is absent, the message ends in ":id/info".
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
