/*
 * Binds the layout view_expedited_shipping to its one TextView, titleTime. inflate adds the
 * layout's views directly to the given parent and then binds against that parent, so getRoot
 * returns the parent itself. bind alone can wrap any view that already holds a child with id
 * title_time.
 */
package com.seldetra.core.android.databinding;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewExpeditedShippingBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final android.view.View rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleTime;

    private ViewExpeditedShippingBinding(@androidx.annotation.NonNull
    android.view.View rootView, @androidx.annotation.NonNull
    android.widget.TextView titleTime) {
        this.rootView = rootView;
        this.titleTime = titleTime;
    }

    @Override
    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewExpeditedShippingBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.NonNull
    android.view.ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind is
        // handed parent rather than a separate root.
        inflater.inflate(R.layout.view_expedited_shipping, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewExpeditedShippingBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        // The current ID is kept so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block and skips the constructor, so the code after
        // the block runs only when a view is missing.
        missingId: {
            id = R.id.title_time;
            android.widget.TextView titleTime = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTime == null) {
                break missingId;
            }

            return new com.seldetra.core.android.databinding.ViewExpeditedShippingBinding((android.view.View) rootView, titleTime);
        }
        // getResourceName turns the kept id into its resource name, so the exception names the
        // absent view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
