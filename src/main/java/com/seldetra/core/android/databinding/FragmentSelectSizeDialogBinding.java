/*
 * Binds the size-selection dialog layout: a ConstraintLayout root with a close icon, a label and a
 * RecyclerView, each required. inflate creates the tree and hands it to bind. bind resolves the
 * three children by id before building the holder, so a layout lacking any of them fails at once
 * with the missing id named.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentSelectSizeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView rvSizes;

  private FragmentSelectSizeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView label,
      @NonNull RecyclerView rvSizes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.label = label;
    this.rvSizes = rvSizes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left detached.
   */
  @NonNull
  public static FragmentSelectSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * afterwards, keeping the inflated view as the binding's root.
   */
  @NonNull
  public static FragmentSelectSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_close, label, rv_sizes, and the first null stops the search. If only label
   * is missing, the message names label and rv_sizes is never looked up.
   */
  @NonNull
  public static FragmentSelectSizeDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // Requires the top view to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSelectSizeDialogBinding((ConstraintLayout) rootView, ivClose, label,
          rvSizes);
    }
    // Turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
