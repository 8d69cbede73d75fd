/*
 * Binds the base_qr_dialog layout: a RelativeLayout root holding two AppCompatImageView children,
 * a close button and a slide image. The inflate overloads build the view tree and hand it to bind.
 * bind resolves btnClose, then slide, and either returns a binding over all three views or throws
 * with the first absent id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class BaseQrDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final AppCompatImageView slide;

    @NonNull
    public static BaseQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseQrDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // parent only supplies layout params here. The root is added afterwards only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.base_qr_dialog, parent, false);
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

    private BaseQrDialogBinding(@NonNull RelativeLayout rootView,
        @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout mainView,
        @NonNull AppCompatImageView slide) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.mainView = mainView;
        this.slide = slide;
    }

    @NonNull
    public static BaseQrDialogBinding bind(@NonNull View rootView) {
        int id;
        // btnClose is checked first, so a layout that lacks both children reports btnClose.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The root doubles as mainView, so getRoot and mainView return the same
            // RelativeLayout.
            RelativeLayout mainView = (RelativeLayout) rootView;

            id = R.id.slide;
            AppCompatImageView slide = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (slide == null) {
                break missingId;
            }

            return new BaseQrDialogBinding((RelativeLayout) rootView, btnClose, mainView, slide);
        }
        // Reached only through a break, and each break comes right after id is set, so id names
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
