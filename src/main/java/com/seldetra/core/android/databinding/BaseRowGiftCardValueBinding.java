/*
 * Gives typed access to the remove button and value text of the row layout
 * base_row_gift_card_value. inflate builds the view and hands it to bind, which finds both
 * children by ID and either returns a complete instance through the private constructor or throws
 * a NullPointerException naming the first child it could not find.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class BaseRowGiftCardValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRemoveGiftCard;

  @NonNull
  public final TextView giftCardValue;

  @NonNull
  public static BaseRowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using the real parent while passing false keeps its layout params without attaching; addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_gift_card_value, parent, false);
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

  private BaseRowGiftCardValueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRemoveGiftCard, @NonNull TextView giftCardValue) {
    this.rootView = rootView;
    this.btnRemoveGiftCard = btnRemoveGiftCard;
    this.giftCardValue = giftCardValue;
  }

  @NonNull
  public static BaseRowGiftCardValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_remove_gift_card then gift_card_value, with id updated before each, so if
    // both are absent the message names btn_remove_gift_card.
    missingId: {
      id = R.id.btn_remove_gift_card;
      ImageButton btnRemoveGiftCard = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveGiftCard == null) {
        break missingId;
      }

      id = R.id.gift_card_value;
      TextView giftCardValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftCardValue == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new BaseRowGiftCardValueBinding((RelativeLayout) rootView, btnRemoveGiftCard,
          giftCardValue);
    }
    // getResourceName turns the ID that caused the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
