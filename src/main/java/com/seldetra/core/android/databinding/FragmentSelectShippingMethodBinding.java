/*
 * Binds the shipping method screen: a LinearLayout root holding a toolbar and a RecyclerView, both
 * required. inflate builds the tree and passes it to bind. bind finds the two children by id and
 * builds the holder; it can also wrap a tree that was inflated elsewhere.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentSelectShippingMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final RecyclerView tvShippingMethod;

  private FragmentSelectShippingMethodBinding(@NonNull LinearLayout rootView,
      @NonNull SSToolbar sstoolbar, @NonNull RecyclerView tvShippingMethod) {
    this.rootView = rootView;
    this.sstoolbar = sstoolbar;
    this.tvShippingMethod = tvShippingMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached and without parent layout params.
   */
  @NonNull
  public static FragmentSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation, and addView attaches afterwards, so the
   * binding's root is the inflated layout rather than parent.
   */
  @NonNull
  public static FragmentSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar is looked up before the list, so when both are absent the error reports sstoolbar
   * and the list is never searched.
   */
  @NonNull
  public static FragmentSelectShippingMethodBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.tv_shipping_method;
      RecyclerView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new FragmentSelectShippingMethodBinding((LinearLayout) rootView, sstoolbar,
          tvShippingMethod);
    }
    // Converts the int id of the first missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
