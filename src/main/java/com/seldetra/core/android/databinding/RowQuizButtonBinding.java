/*
 * Binds the quiz button row, a LinearLayout root that contains one MaterialButton. inflate builds
 * the row and passes it to bind. bind reuses the root as mainView, looks up the button by id, and
 * either returns the binding or throws an exception naming the missing id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowQuizButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MaterialButton wrapButton;

  private RowQuizButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainView,
      @NonNull MaterialButton wrapButton) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.wrapButton = wrapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root joins the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_quiz_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizButtonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's resource name.
    int id;
    missingId: {
      // mainView is the root cast to LinearLayout, so this line comes before any id is assigned
      // and cannot break out. A root of a different type throws ClassCastException instead.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.wrap_button;
      MaterialButton wrapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (wrapButton == null) {
        break missingId;
      }

      return new RowQuizButtonBinding((LinearLayout) rootView, mainView, wrapButton);
    }
    // The only lookup in this method is wrap_button, so reaching this line always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
