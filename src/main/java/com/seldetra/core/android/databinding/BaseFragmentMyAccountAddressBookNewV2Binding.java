/*
 * Gives typed access to the views of the address-book form layout, so callers reach each input,
 * spinner, checkbox and toolbar through a final field instead of their own lookups. The two
 * inflate overloads build the view hierarchy, optionally attach it to a parent, and hand the root
 * to bind, which is also the entry point for a view inflated elsewhere. bind looks up each of its
 * 23 required ids under the root in a fixed order and casts each result to its declared type. It
 * builds the binding only when every lookup succeeds; otherwise it throws an exception naming the
 * first missing id. An instance holds nothing but these view references, set once in the private
 * constructor.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.SeldetraCustomSpinnerSelection;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@code base_fragment_my_account_address_book_new_v2.xml}.
 * <p>
 * This class provides type-safe access to the UI elements defined in the
 * layout.
 */
public final class BaseFragmentMyAccountAddressBookNewV2Binding implements ViewBinding {
  // The root view of the layout
  @NonNull
  private final LinearLayout rootView;

  /**
   * Get the root view of the layout.
   *
   * @return The root LinearLayout of the layout file.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object exposed as mainView, because bind passes the root for both
    // constructor arguments.
    return rootView;
  }

  // Individual views in the layout
  @NonNull
  public final AutoCompleteTextView addressLine1Autocomplete;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it always equals getRoot().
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
   * The country appears both as this EditText and as the Spinner below; bind requires both ids, so
   * a layout keeping only one of them fails to bind.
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
   * Unlike the other two state/province views, this one has the module's own custom view type, so
   * the XML element for its id must be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner;

  @NonNull
  public final Spinner myAccountAddressBookStateProvinceSpinnerForEdit;

  @NonNull
  public final EditText myAccountAddressBookZipCode;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * The billing and shipping rows each pair a CheckBox with a title TextView, and all four ids are
   * required.
   */
  @NonNull
  public final CheckBox rowCheckboxBilling;

  @NonNull
  public final CheckBox rowCheckboxShipping;

  @NonNull
  public final TextView rowTitleBilling;

  @NonNull
  public final TextView rowTitleShipping;

  /**
   * Looked up last in bind, so a missing toolbar is reported only when every other required view
   * was found.
   */
  @NonNull
  public final SSToolbar sstoolbar;

  // Private constructor with all views
  private BaseFragmentMyAccountAddressBookNewV2Binding(@NonNull LinearLayout rootView,
                                                       @NonNull AutoCompleteTextView addressLine1Autocomplete,
                                                       @NonNull ScrollView mainScroll,
                                                       @NonNull LinearLayout mainView,
                                                       @NonNull EditText myAccountAddressBookAddressLine1,
                                                       @NonNull EditText myAccountAddressBookAddressLine2,
                                                       @NonNull EditText myAccountAddressBookCity,
                                                       @NonNull EditText myAccountAddressBookCountry,
                                                       @NonNull Spinner myAccountAddressBookCountrySpinner,
                                                       @NonNull TextView myAccountAddressBookCountryWelcomeMsg,
                                                       @NonNull MaterialButton myAccountAddressBookDone,
                                                       @NonNull EditText myAccountAddressBookEmail,
                                                       @NonNull EditText myAccountAddressBookFirstName,
                                                       @NonNull EditText myAccountAddressBookLastName,
                                                       @NonNull EditText myAccountAddressBookPhoneNumber,
                                                       @NonNull EditText myAccountAddressBookStateProvince,
                                                       @NonNull SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner,
                                                       @NonNull Spinner myAccountAddressBookStateProvinceSpinnerForEdit,
                                                       @NonNull EditText myAccountAddressBookZipCode,
                                                       @NonNull LinearProgressIndicator progressBar,
                                                       @NonNull CheckBox rowCheckboxBilling,
                                                       @NonNull CheckBox rowCheckboxShipping,
                                                       @NonNull TextView rowTitleBilling,
                                                       @NonNull TextView rowTitleShipping,
                                                       @NonNull SSToolbar sstoolbar) {
    // The constructor matches arguments by position, and many neighbouring parameters share the
    // type EditText, so swapping two arguments in the call inside bind still compiles but silently
    // binds the wrong views; keep this parameter order and that call in step.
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
    this.progressBar = progressBar;
    this.rowCheckboxBilling = rowCheckboxBilling;
    this.rowCheckboxShipping = rowCheckboxShipping;
    this.rowTitleBilling = rowTitleBilling;
    this.rowTitleShipping = rowTitleShipping;
    this.sstoolbar = sstoolbar;
  }

  /**
   * Inflate and bind the layout file.
   *
   * @param inflater LayoutInflater instance.
   * @return A new instance of BaseFragmentMyAccountAddressBookNewV2Binding.
   */
  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV2Binding inflate(
          @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, and nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout file with an optional parent and attachment flag.
   *
   * @param inflater LayoutInflater instance.
   * @param parent ViewGroup to be attached as the parent.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of BaseFragmentMyAccountAddressBookNewV2Binding.
   */
  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV2Binding inflate(
          @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root gets layout params built for that parent type, and attaching
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.base_fragment_my_account_address_book_new_v2, parent, false);
    // Passing true together with a null parent throws a NullPointerException from addView, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has already been added, so if a required view is missing the
    // exception leaves the inflated root attached to the parent.
    return bind(root);
  }

  /**
   * Bind the layout to this binding class.
   *
   * @param rootView Root view of the inflated layout.
   * @return A new instance of BaseFragmentMyAccountAddressBookNewV2Binding.
   */
  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still readable after a break,
    // where it identifies the lookup that failed.
    int id;
    // Each null lookup breaks out of this block with id still holding the id just tried; reaching
    // the end of the block is impossible because the block ends with a return, so code after it
    // runs only on failure.
    missingId:
    {
      id = R.id.address_line_1_autocomplete;
      // ViewBindings.findChildViewById searches below rootView, so the same id used in another
      // layout does not interfere; the cast throws ClassCastException rather than returning null
      // if the XML element has an incompatible type.
      AutoCompleteTextView addressLine1Autocomplete = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Autocomplete == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // No lookup and no break here: a root that is not a LinearLayout throws ClassCastException,
      // but only after the first two lookups above have succeeded, so a missing autocomplete or
      // scroll view is reported first.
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

      // If both country views were absent, only my_account_address_book_country would be named,
      // since it is checked first.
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

      // The done button is the only MaterialButton here, so its element in the XML must be a
      // MaterialButton or subclass.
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

      // State/province is bound three times with three different types: EditText,
      // SeldetraCustomSpinnerSelection and Spinner. All three ids are required, and each cast has to
      // match its XML class.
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

      // R.id constants form one namespace, so progress_bar may share its value with other layouts;
      // the search is scoped to this root, which keeps that from matching a view elsewhere.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Billing is checked before shipping, so when both checkboxes are missing the message names
      // row_checkbox_billing.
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

      // mainView is passed twice, once as the private root and once as the public mainView field,
      // so both refer to the same LinearLayout.
      return new BaseFragmentMyAccountAddressBookNewV2Binding(mainView,
              addressLine1Autocomplete, mainScroll, mainView, myAccountAddressBookAddressLine1,
              myAccountAddressBookAddressLine2, myAccountAddressBookCity,
              myAccountAddressBookCountry, myAccountAddressBookCountrySpinner,
              myAccountAddressBookCountryWelcomeMsg, myAccountAddressBookDone,
              myAccountAddressBookEmail, myAccountAddressBookFirstName,
              myAccountAddressBookLastName, myAccountAddressBookPhoneNumber,
              myAccountAddressBookStateProvince, myAccountAddressBookStateProvinceSpinner,
              myAccountAddressBookStateProvinceSpinnerForEdit, myAccountAddressBookZipCode,
              progressBar, rowCheckboxBilling, rowCheckboxShipping, rowTitleBilling,
              rowTitleShipping, sstoolbar);
    }
    // getResourceName returns the full resource name in package:type/entry form; for example, a
    // layout lacking my_account_address_book_city but holding all earlier ids produces a message
    // ending in :id/my_account_address_book_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every lookup is checked before construction and the root is non-null, a returned
    // binding never has a null view field; any absence surfaces here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
