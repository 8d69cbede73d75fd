/*
 * Binds the detail section of a grouped product: a brand, an HTML description, price fields, a
 * SKU, stock status, and a pager with a tab indicator, all under a RelativeLayout root. Both
 * inflate overloads inflate base_row_group_product_detail and call bind. bind searches for nine
 * children in alphabetical order of their field names and builds the binding only when all nine
 * are found. The root itself serves as sectionDetailMainView, and the fields are final and set
 * once, so the binding always refers to the same view tree.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextView;

public final class BaseRowGroupProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brand;

  /**
   * A ClickableHtmlTextView rather than a plain TextView; bind casts the found view to this type,
   * so the layout must declare it.
   */
  @NonNull
  public final ClickableHtmlTextView descriptionText;

  /**
   * A TabLayout that bind only finds; nothing here connects it to pagerSlider, so any linking is
   * left to callers.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView normalPrice;

  /**
   * Found through pager_slider; no adapter is set here, so callers must supply one after binding.
   */
  @NonNull
  public final ViewPager2 pagerSlider;

  @NonNull
  public final TextView productName;

  /**
   * The root view itself, not a child, and the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout sectionDetailMainView;

  @NonNull
  public final TextView sku;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final TextView stockStatus;

  private BaseRowGroupProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brand, @NonNull ClickableHtmlTextView descriptionText,
      @NonNull TabLayout indicator, @NonNull TextView normalPrice, @NonNull ViewPager2 pagerSlider,
      @NonNull TextView productName, @NonNull RelativeLayout sectionDetailMainView,
      @NonNull TextView sku, @NonNull TextView specialPrice, @NonNull TextView stockStatus) {
    this.rootView = rootView;
    this.brand = brand;
    this.descriptionText = descriptionText;
    this.indicator = indicator;
    this.normalPrice = normalPrice;
    this.pagerSlider = pagerSlider;
    this.productName = productName;
    this.sectionDetailMainView = sectionDetailMainView;
    this.sku = sku;
    this.specialPrice = specialPrice;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowGroupProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowGroupProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_group_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and must contain all nine ids beneath it.
   */
  @NonNull
  public static BaseRowGroupProductDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first missing one.
    int id;
    // If description_text and sku are both missing, the block exits at description_text, because
    // it is checked first.
    missingId: {
      id = R.id.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.description_text;
      // A view with this id that is a plain TextView fails this cast with ClassCastException
      // instead of producing the missing-view error.
      ClickableHtmlTextView descriptionText = (ClickableHtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.normal_price;
      TextView normalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.pager_slider;
      ViewPager2 pagerSlider = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerSlider == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Taken from the root itself, between the product_name and sku checks to keep the field
      // order; this step cannot fail.
      RelativeLayout sectionDetailMainView = (RelativeLayout) rootView;

      id = R.id.sku;
      TextView sku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.special_price;
      TextView specialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.stock_status;
      TextView stockStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned views; the root is passed both as
      // rootView and as sectionDetailMainView.
      return new BaseRowGroupProductDetailBinding((RelativeLayout) rootView, brand, descriptionText,
          indicator, normalPrice, pagerSlider, productName, sectionDetailMainView, sku,
          specialPrice, stockStatus);
    }
    // Converts the id of the first absent view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
