/*
 * Binds the base_fragment_tracking_item_list layout, whose LinearLayout root holds a
 * MaterialButton and a RecyclerView, to final fields. inflate builds the tree and passes its root
 * to bind, which looks up the two children and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseFragmentTrackingItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTrackOnCarrier;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RecyclerView rvList;

  private BaseFragmentTrackingItemListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTrackOnCarrier, @NonNull LinearLayout mainView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnTrackOnCarrier = btnTrackOnCarrier;
    this.mainView = mainView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentTrackingItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentTrackingItemListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the attach done by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_fragment_tracking_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentTrackingItemListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_track_on_carrier;
      MaterialButton btnTrackOnCarrier = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackOnCarrier == null) {
        break missingId;
      }

      // mainView is the root itself, cast without a lookup; a root of another type throws
      // ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new BaseFragmentTrackingItemListBinding((LinearLayout) rootView, btnTrackOnCarrier,
          mainView, rvList);
    }
    // id still holds the failing lookup's id here, either btn_track_on_carrier or rv_list, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
