/*
 * Gives typed access to the views of the product_section_affirm_promo layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the one required child, casts the root to LinearLayout and stores
 * the results in final fields, so the binding never changes after it is built. If affirm_promo is
 * not found, bind throws a NullPointerException that names the id, so a layout that lost the view
 * fails at bind time instead of at first use.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.eldarix.android.AffirmPromotionButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionAffirmPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AffirmPromotionButton affirmPromo;

  /**
   * This is the same object as rootView, because bind passes the one cast root in for both.
   */
  @NonNull
  public final LinearLayout mainView;

  private ProductSectionAffirmPromoBinding(@NonNull LinearLayout rootView,
                                           @NonNull AffirmPromotionButton affirmPromo,
                                           @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.affirmPromo = affirmPromo;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionAffirmPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach but still gets parent, so it can build the root's layout
   * params from it; the root is then added by hand. Passing attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static ProductSectionAffirmPromoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_section_affirm_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionAffirmPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the view that was missing;
    // only the fully matched path reaches the return.
    missingId: {
      id = R.id.affirm_promo;
      AffirmPromotionButton affirmPromo = ViewBindings.findChildViewById(rootView, id);
      if (affirmPromo == null) {
        break missingId;
      }

      LinearLayout mainView = (LinearLayout) rootView;

      return new ProductSectionAffirmPromoBinding((LinearLayout) rootView, affirmPromo, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
