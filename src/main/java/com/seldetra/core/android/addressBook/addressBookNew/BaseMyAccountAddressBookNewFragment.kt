/*
 * Drives a Compose screen that adds or edits one address-book entry, with the form state held in
 * AddressNewViewModel and the fragment reacting to its LiveData. onViewCreated registers the
 * observers first and then calls initView, which copies the fragment arguments into the view model
 * and starts loading the countries. When the countries arrive they preselect a country and fill
 * the form from the entry being edited. Choosing a Loqate autocomplete result either narrows the
 * search to a container or fetches full details that fill the fields. Saving validates the fields,
 * builds an AddressBookItem and either finishes at once or first asks for an address correction. A
 * correction choice comes back over RxBus while the fragment is resumed, and every finished path
 * posts the result and closes the screen.
 */
package com.seldetra.core.android.addressBook.addressBookNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.model.SelectedAddress
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone
import com.seldetra.core.android.base_ui.event.EventNoAddressAdded
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView
import com.seldetra.core.android.base_ui.view.MyAccountView
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.Constant
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import androidx.core.os.BundleCompat
import theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import ui.composeView

/**
 * Hilt entry point that implements two view interfaces but gives real bodies only to the methods
 * this form uses; the rest are left empty.
 */
@AndroidEntryPoint
class BaseMyAccountAddressBookNewFragment : Hilt_BaseMyAccountAddressBookNewFragment(), MyAccountView, MainBaseAddressBookView {

    /**
     * Scoped to this fragment, so it keeps form fields, the country list and Loqate results across
     * view recreation, and the observers get its current values again.
     */
    private val viewModel: AddressNewViewModel by viewModels()

    /**
     * One subscriber instance is registered in onResume and unregistered in onPause, so correction
     * choices are handled only while the fragment is resumed.
     */
    private val addressCorrectionEvents = AddressCorrectionEvents()

    @Suppress("DEPRECATION")
    override fun confirmClearRewardPoints(confirm: Boolean) {

    }

    @Suppress("DEPRECATION")
    override fun confirmClearStoreCredit(confirm: Boolean) {

    }

    override fun updateProfileUI() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * A null message is ignored; the host activity must be a BaseActivity or the cast throws.
     */
    override fun showError(str: String?) {
        if (str != null) {
            (activity as BaseActivity).showErrorSnackBar(str)
        }
    }

    override fun showUser(user: MagentoUser) {

    }

    /**
     * Shows the login dialog with the unauthorized message and the my-account sign-in request
     * code, so the login result goes back through that request.
     */
    override fun openLogin() {
        (requireActivity() as BaseActivity).showLoginDialog(
            requireActivity(),
            requireActivity().getString(R.string.error_account_401_unauthorized),
            Constant.Main.SIGN_IN_MY_ACCOUNT_REQUEST_CODE
        )
    }

    /**
     * Called by the countries observer. For a new address it preselects the US, then
     * fillAddressItem overwrites the fields when an existing entry is being edited. A null list
     * closes the screen.
     */
    override fun showAddressBookCountries(countryWithRegions: List<CountryWithRegions>?) {
        if (countryWithRegions != null) {
            val countryList = arrayOfNulls<String>(countryWithRegions.size)
            // Keeps the index of the last country whose two-letter code is "US", ignoring case.
            // For example, [Canada, United States, Mexico] gives 1. With no US entry it stays 0,
            // so the first country is chosen.
            var indexUS = 0
            for (i in countryWithRegions.indices) {
                countryList[i] = countryWithRegions[i].country.fullNameEnglish
                if (countryWithRegions[i].country.twoLetterAbbreviation.equals("US", true)) {
                    indexUS = i
                }
            }
            // An empty list makes index 0 out of range; the exception is swallowed and no country
            // is preselected.
            try {
                // isUpdate is true only when initView found an entry to edit, so an edit keeps its
                // own country instead of the US.
                if (viewModel.isUpdate.value != true) {
                    viewModel.onSetCountry(
                        countryWithRegions[indexUS].country.fullNameEnglish ?: ""
                    )
                }
            } catch (ignored: Exception) {
            }
            // Runs for both modes; it returns at once when no entry is being edited.
            fillAddressItem()
        } else {
            // A null country list is treated as a failed load, and the screen closes.
            backScreen()
        }
    }

    override fun showStoreCreditHistoryList(balanceHistoryItems: List<BalanceHistoryItem>) {

    }

    override fun showUserAddressBook(addressBookItems: List<AddressBookItem>) {

    }

    override fun showEmptyAddressBook() {

    }

    override fun showOrders(orders: List<OrderElementDTO>) {

    }

    /**
     * Applies a retrieved Loqate address to the form. A null result writes empty strings to city,
     * zip and first line and leaves the country unchanged.
     */
    private fun fillAddressFromLoqateAutocomplete(addressDetails: LoqateRetrieveItem?) {
        val lineOne: String?
        val city: String?
        val zipCode: String?
        val stateCode: String?
        val stateTitle: String?
        val countryCode: String?

        if (addressDetails != null) {
            lineOne = addressDetails.lineOne
            city = addressDetails.city
            zipCode = addressDetails.postalCode
            stateCode = addressDetails.stateCode
            stateTitle = addressDetails.stateTitle
            countryCode = addressDetails.countryCode
        } else {
            lineOne = ""
            city = ""
            zipCode = ""
            stateCode = ""
            stateTitle = ""
            countryCode = ""
        }

        // Autocomplete is switched off once a retrieved address is applied.
        viewModel.setAutoCompleteEnable(false)
        viewModel.onSetCity(city ?: "")
        viewModel.onSetZipCode(zipCode ?: "")
        viewModel.onSetFirstAddressLine(lineOne ?: "")

        // The Loqate country code is compared with each country id, ignoring case. If several
        // match, the last one wins; with no match, neither the country nor its position changes.
        val listCountry = viewModel.countries.value ?: emptyList()
        for (i in listCountry.indices) {
            if (listCountry[i].country.id.equals(countryCode, true)) {
                viewModel.setCountryPositionForUpdate(i)
                viewModel.onSetCountry(listCountry[i].country.fullNameEnglish ?: "")
            }

        }

        // The state title is applied only when the selected country is the US; see
        // setStateByZipCode.
        setStateByZipCode(zipCode ?: "", stateTitle ?: "")
    }

    /**
     * Copies the entry being edited into the view model fields; does nothing when a new address is
     * being created.
     */
    private fun fillAddressItem() {
        val item = viewModel.editableAddressBookItem.value ?: return

        with(viewModel) {
            onSetFirstName(item.firstName ?: "")
            onSetLastName(item.lastName ?: "")
            onSetFirstAddressLine(item.addressLine1 ?: "")
            onSetSecondAddressLine(item.addressLine2 ?: "")
            onSetCity(item.city ?: "")
            onSetZipCode(item.zip ?: "")
            onSetPhoneNumber(item.phone ?: "")
            // Email is overwritten only when the entry has one, so an email passed in the
            // arguments survives otherwise.
            item.email?.let {
                onSetEmail(it)
            }
            // Each default flag is switched on whenever the stored field is non-null.
            if (item.defaultBilling != null) {
                onSetIsDefaultBillingAddress(true)
            } else {
                onSetIsDefaultBillingAddress(false)
            }
            if (item.defaultShipping != null) {
                onSetIsDefaultShippingAddress(true)
            } else {
                onSetIsDefaultShippingAddress(false)
            }
            // As the code uses them, countryCode holds the country's English name, stateCodeInt
            // holds the country's list index and stateCode holds the region name. For example,
            // countryId "ca" matching "CA" at index 1 gives position 1 and name "Canada". The
            // region is the one whose code equals the entry's regionCode.
            var countryCode = ""
            var stateCode = ""
            var stateCodeInt = 0
            val listCountry = viewModel.countries.value ?: emptyList()
            for (i in listCountry.indices) {
                if (listCountry[i].country.id.equals(item.countryId, true)) {
                    stateCodeInt = i
                    countryCode = listCountry[i].country.fullNameEnglish ?: ""
                    listCountry[i].availableRegions.forEach {
                        if (it.code == item.regionCode) {
                            stateCode = it.name ?: ""
                        }
                    }
                }
            }
            // With no matching country, position 0 is set and empty country and state strings are
            // written.
            viewModel.setCountryPositionForUpdate(stateCodeInt)
            onSetCountry(countryCode)
            onSetStateProvince(stateCode)
        }
    }

    /**
     * Every empty required field sets its own error, and all checks run so that all errors show at
     * once. Country and state are checked only after those pass, each stopping the save with a
     * snackbar. Then display names are mapped to Magento codes, the item is built, and the save
     * either finishes or requests a correction.
     */
    private fun onSaveAddress() {
        var isError = false

        val email = viewModel.email
        val firstName = viewModel.firstName
        val lastName = viewModel.lastName
        val addressLine1 = viewModel.addressLine1
        val addressLine2 = viewModel.addressLine2
        val city = viewModel.city
        val country = viewModel.country
        val zipCode = viewModel.zipCode
        val stateProvince = viewModel.stateProvince
        val phoneNumber = viewModel.phoneNumber

        val isDefaultBillingAddress = viewModel.isDefaultBillingAddress
        val isDefaultShippingAddress = viewModel.isDefaultShippingAddress

        with(viewModel) {
            // Email is required only when UserStore.checkUser() is false; both email checks set
            // the same error.
            if (!UserStore.checkUser() && email.equals("", ignoreCase = true)) {
                onSetEmailError()
                isError = true
            }

            if (!UserStore.checkUser() && !UtilFunction.isValidEmail(email ?: "")) {
                onSetEmailError()
                isError = true
            }

            if (firstName.equals("", ignoreCase = true)) {
                onSetFistNameError()
                isError = true
            }

            if (lastName.equals("", ignoreCase = true)) {
                onSetLastNamError()
                isError = true
            }

            if (addressLine1.equals("", ignoreCase = true)) {
                onSetFirstAddressLineError()
                isError = true
            }

            if (city.equals("", ignoreCase = true)) {
                onSetCityError()
                isError = true
            }

            if (zipCode.equals("", ignoreCase = true)) {
                onSetZipCodeError()
                isError = true
            }

            if (phoneNumber.equals("", ignoreCase = true)) {
                onSetPhoneNumberError()
                isError = true
            }

            if (!isError) {
                // The "Select Country" and "Select State" placeholders count as no selection, just
                // like an empty string.
                if (country.equals("", ignoreCase = true)
                    || country.equals("Select Country", ignoreCase = true)
                ) {
                    showError("Please Select Country")
                    return
                }

                if (stateProvince.equals("", ignoreCase = true)
                    || stateProvince.equals("Select State", ignoreCase = true)
                ) {
                    showError("Please Select State/Province")
                    return
                }
                // The country name is mapped to its two-letter code, or "US" when the abbreviation
                // is null. The state name is mapped to the matching region's id and code. For
                // example, "Texas" with id "57" and code "TX" gives regionId 57 and regionCode
                // "TX". With no matching region, regionCode stays the typed name and regionId
                // stays 0.
                var magentoCountry = ""
                var magentoRegionId: Long = 0
                var magentoRegionCode = stateProvince

                val countryWithRegions = viewModel.countries.value ?: emptyList()
                for (cwr in countryWithRegions) {
                    if (cwr.country.fullNameEnglish != null && cwr.country.fullNameEnglish.equals(
                            country,
                            ignoreCase = true
                        )
                    ) {
                        magentoCountry = cwr.country.twoLetterAbbreviation ?: "US"
                        if (cwr.availableRegions.isNotEmpty()) {
                            for (region in cwr.availableRegions) {
                                val regionId = region.id
                                val regionCode = region.code
                                val name = region.name
                                if (name.equals(stateProvince, ignoreCase = true)) {
                                    // A non-numeric region id leaves regionId at 0.
                                    try {
                                        magentoRegionId = regionId.toLong()
                                    } catch (ignored: Exception) {
                                    }
                                    magentoRegionCode = regionCode ?: "0"
                                }
                            }
                        }
                    }
                }

                // id and customerId are carried over only when the edited entry has both;
                // otherwise id is null and the item is saved as a new address.
                val addressBookItem = AddressBookItem()
                val oldReq = viewModel.editableAddressBookItem.value
                if (oldReq != null && oldReq.id != null && oldReq.customerId != null) {
                    addressBookItem.id = oldReq.id
                    addressBookItem.customerId = oldReq.customerId
                } else {
                    addressBookItem.id = null
                }
                addressBookItem.firstName = firstName
                addressBookItem.lastName = lastName
                addressBookItem.phone = phoneNumber
                addressBookItem.addressLine1 = addressLine1
                addressBookItem.addressLine2 = addressLine2
                addressBookItem.zip = zipCode
                addressBookItem.city = city
                addressBookItem.countryId = magentoCountry
                addressBookItem.regionCode = magentoRegionCode
                addressBookItem.regionName = stateProvince
                addressBookItem.regionId = magentoRegionId
                addressBookItem.email = email
                addressBookItem.defaultBilling = isDefaultBillingAddress
                addressBookItem.defaultShipping = isDefaultShippingAddress

                // Stored before any correction request, so onDestroyView sees a saved address and
                // does not post the no-address event.
                viewModel.setAddressForSave(addressBookItem)

                // A correction is requested only when a Loqate address was retrieved and the form
                // differs from it. Addresses typed without autocomplete, or left exactly as
                // retrieved, finish directly.
                if (checkNeedShowCorrection(addressBookItem, viewModel.retrievedLoqateAddress.value)) {
                    showProgressDone(true)
                    viewModel.getAddressCorrection(addressBookItem)
                } else {
                    setDoneAddress(addressBookItem)
                }

            }
        }
    }

    /**
     * Every completed save ends here. Address type and source come from the arguments, falling
     * back to 0 when absent, and the item is posted on the "action_address_book_item_done" tag
     * before the screen closes.
     */
    private fun setDoneAddress(book: AddressBookItem?) {
        val type = viewModel.addressType.value ?: 0
        val source = viewModel.source.value ?: 0
        RxBus.get().post(
            "action_address_book_item_done",
            EventAddressBookItemDone(book, type, source)
        )
        backScreen()
    }

    // Selects the US state matching the given name when the chosen country is the US.
    private fun setStateByZipCode(zipCode: String?, name: String?) {
        // The given name is first mapped to a region code, and then the region with that code
        // supplies the displayed name. For example, "texas" maps to "TX" and then to "Texas",
        // which normalises the case. With no matching name, the code stays the name itself, so the
        // state is cleared unless some region's code equals that name.
        val country = viewModel.country
        val stateNameLength = viewModel.stateProvince.length
        if (!country.equals("", ignoreCase = true) && !country.equals(
                "Select Country",
                ignoreCase = true
            )
        ) {
            val list = viewModel.countries.value ?: emptyList()
            var magentoRegionCode = name
            for (listed in list) {
                if (listed.country.fullNameEnglish != null && listed.country.fullNameEnglish.equals(
                        country,
                        ignoreCase = true
                    )
                ) {
                    val code = listed.country.twoLetterAbbreviation ?: "US"
                    if (code.equals("US", ignoreCase = true) && listed.availableRegions.isNotEmpty()) {
                        val regionItemList = listed.availableRegions
                        for (element in regionItemList) {
                            val statee = element.code
                            if (element.name.equals(name, ignoreCase = true)) {
                                magentoRegionCode = statee ?: "0"
                            }
                        }
                        val listCountry = arrayOfNulls<String>(regionItemList.size)
                        var defaultState = ""
                        for (i1 in listCountry.indices) {
                            listCountry[i1] = regionItemList[i1].name
                            if (regionItemList[i1].code == magentoRegionCode) {
                                defaultState = regionItemList[i1].name ?: ""
                            }
                        }

                        // Clearing isUpdate here means a later delivery of the countries treats
                        // the form as new and preselects the US again.
                        viewModel.setFirstProvinceUpdate(false)
                        viewModel.onSetStateProvince(defaultState)
                        viewModel.setIsUpdate(false)
                    }
                }
            }
        }
    }

    /**
     * True when any of six fields differs from the retrieved Loqate address, compared
     * case-insensitively. For example, city "austin" against "Austin" matches, but "Round Rock"
     * does not. With no retrieved address it returns false.
     */
    private fun checkNeedShowCorrection(
        addressBookItem: AddressBookItem,
        retrievedAddressItem: LoqateRetrieveItem?
    ): Boolean {

        retrievedAddressItem?.let {

            return !addressBookItem.addressLine1.equals(retrievedAddressItem.lineOne, true)
                    || !addressBookItem.addressLine2.equals(retrievedAddressItem.lineTwo, true)
                    || !addressBookItem.city.equals(retrievedAddressItem.city, true)
                    || !addressBookItem.regionName.equals(retrievedAddressItem.stateTitle, true)
                    || !addressBookItem.zip.equals(retrievedAddressItem.postalCode, true)
                    || !addressBookItem.countryId.equals(retrievedAddressItem.countryCode, true)

        }
        return false
    }

    /**
     * Uses the same six-field comparison against the server's correction. A null item or null
     * response returns false, so the user's own address is finished without a dialog.
     */
    private fun checkNeedToShowCorrectionDialog(
        bookItem: AddressBookItem?,
        addressCorrectionResponse: AddressCorrectionResponse?
    ): Boolean {
        if (bookItem == null) {
            return false
        }

        if (addressCorrectionResponse == null) {
            return false
        }

        return !bookItem.addressLine1.equals(addressCorrectionResponse.street.firstLine, true)
                || !bookItem.addressLine2.equals(addressCorrectionResponse.street.secondLine, true)
                || !bookItem.city.equals(addressCorrectionResponse.city, true)
                || !bookItem.regionName.equals(addressCorrectionResponse.region, true)
                || !bookItem.zip.equals(addressCorrectionResponse.postCode, true)
                || !bookItem.countryId.equals(addressCorrectionResponse.countryId, true)

    }


    /**
     * Does nothing.
     */
    private fun showProgressDone(show: Boolean) {
    }

    /**
     * Hides the keyboard before leaving the screen so it does not stay open over the previous one.
     */
    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(requireActivity())
        super.backScreen()
    }

    /**
     * The page receives three callbacks: save, toolbar setup with back navigation, and
     * autocomplete selection.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return composeView(this) {
            AppTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    AddressBookNewPage(
                        viewModel,
                        {
                            onSaveAddress()
                        },
                        { toolbar: SSToolbar ->
                            (activity as BaseActivity?)?.setupBackToolbarDefaults(
                                toolbar,
                                this@BaseMyAccountAddressBookNewFragment,
                                true,
                                true
                            )
                        },
                        { selectedItem: AddressAutocompleteItem ->
                            val item = selectedItem.item
                            // A result that is not an address sets the container, and the
                            // container observer turns it into a new search. An address result
                            // fetches full details, which reach fillAddressFromLoqateAutocomplete
                            // through the retrievedLoqateAddress observer.
                            if (item != null && !item.isAddress()) {
                                // A container result narrows the next autocomplete search
                                viewModel.setContainer(selectedItem.item?.id)
                            } else {
                                UtilFunction.hideSoftKeyboard(requireActivity())
                                // Any exception thrown while starting the retrieval is swallowed,
                                // leaving the form unchanged.
                                try {
                                    viewModel.retrieveAutocompleteData(selectedItem.item?.id ?: "")
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                    )
                }
            }
        }

    }

    /**
     * Receives the user's choice from the correction screen on the "act_sel_cor_address" tag, on
     * the main thread.
     */
    inner class AddressCorrectionEvents {
        @Subscribe(
            tags = [Tag("act_sel_cor_address")],
            thread = EventThread.MAIN_THREAD
        )
        @Suppress("unused")
        fun needUpdateToolbar(eventAddressBookSelectCorrection: RxEvent.EventAddressBookSelectCorrection) {
            when (eventAddressBookSelectCorrection.selectedAddress) {
                // MINE finishes with the address exactly as the user entered it.
                SelectedAddress.MINE -> {
                    setDoneAddress(eventAddressBookSelectCorrection.userAddress)
                }
                SelectedAddress.THEIR -> {
                    // THEIR needs both addresses; the non-null assertions throw if either is
                    // missing. The suggestion's fields then replace the user's before finishing.
                    val userChoiceAddress = eventAddressBookSelectCorrection.userAddress!!
                    val suggestedAddress = eventAddressBookSelectCorrection.suggestedAddress!!

                    userChoiceAddress.addressLine1 = suggestedAddress.street.firstLine
                    userChoiceAddress.addressLine2 = suggestedAddress.street.secondLine
                    userChoiceAddress.city = suggestedAddress.city
                    userChoiceAddress.countryId = suggestedAddress.countryId
                    // The suggestion names its region by id; the region code is that region's code.
                    userChoiceAddress.regionId = suggestedAddress.regionId?.toLong()
                    // A null regionId becomes the text "null", which matches no region id, so
                    // regionCode becomes null; a missing match does the same.
                    userChoiceAddress.regionCode = viewModel.countries.value.orEmpty().flatMap { it.availableRegions }
                        .firstOrNull { it.id == suggestedAddress.regionId.toString() }?.code
                    userChoiceAddress.zip = suggestedAddress.postCode
                    userChoiceAddress.regionName = suggestedAddress.region

                    setDoneAddress(userChoiceAddress)
                }
            }
        }
    }

    /**
     * Runs at the end of onViewCreated, after the observers exist, so every value set here reaches
     * them.
     */
    fun initView(view: View?) {
        UtilFunction.setupParent(
            requireActivity(),
            view
        )

        // A missing parcelable gives null, which puts the screen in new-address mode.
        val item =
            BundleCompat.getParcelable(requireArguments(), ARG_ADDRESS_ITEM_FOR_EDIT, AddressBookItem::class.java)
        viewModel.setEditableAddressBookItem(item)
        // getInt returns 0 when the key is absent, for both the type and the source.
        val addressType = requireArguments().getInt(ARG_ADDRESS_TYPE)
        viewModel.setAddressType(addressType)

        val source = requireArguments().getInt(ARG_SOURCE)
        viewModel.setSource(source)
        val email = requireArguments().getString(ARG_OPTIONAL_EMAIL)
        // A non-empty argument email is applied first; fillAddressItem later replaces it only if
        // the edited entry has its own email.
        if (email != null && email.isNotEmpty()) {
            viewModel.onSetEmail(email)
        }
        if (item != null) {
            viewModel.setIsUpdate(true)
        } else {
            // A new address is prefilled with the stored user's names, and autocomplete is enabled
            // only for new addresses when the stored setting allows it.
            viewModel.onSetFirstName(UserStore.getUserFirstName())
            viewModel.onSetLastName(UserStore.getUserLastName())
            if (UserStore.getAutocompleteEnabled()) {
                viewModel.setAutoCompleteEnable(true)
            }
        }
        // Loading the countries starts the chain from the countries observer to fillAddressItem,
        // so the fields of an edited entry appear only after the countries arrive.
        viewModel.loadMagentoCountries()
    }

    override fun onDestroyView() {
        // When nothing was stored for saving, posts "address_book_none_address" so listeners learn
        // the screen closed without a result.
        if (viewModel.addressForSave.value == null) {
            RxBus.get()
                .post("address_book_none_address", EventNoAddressAdded())
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with the register call in onResume.
        RxBus.get().unregister(addressCorrectionEvents)
        super.onPause()
    }

    override fun onResume() {
        RxBus.get().register(addressCorrectionEvents)
        super.onResume()
        // Analytics records a screen only when an existing address is being edited.
        if (viewModel.isUpdate.value == true) {
            (requireActivity() as BaseActivity).analyticsHelper.setCurrentScreen(
                "Address Book. Edit Address",
                "Edit Address",
                true
            )
        }
    }

    /**
     * The observers are registered before initView, so the values initView sets are delivered to
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).remoteConfig?.data?.let {
            // The remote config is passed on only when the activity has it.
            viewModel.setMagentoConfig(it)
        }

        observe(viewModel.countries) { countryWithRegions ->
            showAddressBookCountries(countryWithRegions)
        }
        // A container is used once: it searches with the current term and is then reset to null,
        // so a re-delivered value does nothing.
        observe(viewModel.container) { containerId ->
            if (containerId != null) {
                val searchText = viewModel.searchTerm.value ?: ""
                viewModel.findAutocomplete(searchText, containerId)
                viewModel.setContainer(null)
            }
        }
        observe(viewModel.searchTerm) { searchTerm ->
            if (searchTerm.length > 1) {
                viewModel.findAutocomplete(searchTerm, null)
            }
        }
        observe(viewModel.retrievedLoqateAddress) { loqateRetrieveItem ->
            fillAddressFromLoqateAutocomplete(loqateRetrieveItem)
        }
        // Arrives after getAddressCorrection. The correction screen opens when the response
        // differs from the user's address; otherwise the user's address is finished as entered.
        observe(viewModel.addressCorrectionLiveData) { addressCorrectionResponse ->
            showProgressDone(false)
            if (checkNeedToShowCorrectionDialog(viewModel.userAddress, addressCorrectionResponse)) {
                (requireActivity() as BaseActivity).navigation.openAddressCorrection(
                    requireActivity() as BaseActivity,
                    viewModel.userAddress!!,
                    addressCorrectionResponse!!
                )
            } else {
                setDoneAddress(viewModel.userAddress)
            }
        }
        observe(viewModel.autoApplyUserAddress) { autoApply ->
            if (autoApply == true) {
                showProgressDone(false)
                setDoneAddress(viewModel.userAddress)
            }
        }

        initView(view)
    }

    companion object {
        const val TAG = "t_my_ac_add_bo_new"
        const val ARG_ADDRESS_ITEM_FOR_EDIT = "arg_address_item_for_edit"
        const val ARG_NO_NEED_SHOW_DEFAULT = "arg_no_need_show_default"
        const val ARG_ADDRESS_TYPE = "arg_address_type"
        const val ARG_SOURCE = "arg_source"
        const val ARG_OPTIONAL_EMAIL = "arg_optional_email"

        /**
         * Builds the argument bundle that initView reads back. A null item or email is stored as
         * null, which initView treats as new mode or as no email.
         */
        @JvmStatic
        fun newInstance(
            item: AddressBookItem?,
            noNeedShowDefault: Boolean,
            addressType: Int,
            source: Int,
            email: String?
        ): BaseMyAccountAddressBookNewFragment =
            BaseMyAccountAddressBookNewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ADDRESS_ITEM_FOR_EDIT, item)
                    putBoolean(ARG_NO_NEED_SHOW_DEFAULT, noNeedShowDefault)
                    putInt(ARG_ADDRESS_TYPE, addressType)
                    putInt(ARG_SOURCE, source)
                    putString(ARG_OPTIONAL_EMAIL, email)
                }
            }
    }
}
