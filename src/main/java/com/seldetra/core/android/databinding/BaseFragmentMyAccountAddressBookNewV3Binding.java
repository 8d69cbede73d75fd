/*
 * Gives typed, ready-cast access to the views of the layout
 * base_fragment_my_account_address_book_new_v3. Its LinearLayout root holds a scroll view, many
 * EditText fields, an autocomplete field, spinners, two checkboxes with titles, a button, two
 * progress indicators and a toolbar. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id, casts it to its field type and hands everything
 * to the private constructor. A caller holding an already inflated tree can call bind directly,
 * and the instance keeps no state beyond those final references.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.SeldetraCustomSpinnerSelection;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to create an instance, whether called
 * directly or through inflate; every field is final, so the view references never change after
 * construction.
 */
public final class BaseFragmentMyAccountAddressBookNewV3Binding implements ViewBinding {
  /**
   * Holds the same object as mainView; getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled from its own id lookup in bind, which throws instead of
   * constructing when any lookup fails, so none of them is null on a built instance.
   */
  @NonNull
  public final AutoCompleteTextView addressLine1Autocomplete;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final EditText myAccountAddressBookAddressLine1;

  @NonNull
  public final EditText myAccountAddressBookAddressLine2;

  @NonNull
  public final EditText myAccountAddressBookCity;

  /**
   * Country input appears here as an EditText and below as a Spinner under another id; bind
   * requires both to be present.
   */
  @NonNull
  public final EditText myAccountAddressBookCountry;

  @NonNull
  public final Spinner myAccountAddressBookCountrySpinner;

  @NonNull
  public final TextView myAccountAddressBookCountryWelcomeMsg;

  @NonNull
  public final MaterialButton myAccountAddressBookDone;

  @NonNull
  public final EditText myAccountAddressBookEmail;

  @NonNull
  public final EditText myAccountAddressBookFirstName;

  @NonNull
  public final EditText myAccountAddressBookLastName;

  @NonNull
  public final EditText myAccountAddressBookPhoneNumber;

  @NonNull
  public final EditText myAccountAddressBookStateProvince;

  /**
   * Typed as the project's SeldetraCustomSpinnerSelection, so the view with this id must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner;

  /**
   * A plain Spinner under a separate id, required in addition to the custom control above.
   */
  @NonNull
  public final Spinner myAccountAddressBookStateProvinceSpinnerForEdit;

  @NonNull
  public final EditText myAccountAddressBookZipCode;

  @NonNull
  public final CircularProgressIndicator piDone;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final CheckBox rowCheckboxBilling;

  @NonNull
  public final CheckBox rowCheckboxShipping;

  @NonNull
  public final TextView rowTitleBilling;

  @NonNull
  public final TextView rowTitleShipping;

  @NonNull
  public final SSToolbar sstoolbar;

  /**
   * Only stores references. Several parameters share a type, such as the many EditText ones, so a
   * swapped pair in the call at the end of bind would still compile; the argument order there must
   * match this list.
   */
  private BaseFragmentMyAccountAddressBookNewV3Binding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView addressLine1Autocomplete, @NonNull ScrollView mainScroll,
      @NonNull LinearLayout mainView, @NonNull EditText myAccountAddressBookAddressLine1,
      @NonNull EditText myAccountAddressBookAddressLine2, @NonNull EditText myAccountAddressBookCity,
      @NonNull EditText myAccountAddressBookCountry, @NonNull Spinner myAccountAddressBookCountrySpinner,
      @NonNull TextView myAccountAddressBookCountryWelcomeMsg,
      @NonNull MaterialButton myAccountAddressBookDone, @NonNull EditText myAccountAddressBookEmail,
      @NonNull EditText myAccountAddressBookFirstName, @NonNull EditText myAccountAddressBookLastName,
      @NonNull EditText myAccountAddressBookPhoneNumber,
      @NonNull EditText myAccountAddressBookStateProvince,
      @NonNull SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner,
      @NonNull Spinner myAccountAddressBookStateProvinceSpinnerForEdit,
      @NonNull EditText myAccountAddressBookZipCode, @NonNull CircularProgressIndicator piDone,
      @NonNull LinearProgressIndicator progressBar, @NonNull CheckBox rowCheckboxBilling,
      @NonNull CheckBox rowCheckboxShipping, @NonNull TextView rowTitleBilling,
      @NonNull TextView rowTitleShipping, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.addressLine1Autocomplete = addressLine1Autocomplete;
    this.mainScroll = mainScroll;
    this.mainView = mainView;
    this.myAccountAddressBookAddressLine1 = myAccountAddressBookAddressLine1;
    this.myAccountAddressBookAddressLine2 = myAccountAddressBookAddressLine2;
    this.myAccountAddressBookCity = myAccountAddressBookCity;
    this.myAccountAddressBookCountry = myAccountAddressBookCountry;
    this.myAccountAddressBookCountrySpinner = myAccountAddressBookCountrySpinner;
    this.myAccountAddressBookCountryWelcomeMsg = myAccountAddressBookCountryWelcomeMsg;
    this.myAccountAddressBookDone = myAccountAddressBookDone;
    this.myAccountAddressBookEmail = myAccountAddressBookEmail;
    this.myAccountAddressBookFirstName = myAccountAddressBookFirstName;
    this.myAccountAddressBookLastName = myAccountAddressBookLastName;
    this.myAccountAddressBookPhoneNumber = myAccountAddressBookPhoneNumber;
    this.myAccountAddressBookStateProvince = myAccountAddressBookStateProvince;
    this.myAccountAddressBookStateProvinceSpinner = myAccountAddressBookStateProvinceSpinner;
    this.myAccountAddressBookStateProvinceSpinnerForEdit = myAccountAddressBookStateProvinceSpinnerForEdit;
    this.myAccountAddressBookZipCode = myAccountAddressBookZipCode;
    this.piDone = piDone;
    this.progressBar = progressBar;
    this.rowCheckboxBilling = rowCheckboxBilling;
    this.rowCheckboxShipping = rowCheckboxShipping;
    this.rowTitleBilling = rowTitleBilling;
    this.rowTitleShipping = rowTitleShipping;
    this.sstoolbar = sstoolbar;
  }

  /**
   * Typed as LinearLayout rather than View, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root stays
   * unattached until the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout params here; with
    // true the inflater would return the parent instead of the layout root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.base_fragment_my_account_address_book_new_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, but rootView itself must be a
   * LinearLayout, since it is cast to one for mainView and for the constructor.
   */
  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    // Lookups run in a fixed order: if both the city and zip code views are absent, the message
    // names the city id, which is checked first.
    missingId: {
      id = R.id.address_line_1_autocomplete;
      // findChildViewById searches the views below rootView. A view that has this id but another
      // class fails the cast with ClassCastException before the null check is reached.
      AutoCompleteTextView addressLine1Autocomplete = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Autocomplete == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step sets no id and cannot leave the
      // block.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.my_account_address_book_address_line_1;
      EditText myAccountAddressBookAddressLine1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookAddressLine1 == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_address_line_2;
      EditText myAccountAddressBookAddressLine2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookAddressLine2 == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_city;
      EditText myAccountAddressBookCity = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCity == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_country;
      EditText myAccountAddressBookCountry = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCountry == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_country_spinner;
      Spinner myAccountAddressBookCountrySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCountrySpinner == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_country_welcome_msg;
      TextView myAccountAddressBookCountryWelcomeMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCountryWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_done;
      MaterialButton myAccountAddressBookDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookDone == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_email;
      EditText myAccountAddressBookEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookEmail == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_first_name;
      EditText myAccountAddressBookFirstName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookFirstName == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_last_name;
      EditText myAccountAddressBookLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookLastName == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_phone_number;
      EditText myAccountAddressBookPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookPhoneNumber == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_state_province;
      EditText myAccountAddressBookStateProvince = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookStateProvince == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_state_province_spinner;
      SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner = (SeldetraCustomSpinnerSelection) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookStateProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_state_province_spinner_for_edit;
      Spinner myAccountAddressBookStateProvinceSpinnerForEdit = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookStateProvinceSpinnerForEdit == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_zip_code;
      EditText myAccountAddressBookZipCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookZipCode == null) {
        break missingId;
      }

      id = R.id.pi_done;
      CircularProgressIndicator piDone = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (piDone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_checkbox_billing;
      CheckBox rowCheckboxBilling = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rowCheckboxBilling == null) {
        break missingId;
      }

      id = R.id.row_checkbox_shipping;
      CheckBox rowCheckboxShipping = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rowCheckboxShipping == null) {
        break missingId;
      }

      id = R.id.row_title_billing;
      TextView rowTitleBilling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTitleBilling == null) {
        break missingId;
      }

      id = R.id.row_title_shipping;
      TextView rowTitleShipping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTitleShipping == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView goes in both as the private root
      // and, as mainView, as a public field.
      return new BaseFragmentMyAccountAddressBookNewV3Binding((LinearLayout) rootView,
          addressLine1Autocomplete, mainScroll, mainView, myAccountAddressBookAddressLine1,
          myAccountAddressBookAddressLine2, myAccountAddressBookCity, myAccountAddressBookCountry,
          myAccountAddressBookCountrySpinner, myAccountAddressBookCountryWelcomeMsg,
          myAccountAddressBookDone, myAccountAddressBookEmail, myAccountAddressBookFirstName,
          myAccountAddressBookLastName, myAccountAddressBookPhoneNumber,
          myAccountAddressBookStateProvince, myAccountAddressBookStateProvinceSpinner,
          myAccountAddressBookStateProvinceSpinnerForEdit, myAccountAddressBookZipCode, piDone,
          progressBar, rowCheckboxBilling, rowCheckboxShipping, rowTitleBilling, rowTitleShipping,
          sstoolbar);
    }
    // Turns the numeric id left by the failed step into a readable resource name in
    // package:type/entry form. The local may share the block label's name because Java keeps
    // labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so the NullPointerException reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
