/*
 * Holds typed references to the text field and two icons of search_layout, whose root is a
 * CardView. The inflate overloads build the view tree and hand it to bind, which finds each child
 * by ID and throws NullPointerException naming the first one missing.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  private SearchLayoutBinding(@NonNull CardView rootView, @NonNull ImageView clearSearch,
      @NonNull EditText searchEditText, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes go unused until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    // Attachment is done here rather than by the inflater; a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found,
    // e.g. R.id.search_icon when only the last lookup fails.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new SearchLayoutBinding((CardView) rootView, clearSearch, searchEditText, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
