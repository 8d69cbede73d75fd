/*
 * Binds the base_fragment_pick_up_inventory_v2 layout, whose RelativeLayout root holds two
 * RecyclerViews, an empty-list text, text views named for store name, address and distance,
 * several image views, a progress indicator and a pay button. inflate builds the layout,
 * optionally attaches it to a parent, and passes its root to bind. bind finds seventeen children
 * by id in a fixed order and throws with the name of the first one absent. The private constructor
 * runs only after all of them succeed, so every public field is non-null once an instance exists.
 * mainView is the root itself rather than a looked-up child.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseFragmentPickUpInventoryV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final AppCompatImageView iconMyStore;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView listEmpty;

  /**
   * Same object as getRoot(). bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  /**
   * Unlike mainView, this is a separate child RelativeLayout found by id under the root.
   */
  @NonNull
  public final RelativeLayout mainViewMyStore;

  @NonNull
  public final TextView methodPickupStatus;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView rowTitle;

  /**
   * rvSizes and rvStores have the same type, so swapping them in bind's constructor call would
   * still compile and would bind each field to the other list.
   */
  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView textPickYourStore;

  @NonNull
  public final AppCompatImageView triangleSelect;

  /**
   * Private; bind is its only caller and has already checked that each argument is non-null.
   */
  private BaseFragmentPickUpInventoryV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull MaterialButton btnPayNow,
      @NonNull AppCompatImageView iconMyStore, @NonNull AppCompatImageView iconRight,
      @NonNull AppCompatImageView ivClose, @NonNull TextView listEmpty,
      @NonNull RelativeLayout mainView, @NonNull RelativeLayout mainViewMyStore,
      @NonNull TextView methodPickupStatus, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView rowTitle, @NonNull RecyclerView rvSizes, @NonNull RecyclerView rvStores,
      @NonNull TextView storeAddress, @NonNull TextView storeDistance, @NonNull TextView storeName,
      @NonNull TextView textPickYourStore, @NonNull AppCompatImageView triangleSelect) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.btnPayNow = btnPayNow;
    this.iconMyStore = iconMyStore;
    this.iconRight = iconRight;
    this.ivClose = ivClose;
    this.listEmpty = listEmpty;
    this.mainView = mainView;
    this.mainViewMyStore = mainViewMyStore;
    this.methodPickupStatus = methodPickupStatus;
    this.progressBar = progressBar;
    this.rowTitle = rowTitle;
    this.rvSizes = rvSizes;
    this.rvStores = rvStores;
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.textPickYourStore = textPickYourStore;
    this.triangleSelect = triangleSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentPickUpInventoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentPickUpInventoryV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.base_fragment_pick_up_inventory_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentPickUpInventoryV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if both
      // iv_close and rv_stores are missing, only iv_close is reported.
      id = R.id.available_label;
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      MaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.icon_my_store;
      AppCompatImageView iconMyStore = ViewBindings.findChildViewById(rootView, id);
      if (iconMyStore == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // The root is cast only after six lookups. If the root is not a RelativeLayout and one of
      // those six is absent, the error is a missing id; if all six are present, the error is a
      // ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.main_view_my_store;
      RelativeLayout mainViewMyStore = ViewBindings.findChildViewById(rootView, id);
      if (mainViewMyStore == null) {
        break missingId;
      }

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.rv_stores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.text_pick_your_store;
      TextView textPickYourStore = ViewBindings.findChildViewById(rootView, id);
      if (textPickYourStore == null) {
        break missingId;
      }

      id = R.id.triangle_select;
      AppCompatImageView triangleSelect = ViewBindings.findChildViewById(rootView, id);
      if (triangleSelect == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The four AppCompatImageView
      // arguments and the two RecyclerView arguments must stay in constructor order, because the
      // compiler cannot tell views of the same type apart.
      return new BaseFragmentPickUpInventoryV2Binding((RelativeLayout) rootView, availableLabel,
          btnPayNow, iconMyStore, iconRight, ivClose, listEmpty, mainView, mainViewMyStore,
          methodPickupStatus, progressBar, rowTitle, rvSizes, rvStores, storeAddress,
          storeDistance, storeName, textPickYourStore, triangleSelect);
    }
    // getResourceName turns the remembered id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
