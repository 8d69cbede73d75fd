/*
 * Binds the seldetra_fragment_raffle_archive_list layout's toolbar, progress bar, empty-list
 * message, RecyclerView and SwipeRefreshLayout to typed fields. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an already inflated root to bind. bind checks the
 * five children in a fixed order and throws with the resource name of the first one that is
 * absent. A binding is created only when all five are found. The root RelativeLayout is exposed
 * both through getRoot and as mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

/**
 * View Binding object for layout <strong>seldetra_fragment_raffle_archive_list</strong>.
 */
public final class SeldetraFragmentRaffleArchiveListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets both this field and mainView from the same root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView raffleListEmpty;

  @NonNull
  public final RecyclerView rvArchiveRaffles;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private SeldetraFragmentRaffleArchiveListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView raffleListEmpty, @NonNull RecyclerView rvArchiveRaffles,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.raffleListEmpty = raffleListEmpty;
    this.rvArchiveRaffles = rvArchiveRaffles;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraFragmentRaffleArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraFragmentRaffleArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, and the addView call below does that
    // instead. As a result, attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.seldetra_fragment_raffle_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentRaffleArchiveListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another view type throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;

      // findChildViewById searches beneath rootView for the ID. A null result sends control to the
      // error path with id still set to R.id.progress_bar.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);

      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_list_empty;

      TextView raffleListEmpty = ViewBindings.findChildViewById(rootView, id);

      if (raffleListEmpty == null) {
        break missingId;
      }

      id = R.id.rv_archive_raffles;

      RecyclerView rvArchiveRaffles = ViewBindings.findChildViewById(rootView, id);

      if (rvArchiveRaffles == null) {
        break missingId;
      }

      // The lookup's result is typed by the variable it is assigned to. A view with this ID that
      // is not an SSToolbar would therefore fail with ClassCastException at the assignment.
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

      return new SeldetraFragmentRaffleArchiveListBinding((RelativeLayout) rootView, mainView,
          progressBar, raffleListEmpty, rvArchiveRaffles, sstoolbar, swipe);
    }
    // Turns the last ID tried into its full resource name. For example, this is the name for
    // R.id.swipe when the four earlier children were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
