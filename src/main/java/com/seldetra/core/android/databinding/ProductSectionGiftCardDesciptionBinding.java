/*
 * Binds the product_section_gift_card_desciption layout, whose root is a ConstraintLayout, to ten
 * typed fields: five TextInputEditText and five TextInputLayout views. inflate creates the tree
 * and delegates to bind. bind looks up all ten by id in a fixed order: every et_ id first, then
 * every tf_ id, each in the order message, recipient email, recipient name, sender email, sender
 * name. It stops at the first null and reports that id in a NullPointerException. Each field comes
 * from its own id lookup from the root, so the code does not rely on how the edit texts and
 * layouts are nested, as long as every one is below the root.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the private constructor, which only bind calls, so every
 * instance holds non-null views from a single tree.
 */
public final class ProductSectionGiftCardDesciptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etRecipientEmail;

  @NonNull
  public final TextInputEditText etRecipientName;

  @NonNull
  public final TextInputEditText etSenderEmail;

  @NonNull
  public final TextInputEditText etSenderName;

  @NonNull
  public final TextInputLayout tfMessage;

  @NonNull
  public final TextInputLayout tfRecipientEmail;

  @NonNull
  public final TextInputLayout tfRecipientName;

  @NonNull
  public final TextInputLayout tfSenderEmail;

  @NonNull
  public final TextInputLayout tfSenderName;

  private ProductSectionGiftCardDesciptionBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextInputEditText etMessage,
                                                  @NonNull TextInputEditText etRecipientEmail,
                                                  @NonNull TextInputEditText etRecipientName,
                                                  @NonNull TextInputEditText etSenderEmail,
                                                  @NonNull TextInputEditText etSenderName,
                                                  @NonNull TextInputLayout tfMessage,
                                                  @NonNull TextInputLayout tfRecipientEmail,
                                                  @NonNull TextInputLayout tfRecipientName,
                                                  @NonNull TextInputLayout tfSenderEmail,
                                                  @NonNull TextInputLayout tfSenderName) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etRecipientEmail = etRecipientEmail;
    this.etRecipientName = etRecipientName;
    this.etSenderEmail = etSenderEmail;
    this.etSenderName = etSenderName;
    this.tfMessage = tfMessage;
    this.tfRecipientEmail = tfRecipientEmail;
    this.tfRecipientName = tfRecipientName;
    this.tfSenderEmail = tfSenderEmail;
    this.tfSenderName = tfSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionGiftCardDesciptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionGiftCardDesciptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only; addView attaches the root afterwards
    // when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.product_section_gift_card_desciption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionGiftCardDesciptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, the reported name is always the first missing
    // view in this order. For example, if et_sender_name and tf_message are both absent, only
    // et_sender_name is named.
    missingId: {
      id = R.id.et_message;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_recipient_email;
      TextInputEditText etRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientEmail == null) {
        break missingId;
      }

      id = R.id.et_recipient_name;
      TextInputEditText etRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientName == null) {
        break missingId;
      }

      id = R.id.et_sender_email;
      TextInputEditText etSenderEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSenderEmail == null) {
        break missingId;
      }

      id = R.id.et_sender_name;
      TextInputEditText etSenderName = ViewBindings.findChildViewById(rootView, id);
      if (etSenderName == null) {
        break missingId;
      }

      // All five edit-text lookups must have succeeded to get here, so an error from this point on
      // always names one of the tf_ ids.
      id = R.id.tf_message;
      TextInputLayout tfMessage = ViewBindings.findChildViewById(rootView, id);
      if (tfMessage == null) {
        break missingId;
      }

      id = R.id.tf_recipient_email;
      TextInputLayout tfRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (tfRecipientEmail == null) {
        break missingId;
      }

      id = R.id.tf_recipient_name;
      TextInputLayout tfRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tfRecipientName == null) {
        break missingId;
      }

      id = R.id.tf_sender_email;
      TextInputLayout tfSenderEmail = ViewBindings.findChildViewById(rootView, id);
      if (tfSenderEmail == null) {
        break missingId;
      }

      id = R.id.tf_sender_name;
      TextInputLayout tfSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tfSenderName == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this one casts the root to ConstraintLayout; a root of
      // another type throws ClassCastException only after all ten lookups have passed.
      return new ProductSectionGiftCardDesciptionBinding((ConstraintLayout) rootView, etMessage,
          etRecipientEmail, etRecipientName, etSenderEmail, etSenderName, tfMessage,
          tfRecipientEmail, tfRecipientName, tfSenderEmail, tfSenderName);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
