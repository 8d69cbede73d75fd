/*
 * Binds the raffle-start screen, whose root is a ConstraintLayout holding a scroll view, a list, a
 * swipe-refresh container, a progress bar, a button and a toolbar. Inflating always ends in bind,
 * which checks each required view in turn and throws a NullPointerException with the resource name
 * of the first one missing.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the views of the seldetra_fragment_raffle_start layout. Every public field is
 * non-null because bind refuses to build an instance when any view is missing. mainView is the
 * root ConstraintLayout itself.
 */
public final class SeldetraFragmentRaffleStartBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final NestedScrollView mainListView;

  /**
   * Filled by casting the root, not by an id lookup, since findChildViewById searches only below
   * the root.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialButton raffleEnterNewRaffle;

  @NonNull
  public final RecyclerView rvRaffles;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private SeldetraFragmentRaffleStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull NestedScrollView mainListView,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialButton raffleEnterNewRaffle, @NonNull RecyclerView rvRaffles,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.mainListView = mainListView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.raffleEnterNewRaffle = raffleEnterNewRaffle;
    this.rvRaffles = rvRaffles;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
   * result starts detached.
   */
  @NonNull
  public static SeldetraFragmentRaffleStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attaching by hand keeps the inflated root as the value passed to
   * bind. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static SeldetraFragmentRaffleStartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seldetra_fragment_raffle_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentRaffleStartBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before its lookup, so a break leaves id holding the missing view's id for
    // the error path below.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.mainListView;
      NestedScrollView mainListView = ViewBindings.findChildViewById(rootView, id);
      if (mainListView == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, but only after compose_view and
      // mainListView were found.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_enter_new_raffle;
      MaterialButton raffleEnterNewRaffle = ViewBindings.findChildViewById(rootView, id);
      if (raffleEnterNewRaffle == null) {
        break missingId;
      }

      id = R.id.rv_raffles;
      RecyclerView rvRaffles = ViewBindings.findChildViewById(rootView, id);
      if (rvRaffles == null) {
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

      // The repeated cast for the root field cannot fail, because mainView's cast already
      // succeeded.
      return new SeldetraFragmentRaffleStartBinding((ConstraintLayout) rootView, composeView,
          mainListView, mainView, progressBar, raffleEnterNewRaffle, rvRaffles, sstoolbar, swipe);
    }
    // Example: if swipe alone is absent, every earlier check passes, id ends as R.id.swipe, and
    // the message names swipe's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
