/*
 * Wraps the view tree of R.layout.fragment_raffle_online_confirmation in one object with a typed
 * field for each required view. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up btn_ok, ic_icon, tv_message and tv_title in that order and either returns an
 * instance or throws, naming the first id it could not find. Callers then read the public final
 * fields instead of searching by id, and display getRoot.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentRaffleOnlineConfirmationBinding implements ViewBinding {
    /**
     * Same object as mainView, since bind casts the one root for both; neither reference changes
     * for the life of the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final AppCompatImageView icIcon;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, and only once every lookup has succeeded.
     */
    private FragmentRaffleOnlineConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnOk, @NonNull AppCompatImageView icIcon,
            @NonNull ConstraintLayout mainView, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.icIcon = icIcon;
        this.mainView = mainView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRaffleOnlineConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so a non-null parent still supplies layout params to the root, then
     * attaches only on request. Passing attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static FragmentRaffleOnlineConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_raffle_online_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRaffleOnlineConfirmationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_ok;
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ic_icon;
            AppCompatImageView icIcon = ViewBindings.findChildViewById(rootView, id);
            if (icIcon == null) {
                break missingId;
            }

            // This is the root itself, so there is no lookup or null check. A root that is not a
            // ConstraintLayout throws ClassCastException here, after btn_ok and ic_icon were
            // already found.
            ConstraintLayout mainView = (ConstraintLayout) rootView;

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentRaffleOnlineConfirmationBinding((ConstraintLayout) rootView, btnOk,
                    icIcon, mainView, tvMessage, tvTitle);
        }
        // Reached only by a break. With tv_message and tv_title both absent, the message names
        // tv_message, because the lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
