/*
 * Wraps a view tree inflated from row_base_subscription_checkbox, whose RelativeLayout root holds
 * a CheckBox and a TextView, in one object with typed fields. The inflate overloads inflate the
 * layout and then go through bind, which checks that each required child is present before it
 * builds the instance. A tree from elsewhere can be passed straight to bind if it has the same ids
 * and view types.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This is the root view itself, as set in bind, and the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainViewSelectAddress;

  @NonNull
  public final TextView title;

  @NonNull
  public static RowBaseSubscriptionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gets the view through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_base_subscription_checkbox, parent, false);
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

  private RowBaseSubscriptionCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout mainViewSelectAddress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.mainViewSelectAddress = mainViewSelectAddress;
    this.title = title;
  }

  @NonNull
  public static RowBaseSubscriptionCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checkbox is looked up before the title, so if both are absent the exception names
      // checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This takes no lookup, but it does a cast that throws ClassCastException when the root is
      // not a RelativeLayout.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowBaseSubscriptionCheckboxBinding((RelativeLayout) rootView, checkbox,
          mainViewSelectAddress, title);
    }
    // id is left at the value of the failed lookup, for example R.id.title when the checkbox was
    // found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
