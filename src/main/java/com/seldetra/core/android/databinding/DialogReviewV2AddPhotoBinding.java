/*
 * Binds the add-photo dialog layout. inflate builds the LinearLayout-rooted tree, and bind finds
 * its three buttons in order: cancel, choose-from-library, then take-a-photo. The root is cast and
 * the binding built only after all three are found. The first missing button stops bind with a
 * NullPointerException carrying its resource name.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class DialogReviewV2AddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChooseFromLib;

  @NonNull
  public final MaterialButton btnTakeAPhoto;

  @NonNull
  public static DialogReviewV2AddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewV2AddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching happens on the next line when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_v2_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogReviewV2AddPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnChooseFromLib,
      @NonNull MaterialButton btnTakeAPhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseFromLib = btnChooseFromLib;
    this.btnTakeAPhoto = btnTakeAPhoto;
  }

  @NonNull
  public static DialogReviewV2AddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the absent button. For
    // example, if the cancel button exists but the library button does not, the message names
    // btn_choose_from_lib.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_from_lib;
      MaterialButton btnChooseFromLib = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFromLib == null) {
        break missingId;
      }

      id = R.id.btn_take_a_photo;
      MaterialButton btnTakeAPhoto = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAPhoto == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // once every button is present.
      return new DialogReviewV2AddPhotoBinding((LinearLayout) rootView, btnCancel,
          btnChooseFromLib, btnTakeAPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
