/*
 * Binds the category menu row layout to typed fields. inflate builds the view tree from the layout
 * resource and hands it to bind, which looks up the arrow and title children and wraps them with
 * the root. The root RelativeLayout is stored twice, as rootView and as rowBg, so both refer to
 * one object. Lookups run in order, and the first child not found stops binding with a
 * NullPointerException naming that ID.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class BaseRowMenuCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView rowArrow;

  @NonNull
  public final RelativeLayout rowBg;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public static BaseRowMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // left to the next step. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_row_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BaseRowMenuCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView rowArrow, @NonNull RelativeLayout rowBg,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowArrow = rowArrow;
    this.rowBg = rowBg;
    this.rowTitle = rowTitle;
  }

  @NonNull
  public static BaseRowMenuCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block lets the code after it
    // report exactly which required child was absent. row_arrow is checked before row_title, so if
    // both are missing only row_arrow is reported.
    missingId: {
      id = R.id.row_arrow;
      AppCompatImageView rowArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowArrow == null) {
        break missingId;
      }

      // The root layout itself serves as the row background.
      RelativeLayout rowBg = (RelativeLayout) rootView;

      id = R.id.row_title;
      TextView rowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      return new BaseRowMenuCategoryBinding(rowBg, rowArrow, rowBg, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
