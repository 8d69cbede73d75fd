/*
 * Binds the layout view_expedited_shipping_product to an image view and two text views, all looked
 * up under the root. inflate adds the layout's views to the given parent and binds against that
 * parent, so the parent becomes getRoot. bind checks the three ids in a fixed order and throws on
 * the first one it cannot find.
 */
package com.seldetra.core.android.databinding;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewExpeditedShippingProductBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final android.view.View rootView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView shipImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleFrom;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleTime;

    private ViewExpeditedShippingProductBinding(@androidx.annotation.NonNull
    android.view.View rootView, @androidx.annotation.NonNull
    androidx.appcompat.widget.AppCompatImageView shipImage, @androidx.annotation.NonNull
    android.widget.TextView titleFrom, @androidx.annotation.NonNull
    android.widget.TextView titleTime) {
        this.rootView = rootView;
        this.shipImage = shipImage;
        this.titleFrom = titleFrom;
        this.titleTime = titleTime;
    }

    @Override
    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewExpeditedShippingProductBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.NonNull
    android.view.ViewGroup parent) {
        // The parent is required because the layout is inflated into it; a null parent fails here
        // with a message naming it, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_expedited_shipping_product, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static com.seldetra.core.android.databinding.ViewExpeditedShippingProductBinding bind(
            @androidx.annotation.NonNull
            android.view.View rootView) {
        // The current ID is kept so a missing view can be named in the exception.
        int id;
        // Lookups run in the order ship_image, title_from, title_time, and each one sets id first.
        // If, say, title_from is absent, id still holds R.id.title_from when the block is left,
        // and that is the view reported.
        missingId: {
            id = R.id.ship_image;
            androidx.appcompat.widget.AppCompatImageView shipImage = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shipImage == null) {
                break missingId;
            }

            id = R.id.title_from;
            android.widget.TextView titleFrom = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleFrom == null) {
                break missingId;
            }

            id = R.id.title_time;
            android.widget.TextView titleTime = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTime == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; rootView is stored as given, with no
            // cast to a narrower type.
            return new com.seldetra.core.android.databinding.ViewExpeditedShippingProductBinding((android.view.View) rootView, shipImage, titleFrom, titleTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
