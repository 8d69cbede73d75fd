/*
 * Wraps the store pick-up row layout so callers can reach its select button, seller text field and
 * two text lines as typed fields. inflate creates the row from its layout resource and passes the
 * root to bind; bind can also be called directly on a view that was already inflated from that
 * layout. bind looks each child up by resource id and stops at the first one it cannot find, so a
 * binding exists only when every field is present. All fields are final and set once by the
 * private constructor.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionPickUpStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSelect;

  @NonNull
  public final EditText etSeller;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView rowStoreLine1;

  @NonNull
  public final TextView rowStoreLine2;

  private RowBaseSubscriptionPickUpStoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSelect, @NonNull EditText etSeller,
      @NonNull LinearLayout mainView, @NonNull TextView rowStoreLine1,
      @NonNull TextView rowStoreLine2) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.etSeller = etSeller;
    this.mainView = mainView;
    this.rowStoreLine1 = rowStoreLine1;
    this.rowStoreLine2 = rowStoreLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionPickUpStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached; the caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionPickUpStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the row's own root rather than the
    // parent, which is the view bind expects. The parent, when given, still supplies layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.row_base_subscription_pick_up_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionPickUpStoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.button_select;
      MaterialButton buttonSelect = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.et_seller;
      EditText etSeller = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSeller == null) {
        break missingId;
      }

      // mainView needs no lookup because it is the root itself, so mainView and getRoot() return
      // the same object. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.row_store_line_1;
      TextView rowStoreLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowStoreLine1 == null) {
        break missingId;
      }

      id = R.id.row_store_line_2;
      TextView rowStoreLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowStoreLine2 == null) {
        break missingId;
      }

      return new RowBaseSubscriptionPickUpStoreBinding((LinearLayout) rootView, buttonSelect,
          etSeller, mainView, rowStoreLine1, rowStoreLine2);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, a row that lacks only row_store_line_2 reports that name, even though the three
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
