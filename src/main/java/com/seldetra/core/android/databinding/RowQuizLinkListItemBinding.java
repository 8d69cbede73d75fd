/*
 * Binds a quiz link list row with a RelativeLayout root that shows paired label and value text
 * views, two MaterialButtons and a centering spacer view. inflate builds the row and passes it to
 * bind. bind looks up thirteen children by id in a fixed order and reuses the root as mainView. If
 * any child is missing, bind stops and throws an exception naming the first missing id, so a
 * returned binding has all fourteen fields filled.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowQuizLinkListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final MaterialButton btnSubscription;

  /**
   * Declared as a plain View, so the layout may use any view class for this id without the
   * binding's type needing to change.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView shiptoLabel;

  @NonNull
  public final TextView shiptoValue;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView stateValue;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeValue;

  /**
   * The constructor is private; bind calls it only after every lookup has returned a non-null
   * view.
   */
  private RowQuizLinkListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull MaterialButton btnSubscription,
      @NonNull View centerShim, @NonNull TextView dateLabel, @NonNull TextView dateValue,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel, @NonNull TextView nameValue,
      @NonNull TextView shiptoLabel, @NonNull TextView shiptoValue, @NonNull TextView stateLabel,
      @NonNull TextView stateValue, @NonNull TextView typeLabel, @NonNull TextView typeValue) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnSubscription = btnSubscription;
    this.centerShim = centerShim;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.shiptoLabel = shiptoLabel;
    this.shiptoValue = shiptoValue;
    this.stateLabel = stateLabel;
    this.stateValue = stateValue;
    this.typeLabel = typeLabel;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root rather than the parent, which is what
    // bind needs. The parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.row_quiz_link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizLinkListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's resource name.
    int id;
    // Each break out of this labeled block goes straight to the throw that follows it, leaving id
    // set to the lookup that failed.
    missingId: {
      id = R.id.btn_edit_profile;
      MaterialButton btnEditProfile = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      MaterialButton btnSubscription = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.centerShim;
      // No cast is applied here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      // mainView is the root itself, so it is the same object that getRoot() returns. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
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

      id = R.id.shipto_label;
      TextView shiptoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiptoLabel == null) {
        break missingId;
      }

      id = R.id.shipto_value;
      TextView shiptoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiptoValue == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.state_value;
      TextView stateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateValue == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_value;
      TextView typeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so their order must match the constructor
      // parameters exactly. Swapping, for example, stateValue and typeValue compiles without error
      // but binds each field to the wrong view.
      return new RowQuizLinkListItemBinding((RelativeLayout) rootView, btnEditProfile,
          btnSubscription, centerShim, dateLabel, dateValue, mainView, nameLabel, nameValue,
          shiptoLabel, shiptoValue, stateLabel, stateValue, typeLabel, typeValue);
    }
    // Because lookups run in order, a row missing both name_value and type_value reports
    // name_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
