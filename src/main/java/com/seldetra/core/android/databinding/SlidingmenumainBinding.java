/*
 * Wraps a layout whose only view is its SlidingMenu root. inflate builds it and calls bind. bind
 * checks for null and casts the root without any child lookups. That SlidingMenu is stored as both
 * rootView and slidingmenumain.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.slidemenu.SlidingMenu;

/**
 * Binding for `slidingmenumain.xml` — a single {@link SlidingMenu} root.
 */
public final class SlidingmenumainBinding implements ViewBinding {
    @NonNull
    private final SlidingMenu rootView;

    @NonNull
    public final SlidingMenu slidingmenumain;

    private SlidingmenumainBinding(@NonNull SlidingMenu rootView, @NonNull SlidingMenu slidingmenumain) {
        this.rootView = rootView;
        this.slidingmenumain = slidingmenumain;
    }

    @Override
    @NonNull
    public SlidingMenu getRoot() {
        return rootView;
    }

    @NonNull
    public static SlidingmenumainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlidingmenumainBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes LayoutParams. Attaching is done by addView when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.slidingmenumain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlidingmenumainBinding bind(@NonNull View rootView) {
        // The parameter is marked @NonNull, but this explicit check still turns a null into a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // There are no children to find, so the only failure past the null check is a
        // ClassCastException when the root is not a SlidingMenu.
        SlidingMenu menu = (SlidingMenu) rootView;
        return new SlidingmenumainBinding(menu, menu);
    }
}
