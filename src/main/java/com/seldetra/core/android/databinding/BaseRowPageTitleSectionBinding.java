/*
 * Binds the page title section row. Its root RelativeLayout doubles as the mainViewProduct field,
 * and its only looked-up child is the message text. inflate builds the tree from the layout
 * resource and bind wraps it, so rootView and mainViewProduct are the same object.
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

import com.seldetra.core.android.R;

public final class BaseRowPageTitleSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView message;

  @NonNull
  public static BaseRowPageTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPageTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's root attributes be resolved against it even when not
    // attaching. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.base_row_page_title_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BaseRowPageTitleSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView message) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.message = message;
  }

  @NonNull
  public static BaseRowPageTitleSectionBinding bind(@NonNull View rootView) {
    // The cast at the top of the block cannot break out of it, so message is the only ID that can
    // reach the error path. A root that is not a RelativeLayout instead fails with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      // The root layout itself is the main_view_product view.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new BaseRowPageTitleSectionBinding(mainViewProduct, mainViewProduct,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
