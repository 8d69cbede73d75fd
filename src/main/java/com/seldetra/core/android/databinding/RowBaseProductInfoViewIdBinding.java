/*
 * Binds the row_base_product_info_view_id layout, a LinearLayout root holding one required
 * TextView with id description_text. inflate creates the root and defers to bind, which looks the
 * text view up and fails with a NullPointerException naming the id when it is missing.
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

public final class RowBaseProductInfoViewIdBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  private RowBaseProductInfoViewIdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseProductInfoViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseProductInfoViewIdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. Attaching, when requested, is done
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_base_product_info_view_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseProductInfoViewIdBinding bind(@NonNull View rootView) {
    int id = R.id.description_text;
    TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing text view is reported before a
    // wrong root type is.
    return new RowBaseProductInfoViewIdBinding((LinearLayout) rootView, descriptionText);
  }
}
