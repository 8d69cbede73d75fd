/*
 * Wraps a view tree inflated from row_base_subscription_detail_address, a RelativeLayout root with
 * two TextViews, in one object with typed fields. inflate creates the tree and passes it to bind,
 * which resolves the two text views and the root, then builds the instance through the private
 * constructor. Any later change to this layout's ids or view types has to be matched in bind, or
 * bind throws at run time.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionDetailAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the root view itself, so it is always the same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout mainViewSelectAddress;

  @NonNull
  public final TextView saLine1;

  @NonNull
  public final TextView saTitle;

  @NonNull
  public static RowBaseSubscriptionDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the parent is used only for layout params;
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_base_subscription_detail_address, parent, false);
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

  private RowBaseSubscriptionDetailAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewSelectAddress, @NonNull TextView saLine1,
      @NonNull TextView saTitle) {
    this.rootView = rootView;
    this.mainViewSelectAddress = mainViewSelectAddress;
    this.saLine1 = saLine1;
    this.saTitle = saTitle;
  }

  @NonNull
  public static RowBaseSubscriptionDetailAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

      // If both text views are missing, the message names sa_line1, because it is checked first.
      id = R.id.sa_line1;
      TextView saLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine1 == null) {
        break missingId;
      }

      id = R.id.sa_title;
      TextView saTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saTitle == null) {
        break missingId;
      }

      return new RowBaseSubscriptionDetailAddressBinding((RelativeLayout) rootView,
          mainViewSelectAddress, saLine1, saTitle);
    }
    // id still holds the failed lookup's id, e.g. R.id.sa_title when sa_line1 was found, and the
    // exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
