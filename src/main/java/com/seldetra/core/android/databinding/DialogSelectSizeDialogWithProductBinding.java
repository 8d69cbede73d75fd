/*
 * Binds the dialog_select_size_dialog_with_product layout to typed fields. The layout is a
 * ConstraintLayout showing a product image, brand and name, a RecyclerView of sizes and an add
 * button. inflate builds the view tree and passes its root to bind. bind resolves the five ids in
 * order and constructs the binding only when each one is found; otherwise it throws with the name
 * of the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectSizeDialogWithProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final MaterialButton btnAddToCardPopUp;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Only the RecyclerView itself is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSizes;

  private DialogSelectSizeDialogWithProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brand, @NonNull MaterialButton btnAddToCardPopUp,
      @NonNull AppCompatImageView productImage, @NonNull TextView productName,
      @NonNull RecyclerView rvSizes) {
    this.rootView = rootView;
    this.brand = brand;
    this.btnAddToCardPopUp = btnAddToCardPopUp;
    this.productImage = productImage;
    this.productName = productName;
    this.rvSizes = rvSizes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSizeDialogWithProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root is created detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSizeDialogWithProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below, so root is the layout root in both cases and
    // bind can cast it.
    View root = inflater.inflate(R.layout.dialog_select_size_dialog_with_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSizeDialogWithProductBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.btn_add_to_card_pop_up;
      MaterialButton btnAddToCardPopUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCardPopUp == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      // The cast requires this id to name a RecyclerView, or a subclass of it, in the layout.
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means bind accepts only this layout's root, not a
      // parent that contains it.
      return new DialogSelectSizeDialogWithProductBinding((ConstraintLayout) rootView, brand,
          btnAddToCardPopUp, productImage, productName, rvSizes);
    }
    // For example, if product_image is absent, brand and btn_add_to_card_pop_up resolve, the third
    // lookup breaks out with id still set to product_image, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
