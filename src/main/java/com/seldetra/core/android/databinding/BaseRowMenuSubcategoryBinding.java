/*
 * Binds the subcategory menu row layout. The one-argument inflate delegates with no parent, the
 * full inflate builds the tree and calls bind, and bind finds the arrow image and title text under
 * the root. rowBg is not looked up: it is the root RelativeLayout cast, the same object getRoot
 * returns. A root of another type fails that cast with ClassCastException.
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

public final class BaseRowMenuSubcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView rowArrow;

  @NonNull
  public final RelativeLayout rowBg;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public static BaseRowMenuSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowMenuSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the root is added to parent
    // here before bind runs, so if bind then throws, the view is already attached.
    View root = inflater.inflate(R.layout.base_row_menu_subcategory, parent, false);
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

  private BaseRowMenuSubcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView rowArrow, @NonNull RelativeLayout rowBg,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowArrow = rowArrow;
    this.rowBg = rowBg;
    this.rowTitle = rowTitle;
  }

  @NonNull
  public static BaseRowMenuSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    // If row_arrow or row_title is absent, control leaves the block with id still set to that
    // lookup. The resource name of that ID, in package:type/entry form, then goes into the
    // exception message.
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

      return new BaseRowMenuSubcategoryBinding(rowBg, rowArrow, rowBg, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
