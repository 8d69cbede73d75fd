/*
 * Binds the wish list screen: a ConstraintLayout root plus a progress indicator, a RecyclerView, a
 * toolbar, a SwipeRefreshLayout and a TextView. inflate creates the tree and hands it to bind,
 * which resolves those five children by id. The sixth field, mainView, is not looked up; it is the
 * root itself, so getRoot() and mainView return the same object.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentWishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView wishlistMainEmpty;

  private FragmentWishListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProducts, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView wishlistMainEmpty) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
    this.wishlistMainEmpty = wishlistMainEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the layout is inflated detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView attaches the root afterwards, so
   * the returned root is the inflated layout, not parent.
   */
  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks sets which missing id is reported: progress_bar, rv_products, sstoolbar,
   * swipe, then wishlist_main_empty. With only swipe absent, the message names swipe and
   * wishlist_main_empty is not searched.
   */
  @NonNull
  public static FragmentWishListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.wishlist_main_empty;
      TextView wishlistMainEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wishlistMainEmpty == null) {
        break missingId;
      }

      // root fills both the private rootView and the public mainView.
      return new FragmentWishListBinding(root, root, progressBar, rvProducts, sstoolbar, swipe,
          wishlistMainEmpty);
    }
    // Only reachable through a break; the resource name of the last id tried becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
