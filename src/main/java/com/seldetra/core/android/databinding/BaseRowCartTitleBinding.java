/*
 * Wraps the base_row_cart_title layout, a LinearLayout root holding a single TextView exposed as
 * addressBookTitle. Both inflate methods pass the inflated tree to bind. bind checks for that one
 * text view and throws a NullPointerException naming it if it is absent.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Path: com.seldetra.core.android.databinding
 */
public final class BaseRowCartTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressBookTitle;

  /**
   * Private, so an instance always holds a found title view.
   */
  private BaseRowCartTitleBinding(@NonNull LinearLayout rootView,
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
  public static BaseRowCartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. attachToParent true adds the root through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_row_cart_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so address_book_title is the only id the exception can name.
      id = R.id.address_book_title;
      TextView addressBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressBookTitle == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout throws ClassCastException
      // after the title lookup succeeds.
      return new BaseRowCartTitleBinding((LinearLayout) rootView, addressBookTitle);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
