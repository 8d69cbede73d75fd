/*
 * Binds the activity_full_scanner layout to typed fields: a ConstraintLayout root with two image
 * views, an instruction container and title, a toolbar with a divider, and a camera PreviewView.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id in a
 * fixed order and either returns a binding holding all of them or throws on the first one that is
 * absent. The fields are final, so a binding keeps the views it found at bind time.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFullScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout instructionContainer;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityFullScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout instructionContainer,
      @NonNull TextView instructionTitle, @NonNull AppCompatImageView mediaImage,
      @NonNull ConstraintLayout toolbar, @NonNull View toolbarDivider,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.instructionContainer = instructionContainer;
    this.instructionTitle = instructionTitle;
    this.mediaImage = mediaImage;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the attach
    // happens explicitly below; when attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_full_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      // Lookups run in field order; a view found with the wrong type fails the cast with
      // ClassCastException and never reaches the missing-id report.
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.instruction_container;
      ConstraintLayout instructionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (instructionContainer == null) {
        break missingId;
      }

      id = R.id.instruction_title;
      TextView instructionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.media_image;
      AppCompatImageView mediaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      // The divider is kept as a plain View, so any view type with this id is accepted.
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ActivityFullScannerBinding((ConstraintLayout) rootView, backButton,
          instructionContainer, instructionTitle, mediaImage, toolbar, toolbarDivider, viewFinder);
    }
    // id still holds the last id tried, so getResourceName yields its full name, for example one
    // ending in id/viewFinder when only the preview is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
