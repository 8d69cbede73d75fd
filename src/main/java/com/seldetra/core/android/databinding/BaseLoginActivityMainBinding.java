/*
 * Binds the base_login_activity_main layout, a ConstraintLayout root holding a
 * FragmentContainerView and a LinearProgressIndicator, to final fields. inflate builds the tree
 * and hands its root to bind. bind casts the root, then looks up the two children, throwing a
 * NullPointerException that names the first one it cannot find.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseLoginActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private BaseLoginActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull FragmentContainerView fragment,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.fragment = fragment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps it detached until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_login_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoginActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // This cast comes before any id is assigned, which does not matter for the error path: a
      // failed cast throws ClassCastException at once and never reaches the getResourceName call
      // that reads id.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // activityMain and rootView are the same object, passed in both roles.
      return new BaseLoginActivityMainBinding((ConstraintLayout) rootView, activityMain, fragment,
          progressBar);
    }
    // With fragment missing, id is R.id.fragment; with only progress_bar missing, it is
    // R.id.progress_bar, because the first lookup already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
