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

import binding.BindingRootProvider;

import app.compose.tooltip.ChildViewFinder;

/**
 * Typed references to close, etText and title in seldetra_edittext_dialog. The root must be a
 * RelativeLayout.
 */
public final class SeldetraEdittextDialogBinding implements BindingRootProvider {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraEdittextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout params. attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.seldetra_edittext_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraEdittextDialogBinding bind(@NonNull View rootView) {
    // Lookups stop at the first null, and id then names that view in the exception.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_text;
      AppCompatEditText etText = (AppCompatEditText) ChildViewFinder.findChildViewById(id, rootView);
      if (etText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new SeldetraEdittextDialogBinding((RelativeLayout) rootView, close, etText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
