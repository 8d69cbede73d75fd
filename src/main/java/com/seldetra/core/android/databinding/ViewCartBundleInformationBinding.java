/*
 * Maps the view_cart_bundle_information layout's size, subtitle and title text views onto typed
 * fields. The layout is inflated directly into a required parent, and that parent is then bound
 * and kept as the root. bind checks the three text views in order and throws on the first one that
 * is absent, naming it by resource name.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

/**
 * View Binding object for layout <strong>view_cart_bundle_information</strong>.
 */
public final class ViewCartBundleInformationBinding implements ViewBinding {
  /**
   * A plain View, because the root is whichever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bundleSize;

  @NonNull
  public final TextView bundleSubtitle;

  @NonNull
  public final TextView bundleTitle;

  private ViewCartBundleInformationBinding(@NonNull View rootView, @NonNull TextView bundleSize,
      @NonNull TextView bundleSubtitle, @NonNull TextView bundleTitle) {
    this.rootView = rootView;
    this.bundleSize = bundleSize;
    this.bundleSubtitle = bundleSubtitle;
    this.bundleTitle = bundleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartBundleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null matters here: the two-argument inflate attaches the layout's views to parent,
    // and bind then searches parent for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent and returns parent. Later lookups therefore run over all
    // of parent's children, including any it held before.
    inflater.inflate(R.layout.view_cart_bundle_information, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartBundleInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bundle_size;

      TextView bundleSize = ViewBindings.findChildViewById(rootView, id);

      if (bundleSize == null) {
        break missingId;
      }

      id = R.id.bundle_subtitle;

      TextView bundleSubtitle = ViewBindings.findChildViewById(rootView, id);

      if (bundleSubtitle == null) {
        break missingId;
      }

      id = R.id.bundle_title;

      TextView bundleTitle = ViewBindings.findChildViewById(rootView, id);

      if (bundleTitle == null) {
        break missingId;
      }

      // rootView is passed through without a cast, since any View may serve as the root.
      return new ViewCartBundleInformationBinding(rootView, bundleSize, bundleSubtitle,
          bundleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
