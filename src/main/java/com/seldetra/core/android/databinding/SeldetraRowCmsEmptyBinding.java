/*
 * Binds a layout that consists of a single RelativeLayout root with no required children, so
 * binding never searches for ids.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

/**
 * mainView and the private root are the same RelativeLayout.
 */
public final class SeldetraRowCmsEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  private SeldetraRowCmsEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without LayoutParams until the caller attaches it.
   */
  @NonNull
  public static SeldetraRowCmsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraRowCmsEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seldetra_row_cms_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraRowCmsEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only missing-view check: a null root gives a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout mainView = (RelativeLayout) rootView;

    return new SeldetraRowCmsEmptyBinding((RelativeLayout) rootView, mainView);
  }
}
