/*
 * inflate builds seldetra_edittext_dialog and bind resolves its three children by ID in a fixed
 * order, returning an instance only when every one is found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to close, etText and title in seldetra_edittext_dialog. The root must be a
 * RelativeLayout.
 */
public final class SeldetraEdittextDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final TextView title;

  private SeldetraEdittextDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatEditText etText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.etText = etText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraEdittextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped; pass a parent to the three-argument
    // form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraEdittextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seldetra_edittext_dialog, parent, false);
    // attachToParent true requires a non-null parent; the inflater itself does not attach here
    // because attachToRoot is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraEdittextDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so a break leaves the failing ID, e.g. R.id.et_text when
    // close exists but the text field does not.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_text;
      // The cast requires an AppCompatEditText or subclass under this ID; a view of another type
      // raises ClassCastException, not the missing-view error.
      AppCompatEditText etText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SeldetraEdittextDialogBinding((RelativeLayout) rootView, close, etText, title);
    }
    // getResourceName converts the numeric ID into its package-qualified name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
