/*
 * Binds the base_fragment_add_new_reviews layout, whose root is a LinearLayout holding a toolbar,
 * nickname, summary and review label/edit-text pairs, a progress indicator and a button. inflate
 * creates the layout, optionally attaches it, and passes the resulting root to bind. bind casts
 * the root, looks up the nine children by id and throws on the first one missing. The root is
 * exposed both through getRoot and through mainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseFragmentAddNewReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a looked-up child: bind stores the root itself here, so mainView and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final EditText nicknameEdittext;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final EditText reviewEdittext;

  @NonNull
  public final TextView reviewLabel;

  @NonNull
  public final MaterialButton reviewsNew;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final EditText summaryEdittext;

  @NonNull
  public final TextView summaryLabel;

  private BaseFragmentAddNewReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull EditText nicknameEdittext,
      @NonNull TextView nicknameLabel, @NonNull LinearProgressIndicator progressBar,
      @NonNull EditText reviewEdittext, @NonNull TextView reviewLabel,
      @NonNull MaterialButton reviewsNew, @NonNull SSToolbar sstoolbar,
      @NonNull EditText summaryEdittext, @NonNull TextView summaryLabel) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.nicknameEdittext = nicknameEdittext;
    this.nicknameLabel = nicknameLabel;
    this.progressBar = progressBar;
    this.reviewEdittext = reviewEdittext;
    this.reviewLabel = reviewLabel;
    this.reviewsNew = reviewsNew;
    this.sstoolbar = sstoolbar;
    this.summaryEdittext = summaryEdittext;
    this.summaryLabel = summaryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentAddNewReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree with no parent to supply layout parameters. The caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentAddNewReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent is still passed so the root gets layout parameters suited to it, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.base_fragment_add_new_reviews, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentAddNewReviewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child id is present.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.nickname_edittext;
      EditText nicknameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdittext == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_edittext;
      EditText reviewEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reviewEdittext == null) {
        break missingId;
      }

      id = R.id.review_label;
      TextView reviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      id = R.id.reviews_new;
      MaterialButton reviewsNew = ViewBindings.findChildViewById(rootView, id);
      if (reviewsNew == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.summary_edittext;
      EditText summaryEdittext = ViewBindings.findChildViewById(rootView, id);
      if (summaryEdittext == null) {
        break missingId;
      }

      id = R.id.summary_label;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as mainView.
      return new BaseFragmentAddNewReviewsBinding((LinearLayout) rootView, mainView,
          nicknameEdittext, nicknameLabel, progressBar, reviewEdittext, reviewLabel, reviewsNew,
          sstoolbar, summaryEdittext, summaryLabel);
    }
    // Reports the first id in lookup order that was not found, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
