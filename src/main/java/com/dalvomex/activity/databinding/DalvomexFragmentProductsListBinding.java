/*
 * Builds and holds the view tree of the products list screen: the toolbar, the sort and filter
 * rows, the swipe-to-refresh wrapper, the product RecyclerView, the progress indicator and the
 * empty-list text. inflate() creates the tree from the layout resource and can add it to a parent,
 * then passes it to bind(). bind() looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing an exception that names that id. Only when every lookup
 * succeeds does it call the private constructor, which stores the references in final fields for
 * the caller to use.
 */
package com.dalvomex.activity.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalvomex.activity.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of dalvomex_fragment_products_list. bind() creates an instance
 * only after every required view is found, and each field is set once in the constructor, so no
 * field is ever null.
 */
public final class DalvomexFragmentProductsListBinding implements ViewBinding {
  /**
   * Returned by getRoot(), and the same object that mainView holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout categoryTitleLl;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RelativeLayout filterLl;

  @NonNull
  public final TextView filterTitle;

  /**
   * Not looked up by id: bind() stores the root view here, so mainView == getRoot() always holds.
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
  public final ImageView sortIcon;

  @NonNull
  public final RelativeLayout sortLl;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final LinearLayout submenu;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * This field and toolbarShadow are typed as plain View, so only View methods can be called on
   * them without a cast.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final View toolbarShadow;

  /**
   * Private, so bind() is the only way to get an instance, and the non-null guarantee depends on
   * that.
   */
  private DalvomexFragmentProductsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout categoryTitleLl,
      @NonNull ImageView filterIcon, @NonNull RelativeLayout filterLl,
      @NonNull TextView filterTitle, @NonNull RelativeLayout mainView,
      @NonNull TextView productsListEmpty, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProducts, @NonNull ImageView sortIcon, @NonNull RelativeLayout sortLl,
      @NonNull TextView sortTitle, @NonNull SSToolbar sstoolbar, @NonNull LinearLayout submenu,
      @NonNull SwipeRefreshLayout swipe, @NonNull View toolbarDivider,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryTitleLl = categoryTitleLl;
    this.filterIcon = filterIcon;
    this.filterLl = filterLl;
    this.filterTitle = filterTitle;
    this.mainView = mainView;
    this.productsListEmpty = productsListEmpty;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.sortIcon = sortIcon;
    this.sortLl = sortLl;
    this.sortTitle = sortTitle;
    this.sstoolbar = sstoolbar;
    this.submenu = submenu;
    this.swipe = swipe;
    this.toolbarDivider = toolbarDivider;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared to return RelativeLayout instead of View, so callers can use RelativeLayout methods
    // on the root without a cast.
    return rootView;
  }

  @NonNull
  public static DalvomexFragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root
    // element, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalvomexFragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dalvomex_fragment_products_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after the attach, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static DalvomexFragmentProductsListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break, where it holds the
    // id of the view that was not found.
    int id;
    // Control leaves this block early only by a break, which skips the return and falls through to
    // the throw below.
    missingId: {
      id = R.id.category_title;
      // A view that has this id but a different class fails here with ClassCastException, not with
      // the missing-view exception.
      TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_title_ll;
      RelativeLayout categoryTitleLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLl == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      RelativeLayout filterLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // No lookup and no change to id here; if the root is not a RelativeLayout, this cast throws
      // ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.products_list_empty;
      TextView productsListEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productsListEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sort_ll;
      RelativeLayout sortLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortLl == null) {
        break missingId;
      }

      id = R.id.sort_title;
      TextView sortTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.submenu;
      LinearLayout submenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submenu == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      // No cast is needed because the field is a plain View.
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Reached only after all 16 lookups returned non-null.
      return new DalvomexFragmentProductsListBinding((RelativeLayout) rootView, categoryTitle,
          categoryTitleLl, filterIcon, filterLl, filterTitle, mainView, productsListEmpty,
          progressBar, rvProducts, sortIcon, sortLl, sortTitle, sstoolbar, submenu, swipe,
          toolbarDivider, toolbarShadow);
    }
    // Only the first missing id in lookup order is reported. For example, if filter_icon is
    // absent, the category_title and category_title_ll checks pass, id is left as
    // R.id.filter_icon, and the message ends with the package:type/entry name, such as
    // com.dalvomex.activity:id/filter_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
