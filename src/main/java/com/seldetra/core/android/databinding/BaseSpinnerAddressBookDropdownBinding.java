/*
 * Binds the address book spinner dropdown layout, which has a lone TextView as its root. inflate
 * inflates it without attaching, optionally adds it to parent, and calls bind. bind casts the root
 * and stores it twice, as rootView and text1, so getRoot() and text1 return the same view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseSpinnerAddressBookDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public static BaseSpinnerAddressBookDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerAddressBookDropdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added right after, so a null parent throws at addView.
    // With false, the parent only guides layout params.
    View root = inflater.inflate(R.layout.base_spinner_address_book_dropdown, parent, false);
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

  private BaseSpinnerAddressBookDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public static BaseSpinnerAddressBookDropdownBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a TextView fails at the
    // cast with ClassCastException, so no binding is created in either case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text1 view.
    TextView text1 = (TextView) rootView;

    return new BaseSpinnerAddressBookDropdownBinding(text1, text1);
  }
}
