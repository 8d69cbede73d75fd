/*
 * Binds the notification settings screen: a LinearLayout root with a ConstraintLayout row, a
 * toolbar, two TextViews and a SwitchMaterial. inflate builds the tree and passes it to bind,
 * which resolves five children by id. mainView is not searched for; it is the root cast to
 * LinearLayout, so getRoot() and mainView are one object.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NotificationSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root instead of a lookup.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final TextView sub;

  @NonNull
  public final SwitchMaterial switchMarketing;

  @NonNull
  public final TextView title;

  private NotificationSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull ConstraintLayout rowBg,
      @NonNull SSToolbar sstoolbar, @NonNull TextView sub,
      @NonNull SwitchMaterial switchMarketing, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.rowBg = rowBg;
    this.sstoolbar = sstoolbar;
    this.sub = sub;
    this.switchMarketing = switchMarketing;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params while inflating; attaching is done afterwards by addView,
   * so the binding's root is always the inflated layout.
   */
  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run rowBg, sstoolbar, sub, switch_marketing, then title, and the first absent id is
   * the one reported. For example, a layout lacking only sub yields a message naming sub, and
   * switch_marketing and title are never checked.
   */
  @NonNull
  public static NotificationSettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even when all children exist.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rowBg;
      ConstraintLayout rowBg = ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.switch_marketing;
      SwitchMaterial switchMarketing = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketing == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast targets the same root as the earlier one, so rootView and mainView end up
      // holding the same LinearLayout.
      return new NotificationSettingsFragmentBinding((LinearLayout) rootView, mainView, rowBg,
          sstoolbar, sub, switchMarketing, title);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
