/*
 * Binds the row_location_suggestion layout to typed fields: a ConstraintLayout root holding an
 * address text, an event-name text and a direction button. inflate builds the view tree and hands
 * its root to bind. bind finds the three children by id, or throws with the name of the first one
 * that is missing.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowLocationSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnDirection;

  @NonNull
  public final TextView eventName;

  private RowLocationSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull MaterialButton btnDirection, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.address = address;
    this.btnDirection = btnDirection;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a parent only lends layout params. The explicit addView attaches
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocationSuggestionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The id variable tracks the lookup in progress. Checks run address, btn_direction,
    // event_name. A layout missing all three reports only address, because the first null breaks
    // out.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_direction;
      MaterialButton btnDirection = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new RowLocationSuggestionBinding((ConstraintLayout) rootView, address, btnDirection,
          eventName);
    }
    // Only reachable by a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
