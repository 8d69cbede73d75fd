/*
 * Holds typed references to the card number, CVV and expiration fields, their labels and the
 * containers of the extend_card_form_view layout. Unlike the other bindings here, inflate adds the
 * layout straight into a parent the caller supplies and then binds that parent, so the parent
 * itself becomes the root. bind looks up each child by ID in a fixed order. It either returns a
 * binding with every field set or throws, naming the first ID it could not find. All fields are
 * final, so a binding does not change after it is built.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ExtendCardFormViewBinding implements ViewBinding {

  /**
   * This is the view passed to bind. When the binding comes from inflate, it is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardEditText btCardFormCardNumber;

  @NonNull
  public final CvvEditText btCardFormCvv;

  @NonNull
  public final ExpirationDateEditText btCardFormExpiration;

  @NonNull
  public final TextView btCardFormMobileNumberExplanation;

  @NonNull
  public final TextView cardNumberLabel;

  /**
   * This field is typed only as View, so bind takes any view class under this ID and does no cast
   * for it.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final FrameLayout cvvIconContainer;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final LinearLayout llCvvLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ExtendCardFormViewBinding(@NonNull View rootView, @NonNull CardEditText btCardFormCardNumber,
      @NonNull CvvEditText btCardFormCvv, @NonNull ExpirationDateEditText btCardFormExpiration,
      @NonNull TextView btCardFormMobileNumberExplanation, @NonNull TextView cardNumberLabel,
      @NonNull View centerShim, @NonNull FrameLayout checkboxContainer,
      @NonNull FrameLayout cvvIconContainer, @NonNull TextView cvvLabel,
      @NonNull TextView expirationDateLabel, @NonNull LinearLayout llCvvLabel) {
    this.rootView = rootView;
    this.btCardFormCardNumber = btCardFormCardNumber;
    this.btCardFormCvv = btCardFormCvv;
    this.btCardFormExpiration = btCardFormExpiration;
    this.btCardFormMobileNumberExplanation = btCardFormMobileNumberExplanation;
    this.cardNumberLabel = cardNumberLabel;
    this.centerShim = centerShim;
    this.checkboxContainer = checkboxContainer;
    this.cvvIconContainer = cvvIconContainer;
    this.cvvLabel = cvvLabel;
    this.expirationDateLabel = expirationDateLabel;
    this.llCvvLabel = llCvvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This calls the two-argument LayoutInflater.inflate, which adds the inflated content to the
   * non-null parent. The inflater's return value is ignored and the parent itself is bound, so
   * every required ID must end up among the parent's children.
   */
  @NonNull
  public static ExtendCardFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout must be attached somewhere, so a null parent is rejected here with the message
    // "parent" before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.extend_card_form_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExtendCardFormViewBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so after a failed lookup it still holds the ID that was
    // not found. For example, if the card number and CVV fields exist but the expiration field
    // does not, id equals R.id.bt_card_form_expiration when control falls out of the nested ifs.
    int id;
    id = R.id.bt_card_form_card_number;
    // Each lookup casts to the field's type. A view that exists under the ID but has a different
    // class throws ClassCastException instead of the missing-view error.
    CardEditText btCardFormCardNumber = (CardEditText) ViewBindings.findChildViewById(view, id);
    if (btCardFormCardNumber != null) {
      id = R.id.bt_card_form_cvv;
      CvvEditText btCardFormCvv = (CvvEditText) ViewBindings.findChildViewById(view, id);
      if (btCardFormCvv != null) {
        id = R.id.bt_card_form_expiration;
        ExpirationDateEditText btCardFormExpiration = (ExpirationDateEditText) ViewBindings.findChildViewById(view, id);
        if (btCardFormExpiration != null) {
          id = R.id.bt_card_form_mobile_number_explanation;
          TextView btCardFormMobileNumberExplanation = (TextView) ViewBindings.findChildViewById(view, id);
          if (btCardFormMobileNumberExplanation != null) {
            id = R.id.card_number_label;
            TextView cardNumberLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (cardNumberLabel != null) {
              id = R.id.centerShim;
              View centerShim = ViewBindings.findChildViewById(view, id);
              if (centerShim != null) {
                id = R.id.checkbox_container;
                FrameLayout checkboxContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (checkboxContainer != null) {
                  id = R.id.cvv_icon_container;
                  FrameLayout cvvIconContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                  if (cvvIconContainer != null) {
                    id = R.id.cvv_label;
                    TextView cvvLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (cvvLabel != null) {
                      id = R.id.expiration_date_label;
                      TextView expirationDateLabel = (TextView) ViewBindings.findChildViewById(view, id);
                      if (expirationDateLabel != null) {
                        id = R.id.ll_cvv_label;
                        LinearLayout llCvvLabel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llCvvLabel != null) {
                          // This is reached only when all eleven lookups above returned non-null.
                          return new ExtendCardFormViewBinding(view, btCardFormCardNumber,
                              btCardFormCvv, btCardFormExpiration, btCardFormMobileNumberExplanation,
                              cardNumberLabel, centerShim, checkboxContainer, cvvIconContainer,
                              cvvLabel, expirationDateLabel, llCvvLabel);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the layout ID rather than a bare integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
