/*
 * Holds typed references to the views of the seldetra_event_in_app_message layout, so callers
 * reach the body text, image and title without repeated ID lookups. Both inflate overloads end in
 * bind. bind casts the root to RelativeLayout and resolves each child by ID, and the root itself
 * doubles as mainView. A binding is built only after every child has been found, so its view
 * fields are never null.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

/**
 * View Binding object for layout <strong>seldetra_event_in_app_message</strong>.
 */
public final class SeldetraEventInAppMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the same object as mainView, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView title;

  private SeldetraEventInAppMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyText, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout mainView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.image = image;
    this.mainView = mainView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraEventInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraEventInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply only layout parameters. Attaching
    // is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.seldetra_event_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraEventInAppMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.body_text;

      TextView bodyText = ViewBindings.findChildViewById(rootView, id);

      if (bodyText == null) {
        break missingId;
      }

      id = R.id.image;

      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);

      if (image == null) {
        break missingId;
      }

      // The layout root is itself the main view, so no lookup is needed. A root that is not a
      // RelativeLayout fails here with ClassCastException before title is searched.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.title;

      TextView title = ViewBindings.findChildViewById(rootView, id);

      if (title == null) {
        break missingId;
      }

      return new SeldetraEventInAppMessageBinding((RelativeLayout) rootView, bodyText, image, mainView,
          title);
    }
    // Reached only through a break, with id holding the resource whose lookup failed. For example,
    // it holds R.id.image when bodyText was found but image was not, and that resource's name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
