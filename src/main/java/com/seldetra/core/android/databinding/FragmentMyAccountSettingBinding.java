/*
 * Binds the account-settings layout, whose LinearLayout root holds a toolbar with its title, a
 * progress indicator, an image, a current-server text view and four buttons. The two inflate
 * methods build the tree and pass it to bind. bind resolves nine children one by one, in
 * declaration order. It then either constructs the binding with all of them or throws, naming the
 * first id it could not find. The instance only holds references, so each field reads the live
 * view it was bound to.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton changeRequest;

  @NonNull
  public final MaterialButton changeServerButton;

  @NonNull
  public final MaterialButton clearAllDb;

  @NonNull
  public final MaterialButton clearImageCacheButton;

  @NonNull
  public final TextView currentServer;

  /**
   * Same LinearLayout as rootView; bind assigns it by casting the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, so callers configure it through
   * the appcompat API.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The title is resolved by its own id rather than through toolbar, so its position in the tree
   * can change as long as the id stays.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentMyAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton changeRequest, @NonNull MaterialButton changeServerButton,
      @NonNull MaterialButton clearAllDb, @NonNull MaterialButton clearImageCacheButton,
      @NonNull TextView currentServer, @NonNull LinearLayout mainView,
      @NonNull AppCompatImageView mediaImage, @NonNull LinearProgressIndicator progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.changeRequest = changeRequest;
    this.changeServerButton = changeServerButton;
    this.clearAllDb = clearAllDb;
    this.clearImageCacheButton = clearImageCacheButton;
    this.currentServer = currentServer;
    this.mainView = mainView;
    this.mediaImage = mediaImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, inflate would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.change_request;
      MaterialButton changeRequest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeRequest == null) {
        break missingId;
      }

      id = R.id.change_server_button;
      MaterialButton changeServerButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeServerButton == null) {
        break missingId;
      }

      id = R.id.clear_all_db;
      MaterialButton clearAllDb = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearAllDb == null) {
        break missingId;
      }

      id = R.id.clear_image_cache_button;
      MaterialButton clearImageCacheButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearImageCacheButton == null) {
        break missingId;
      }

      id = R.id.current_server;
      TextView currentServer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentServer == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root that is not a LinearLayout fails only once
      // those four buttons and the server text are found.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.media_image;
      AppCompatImageView mediaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentMyAccountSettingBinding((LinearLayout) rootView, changeRequest,
          changeServerButton, clearAllDb, clearImageCacheButton, currentServer, mainView, mediaImage,
          progressBar, toolbar, toolbarTitle);
    }
    // With clear_all_db absent, the first two lookups succeed and id is left at clear_all_db, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
