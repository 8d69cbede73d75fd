/*
 * Binds the views of the base_fragment_products_list layout to typed final fields so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child id in turn and calls the private constructor
 * only when every one is found. The first id that cannot be found stops the lookups and becomes a
 * NullPointerException naming that resource, so a returned binding has every field set. The root
 * must be a RelativeLayout, and it is both getRoot's result and the mainView field.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseFragmentProductsListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout categoryTitleLl;

  @NonNull
  public final ConstraintLayout filterCl;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final RelativeLayout filterLl;

  @NonNull
  public final TextView filterTitle;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView productsListEmpty;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ComposeView searchWidget;

  @NonNull
  public final RelativeLayout sortLl;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final ComposeView storeFilter;

  @NonNull
  public final RelativeLayout submenu;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final View toolbarShadow;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BaseFragmentProductsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout categoryTitleLl,
      @NonNull ConstraintLayout filterCl, @NonNull TextView filterCount,
      @NonNull AppCompatImageView filterIcon, @NonNull RelativeLayout filterLl,
      @NonNull TextView filterTitle, @NonNull RelativeLayout mainView,
      @NonNull TextView productsListEmpty, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProducts, @NonNull ComposeView searchWidget,
      @NonNull RelativeLayout sortLl, @NonNull TextView sortTitle, @NonNull SSToolbar sstoolbar,
      @NonNull ComposeView storeFilter, @NonNull RelativeLayout submenu,
      @NonNull SwipeRefreshLayout swipe, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryTitleLl = categoryTitleLl;
    this.filterCl = filterCl;
    this.filterCount = filterCount;
    this.filterIcon = filterIcon;
    this.filterLl = filterLl;
    this.filterTitle = filterTitle;
    this.mainView = mainView;
    this.productsListEmpty = productsListEmpty;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.searchWidget = searchWidget;
    this.sortLl = sortLl;
    this.sortTitle = sortTitle;
    this.sstoolbar = sstoolbar;
    this.storeFilter = storeFilter;
    this.submenu = submenu;
    this.swipe = swipe;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and the returned tree
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off here and done by hand below, so the caller must supply a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_fragment_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BaseFragmentProductsListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // Each step writes id before searching, so after a break id names the view that was not found.
    // The lookups run in the order below, and only the first missing one is reported.
    missingId: {
      id = R.id.category_title;
      // findChildViewById searches beneath rootView, and its result is cast to the declared type,
      // so a view with this id but of another class throws ClassCastException instead of leaving
      // the block.
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_title_ll;
      RelativeLayout categoryTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLl == null) {
        break missingId;
      }

      id = R.id.filter_cl;
      ConstraintLayout filterCl = ViewBindings.findChildViewById(rootView, id);
      if (filterCl == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      RelativeLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, which throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.products_list_empty;
      TextView productsListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (productsListEmpty == null) {
        break missingId;
      }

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

      id = R.id.search_widget;
      // Both ComposeView fields are found like any other view; the binding itself sets no content
      // on them.
      ComposeView searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      id = R.id.sort_ll;
      RelativeLayout sortLl = ViewBindings.findChildViewById(rootView, id);
      if (sortLl == null) {
        break missingId;
      }

      id = R.id.sort_title;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.store_filter;
      ComposeView storeFilter = ViewBindings.findChildViewById(rootView, id);
      if (storeFilter == null) {
        break missingId;
      }

      id = R.id.submenu;
      RelativeLayout submenu = ViewBindings.findChildViewById(rootView, id);
      if (submenu == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is passed twice, as the root
      // and as mainView.
      return new BaseFragmentProductsListBinding((RelativeLayout) rootView, categoryTitle,
          categoryTitleLl, filterCl, filterCount, filterIcon, filterLl, filterTitle, mainView,
          productsListEmpty, progressBar, rvProducts, searchWidget, sortLl, sortTitle, sstoolbar,
          storeFilter, submenu, swipe, toolbarShadow);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/swipe, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout lacking a required view fails here,
    // at bind time, rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
