/*
 * Binds a spinner item layout whose whole tree is a single TextView, so there are no children to
 * look up. inflate builds the view from the layout resource and passes it to bind. bind casts the
 * root and stores that one view as both rootView and text1.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseSpinnerAddressBookBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public static BaseSpinnerAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. With attachToParent true, the root is added to parent just
    // after, which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_spinner_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private BaseSpinnerAddressBookBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public static BaseSpinnerAddressBookBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. A null root throws NullPointerException
    // with the message rootView, and a root that is not a TextView throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text1 view.
    TextView text1 = (TextView) rootView;

    return new BaseSpinnerAddressBookBinding(text1, text1);
  }
}
