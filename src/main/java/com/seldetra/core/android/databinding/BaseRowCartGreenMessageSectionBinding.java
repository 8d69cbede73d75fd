/*
 * Binds the base_row_cart_green_message_section layout, whose RelativeLayout root is exposed both
 * as rootView and as mainViewProduct, plus one TextView named message. Inflation always goes
 * through bind, which has only the message id to resolve.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseRowCartGreenMessageSectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout mainViewProduct;

    @NonNull
    public final TextView message;

    @NonNull
    public static BaseRowCartGreenMessageSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRowCartGreenMessageSectionBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_row_cart_green_message_section, parent, false);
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

    private BaseRowCartGreenMessageSectionBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout mainViewProduct, @NonNull TextView message) {
        this.rootView = rootView;
        this.mainViewProduct = mainViewProduct;
        this.message = message;
    }

    @NonNull
    public static BaseRowCartGreenMessageSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This runs before any id is set, so a root of another type fails here with
            // ClassCastException rather than the missing-view message. id is read only after it
            // has been assigned, on the break below.
            RelativeLayout mainViewProduct = (RelativeLayout) rootView;

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new BaseRowCartGreenMessageSectionBinding((RelativeLayout) rootView,
                mainViewProduct, message);
        }
        // Reachable only when message is absent, so the text always names the message id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
