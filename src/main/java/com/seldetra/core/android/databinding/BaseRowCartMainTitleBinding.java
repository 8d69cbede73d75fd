/*
 * Binds the cart section title row, whose layout holds one required TextView under a LinearLayout
 * root. Both inflate overloads inflate base_row_cart_main_title and defer to bind, which finds
 * that one view and builds the binding, or throws with the resource name if the view is missing.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseRowCartMainTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressBookTitle;

  /**
   * Private; bind is the only caller and has already checked addressBookTitle.
   */
  private BaseRowCartMainTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressBookTitle) {
    this.rootView = rootView;
    this.addressBookTitle = addressBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.base_row_cart_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartMainTitleBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the check throws in place.
    int id = R.id.address_book_title;
    TextView addressBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (addressBookTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new BaseRowCartMainTitleBinding((LinearLayout) rootView, addressBookTitle);
  }
}
