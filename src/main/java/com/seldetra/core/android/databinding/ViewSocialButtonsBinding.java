/*
 * Binds the layout view_social_buttons, rooted in a LinearLayout, to that root and to two sign-in
 * buttons: a Facebook SDK LoginButton and an ImageButton. Unlike the other child fields, mainView
 * is not looked up; it is the root view itself, so mainView and getRoot return the same object.
 * inflate creates the tree detached, attaches it on request, then binds. bind throws naming the
 * first button id it cannot find.
 */
package com.seldetra.core.android.databinding;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewSocialButtonsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * Same object as rootView, taken by casting the root and never by an id lookup.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mainView;
    @androidx.annotation.NonNull
    public final com.facebook.login.widget.LoginButton signInButtonFacebook;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton signInButtonGooglePlus;

    private ViewSocialButtonsBinding(@androidx.annotation.NonNull
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull
    android.widget.LinearLayout mainView,
    @androidx.annotation.NonNull
    com.facebook.login.widget.LoginButton signInButtonFacebook, @androidx.annotation.NonNull
    android.widget.ImageButton signInButtonGooglePlus) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.signInButtonFacebook = signInButtonFacebook;
        this.signInButtonGooglePlus = signInButtonGooglePlus;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewSocialButtonsBinding inflate(
            @androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Builds a detached binding; the caller is responsible for attaching getRoot.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewSocialButtonsBinding inflate(
            @androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters for the new root. Attaching
        // happens below and requires a non-null parent.
        android.view.View root = inflater.inflate(R.layout.view_social_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewSocialButtonsBinding bind(
            @androidx.annotation.NonNull
            android.view.View rootView) {
        // The current ID is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            // Because the root is cast first, a root that is not a LinearLayout fails with a
            // ClassCastException before any child is searched, not with the missing-view
            // exception.
            android.widget.LinearLayout mainView = (android.widget.LinearLayout) rootView;
            // Checked before the ImageButton, so if both buttons are absent the message names
            // sign_in_button_facebook.
            id = R.id.sign_in_button_facebook;
            com.facebook.login.widget.LoginButton signInButtonFacebook = (com.facebook.login.widget.LoginButton) ViewBindings.findChildViewById(rootView, id);
            if (signInButtonFacebook == null) {
                break missingId;
            }

            id = R.id.sign_in_button_google_plus;
            android.widget.ImageButton signInButtonGooglePlus = (android.widget.ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (signInButtonGooglePlus == null) {
                break missingId;
            }

            return new com.seldetra.core.android.databinding.ViewSocialButtonsBinding((android.widget.LinearLayout) rootView, mainView, signInButtonFacebook, signInButtonGooglePlus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
