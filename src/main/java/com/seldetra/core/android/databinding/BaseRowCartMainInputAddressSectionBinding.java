/*
 * Binds the base_row_cart_main_input_address_section layout, an address form under a LinearLayout
 * root: an error label, country and state/province text inputs with spinners, a country welcome
 * message and a zip code input. Both inflate overloads delegate to bind, which resolves the eight
 * child ids in a fixed order and builds the binding only when all are present. The root is also
 * exposed as mainView. Two spinners of different types sit under the state/province ids, and bind
 * casts each to its own type, so those two ids cannot be swapped in the layout.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.SeldetraCustomSpinnerSelection;

public final class BaseRowCartMainInputAddressSectionBinding implements ViewBinding {
    /**
     * A LinearLayout, unlike the RelativeLayout roots of the other bindings in this package, so
     * getRoot returns a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout mainView;

    /**
     * The country has both a text input and a Spinner. The binding holds both, and nothing in this
     * class decides which one is shown.
     */
    @NonNull
    public final TextInputEditText myAccountAddressBookCountry;

    @NonNull
    public final Spinner myAccountAddressBookCountrySpinner;

    @NonNull
    public final TextView myAccountAddressBookCountryWelcomeMsg;

    @NonNull
    public final TextInputEditText myAccountAddressBookStateProvince;

    /**
     * Typed as the custom spinner class, while the ForEdit field below is a plain Spinner; the
     * casts in bind enforce these types.
     */
    @NonNull
    public final SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner;

    @NonNull
    public final Spinner myAccountAddressBookStateProvinceSpinnerForEdit;

    @NonNull
    public final TextInputEditText myAccountAddressBookZipCode;

    @NonNull
    public static BaseRowCartMainInputAddressSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRowCartMainInputAddressSectionBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand, so a caller passing attachToParent true
        // must also pass a non-null parent.
        View root = inflater.inflate(R.layout.base_row_cart_main_input_address_section, parent, false);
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

    private BaseRowCartMainInputAddressSectionBinding(@NonNull LinearLayout rootView,
        @NonNull TextView errorText, @NonNull LinearLayout mainView,
        @NonNull TextInputEditText myAccountAddressBookCountry,
        @NonNull Spinner myAccountAddressBookCountrySpinner,
        @NonNull TextView myAccountAddressBookCountryWelcomeMsg,
        @NonNull TextInputEditText myAccountAddressBookStateProvince,
        @NonNull SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner,
        @NonNull Spinner myAccountAddressBookStateProvinceSpinnerForEdit,
        @NonNull TextInputEditText myAccountAddressBookZipCode) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.mainView = mainView;
        this.myAccountAddressBookCountry = myAccountAddressBookCountry;
        this.myAccountAddressBookCountrySpinner = myAccountAddressBookCountrySpinner;
        this.myAccountAddressBookCountryWelcomeMsg = myAccountAddressBookCountryWelcomeMsg;
        this.myAccountAddressBookStateProvince = myAccountAddressBookStateProvince;
        this.myAccountAddressBookStateProvinceSpinner = myAccountAddressBookStateProvinceSpinner;
        this.myAccountAddressBookStateProvinceSpinnerForEdit = myAccountAddressBookStateProvinceSpinnerForEdit;
        this.myAccountAddressBookZipCode = myAccountAddressBookZipCode;
    }

    @NonNull
    public static BaseRowCartMainInputAddressSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a break leaves it at the failing id. If zip_code alone is
        // missing, all seven earlier lookups succeed and the exception names
        // my_account_address_book_zip_code.
        missingId: {
            id = R.id.error_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // mainView is the root LinearLayout itself. A root of another type throws
            // ClassCastException here, after error_text has already been found.
            LinearLayout mainView = (LinearLayout) rootView;

            id = R.id.my_account_address_book_country;
            TextInputEditText myAccountAddressBookCountry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.my_account_address_book_state_province;
            TextInputEditText myAccountAddressBookStateProvince = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (myAccountAddressBookStateProvince == null) {
                break missingId;
            }

            id = R.id.my_account_address_book_state_province_spinner;
            // The view under this id must be a SeldetraCustomSpinnerSelection. A plain Spinner
            // placed there passes the null check but throws a ClassCastException.
            SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner = (SeldetraCustomSpinnerSelection) ViewBindings.findChildViewById(rootView, id);
            if (myAccountAddressBookStateProvinceSpinner == null) {
                break missingId;
            }

            // Looked up separately from the custom spinner above; both must be present in the
            // layout for bind to succeed.
            id = R.id.my_account_address_book_state_province_spinner_for_edit;
            Spinner myAccountAddressBookStateProvinceSpinnerForEdit = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (myAccountAddressBookStateProvinceSpinnerForEdit == null) {
                break missingId;
            }

            id = R.id.my_account_address_book_zip_code;
            TextInputEditText myAccountAddressBookZipCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (myAccountAddressBookZipCode == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view, so each constructor argument is
            // non-null, matching the @NonNull fields.
            return new BaseRowCartMainInputAddressSectionBinding((LinearLayout) rootView,
                errorText, mainView, myAccountAddressBookCountry, myAccountAddressBookCountrySpinner,
                myAccountAddressBookCountryWelcomeMsg, myAccountAddressBookStateProvince,
                myAccountAddressBookStateProvinceSpinner, myAccountAddressBookStateProvinceSpinnerForEdit,
                myAccountAddressBookZipCode);
        }
        // getResourceName gives the full entry name, so the message shows which layout entry is
        // missing rather than an integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
