/*
 * Renders the form for entering a new address in Compose, driven by AddressNewViewModel. Lists
 * such as countries, autocomplete predictions, the loading flag, the autocomplete switch,
 * provinces and tooltips come in as observed LiveData. Field values and error flags are read
 * straight from view model properties. Each edit goes back through a view model setter, and the
 * first address line also becomes the search term while autocomplete is on. Choosing a suggestion
 * and saving are handed to the caller's callbacks. Tooltip entries, looked up by tag, decide each
 * field's help icon, supporting text and bottom line. Login status chooses between the email field
 * and the default-address checkboxes.
 */
package com.seldetra.core.android.addressBook.addressBookNew

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.DropdownSelector
import app.compose.tooltip.CheckboxWithLinkRow
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.utils.UserStore
import formfields.AddressSuggestionField
import textfields.LabeledTextField
import app.compose.tooltip.LabeledButton

/**
 * onSaveAddress is wired straight to the save button. setupBackToolbarDefaults receives the native
 * toolbar view. onSelectAutocompleteItem receives the chosen prediction, and the page writes
 * nothing into the fields itself when a suggestion is picked.
 */
@Composable
fun AddressBookNewPage(
    viewModel: AddressNewViewModel,
    onSaveAddress: () -> Unit,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onSelectAutocompleteItem: (AddressAutocompleteItem) -> Unit,
) {
    // observeAsState yields null until each LiveData has emitted, which is why flags below are
    // compared with == true and lists fall back to empty.
    val countries by viewModel.countries.observeAsState()
    val autocompleteItems by viewModel.autocompletePredicatedLiveData.observeAsState()
    val isLoading by viewModel.isLoading().observeAsState()
    val isAutocompleteEnable by viewModel.isAutocompleteEnable.observeAsState()
    // Predictions are only passed on while the switch is exactly true. A false or not-yet-emitted
    // switch gives an empty list, so leftover items in the LiveData are hidden. If the switch is
    // true but no items have arrived, this stays null and the suggestion field's own fallback
    // applies.
    val predictions = if (isAutocompleteEnable == true) autocompleteItems else emptyList()
    val availableProvinces by viewModel.availableProvinces.observeAsState()
    // Only the English full name of each country is shown and later stored. With no countries
    // loaded, the dropdown has no items.
    val countryList = countries?.map { it.country.fullNameEnglish.toString() } ?: emptyList()
    // Read directly during composition rather than from observed state. true hides the email field
    // and shows the two default-address checkboxes; false does the reverse.
    val isLoggedIn = UserStore.checkUser()
    val tooltips by viewModel.tooltips.observeAsState()
    // Returns the first tooltip whose tag matches and whose isEnabled is exactly true, so a null
    // flag counts as disabled. If the list is not loaded, every lookup is null and each field
    // falls back to no icon, empty text and no bottom line.
    fun getTooltip(tag: String) = tooltips?.find { it.tag == tag && it.isEnabled == true }

    // These tags must match the tooltip data exactly. A mismatch gives null and silently hides
    // that field's help.
    val emailTooltip = getTooltip("email")
    val firstNameTooltip = getTooltip("first_name")
    val lastNameTooltip = getTooltip("last_name")
    val addressLine1Tooltip = getTooltip("address_line")
    val addressLine2Tooltip = getTooltip("address_line_2")
    val cityTooltip = getTooltip("city")
    val stateTooltip = getTooltip("state")
    val zipTooltip = getTooltip("zip_code")
    val countryTooltip = getTooltip("country")
    val phoneTooltip = getTooltip("phone_number")
    val billingTooltip = getTooltip("default_billing_address")
    val shippingTooltip = getTooltip("default_shipping_address")

    val focusManager = LocalFocusManager.current
    // Used only by the phone field, the last text field and the one whose IME action is Done, so
    // pressing Done dismisses focus instead of moving on.
    val clearFocusOnDone = KeyboardActions(onDone = { focusManager.clearFocus() })

    // Always stores the typed text. The search request is only made when the switch captured at
    // this composition is exactly true, so typing with autocomplete off never triggers a lookup.
    fun handleFirstAddressLineChange(value: String) {
        viewModel.onSetFirstAddressLine(value)
        if (isAutocompleteEnable == true) {
            viewModel.setSearchTerm(value)
        }
    }

    // Forwards the selection unchanged. Filling the other fields from it is left to the caller.
    fun selectAutocompleteItem(autocompleteItem: AddressAutocompleteItem) {
        onSelectAutocompleteItem.invoke(autocompleteItem)
    }

    // The IME inset padding shrinks the column while the keyboard is open, so the scrolling fields
    // below stay reachable above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        // The factory wraps the context in the toolbar style before the view is built. The
        // caller's setup runs in update, which is applied after creation and again whenever the
        // update block is re-run.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )

        // A null loading flag counts as not loading. The same value also puts the save button into
        // its loading state.
        if (isLoading == true) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // Only the fields scroll; the toolbar and progress bar above stay fixed.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // An asterisk in the label marks a required field. errorText is shown only while the
            // view model's matching error flag is set.
            LabeledTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                value = viewModel.firstName,
                onValueChange = viewModel::onSetFirstName,
                label = "First Name *",
                isQuestionIconEnabled = firstNameTooltip?.isQuestionIconEnabled ?: false,
                supportingText = firstNameTooltip?.text ?: "",
                isBottomLineEnabled = firstNameTooltip?.isBottomLineEnabled ?: false,
                errorText = "First Name field is required",
                isError = viewModel.firstNameError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )
            LabeledTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                value = viewModel.lastName,
                onValueChange = viewModel::onSetLastName,
                label = "Last Name *",
                isQuestionIconEnabled = lastNameTooltip?.isQuestionIconEnabled ?: false,
                supportingText = lastNameTooltip?.text ?: "",
                isBottomLineEnabled = lastNameTooltip?.isBottomLineEnabled ?: false,
                errorText = "Last Name field is required",
                isError = viewModel.lastNameError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )

            // Guests must give an email; logged-in users do not see this field at all.
            if (!isLoggedIn) {
                LabeledTextField(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    value = viewModel.email,
                    onValueChange = viewModel::onSetEmail,
                    label = "Email Address *",
                    isQuestionIconEnabled = emailTooltip?.isQuestionIconEnabled ?: false,
                    supportingText = emailTooltip?.text ?: "",
                    isBottomLineEnabled = emailTooltip?.isBottomLineEnabled ?: false,
                    errorText = "Please enter a valid email address",
                    isError = viewModel.emailError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
                )
            }

            // Edits go through handleFirstAddressLineChange, so they both update the value and,
            // when enabled, the search term. A null prediction list becomes empty here.
            AddressSuggestionField(
                value = viewModel.addressLine1,
                onValueChange = { handleFirstAddressLineChange(it) },
                isQuestionIconEnabled = addressLine1Tooltip?.isQuestionIconEnabled ?: false,
                supportingText = addressLine1Tooltip?.text ?: "",
                isBottomLineEnabled = addressLine1Tooltip?.isBottomLineEnabled ?: false,
                suggestions = predictions ?: emptyList(),
                onSuggestionSelected = { selectAutocompleteItem(it) },
                errorText = "Address field is required",
                isError = viewModel.addressLine1Error,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )

            // The only optional text field: it has no error text or error flag.
            LabeledTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                value = viewModel.addressLine2,
                onValueChange = viewModel::onSetSecondAddressLine,
                label = "Street Address Second Line",
                isQuestionIconEnabled = addressLine2Tooltip?.isQuestionIconEnabled ?: false,
                supportingText = addressLine2Tooltip?.text ?: "",
                isBottomLineEnabled = addressLine2Tooltip?.isBottomLineEnabled ?: false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )

            LabeledTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                value = viewModel.city,
                onValueChange = viewModel::onSetCity,
                label = "City *",
                isQuestionIconEnabled = cityTooltip?.isQuestionIconEnabled ?: false,
                supportingText = cityTooltip?.text ?: "",
                isBottomLineEnabled = cityTooltip?.isBottomLineEnabled ?: false,
                errorText = "City field is required",
                isError = viewModel.cityError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )

            // A null selection is stored as an empty string. Unlike the text fields, no error
            // state is passed here.
            DropdownSelector(
                items = countryList,
                selected = viewModel.country,
                onItemSelected = { viewModel.onSetCountry(it ?: "") },
                modifier = Modifier,
                hint = "Country *",
                showHelp = countryTooltip?.isQuestionIconEnabled ?: false,
                helper = countryTooltip?.text ?: "",
                showHelper = countryTooltip?.isBottomLineEnabled ?: false
            )

            LabeledTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                value = viewModel.zipCode,
                onValueChange = viewModel::onSetZipCode,
                label = "Zip/Postal Code *",
                isQuestionIconEnabled = zipTooltip?.isQuestionIconEnabled ?: false,
                supportingText = zipTooltip?.text ?: "",
                isBottomLineEnabled = zipTooltip?.isBottomLineEnabled ?: false,
                errorText = "Zip code field is required",
                isError = viewModel.zipCodeError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )

            // Null province names become empty entries. This list is only used by the dropdown
            // branch.
            val provinceList = availableProvinces?.map { it.name ?: "" } ?: emptyList()
            // A loaded but empty region list means the state is typed in by hand
            if (availableProvinces != null && availableProvinces?.isEmpty() == true) {
                LabeledTextField(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    value = viewModel.stateProvince,
                    onValueChange = viewModel::onSetStateProvince,
                    label = "State/Province *",
                    isQuestionIconEnabled = stateTooltip?.isQuestionIconEnabled ?: false,
                    supportingText = stateTooltip?.text ?: "",
                    isBottomLineEnabled = stateTooltip?.isBottomLineEnabled ?: false,
                    errorText = "This field can not be blank",
                    isError = viewModel.stateProvinceError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
                )
            } else {
                // Reached both for a non-empty province list and while the list is still null. For
                // example, null gives an empty dropdown, an empty list gives the text field above,
                // and one province gives a dropdown with that single choice.
                DropdownSelector(
                    items = provinceList,
                    selected = viewModel.stateProvince,
                    onItemSelected = { viewModel.onSetStateProvince(it ?: "") },
                    modifier = Modifier,
                    hint = "State/Province *",
                    showHelp = stateTooltip?.isQuestionIconEnabled ?: false,
                    helper = stateTooltip?.text ?: "",
                    showHelper = stateTooltip?.isBottomLineEnabled ?: false
                )
            }

            // ImeAction.Done together with clearFocusOnDone closes the keyboard from this last
            // text field. Every field above uses Next to move focus onward.
            LabeledTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                value = viewModel.phoneNumber,
                onValueChange = viewModel::onSetPhoneNumber,
                label = "Phone Number *",
                isQuestionIconEnabled = phoneTooltip?.isQuestionIconEnabled ?: false,
                supportingText = phoneTooltip?.text ?: "",
                isBottomLineEnabled = phoneTooltip?.isBottomLineEnabled ?: false,
                errorText = "Phone number field is required",
                isError = viewModel.phoneNumberError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = clearFocusOnDone
            )

            // The tooltip's question-icon flag is passed as showCheckbox and its bottom-line flag
            // as showLink. With no matching enabled tooltip, both are false.
            if (isLoggedIn) {
                CheckboxWithLinkRow(
                    text = "Use as my default Billing Address",
                    checked = viewModel.isDefaultBillingAddress,
                    onCheckedChange = viewModel::onSetIsDefaultBillingAddress,
                    showCheckbox = billingTooltip?.isQuestionIconEnabled ?: false,
                    linkText = billingTooltip?.text ?: "",
                    showLink = billingTooltip?.isBottomLineEnabled ?: false,
                    onOpenLink = {}
                )
                CheckboxWithLinkRow(
                    text = "Use as my default Shipping Address",
                    checked = viewModel.isDefaultShippingAddress,
                    onCheckedChange = viewModel::onSetIsDefaultShippingAddress,
                    showCheckbox = shippingTooltip?.isQuestionIconEnabled ?: false,
                    linkText = shippingTooltip?.text ?: "",
                    showLink = shippingTooltip?.isBottomLineEnabled ?: false,
                    onOpenLink = {}
                )
            }

            // Modifiers apply in order: the height of 50dp is fixed first, then 8dp vertical
            // padding is taken inside it, leaving 34dp for the button content. The horizontal 16dp
            // is applied before fillMaxWidth, so it insets the button from both edges.
            LabeledButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                text = "SAVE ADDRESS",
                onClick = onSaveAddress,
                selected = true,
                isLoading = isLoading == true
            )

            // Invisible divider that keeps space below the button
            HorizontalDivider(
                modifier = Modifier.height(50.dp),
                color = Color.Transparent
            )
        }
    }
}
