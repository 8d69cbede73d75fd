/*
 * Wraps the test_constraint_form layout, which exposes no child views, so the binding holds only
 * its root. inflate adds the layout's views directly into the given parent and then binds that
 * parent. getRoot therefore returns the parent, not a freshly inflated view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

/**
 * View Binding object for layout <strong>test_constraint_form</strong>.
 */
public final class TestConstraintFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TestConstraintFormBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TestConstraintFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so a null parent is rejected before inflating, with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.test_constraint_form, parent);
    return bind(parent);
  }

  @NonNull
  public static TestConstraintFormBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TestConstraintFormBinding(rootView);
  }
}
