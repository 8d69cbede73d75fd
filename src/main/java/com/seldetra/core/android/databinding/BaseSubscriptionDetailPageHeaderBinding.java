/*
 * Gives typed access to the header layout base_subscription_detail_page_header, whose
 * RelativeLayout root is exposed by getRoot and as mainView and whose one required child is the
 * nameLabel text view. inflate creates the view and hands it to bind, which finds that child by ID
 * and either returns a complete instance or throws a NullPointerException naming the absent view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class BaseSubscriptionDetailPageHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public static BaseSubscriptionDetailPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSubscriptionDetailPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits for addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_subscription_detail_page_header, parent, false);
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

  private BaseSubscriptionDetailPageHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
  }

  @NonNull
  public static BaseSubscriptionDetailPageHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before name_label is even checked.
    RelativeLayout mainView = (RelativeLayout) rootView;

    int id;
    // With one lookup, name_label is the only ID this error path can ever report.
    missingId: {
      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new BaseSubscriptionDetailPageHeaderBinding((RelativeLayout) rootView, mainView,
          nameLabel);
    }
    // Reached only through the break; getResourceName turns the ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
