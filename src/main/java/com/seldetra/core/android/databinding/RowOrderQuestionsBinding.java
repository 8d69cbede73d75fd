/*
 * Holds typed references to the views of the row_order_questions layout: a LinearLayout root, plus
 * an icon, a label and a LinearLayout for each of two entries, call and email. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up each of the six child views by ID and then builds
 * the immutable holder. getRoot returns the root so the caller can attach it or use it as an item
 * view.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowOrderQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView orderCallIcon;

  @NonNull
  public final TextView orderCallLabel;

  @NonNull
  public final LinearLayout orderCallLl;

  @NonNull
  public final AppCompatImageView orderEmailIcon;

  @NonNull
  public final TextView orderEmailLabel;

  @NonNull
  public final LinearLayout orderEmailLl;

  private RowOrderQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView orderCallIcon, @NonNull TextView orderCallLabel,
      @NonNull LinearLayout orderCallLl, @NonNull AppCompatImageView orderEmailIcon,
      @NonNull TextView orderEmailLabel, @NonNull LinearLayout orderEmailLl) {
    this.rootView = rootView;
    this.orderCallIcon = orderCallIcon;
    this.orderCallLabel = orderCallLabel;
    this.orderCallLl = orderCallLl;
    this.orderEmailIcon = orderEmailIcon;
    this.orderEmailLabel = orderEmailLabel;
    this.orderEmailLl = orderEmailLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root in XML are not applied, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent. The parent must be non-null when attachToParent is true, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.row_order_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderQuestionsBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so that after a break the exception below names
    // the view that was not found.
    int id;
    // Each lookup leaves this block on the first missing child, and later IDs are not checked. If
    // both order_call_label and order_email_ll were absent, the message would name
    // order_call_label.
    missingId: {
      id = R.id.order_call_icon;
      AppCompatImageView orderCallIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderCallIcon == null) {
        break missingId;
      }

      id = R.id.order_call_label;
      TextView orderCallLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderCallLabel == null) {
        break missingId;
      }

      id = R.id.order_call_ll;
      LinearLayout orderCallLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderCallLl == null) {
        break missingId;
      }

      id = R.id.order_email_icon;
      AppCompatImageView orderEmailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderEmailIcon == null) {
        break missingId;
      }

      id = R.id.order_email_label;
      TextView orderEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderEmailLabel == null) {
        break missingId;
      }

      id = R.id.order_email_ll;
      LinearLayout orderEmailLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderEmailLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of another type throws
      // ClassCastException.
      return new RowOrderQuestionsBinding((LinearLayout) rootView, orderCallIcon, orderCallLabel,
          orderCallLl, orderEmailIcon, orderEmailLabel, orderEmailLl);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
