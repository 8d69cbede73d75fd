/*
 * Wraps a view tree inflated from row_base_subscription_payment_method, a RelativeLayout root with
 * a card AppCompatImageView, an edit MaterialButton and three TextViews, in one object with typed
 * fields. Both inflate overloads inflate the layout and then call bind. bind resolves five
 * children in a fixed order, uses the root itself as mainView, and passes all seven references to
 * the private constructor. Code that needs the row views should go through this object's fields
 * and not repeat id lookups.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final MaterialButton editPayment;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * Same reference as rootView, since bind assigns the root here.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public static RowBaseSubscriptionPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent affects only layout params; attaching is left to the
    // attachToParent branch, so a null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.row_base_subscription_payment_method, parent, false);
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

  private RowBaseSubscriptionPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cardImage, @NonNull MaterialButton editPayment,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull RelativeLayout mainView,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.editPayment = editPayment;
    this.line1 = line1;
    this.line2 = line2;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
  }

  @NonNull
  public static RowBaseSubscriptionPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of the lookups is card_image, edit_payment, line1, line2, name_label, with the
      // root cast between line2 and name_label.
      id = R.id.card_image;
      // The cast is applied only to a non-null result, and it throws ClassCastException when the
      // view under card_image is not an AppCompatImageView.
      AppCompatImageView cardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.edit_payment;
      MaterialButton editPayment = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editPayment == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws here, after the first four children have been
      // found.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // All five lookups succeeded to get here, so none of the constructor arguments is null.
      return new RowBaseSubscriptionPaymentMethodBinding((RelativeLayout) rootView, cardImage,
          editPayment, line1, line2, mainView, nameLabel);
    }
    // id keeps the id of whichever lookup broke out; if line2 and name_label are both absent, the
    // message names line2, since line2 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
