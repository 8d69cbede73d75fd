/*
 * Binds the row_order_pick_up_store layout to typed fields: a ConstraintLayout root with a store
 * image and texts for name, address, time and see-requirements. Either inflate overload builds the
 * tree and passes the root to bind. bind takes rowBg from the root, looks up the five children by
 * id, and throws with the name of the first missing one.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowOrderPickUpStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root into it rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final TextView tvSeeRequirements;

  private RowOrderPickUpStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowBg, @NonNull TextView rowLocatorAddress,
      @NonNull TextView rowLocatorName, @NonNull AppCompatImageView rowLocatorStoreImage,
      @NonNull TextView rowLocatorTime, @NonNull TextView tvSeeRequirements) {
    this.rootView = rootView;
    this.rowBg = rowBg;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.tvSeeRequirements = tvSeeRequirements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderPickUpStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching: the row is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderPickUpStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. The parent only supplies layout params, and addView
    // attaches when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_order_pick_up_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderPickUpStoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      // Lookups run address, name, store image, time, see-requirements, and each assigns id first.
      // If both name and time are missing, the break at name leaves id naming row_locator_name, so
      // only that one is reported.
      id = R.id.row_locator_address;
      TextView rowLocatorAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      AppCompatImageView rowLocatorStoreImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      id = R.id.tv_see_requirements;
      TextView tvSeeRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRequirements == null) {
        break missingId;
      }

      // The root is cast again; it is the same object as rowBg.
      return new RowOrderPickUpStoreBinding((ConstraintLayout) rootView, rowBg, rowLocatorAddress,
          rowLocatorName, rowLocatorStoreImage, rowLocatorTime, tvSeeRequirements);
    }
    // Only reached by a break. getResourceName turns the failing id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
