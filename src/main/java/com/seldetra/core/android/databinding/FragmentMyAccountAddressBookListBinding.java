/*
 * Binds the address book list layout: a new-address button, an empty-state text, a progress
 * indicator, a RecyclerView, a toolbar and a SwipeRefreshLayout, all under a RelativeLayout root.
 * The inflate overloads inflate the layout and pass the root to bind. bind casts the root first,
 * then checks each child in order, and constructs the binding only if none is missing. mainView
 * and getRoot both return that same RelativeLayout.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyAccountAddressBookListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so the root is reachable through this field as well as
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final MaterialButton myAccountAddressBookNew;

  @NonNull
  public final TextView myAccountEmpty;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentMyAccountAddressBookListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull MaterialButton myAccountAddressBookNew,
      @NonNull TextView myAccountEmpty, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvAddress, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.myAccountAddressBookNew = myAccountAddressBookNew;
    this.myAccountEmpty = myAccountEmpty;
    this.progressBar = progressBar;
    this.rvAddress = rvAddress;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountAddressBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; the parent only shapes layout params.
    // attachToParent true relies on addView below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_account_address_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountAddressBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception. No break happens before this
      // point.
      RelativeLayout mainView = (RelativeLayout) rootView;

      // Every break comes after an assignment to id, which is what lets the code after the block
      // read id. A break placed before the first assignment would not compile.
      id = R.id.my_account_address_book_new;
      MaterialButton myAccountAddressBookNew = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookNew == null) {
        break missingId;
      }

      id = R.id.my_account_empty;
      TextView myAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (myAccountEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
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

      // By this point all six lookups have succeeded in order: my_account_address_book_new,
      // my_account_empty, progress_bar, rv_address, sstoolbar, swipe.
      return new FragmentMyAccountAddressBookListBinding((RelativeLayout) rootView, mainView,
          myAccountAddressBookNew, myAccountEmpty, progressBar, rvAddress, sstoolbar, swipe);
    }
    // When, for example, only swipe is missing, id is R.id.swipe here, and the message carries its
    // full package:id/swipe name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
