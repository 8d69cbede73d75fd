/*
 * Binds the base_row_pick_up_view_v2 layout: a LinearLayout root holding store details, icons, a
 * RecyclerView for sizes and a pay button. Both inflate overloads produce the root and pass it to
 * bind, and bind also works on a view already in a hierarchy. bind finds eleven children by id in
 * field order and casts each to its declared widget type. It stops at the first absent child and
 * throws with its resource name. mainView is the root itself, so the twelve public fields refer to
 * eleven distinct children plus the root.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowPickUpViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableLabel;

  /**
   * Declared as MaterialButton, so the view under btn_pay_now must be one or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final AppCompatImageView iconMyStore;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView methodPickupStatus;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvSizes;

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

  private BaseRowPickUpViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView availableLabel, @NonNull MaterialButton btnPayNow,
      @NonNull AppCompatImageView iconMyStore, @NonNull AppCompatImageView iconRight,
      @NonNull LinearLayout mainView, @NonNull TextView methodPickupStatus,
      @NonNull RecyclerView rvSizes, @NonNull TextView storeAddress,
      @NonNull TextView storeDistance, @NonNull TextView storeName,
      @NonNull TextView textPickYourStore, @NonNull AppCompatImageView triangleSelect) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.btnPayNow = btnPayNow;
    this.iconMyStore = iconMyStore;
    this.iconRight = iconRight;
    this.mainView = mainView;
    this.methodPickupStatus = methodPickupStatus;
    this.rvSizes = rvSizes;
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.textPickYourStore = textPickYourStore;
    this.triangleSelect = triangleSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPickUpViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPickUpViewV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so this returns the row root rather than the parent.
    // Attaching is done by hand, so bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.base_row_pick_up_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPickUpViewV2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id tracks the step in progress. If store_distance is absent, the seven earlier lookups
      // succeed and id is left at R.id.store_distance, while store_name, text_pick_your_store and
      // triangle_select are never searched.
      id = R.id.available_label;
      TextView availableLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      MaterialButton btnPayNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.icon_my_store;
      AppCompatImageView iconMyStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMyStore == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // This cast comes after four lookups, so a missing earlier child is reported before a root
      // of the wrong type raises ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      // Any view found under rv_sizes that is not a RecyclerView fails this cast instead of
      // reaching the missing-view branch.
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.text_pick_your_store;
      TextView textPickYourStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPickYourStore == null) {
        break missingId;
      }

      id = R.id.triangle_select;
      AppCompatImageView triangleSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleSelect == null) {
        break missingId;
      }

      return new BaseRowPickUpViewV2Binding((LinearLayout) rootView, availableLabel, btnPayNow,
          iconMyStore, iconRight, mainView, methodPickupStatus, rvSizes, storeAddress, storeDistance,
          storeName, textPickYourStore, triangleSelect);
    }
    // Reached only through a break, so id names a child for which findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
