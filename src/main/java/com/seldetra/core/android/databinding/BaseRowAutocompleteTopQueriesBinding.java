/*
 * Binds the base_row_autocomplete_top_queries layout, whose LinearLayout root holds one TextView.
 * With only one required view, bind needs no labeled block: it checks that one lookup and throws a
 * NullPointerException naming top_query_title if the view is absent.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowAutocompleteTopQueriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topQueryTitle;

  private BaseRowAutocompleteTopQueriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topQueryTitle) {
    this.rootView = rootView;
    this.topQueryTitle = topQueryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAutocompleteTopQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAutocompleteTopQueriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.base_row_autocomplete_top_queries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowAutocompleteTopQueriesBinding bind(@NonNull View rootView) {
    int id = R.id.top_query_title;
    // The result is cast to TextView, so a view of another class with this id throws
    // ClassCastException rather than reaching the null check.
    TextView topQueryTitle = ViewBindings.findChildViewById(rootView, id);
    if (topQueryTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new BaseRowAutocompleteTopQueriesBinding((LinearLayout) rootView, topQueryTitle);
  }
}
