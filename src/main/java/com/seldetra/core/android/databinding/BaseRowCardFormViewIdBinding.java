/*
 * Wraps the base_row_card_form_view_id layout: a LinearLayout root holding one ExtendCardForm. The
 * inflate methods and bind all end in a single lookup of card_form. bind throws a
 * NullPointerException naming that id if it is not found. mainView and the root hold the same
 * LinearLayout.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm;

import androidx.viewbinding.ViewBindings;

/**
 * Path: com.seldetra.core.android.databinding
 */
public final class BaseRowCardFormViewIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendCardForm cardForm;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Private, so an instance always holds a found card form.
   */
  private BaseRowCardFormViewIdBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendCardForm cardForm, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.cardForm = cardForm;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCardFormViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCardFormViewIdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the explicit addView below does it, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_row_card_form_view_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCardFormViewIdBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the only id this block can report is card_form.
    missingId: {
      id = R.id.card_form;
      // The cast requires the view with id card_form to be an ExtendCardForm; another type throws
      // ClassCastException rather than the missing-view error.
      ExtendCardForm cardForm = (ExtendCardForm) ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so it is the same object getRoot returns.
      LinearLayout mainView = (LinearLayout) rootView;

      return new BaseRowCardFormViewIdBinding((LinearLayout) rootView, cardForm, mainView);
    }
    // Resolves the id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
