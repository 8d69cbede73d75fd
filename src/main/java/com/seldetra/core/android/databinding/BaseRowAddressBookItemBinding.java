/*
 * Binds one address book row to final fields: a ConstraintLayout root with text fields, two
 * buttons and two dividers. inflate builds the row and passes its root to bind. bind looks up all
 * twelve child ids in order and throws a NullPointerException naming the first missing one, so
 * only a binding with every field found is ever constructed. The row is inflated unattached, and
 * when attachToParent is true it is added to the caller's parent by hand afterwards.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowAddressBookItemBinding implements ViewBinding {
  /**
   * No public field refers to the root; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressBookTitle;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView defaultStatus;

  /**
   * divider and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private BaseRowAddressBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressBookTitle, @NonNull TextView addressLine1,
      @NonNull TextView addressLine2, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonEdit, @NonNull TextView city, @NonNull TextView country,
      @NonNull TextView defaultStatus, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.addressBookTitle = addressBookTitle;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.city = city;
    this.country = country;
    this.defaultStatus = defaultStatus;
    this.divider = divider;
    this.divider2 = divider2;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAddressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params built from
    // its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation is always off; the attach is done with addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_row_address_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowAddressBookItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // Each lookup writes id before searching, so after a break id names the missing view. For
    // example, if button_edit is absent, the three text views and button_delete were found, id is
    // R.id.button_edit, and the message ends with that name.
    missingId: {
      id = R.id.address_book_title;
      // findChildViewById looks among the views beneath rootView, and its result is cast to the
      // declared type, so a view of another class with this id throws ClassCastException instead
      // of leaving the block.
      TextView addressBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookTitle == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.default_status;
      TextView defaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (defaultStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new BaseRowAddressBookItemBinding((ConstraintLayout) rootView, addressBookTitle,
          addressLine1, addressLine2, buttonDelete, buttonEdit, city, country, defaultStatus,
          divider, divider2, name, phone);
    }
    // getResourceName gives the full name, in the form package:id/button_edit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
