/*
 * Wraps a view tree inflated from row_base_subscription_detail_store, a RelativeLayout root with a
 * plain View and seven TextViews, in one object with typed fields. The inflate overloads build the
 * tree and then delegate to bind; bind resolves the eight children one by one and stops at the
 * first that is absent. On success it passes all ten references to the private constructor, in the
 * same order the fields are declared. Each field is final and never reassigned, so a binding stays
 * tied to the tree it was built from.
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

public final class RowBaseSubscriptionDetailStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id and does no cast.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelShipToStore;

  @NonNull
  public final TextView labelStoreName;

  /**
   * This is the root view itself, as assigned in bind, and equal to getRoot.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView saTitle;

  @NonNull
  public final TextView valueAddress;

  @NonNull
  public final TextView valueShipToStore;

  @NonNull
  public final TextView valueStoreName;

  @NonNull
  public static RowBaseSubscriptionDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout params without adding the
    // view; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.row_base_subscription_detail_store, parent, false);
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

  private RowBaseSubscriptionDetailStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerShim, @NonNull TextView labelAddress, @NonNull TextView labelShipToStore,
      @NonNull TextView labelStoreName, @NonNull RelativeLayout mainView,
      @NonNull TextView saTitle, @NonNull TextView valueAddress,
      @NonNull TextView valueShipToStore, @NonNull TextView valueStoreName) {
    this.rootView = rootView;
    this.centerShim = centerShim;
    this.labelAddress = labelAddress;
    this.labelShipToStore = labelShipToStore;
    this.labelStoreName = labelStoreName;
    this.mainView = mainView;
    this.saTitle = saTitle;
    this.valueAddress = valueAddress;
    this.valueShipToStore = valueShipToStore;
    this.valueStoreName = valueStoreName;
  }

  @NonNull
  public static RowBaseSubscriptionDetailStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // This lookup has no cast, so only a missing centerShim can fail here, never a wrong view
      // type.
      id = R.id.centerShim;
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      // The lookups run in a fixed order: label_address, label_ship_to_store, label_store_name,
      // sa_title, value_address, value_ship_to_store, value_store_name. Only the first absent view
      // is named.
      id = R.id.label_address;
      TextView labelAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_ship_to_store;
      TextView labelShipToStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelShipToStore == null) {
        break missingId;
      }

      id = R.id.label_store_name;
      TextView labelStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelStoreName == null) {
        break missingId;
      }

      // This cast falls in the middle of the lookups, so a non-RelativeLayout root throws
      // ClassCastException only after the first four children have been found.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.sa_title;
      TextView saTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saTitle == null) {
        break missingId;
      }

      id = R.id.value_address;
      TextView valueAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueAddress == null) {
        break missingId;
      }

      id = R.id.value_ship_to_store;
      TextView valueShipToStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueShipToStore == null) {
        break missingId;
      }

      id = R.id.value_store_name;
      TextView valueStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueStoreName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every field in the
      // constructor below is non-null.
      return new RowBaseSubscriptionDetailStoreBinding((RelativeLayout) rootView, centerShim,
          labelAddress, labelShipToStore, labelStoreName, mainView, saTitle, valueAddress,
          valueShipToStore, valueStoreName);
    }
    // Example: if label_store_name and value_address are both absent, the break at
    // label_store_name fires first, so id is R.id.label_store_name and only that view appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
