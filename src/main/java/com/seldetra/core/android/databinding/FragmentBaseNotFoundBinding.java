/*
 * Binds the not-found fragment layout. inflate builds the ConstraintLayout tree, and bind finds
 * the back button, progress bar and two titles beneath it. The root is not looked up: it is cast
 * and stored as both rootView and dialogGiftMain, so those fields are one object. Lookups run
 * back_button, progress, title, then title_404, and the first one missing ends bind with a
 * NullPointerException naming that ID.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class FragmentBaseNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout dialogGiftMain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title404;

  @NonNull
  public static FragmentBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but does not attach. With attachToParent true,
    // the next step adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentBaseNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout dialogGiftMain,
      @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView title404) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dialogGiftMain = dialogGiftMain;
    this.progress = progress;
    this.title = title;
    this.title404 = title404;
  }

  @NonNull
  public static FragmentBaseNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // id changes only right before a lookup, so the cast of the root between back_button and
    // progress never changes which ID an error reports. A root that is not a ConstraintLayout
    // throws ClassCastException once back_button has been found.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root layout itself is the dialog_gift_main view.
      ConstraintLayout dialogGiftMain = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_404;
      TextView title404 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title404 == null) {
        break missingId;
      }

      // dialogGiftMain is passed twice: first as the root that getRoot returns, then as the public
      // dialogGiftMain field.
      return new FragmentBaseNotFoundBinding(dialogGiftMain, backButton, dialogGiftMain,
          progress, title, title404);
    }
    // This is reached only through a break, with id set to the failed lookup. getResourceName
    // turns that numeric ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
