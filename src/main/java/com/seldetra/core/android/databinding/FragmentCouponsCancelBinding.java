/*
 * Binds the fragment_coupons_cancel layout, a ConstraintLayout root that holds a cancel button, a
 * close image button, a circular progress indicator and a text view. inflate creates the root
 * detached, may attach it to a parent, and then passes it to bind. bind looks up the four children
 * by ID and throws, naming the first one missing. Only after every lookup succeeds is the root
 * cast and stored.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentCouponsCancelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final CircularProgressIndicator piWait;

  @NonNull
  public final TextView tvText;

  /**
   * viewSelector is the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout viewSelector;

  private FragmentCouponsCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatImageView btnClose,
      @NonNull CircularProgressIndicator piWait, @NonNull TextView tvText,
      @NonNull ConstraintLayout viewSelector) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.piWait = piWait;
    this.tvText = tvText;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsCancelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_coupons_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsCancelBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still set to the ID being
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This looks up R.id.btnClose, the same ID that FragmentCreateCouponsBinding uses for its
      // close button.
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pi_wait;
      CircularProgressIndicator piWait = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (piWait == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      ConstraintLayout viewSelector = (ConstraintLayout) view;

      return new FragmentCouponsCancelBinding((ConstraintLayout) view, btnCancel, btnClose, piWait,
          tvText, viewSelector);
    }
    // The numeric ID is converted to its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
