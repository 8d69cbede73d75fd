/*
 * Gives typed access to the view_subscription_agreement layout, whose root is a ScrollView with an
 * instructions LinearLayout and a text view. Both inflate overloads route through bind, which
 * casts the root and looks up the two children by ID. The root ScrollView is reachable both
 * through getRoot and through the ScrollView01 field, and the two refer to one object.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

/**
 * View Binding object for layout <strong>view_subscription_agreement</strong>.
 */
public final class ViewSubscriptionAgreementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: bind casts the root into this field and casts it again for the
   * constructor's first argument.
   */
  @NonNull
  public final ScrollView ScrollView01;

  @NonNull
  public final LinearLayout instructionsView;

  @NonNull
  public final TextView tvText;

  private ViewSubscriptionAgreementBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollView01, @NonNull LinearLayout instructionsView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ScrollView01 = ScrollView01;
    this.instructionsView = instructionsView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive the parent's layout
    // parameters. Attaching happens below only when requested.
    View root = inflater.inflate(R.layout.view_subscription_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionAgreementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Casting first means a root that is not a ScrollView fails with ClassCastException before
      // either child lookup runs.
      ScrollView ScrollView01 = (ScrollView) rootView;

      id = R.id.instructions_view;

      LinearLayout instructionsView = ViewBindings.findChildViewById(rootView, id);

      if (instructionsView == null) {
        break missingId;
      }

      id = R.id.tv_text;

      TextView tvText = ViewBindings.findChildViewById(rootView, id);

      if (tvText == null) {
        break missingId;
      }

      return new ViewSubscriptionAgreementBinding((ScrollView) rootView, ScrollView01,
          instructionsView, tvText);
    }
    // Reached only through a break. id then names instructions_view or tv_text, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
