/*
 * Binds a quiz page link row with a RelativeLayout root holding a spacer view, name and status
 * label/value text views, and a right-side icon. inflate builds the row and passes it to bind.
 * bind finds six children by id, reuses the root as mainView, and either returns the binding or
 * throws an exception naming the first id it could not find.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowQuizPageLinkListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind applies no cast to it and any view class is accepted under this
   * id.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  private RowQuizPageLinkListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerShim, @NonNull RelativeLayout mainView, @NonNull TextView nameLabel,
      @NonNull TextView nameValue, @NonNull AppCompatImageView rightIcon,
      @NonNull TextView statusLabel, @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.centerShim = centerShim;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.rightIcon = rightIcon;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizPageLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizPageLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added to the parent afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_quiz_page_link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizPageLinkListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.centerShim;
      // If centerShim is the only view missing, this first lookup fails and id names centerShim in
      // the exception message.
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      // mainView is the root cast to RelativeLayout, so getRoot() and mainView return the same
      // object; a different root type throws ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.right_icon;
      // A view under right_icon that is not an AppCompatImageView, or a subclass of it, throws
      // ClassCastException here rather than being reported as missing.
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. nameLabel, nameValue, statusLabel
      // and statusValue are all TextViews, so the compiler would not catch them being swapped.
      return new RowQuizPageLinkListItemBinding((RelativeLayout) rootView, centerShim, mainView,
          nameLabel, nameValue, rightIcon, statusLabel, statusValue);
    }
    // id holds the most recently assigned id, which is the lookup that returned null. The
    // exception message is built from that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
