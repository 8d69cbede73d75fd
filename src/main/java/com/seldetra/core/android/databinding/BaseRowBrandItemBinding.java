/*
 * Wraps the base_row_brand_item layout: a ConstraintLayout root holding an icon, a title and a
 * next image, exposed as final fields. inflate creates the layout and then binds it, and bind can
 * also be called on a view already inflated. bind throws naming the first absent child, and
 * mainViewPaymentMethod refers to the root itself.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout mainViewPaymentMethod;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final TextView title;

  private BaseRowBrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout mainViewPaymentMethod,
      @NonNull AppCompatImageView next, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row itself rather than the parent,
    // which bind needs for its casts. Adding to the parent happens afterwards by hand.
    View root = inflater.inflate(R.layout.base_row_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowBrandItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast comes after the icon check, so a missing icon is reported before a wrong root
      // type is noticed. The root is taken by cast and not looked up by id because
      // findChildViewById looks only at descendants.
      ConstraintLayout mainViewPaymentMethod = (ConstraintLayout) rootView;

      id = R.id.next;
      AppCompatImageView next = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowBrandItemBinding((ConstraintLayout) rootView, icon, mainViewPaymentMethod,
          next, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
