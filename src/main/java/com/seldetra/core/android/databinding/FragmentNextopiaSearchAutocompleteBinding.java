/*
 * Binds the search-autocomplete layout under a ConstraintLayout root. It holds a toolbar, a
 * progress indicator, a search bar and two lists, one for popular products and one for top
 * queries. The inflate overloads build the tree and call bind, which finds each child in order and
 * throws, naming the first absent id. The search bar is the only child wrapped in its own binding,
 * so callers reach its inner views through searchBar rather than through a plain View.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentNextopiaSearchAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvAcPopularProducts;

  @NonNull
  public final RecyclerView rvAcTopQueries;

  /**
   * Holds the nested SearchLayoutBinding built from the view found under search_bar, not that view
   * itself.
   */
  @NonNull
  public final SearchLayoutBinding searchBar;

  @NonNull
  public final SSToolbar sstoolbar;

  private FragmentNextopiaSearchAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvAcPopularProducts, @NonNull RecyclerView rvAcTopQueries,
      @NonNull SearchLayoutBinding searchBar, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvAcPopularProducts = rvAcPopularProducts;
    this.rvAcTopQueries = rvAcTopQueries;
    this.searchBar = searchBar;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextopiaSearchAutocompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextopiaSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the optional attach
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_nextopia_search_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextopiaSearchAutocompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, and mainView therefore equals getRoot().
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_ac_popular_products;
      RecyclerView rvAcPopularProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAcPopularProducts == null) {
        break missingId;
      }

      id = R.id.rv_ac_top_queries;
      RecyclerView rvAcTopQueries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAcTopQueries == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Kept as a plain View because it is only handed to the nested bind below, which applies its
      // own typing.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The nested bind runs before sstoolbar is checked. If it throws, that exception leaves here
      // and a missing sstoolbar is never reached.
      SearchLayoutBinding binding_searchBar = SearchLayoutBinding.bind(searchBar);

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      return new FragmentNextopiaSearchAutocompleteBinding((ConstraintLayout) rootView, mainView,
          progressBar, rvAcPopularProducts, rvAcTopQueries, binding_searchBar, sstoolbar);
    }
    // If rv_ac_top_queries is absent, progress_bar and rv_ac_popular_products pass and id stays at
    // rv_ac_top_queries, so the search bar is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
