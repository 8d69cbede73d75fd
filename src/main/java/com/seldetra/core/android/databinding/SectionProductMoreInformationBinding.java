/*
 * Binds the button and RecyclerView of section_product_more_information under a LinearLayout root.
 * inflate creates the views and bind resolves both children by ID. A caller gets either both
 * references or a NullPointerException naming the missing ID.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SectionProductMoreInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnMoreInformation;

  @NonNull
  public final RecyclerView rvMoreInformation;

  private SectionProductMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMoreInformation, @NonNull RecyclerView rvMoreInformation) {
    this.rootView = rootView;
    this.btnMoreInformation = btnMoreInformation;
    this.rvMoreInformation = rvMoreInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored; use the three-argument form to have
    // them applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_product_more_information, parent, false);
    // The root is added here, after inflating with attachToRoot false, so attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionProductMoreInformationBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so if both views are absent the error names
    // btn_more_information.
    missingId: {
      id = R.id.btn_more_information;
      MaterialButton btnMoreInformation =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInformation == null) {
        break missingId;
      }

      id = R.id.rv_more_information;
      RecyclerView rvMoreInformation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInformation == null) {
        break missingId;
      }

      return new SectionProductMoreInformationBinding((LinearLayout) rootView, btnMoreInformation,
          rvMoreInformation);
    }
    // id still holds the ID of the lookup that broke out of the block; getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
