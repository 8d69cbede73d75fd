/*
 * Binds a ConstraintLayout-rooted layout whose only required child is a MaterialButton with the
 * title ID, and exposes that button alongside the root. inflate builds the tree and calls bind,
 * which returns an instance only when that child is found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TrackingShippingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final MaterialButton title;

  private TrackingShippingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull MaterialButton title) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingShippingTitleBinding bind(@NonNull View rootView) {
    // The cast runs before the single lookup, so a non-ConstraintLayout root fails with
    // ClassCastException before any ID check. The same object becomes both mainView and rootView.
    ConstraintLayout mainView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.title;
      // Although its ID is title, this view must be a MaterialButton; a view of any other class at
      // this ID fails with ClassCastException at the assignment.
      MaterialButton title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TrackingShippingTitleBinding((ConstraintLayout) rootView, mainView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrackingShippingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracking_shipping_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
