/*
 * Wraps a view tree inflated from row_base_subscription_detail_key_value, a RelativeLayout root
 * holding a label TextView and a value TextView, in one object with typed fields. The inflate
 * overloads create the tree and delegate to bind, which checks each child and constructs the
 * binding. A missing child makes bind throw NullPointerException, and a child of the wrong class
 * makes it throw ClassCastException.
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

public final class RowBaseSubscriptionDetailKeyValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, as assigned in bind, and identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public static RowBaseSubscriptionDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while the parent still provides layout
    // params; with attachToParent true the view is added below instead.
    View root = inflater.inflate(R.layout.row_base_subscription_detail_key_value, parent, false);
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

  private RowBaseSubscriptionDetailKeyValueBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel, @NonNull TextView nameValue) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  @NonNull
  public static RowBaseSubscriptionDetailKeyValueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before the child lookups, so a wrong root type throws ClassCastException
      // before any missing view is reported.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      // If the id resolves to a view that is not a TextView, this cast throws ClassCastException
      // and not the missing-view error.
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      return new RowBaseSubscriptionDetailKeyValueBinding((RelativeLayout) rootView, mainView,
          nameLabel, nameValue);
    }
    // Because lookups stop at the first null, id is that lookup's id; with both views absent the
    // message names name_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
