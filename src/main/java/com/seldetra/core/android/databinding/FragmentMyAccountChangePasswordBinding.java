/*
 * Gives the change-password screen typed access to its three password fields, submit button,
 * progress bar and toolbar. Inflating R.layout.fragment_my_account_change_password feeds the root
 * into bind. bind casts the root to LinearLayout and finds each child by id in a fixed order. It
 * builds the binding through the private constructor only when every child is present. A missing
 * child stops the lookups and raises NullPointerException with that child's resource name.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentMyAccountChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainViews;

  @NonNull
  public final MaterialButton myAccountChangePasswordSubmit;

  @NonNull
  public final EditText myAccountConfirmPassword;

  @NonNull
  public final EditText myAccountCurrentPassword;

  @NonNull
  public final EditText myAccountNewPassword;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  /**
   * Private constructor; callers go through inflate or bind, which pass in only views that were
   * found.
   */
  private FragmentMyAccountChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainViews, @NonNull MaterialButton myAccountChangePasswordSubmit,
      @NonNull EditText myAccountConfirmPassword, @NonNull EditText myAccountCurrentPassword,
      @NonNull EditText myAccountNewPassword, @NonNull LinearProgressIndicator progressBar,
      @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.mainViews = mainViews;
    this.myAccountChangePasswordSubmit = myAccountChangePasswordSubmit;
    this.myAccountConfirmPassword = myAccountConfirmPassword;
    this.myAccountCurrentPassword = myAccountCurrentPassword;
    this.myAccountNewPassword = myAccountNewPassword;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_account_change_password, parent, false);
    // With attachToParent true, a null parent would fail at addView, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor and falls through to the throw.
    missingId: {
      // The cast is done once, before the lookups; a root not assignable to LinearLayout fails
      // here with ClassCastException.
      LinearLayout mainViews = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are missing the message names the
      // earliest one, e.g. the submit button before any password field.
      id = R.id.my_account_change_password_submit;
      MaterialButton myAccountChangePasswordSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (myAccountChangePasswordSubmit == null) {
        break missingId;
      }

      id = R.id.my_account_confirm_password;
      // Cast to EditText, so a view under this id that is not an EditText throws
      // ClassCastException rather than reaching the null check.
      EditText myAccountConfirmPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountConfirmPassword == null) {
        break missingId;
      }

      id = R.id.my_account_current_password;
      EditText myAccountCurrentPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountCurrentPassword == null) {
        break missingId;
      }

      id = R.id.my_account_new_password;
      EditText myAccountNewPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountNewPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      return new FragmentMyAccountChangePasswordBinding((LinearLayout) rootView, mainViews,
          myAccountChangePasswordSubmit, myAccountConfirmPassword, myAccountCurrentPassword,
          myAccountNewPassword, progressBar, sstoolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
