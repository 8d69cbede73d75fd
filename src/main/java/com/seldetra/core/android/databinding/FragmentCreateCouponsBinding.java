/*
 * Binds the fragment_create_coupons layout, whose root is a NestedScrollView holding a close
 * button, a circular progress indicator, a coupons RecyclerView and an empty-state text view.
 * inflate creates the root detached, may add it to a parent, and then calls bind on it. bind
 * resolves the four children in order and throws, naming the first ID it could not find. Unlike
 * the other fragment bindings here, no field other than rootView refers to the root.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateCouponsBinding implements ViewBinding {

  /**
   * This is typed as NestedScrollView, so getRoot returns the scroll container without a cast by
   * the caller.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final CircularProgressIndicator piWait;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView tvEmpty;

  private FragmentCreateCouponsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull CircularProgressIndicator piWait,
      @NonNull RecyclerView rvCoupons, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.piWait = piWait;
    this.rvCoupons = rvCoupons;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCouponsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCouponsBinding bind(@NonNull View view) {
    int id;
    // A missing child breaks out of this block to the throw, where id names the ID that failed.
    missingId: {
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

      // The coupons list and the empty-state text are both required, so bind succeeds only when
      // the layout contains both.
      id = R.id.rv_coupons;
      RecyclerView rvCoupons = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // NestedScrollView fails with ClassCastException at this point rather than with the
      // missing-view error.
      return new FragmentCreateCouponsBinding((NestedScrollView) view, btnClose, piWait, rvCoupons,
          tvEmpty);
    }
    // getResourceName turns the failed ID into a readable name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
