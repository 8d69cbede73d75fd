/*
 * Binds the product description row, a LinearLayout root with one required ClickableHtmlTextView.
 * inflate builds the layout and calls bind, which looks that view up by id and throws a
 * NullPointerException naming the id when it is absent, so a returned binding always has
 * descriptionText set.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowBaseProductDescriptionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickableHtmlTextView descriptionText;

  private RowBaseProductDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ClickableHtmlTextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A true attachToParent leads to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_base_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseProductDescriptionBinding bind(@NonNull View rootView) {
    int id = R.id.description_text;
    // The cast assumes the view with this id is a ClickableHtmlTextView, and another view type
    // yields ClassCastException instead of the missing-view message.
    ClickableHtmlTextView descriptionText =
        (ClickableHtmlTextView) ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowBaseProductDescriptionBinding((LinearLayout) rootView, descriptionText);
  }
}
