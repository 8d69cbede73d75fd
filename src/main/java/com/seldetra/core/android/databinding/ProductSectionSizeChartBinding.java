/*
 * Gives typed access to the product_section_size_chart layout: a LinearLayout root holding one
 * TextView, buttonSizeChart. bind checks that child. It exposes the root a second time as totalsLl
 * and throws naming the child's resource when it is not found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionSizeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSizeChart;

  @NonNull
  public final LinearLayout totalsLl;

  private ProductSectionSizeChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSizeChart, @NonNull LinearLayout totalsLl) {
    this.rootView = rootView;
    this.buttonSizeChart = buttonSizeChart;
    this.totalsLl = totalsLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching, when requested, is a later
    // addView.
    View root = inflater.inflate(R.layout.product_section_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionSizeChartBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure always names button_size_chart.
    missingId: {
      id = R.id.button_size_chart;
      TextView buttonSizeChart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSizeChart == null) {
        break missingId;
      }

      // totalsLl is the root cast to LinearLayout, not a searched child, so it equals getRoot.
      // Another root type throws ClassCastException.
      LinearLayout totalsLl = (LinearLayout) rootView;

      return new ProductSectionSizeChartBinding((LinearLayout) rootView, buttonSizeChart, totalsLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
