/*
 * Binds the views of seldetra_custom_ss_toolbar after they are inflated directly into a
 * caller-supplied parent. inflate therefore requires a parent, adds the layout's views to it, and
 * binds against the parent itself, so getRoot returns that parent. bind finds eight children by ID
 * and throws NullPointerException naming the first missing one.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SeldetraCustomSsToolbarBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever view is passed to bind, which inflate sets to the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final AppCompatImageView mediaImageFull;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView toolbarTitle;

  private SeldetraCustomSsToolbarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView mediaImage,
      @NonNull AppCompatImageView mediaImageFull, @NonNull AppCompatImageView menuButton,
      @NonNull Toolbar toolbar, @NonNull View toolbarLine, @NonNull View toolbarShadow,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mediaImage = mediaImage;
    this.mediaImageFull = mediaImageFull;
    this.menuButton = menuButton;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload; this method adds the layout's views to the given parent.
   */
  @NonNull
  public static SeldetraCustomSsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails fast with the
    // name of the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed and the return value is unused.
    inflater.inflate(R.layout.seldetra_custom_ss_toolbar, parent);
    // Binds the parent, not the inflated view, so lookups search everything inside parent,
    // including children it had before.
    return bind(parent);
  }

  @NonNull
  public static SeldetraCustomSsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.media_image;
      AppCompatImageView mediaImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.media_image_full;
      AppCompatImageView mediaImageFull =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImageFull == null) {
        break missingId;
      }

      id = R.id.menu_button;
      AppCompatImageView menuButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts any View root as long as all eight children are
      // found under it.
      return new SeldetraCustomSsToolbarBinding(rootView, backButton, mediaImage, mediaImageFull,
          menuButton, toolbar, toolbarLine, toolbarShadow, toolbarTitle);
    }
    // id holds whichever lookup broke out, e.g. R.id.toolbar_line when the toolbar was found but
    // the line was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
