/*
 * Binds the address_book_address_correction_fragment layout to typed fields: two MaterialButtons,
 * twenty-four TextViews and one plain View, all found under a ConstraintLayout root. The TextViews
 * form matching entered and suggested groups for street, city, state, postcode and country, each
 * with a title view and a value view, plus four standalone heading and label views. inflate
 * creates the tree and delegates to bind. bind checks all twenty-seven ids in order and builds the
 * binding only when every one is found; otherwise it throws naming the first missing id. Field
 * order, constructor parameter order and lookup order all match.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AddressBookAddressCorrectionFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.btn_use_mine and cast to MaterialButton; both buttons are public final, so
   * callers can use them but not reassign them.
   */
  @NonNull
  public final MaterialButton btnUseMine;

  @NonNull
  public final MaterialButton btnUseSuggested;

  /**
   * Each TextView field is bound from the snake-case id spelled in bind, for example
   * tvEnteredCityText from R.id.tv_entered_city_text; renaming any of these ids in the layout must
   * be matched there.
   */
  @NonNull
  public final TextView tvEnteredCityText;

  @NonNull
  public final TextView tvEnteredCityTitle;

  @NonNull
  public final TextView tvEnteredCountryText;

  @NonNull
  public final TextView tvEnteredCountryTitle;

  @NonNull
  public final TextView tvEnteredPostcodeTitle;

  @NonNull
  public final TextView tvEnteredPostcodeValue;

  @NonNull
  public final TextView tvEnteredStateText;

  @NonNull
  public final TextView tvEnteredStateTitle;

  @NonNull
  public final TextView tvEnteredStreetText;

  @NonNull
  public final TextView tvEnteredStreetTitle;

  @NonNull
  public final TextView tvExplainLabel;

  /**
   * tvSuggested is a single view, separate from the tvSuggested group that follows, and is bound
   * from R.id.tv_suggested.
   */
  @NonNull
  public final TextView tvSuggested;

  @NonNull
  public final TextView tvSuggestedCityText;

  @NonNull
  public final TextView tvSuggestedCityTitle;

  @NonNull
  public final TextView tvSuggestedCountryText;

  @NonNull
  public final TextView tvSuggestedCountryTitle;

  @NonNull
  public final TextView tvSuggestedPostcodeTitle;

  @NonNull
  public final TextView tvSuggestedPostcodeValue;

  @NonNull
  public final TextView tvSuggestedStateText;

  @NonNull
  public final TextView tvSuggestedStateTitle;

  @NonNull
  public final TextView tvSuggestedStreetText;

  @NonNull
  public final TextView tvSuggestedStreetTitle;

  /**
   * tvTitle and tvYouEntered follow the suggested group in every listing: field, parameter and
   * lookup order.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouEntered;

  /**
   * Bound without a cast, so whatever view carries R.id.view in the layout satisfies this field.
   */
  @NonNull
  public final View view;

  /**
   * Takes all twenty-eight views by position; twenty-four of them share the TextView type, so
   * swapping two arguments, such as tvEnteredCityText and tvEnteredCityTitle, still compiles and
   * binds each field to the other's view.
   */
  private AddressBookAddressCorrectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUseMine, @NonNull MaterialButton btnUseSuggested,
      @NonNull TextView tvEnteredCityText, @NonNull TextView tvEnteredCityTitle,
      @NonNull TextView tvEnteredCountryText, @NonNull TextView tvEnteredCountryTitle,
      @NonNull TextView tvEnteredPostcodeTitle, @NonNull TextView tvEnteredPostcodeValue,
      @NonNull TextView tvEnteredStateText, @NonNull TextView tvEnteredStateTitle,
      @NonNull TextView tvEnteredStreetText, @NonNull TextView tvEnteredStreetTitle,
      @NonNull TextView tvExplainLabel, @NonNull TextView tvSuggested,
      @NonNull TextView tvSuggestedCityText, @NonNull TextView tvSuggestedCityTitle,
      @NonNull TextView tvSuggestedCountryText, @NonNull TextView tvSuggestedCountryTitle,
      @NonNull TextView tvSuggestedPostcodeTitle, @NonNull TextView tvSuggestedPostcodeValue,
      @NonNull TextView tvSuggestedStateText, @NonNull TextView tvSuggestedStateTitle,
      @NonNull TextView tvSuggestedStreetText, @NonNull TextView tvSuggestedStreetTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvYouEntered, @NonNull View view) {
    // Assignments follow parameter order; every field is final, so a binding cannot be pointed at
    // a new tree and must be recreated after a fresh inflate.
    this.rootView = rootView;
    this.btnUseMine = btnUseMine;
    this.btnUseSuggested = btnUseSuggested;
    this.tvEnteredCityText = tvEnteredCityText;
    this.tvEnteredCityTitle = tvEnteredCityTitle;
    this.tvEnteredCountryText = tvEnteredCountryText;
    this.tvEnteredCountryTitle = tvEnteredCountryTitle;
    this.tvEnteredPostcodeTitle = tvEnteredPostcodeTitle;
    this.tvEnteredPostcodeValue = tvEnteredPostcodeValue;
    this.tvEnteredStateText = tvEnteredStateText;
    this.tvEnteredStateTitle = tvEnteredStateTitle;
    this.tvEnteredStreetText = tvEnteredStreetText;
    this.tvEnteredStreetTitle = tvEnteredStreetTitle;
    this.tvExplainLabel = tvExplainLabel;
    this.tvSuggested = tvSuggested;
    this.tvSuggestedCityText = tvSuggestedCityText;
    this.tvSuggestedCityTitle = tvSuggestedCityTitle;
    this.tvSuggestedCountryText = tvSuggestedCountryText;
    this.tvSuggestedCountryTitle = tvSuggestedCountryTitle;
    this.tvSuggestedPostcodeTitle = tvSuggestedPostcodeTitle;
    this.tvSuggestedPostcodeValue = tvSuggestedPostcodeValue;
    this.tvSuggestedStateText = tvSuggestedStateText;
    this.tvSuggestedStateTitle = tvSuggestedStateTitle;
    this.tvSuggestedStreetText = tvSuggestedStreetText;
    this.tvSuggestedStreetTitle = tvSuggestedStreetTitle;
    this.tvTitle = tvTitle;
    this.tvYouEntered = tvYouEntered;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received; every field below is a descendant of
    // it.
    return rootView;
  }

  @NonNull
  public static AddressBookAddressCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root then receives no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookAddressCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only supplies layout parameters here,
    // and the explicit addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.address_book_address_correction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AddressBookAddressCorrectionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_use_mine;
      // Lookups go in field order; an id found on a view of another type throws ClassCastException
      // at the cast instead of reaching the missing-id report.
      MaterialButton btnUseMine = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUseMine == null) {
        break missingId;
      }

      id = R.id.btn_use_suggested;
      // Each step sets id before its lookup, so a break always reports the id that just failed.
      MaterialButton btnUseSuggested = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUseSuggested == null) {
        break missingId;
      }

      id = R.id.tv_entered_city_text;
      TextView tvEnteredCityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCityText == null) {
        break missingId;
      }

      id = R.id.tv_entered_city_title;
      TextView tvEnteredCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_entered_country_text;
      TextView tvEnteredCountryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCountryText == null) {
        break missingId;
      }

      id = R.id.tv_entered_country_title;
      TextView tvEnteredCountryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCountryTitle == null) {
        break missingId;
      }

      // Postcode ids end in _value rather than _text, unlike the street, city, state and country
      // ids.
      id = R.id.tv_entered_postcode_title;
      TextView tvEnteredPostcodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredPostcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_entered_postcode_value;
      TextView tvEnteredPostcodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredPostcodeValue == null) {
        break missingId;
      }

      id = R.id.tv_entered_state_text;
      TextView tvEnteredStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStateText == null) {
        break missingId;
      }

      id = R.id.tv_entered_state_title;
      TextView tvEnteredStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_entered_street_text;
      TextView tvEnteredStreetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStreetText == null) {
        break missingId;
      }

      id = R.id.tv_entered_street_title;
      TextView tvEnteredStreetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStreetTitle == null) {
        break missingId;
      }

      // Example: if only tv_explain_label is absent, the twelve lookups above succeed, this
      // thirteenth one breaks out with id set to R.id.tv_explain_label, and no later id is
      // checked.
      id = R.id.tv_explain_label;
      TextView tvExplainLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplainLabel == null) {
        break missingId;
      }

      id = R.id.tv_suggested;
      TextView tvSuggested = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested == null) {
        break missingId;
      }

      // The suggested group fills lookups fifteen to twenty-four and mirrors the entered group
      // part for part, in the same order.
      id = R.id.tv_suggested_city_text;
      TextView tvSuggestedCityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCityText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_city_title;
      TextView tvSuggestedCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_country_text;
      TextView tvSuggestedCountryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCountryText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_country_title;
      TextView tvSuggestedCountryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_postcode_title;
      TextView tvSuggestedPostcodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedPostcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_postcode_value;
      TextView tvSuggestedPostcodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedPostcodeValue == null) {
        break missingId;
      }

      id = R.id.tv_suggested_state_text;
      TextView tvSuggestedStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStateText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_state_title;
      TextView tvSuggestedStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_street_text;
      TextView tvSuggestedStreetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStreetText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_street_title;
      TextView tvSuggestedStreetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStreetTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_you_entered;
      TextView tvYouEntered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYouEntered == null) {
        break missingId;
      }

      // Last of the twenty-seven lookups; a layout that has every other view but no R.id.view
      // still fails here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed; the root cast throws
      // ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new AddressBookAddressCorrectionFragmentBinding((ConstraintLayout) rootView, btnUseMine,
          btnUseSuggested, tvEnteredCityText, tvEnteredCityTitle, tvEnteredCountryText,
          tvEnteredCountryTitle, tvEnteredPostcodeTitle, tvEnteredPostcodeValue, tvEnteredStateText,
          tvEnteredStateTitle, tvEnteredStreetText, tvEnteredStreetTitle, tvExplainLabel,
          tvSuggested, tvSuggestedCityText, tvSuggestedCityTitle, tvSuggestedCountryText,
          tvSuggestedCountryTitle, tvSuggestedPostcodeTitle, tvSuggestedPostcodeValue,
          tvSuggestedStateText, tvSuggestedStateTitle, tvSuggestedStreetText, tvSuggestedStreetTitle,
          tvTitle, tvYouEntered, view);
    }
    // getResourceName turns the failing int id into its full resource name, so the message ends in
    // id/tv_explain_label in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing, and callers see it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
