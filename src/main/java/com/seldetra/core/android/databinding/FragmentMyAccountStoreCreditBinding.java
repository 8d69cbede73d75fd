/*
 * Binds the store-credit layout: a toolbar, a progress indicator and a store-credit list under a
 * RelativeLayout root. The inflate overloads create the view tree and call bind. bind casts the
 * root, then finds the three children in order and throws for the first one not present. The
 * resulting object holds fixed references that callers reach through public fields and getRoot.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyAccountStoreCreditBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; the public mainView refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvStoreCredit;

  @NonNull
  public final SSToolbar sstoolbar;

  private FragmentMyAccountStoreCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvStoreCredit, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvStoreCredit = rvStoreCredit;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountStoreCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation; the caller is left to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountStoreCreditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_account_store_credit, parent, false);
    // The view is added only when asked. A true flag with a null parent fails here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountStoreCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // searched.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_store_credit;
      RecyclerView rvStoreCredit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStoreCredit == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      return new FragmentMyAccountStoreCreditBinding((RelativeLayout) rootView, mainView,
          progressBar, rvStoreCredit, sstoolbar);
    }
    // Example: a layout lacking rv_store_credit passes the progress_bar check, breaks at
    // rv_store_credit, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
