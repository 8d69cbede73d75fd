/*
 * Binds the subscription title row, whose LinearLayout root holds one TextView found by id.
 * inflate builds the row from its layout and hands it to bind. bind either returns a binding
 * holding the root and that text view, or throws an exception naming the missing id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressBookTitle;

  private RowBaseSubscriptionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressBookTitle) {
    this.rootView = rootView;
    this.addressBookTitle = addressBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends layout params to the new root; the root is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_base_subscription_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.address_book_title;
      TextView addressBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressBookTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException, and no binding is created.
      return new RowBaseSubscriptionTitleBinding((LinearLayout) rootView, addressBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
