/*
 * Binds the fragment_brands_list layout, a ConstraintLayout root that holds a toolbar, a
 * swipe-refresh container, a linear progress indicator and an IndexFastScrollRecyclerView list.
 * inflate creates the root without attaching it, adds it to the given parent if asked, and passes
 * it to bind. bind resolves the four children by ID in order and throws with the resource name of
 * the first one missing, so callers get either a complete binding or an exception.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.fastscroll.IndexFastScrollRecyclerView;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentBrandsListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final IndexFastScrollRecyclerView rvProductsList;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentBrandsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull IndexFastScrollRecyclerView rvProductsList, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvProductsList = rvProductsList;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params, because attachToRoot is false and
    // attaching happens explicitly. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_brands_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsListBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks out of this block to the throw below, where id names the view that was
    // missing.
    missingId: {
      // This step makes no lookup, so the first break can only come after id is set to
      // R.id.progress_bar, which keeps id assigned on every path to the throw.
      ConstraintLayout mainView = (ConstraintLayout) view;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_products_list;
      // The cast requires the view under rv_products_list to be an IndexFastScrollRecyclerView; a
      // plain RecyclerView there would throw ClassCastException.
      IndexFastScrollRecyclerView rvProductsList = (IndexFastScrollRecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvProductsList == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(view, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentBrandsListBinding((ConstraintLayout) view, mainView, progressBar,
          rvProductsList, sstoolbar, swipe);
    }
    // The failing ID is turned into its resource name so the message shows which layout entry is
    // missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
