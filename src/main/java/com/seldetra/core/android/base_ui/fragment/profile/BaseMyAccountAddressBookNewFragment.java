package com.seldetra.core.android.base_ui.fragment.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.AvailableRegion;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;
import com.seldetra.core.android.addressBook.ui.AddressesLoqateViewModel;
import com.seldetra.core.android.addressBook.ui.LoqateAutoCompleteAddressArrayAdapter;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.SeldetraHiddenMainSpinnedAdapter;
import com.seldetra.core.android.base_ui.adapter.SeldetraMainSpinnerAdapter;
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone;
import com.seldetra.core.android.base_ui.event.EventNoAddressAdded;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.presenter.AddressBookPresenter;
import com.seldetra.core.android.base_ui.presenter.MyAccountPresenter;
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView;
import com.seldetra.core.android.base_ui.view.MyAccountView;
import com.seldetra.core.android.common.RxEvent;
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse;
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem;
import com.seldetra.core.android.databinding.BaseFragmentMyAccountAddressBookNewV2Binding;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both MyAccountPresenter and AddressBookPresenter. Of the interface
 * callbacks, only error, loading, login, toolbar and back handling do anything here; the order,
 * user, address-book, store-credit and reward-point callbacks are empty.
 */
public class BaseMyAccountAddressBookNewFragment extends Hilt_BaseMyAccountAddressBookNewFragment
    implements MyAccountView, MainBaseAddressBookView {

  public static final String TAG = "t_my_ac_add_bo_new";

  /**
   * These keys are written together by newInstance and read back in initView, which expects the
   * arguments Bundle to be present.
   */
  public static final String ARG_ADDRESS_ITEM_FOR_EDIT = "arg_address_item_for_edit";
  public static final String ARG_NO_NEED_SHOW_DEFAULT = "arg_no_need_show_default";
  public static final String ARG_ADDRESS_TYPE = "arg_address_type";
  public static final String ARG_SOURCE = "arg_source";

  /**
   * Both presenters are created in initView and destroyed in onDestroyView, so onDestroyView
   * relies on initView having run.
   */
  protected MyAccountPresenter myAccountPresenter;
  protected AddressBookPresenter addressBookPresenter;

  /**
   * Created only when the autocomplete field is shown. Otherwise it stays null, and none of the
   * listeners that use it are attached.
   */
  protected ArrayAdapter<AddressAutocompleteItem> autocompleteAddressAdapter;
  /**
   * Stays null until the countries LiveData delivers a non-null list. The autocomplete fill,
   * setStateByZipCode, the Done handler and the correction handler all iterate it, so they depend
   * on the countries having loaded.
   */
  protected List<CountryWithRegions> magentoCountries;
  /**
   * Set to true when an address is passed in for editing. It is cleared after the first region
   * prefill, so later country changes take the new-address path in the country listener.
   */
  protected boolean isUpdate = false;
  protected AddressBookItem editableAddressBookItem = null;
  /**
   * Guards the one-time copy of the edited address's region into the region input. Both the
   * country listener and setStateByZipCode set it to false.
   */
  protected boolean firstProvinceUpdate = true;
  /**
   * Index into magentoCountries of the country being prefilled, set by fillAddressItem or by the
   * autocomplete fill. The edit branch of the country listener uses it to choose between the
   * region spinner and the text field.
   */
  protected int countryPositionForUpdate = 0;

  /**
   * When true, the default billing and shipping rows are hidden, so Done sends null for both
   * default flags. fillAddressItem shows them again when an address is being edited.
   */
  protected boolean noNeedShowDefault = false;

  /**
   * addressType and source are not interpreted here. They are passed unchanged into every
   * EventAddressBookItemDone.
   */
  protected int addressType;
  protected int source;

  /**
   * Set once Done has built an address. If it is still null when the view is destroyed,
   * onDestroyView posts the none-address event.
   */
  protected AddressBookItem addressForSave = null;
  /**
   * Makes the scroll past the name fields happen at most once per fragment instance.
   */
  protected boolean autoCompleteScrolled = false;

  /**
   * A null editableAddressBookItem opens the form for a new address. isFirst is stored as
   * ARG_NO_NEED_SHOW_DEFAULT and hides the default-address checkboxes.
   */
  public static BaseMyAccountAddressBookNewFragment newInstance(
      AddressBookItem editableAddressBookItem, boolean isFirst, int addressType, int source) {
    Bundle arguments = new Bundle();
    arguments.putParcelable(ARG_ADDRESS_ITEM_FOR_EDIT, editableAddressBookItem);
    arguments.putBoolean(ARG_NO_NEED_SHOW_DEFAULT, isFirst);
    arguments.putInt(ARG_ADDRESS_TYPE, addressType);
    arguments.putInt(ARG_SOURCE, source);

    BaseMyAccountAddressBookNewFragment fragment = new BaseMyAccountAddressBookNewFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Obtained in onCreateView with ViewModelProvider(this), so it is scoped to this fragment and is
   * shared by every observer set up in onViewCreated and initLoqateAutocompleteAdapter.
   */
  private AddressesLoqateViewModel loqateViewModel;
  /**
   * Valid only between onCreateView and onDestroyView, which sets it to null.
   */
  private BaseFragmentMyAccountAddressBookNewV2Binding binding;

  /**
   * Returns false when either argument is null or when all six fields match ignoring case, for
   * example "Main St" against "MAIN ST". Any difference, such as another post code, returns true.
   * The entered fields must be non-null because their equalsIgnoreCase is called.
   */
  private boolean checkNeedToShowCorrectionDialog(
      AddressBookItem myEnteredAddress, AddressCorrectionResponse address) {
    if (myEnteredAddress == null) return false;
    if (address == null) return false;

    if (myEnteredAddress.getAddressLine1().equalsIgnoreCase(address.getStreet().getFirstLine())
        && myEnteredAddress.getAddressLine2().equalsIgnoreCase(address.getStreet().getSecondLine())
        && myEnteredAddress.getCity().equalsIgnoreCase(address.getCity())
        && myEnteredAddress.getRegionName().equalsIgnoreCase(address.getRegion())
        && myEnteredAddress.getZip().equalsIgnoreCase(address.getPostCode())
        && myEnteredAddress.getCountryId().equalsIgnoreCase(address.getCountryId())) {
      return false;
    }
    return true;
  }

  /**
   * Returns false when nothing was retrieved from autocomplete, so a hand-typed address skips the
   * correction request. When a retrieved address exists, returns true only if the entered address
   * differs from it in any of the six fields, ignoring case.
   */
  private boolean checkNeedShowCorrection(
      AddressBookItem myEnteredAddress, LoqateRetrieveItem loqateItem) {
    if (loqateItem == null) return false;

    if (myEnteredAddress.getAddressLine1().equalsIgnoreCase(loqateItem.getLineOne())
        && myEnteredAddress.getAddressLine2().equalsIgnoreCase(loqateItem.getLineTwo())
        && myEnteredAddress.getCity().equalsIgnoreCase(loqateItem.getCity())
        && myEnteredAddress.getRegionName().equalsIgnoreCase(loqateItem.getStateTitle())
        && myEnteredAddress.getZip().equalsIgnoreCase(loqateItem.getPostalCode())
        && myEnteredAddress.getCountryId().equalsIgnoreCase(loqateItem.getCountryCode())) {
      return false;
    }
    return true;
  }

  /**
   * A null item fills every field with an empty string. Otherwise the suggestion's street, city
   * and zip go into the form, the country is selected by id, and the region is applied through
   * setStateByZipCode.
   */
  private void fillAddressFromLoqateAutocomplete(LoqateRetrieveItem item) {

    String address1 = "";
    String city = "";
    String zip = "";
    String regionName = "";
    String countryId = "";

    if (item != null) {
      address1 = item.getLineOne();
      city = item.getCity();
      zip = item.getPostalCode();
      item.getStateCode();
      regionName = item.getStateTitle();
      countryId = item.getCountryCode();
    }

    // Swaps the autocomplete field for the plain address line. Further edits then no longer reach
    // the text watcher that starts lookups, and Done reads the plain field.
    binding.addressLine1Autocomplete.setEnabled(false);
    binding.addressLine1Autocomplete.setVisibility(View.GONE);
    binding.myAccountAddressBookAddressLine1.setVisibility(View.VISIBLE);
    binding.myAccountAddressBookCity.setText(city);
    binding.myAccountAddressBookZipCode.setText(zip);
    binding.myAccountAddressBookAddressLine1.setText(address1);

    // The country is matched by id ignoring case, and the loop does not stop, so the last match
    // wins. setSelection also triggers the country spinner's selection listener.
    for (int i = 0; i < magentoCountries.size(); i++) {
      if (magentoCountries.get(i).getCountry().getId().equalsIgnoreCase(countryId)) {
        this.countryPositionForUpdate = i;
        binding.myAccountAddressBookCountrySpinner.setSelection(i);
      }
    }

    // Runs after the country selection so that the spinner's selected item read inside is the
    // country just set.
    setStateByZipCode(zip, regionName);
  }

  /**
   * Acts only when the selected country is the US and has regions. It maps regionName to a region
   * code, rebuilds the edit region spinner from the region names and selects the matching one. For
   * any other country it changes nothing, which leaves the region input to the country listener.
   */
  private void setStateByZipCode(String zip, String regionName) {
    String selectedCountry = "";
    if (binding.myAccountAddressBookCountrySpinner != null
        && binding.myAccountAddressBookStateProvinceSpinner != null) {
      selectedCountry = (String) binding.myAccountAddressBookCountrySpinner.getSelectedItem();
      String selectedRegion = "";
      if (binding.myAccountAddressBookStateProvinceSpinner.getVisibility() == View.VISIBLE) {
        selectedRegion = (String) binding.myAccountAddressBookStateProvinceSpinner.getSelectedItem();
      } else if (binding.myAccountAddressBookStateProvinceSpinnerForEdit.getVisibility()
          == View.VISIBLE) {
        selectedRegion =
            (String) binding.myAccountAddressBookStateProvinceSpinnerForEdit.getSelectedItem();
      } else {
        selectedRegion = binding.myAccountAddressBookStateProvince.getText().toString();
      }
    }
    // getSelectedItem returns null when the spinner has no adapter or no selection, so an empty
    // string stands in to keep the checks below from failing.
    if (selectedCountry == null) {
      selectedCountry = "";
    }

    // The "Select Country" placeholder counts as no selection, the same as the Done handler treats
    // it.
    if (!selectedCountry.equalsIgnoreCase("")
        && !selectedCountry.equalsIgnoreCase("Select Country")) {
      String regionCode = regionName;
      for (CountryWithRegions countr : magentoCountries) {
        if (countr.getCountry().getFullNameEnglish() != null
            && countr.getCountry().getFullNameEnglish().equalsIgnoreCase(selectedCountry)) {

          // Only the country with the two-letter code "US" gets the region-spinner treatment here.
          if (countr.getCountry().getTwoLetterAbbreviation().equalsIgnoreCase("US")) {

            // us
            if (countr.getAvailableRegions() != null && !countr.getAvailableRegions().isEmpty()) {

              // if has states
              for (AvailableRegion x : countr.getAvailableRegions()) {
                // state name to state code
                if (x.getName().equalsIgnoreCase(regionName)) {
                  // Turns the suggestion's state name into its code. If no region name matches,
                  // regionCode keeps the name itself, and the index search below then falls back
                  // to 0.
                  regionCode = x.getCode();
                }
              }
              // The edit spinner has no "Select State" hint, so it always holds a real region.
              binding.myAccountAddressBookStateProvinceSpinner.setVisibility(View.GONE);

              binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(View.VISIBLE);

              int selection = 0;
              // With regions named A, B and C whose codes are a, b and c, a regionCode of c gives
              // selection 2. A code that matches none leaves selection at 0, which is the first
              // region.
              String[] countriesTitles = new String[countr.getAvailableRegions().size()];
              for (int i = 0; i < countr.getAvailableRegions().size(); i++) {
                countriesTitles[i] = countr.getAvailableRegions().get(i).getName();
                // position of the found state
                if (countr.getAvailableRegions().get(i).getCode().equals(regionCode)) {
                  selection = i;
                }
              }
              // If building the adapter throws, the spinner is hidden, and the visibility check
              // below falls back to the region text field.
              try {
                binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(View.VISIBLE);
                // state - show
                final ArrayAdapter<String> adapter =
                    new SeldetraMainSpinnerAdapter(
                        binding.getRoot().getContext(),
                        getSpinnerAddressBook(),
                        getSpinnerAddressBookDropDown(),
                        countriesTitles);

                adapter.setDropDownViewResource(getSpinnerMainDropDown());
                binding.myAccountAddressBookStateProvinceSpinnerForEdit.setAdapter(adapter);
              } catch (Exception e) {
                binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(View.GONE);
              }

              // Clearing both flags keeps the country listener's edit prefill from running again
              // over this region.
              firstProvinceUpdate = false;
              isUpdate = false;

              if (binding.myAccountAddressBookStateProvinceSpinnerForEdit.getVisibility()
                  == View.VISIBLE) {
                binding.myAccountAddressBookStateProvinceSpinnerForEdit.setSelection(selection);
              } else {
                binding.myAccountAddressBookStateProvince.setText(regionName);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Disables Done while a correction request is pending so it cannot be sent twice. The correction
   * reply and the auto-apply event re-enable it.
   */
  private void showProgressDone(boolean isLoading) {
    binding.myAccountAddressBookDone.setEnabled(!isLoading);
  }

  /**
   * Posts the final address for the screen that opened the form, then leaves this screen. This is
   * the only exit that delivers an address.
   */
  private void setDoneAddress(AddressBookItem address) {
    RxBus.get()
        .post(
            "action_address_book_item_done",
            new EventAddressBookItemDone(address, addressType, source));
    backScreen();
  }

  /**
   * Registered with RxBus in onResume and unregistered in onPause, so a correction choice is
   * received only while the fragment is resumed, and it is handled on the main thread.
   */
  public class AddressCorrectionEvents {
    @Subscribe(tags = @Tag("act_sel_cor_address"), thread = EventThread.MAIN_THREAD)
    public void needUpdateToolbar(RxEvent.EventAddressBookSelectCorrection selectCorrection) {
      // THEIR overwrites the user's address object with the suggestion, and MINE keeps it as
      // entered. Both finish the form. Any other value leaves the form open.
      switch (selectCorrection.getSelectedAddress()) {
        case THEIR:
          // apply the suggested address to the user's address
          AddressBookItem addressItem = selectCorrection.getUserAddress();
          AddressCorrectionResponse suggestedAddress = selectCorrection.getSuggestedAddress();

          // getStreet() of the suggestion must be non-null for these two lines.
          addressItem.setAddressLine1(suggestedAddress.getStreet().getFirstLine());
          addressItem.setAddressLine2(suggestedAddress.getStreet().getSecondLine());
          addressItem.setCity(suggestedAddress.getCity());
          addressItem.setCountryId(suggestedAddress.getCountryId());
          // the suggestion names its region by id; the region code is that region's code
          addressItem.setRegionId(suggestedAddress.getRegionId() == null ? null : suggestedAddress.getRegionId().longValue());
          // The region code starts as null and stays null unless some region id matches. The
          // search spans every country's regions and the last match wins; a null regionId becomes
          // the string "null" in the comparison.
          addressItem.setRegionCode(null);
          for (CountryWithRegions countr : magentoCountries) {
            for (AvailableRegion x : countr.getAvailableRegions()) {
              if (x.getId().equals(String.valueOf(suggestedAddress.getRegionId()))) {
                addressItem.setRegionCode(x.getCode());
              }
            }
          }
          // The zip and the region name are taken from the suggestion as well, so the posted
          // address matches it apart from the names, phone, email and defaults.
          addressItem.setZip(suggestedAddress.getPostCode());
          addressItem.setRegionName(suggestedAddress.getRegion());

          setDoneAddress(addressItem);

          break;
        case MINE:
          // keep the address the user entered
          setDoneAddress(selectCorrection.getUserAddress());
          break;
        default:
          break;
      }
    }
  }

  private final AddressCorrectionEvents addressCorrectionEvents = new AddressCorrectionEvents();

  /**
   * Destroys the presenters and posts "address_book_none_address" when no address was built, so
   * listeners can tell that the form closed empty. binding is released last because super and the
   * steps above still use the view.
   */
  @Override
  public void onDestroyView() {
    addressBookPresenter.destroy();
    myAccountPresenter.destroy();
    if (addressForSave == null) {
      RxBus.get().post("address_book_none_address", new EventNoAddressAdded());
    }
    super.onDestroyView();
    binding = null;
  }

  /**
   * Unregisters the correction subscriber to match the register call in onResume.
   */
  @Override
  public void onPause() {
    RxBus.get().unregister(addressCorrectionEvents);
    super.onPause();
  }

  /**
   * Registers the subscriber before super.onResume so that a choice posted on return from the
   * correction screen finds it.
   */
  @Override
  public void onResume() {
    RxBus.get().register(addressCorrectionEvents);
    super.onResume();

    // The edit screen is reported to analytics only while isUpdate is still true, which is before
    // the first region prefill clears it.
    if (isUpdate) {
      ((BaseActivity) requireActivity())
          .getAnalyticsHelper()
          .setCurrentScreen("Address Book. Edit Address", "Edit Address", true);
    }
  }

  /**
   * The view model is fetched here so it already exists when onViewCreated starts observing.
   */
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = BaseFragmentMyAccountAddressBookNewV2Binding.inflate(inflater, container, false);
    View root = binding.getRoot();
    loqateViewModel = new ViewModelProvider(this).get(AddressesLoqateViewModel.class);
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The countries observer is attached before initView asks the view model to load, so the
    // loaded list reaches showAddressBookCountries.
    loqateViewModel.getCountries().observe(getViewLifecycleOwner(), this::showAddressBookCountries);
    initView(view);
  }

  /**
   * Attaches the Done listener, creates the presenters, reads the arguments, prefills the names
   * for a new address, starts loading countries, and sets up the optional rows and the
   * autocomplete field. isUpdate must be set before initLoqateAutocompleteAdapter, because editing
   * turns autocomplete off.
   */
  public void initView(View view) {
    UtilFunction.setupParent(requireActivity(), view);

    initListener();
    myAccountPresenter = new MyAccountPresenter(this, (BaseActivity) requireActivity());
    addressBookPresenter = new AddressBookPresenter(this, (BaseActivity) requireActivity());

    editableAddressBookItem = getArguments().getParcelable(ARG_ADDRESS_ITEM_FOR_EDIT);

    noNeedShowDefault = getArguments().getBoolean(ARG_NO_NEED_SHOW_DEFAULT);
    addressType = getArguments().getInt(ARG_ADDRESS_TYPE);
    source = getArguments().getInt(ARG_SOURCE);

    if (editableAddressBookItem != null) {
      isUpdate = true;

    } else {
      // A new address starts with the stored user's first and last name, which the user can
      // overwrite.
      binding.myAccountAddressBookFirstName.setText(UserStore.getUserFirstName());
      binding.myAccountAddressBookLastName.setText(UserStore.getUserLastName());
    }

    // The result arrives asynchronously through the countries LiveData. Until then
    // magentoCountries is null.
    loqateViewModel.loadMagentoCountries();

    if (noNeedShowDefault) {
      binding.rowCheckboxBilling.setVisibility(View.GONE);
      binding.rowCheckboxShipping.setVisibility(View.GONE);

      binding.rowTitleBilling.setVisibility(View.GONE);
      binding.rowTitleShipping.setVisibility(View.GONE);
    }

    // The email field is shown only when UserStore.checkUser() is false, and Done then requires
    // it.
    if (!UserStore.checkUser()) {
      binding.myAccountAddressBookEmail.setVisibility(View.VISIBLE);
    } else {
      binding.myAccountAddressBookEmail.setVisibility(View.GONE);
    }

    // Must come after isUpdate is set from the arguments.
    initLoqateAutocompleteAdapter();
  }

  /**
   * These layout getters are public so that a subclass can restyle the autocomplete list and the
   * country and region spinners that use them.
   */
  public int getSpinnerAddressBook() {
    return R.layout.base_spinner_address_book;
  }

  public int getSpinnerAddressBookDropDown() {
    return R.layout.base_spinner_address_book_dropdown;
  }

  public int getSpinnerMainDropDown() {
    return R.layout.base_spinner_main_dropdown;
  }

  /**
   * For a new address with autocomplete enabled, wires the lookup chain: typed text goes to a
   * search term, which leads to suggestions. A picked address is retrieved and filled into the
   * form, while a picked container is searched again. It also handles the correction results that
   * Done can trigger. Otherwise only the plain address line is shown, and Done never receives a
   * retrieved address.
   */
  public void initLoqateAutocompleteAdapter() {
    if (UserStore.getAutocompleteEnabled() && !isUpdate) {
      binding.addressLine1Autocomplete.setVisibility(View.VISIBLE);
      binding.myAccountAddressBookAddressLine1.setVisibility(View.GONE);

      ArrayList<AddressAutocompleteItem> items = new ArrayList<>();
      autocompleteAddressAdapter =
          new LoqateAutoCompleteAddressArrayAdapter(
              requireActivity(), getSpinnerAddressBook(), items);
      binding.addressLine1Autocomplete.setAdapter(autocompleteAddressAdapter);
      // The dropdown may open after one character, but the search-term observer below starts a
      // lookup only from the second.
      binding.addressLine1Autocomplete.setThreshold(1);

      // A non-null container means the user picked a non-address suggestion, so the current term
      // is searched again inside it. Resetting it to null makes this observer skip the next
      // emission, so the same container is not searched twice.
      loqateViewModel
          .getContainer()
          .observe(
              getViewLifecycleOwner(),
              container -> {
                if (container != null) {
                  String term = loqateViewModel.getSearchTerm().getValue();
                  if (term == null) {
                    term = "";
                  }
                  loqateViewModel.findAutocomplete(term, container);
                  loqateViewModel.setContainer(null);
                }
              });

      loqateViewModel
          .getSearchTerm()
          .observe(
              getViewLifecycleOwner(),
              s -> {
                // Requires at least two characters: "M" starts no lookup and "Ma" does.
                if (s.length() > 1) {
                  loqateViewModel.findAutocomplete(s, null);
                }
              });

      binding.addressLine1Autocomplete.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

              // An address suggestion is retrieved in full, which leads to the form fill. Any
              // other suggestion is treated as a container to open.
              if (autocompleteAddressAdapter.getItem(position).getItem().isAddress()) {
                UtilFunction.hideSoftKeyboard(requireActivity());
                // A failed retrieve request is ignored, and the typed text stays as it is.
                try {
                  String idForRetrieve = autocompleteAddressAdapter.getItem(position).getItem().getId();
                  if (idForRetrieve == null) {
                    idForRetrieve = "";
                  }
                  loqateViewModel.retrieveAutocompleteData(idForRetrieve);
                } catch (Exception ignored) {
                }

              } else {
                // Closes the current list so the container's results, delivered through the
                // suggestions observer, reopen it.
                binding.addressLine1Autocomplete.dismissDropDown();
                String idForContainer = autocompleteAddressAdapter.getItem(position).getItem().getId();
                loqateViewModel.setContainer(idForContainer);
              }
            }
          });
      binding.addressLine1Autocomplete.addTextChangedListener(
          new TextWatcher() {

            // The check start == 0 and count == 0 matches text inserted at the start with nothing
            // replaced, such as the first character typed.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              // once typing starts, scroll past the name fields
              if (start == 0 && count == 0) {
                if (!autoCompleteScrolled) {
                  autoCompleteScrolled = true;
                  // Posted to the scroll view so that it runs after layout, when the measured
                  // heights are known. For example, name fields 120 and 130 pixels tall give a
                  // scroll of 250. A total of 0 means not yet measured, and then nothing scrolls.
                  binding.mainScroll.post(
                      new Runnable() {
                        @Override
                        public void run() {
                          // height of the name fields
                          int topBoundValues = 0;
                          topBoundValues =
                              topBoundValues + binding.myAccountAddressBookLastName.getMeasuredHeight();
                          topBoundValues =
                              topBoundValues + binding.myAccountAddressBookFirstName.getMeasuredHeight();
                          if (topBoundValues > 0) {
                            binding.mainScroll.smoothScrollBy(0, topBoundValues);
                          }
                        }
                      });
                }
              }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              // isPerformingCompletion is true while the text of a picked suggestion is being
              // inserted, so picking one does not start a new search.
              if (!binding.addressLine1Autocomplete.isPerformingCompletion()) {
                loqateViewModel.setSearchTerm(s.toString());
              }
            }

            @Override
            public void afterTextChanged(Editable s) {}
          });

      loqateViewModel
          .getAutocompletePredicatedLiveData()
          .observe(
              getViewLifecycleOwner(),
              addressAutocompleteItems -> {
                // The adapter is refilled, then detached and reattached so the dropdown shows the
                // new items. After that the dropdown is opened even if the user did not request
                // it.
                autocompleteAddressAdapter.clear();
                for (AddressAutocompleteItem item : addressAutocompleteItems) {
                  autocompleteAddressAdapter.add(item);
                }
                binding.addressLine1Autocomplete.setAdapter(null);
                binding.addressLine1Autocomplete.setAdapter(autocompleteAddressAdapter);
                binding.addressLine1Autocomplete.showDropDown();
              });

      loqateViewModel
          .getRetrievedLoqateAddress()
          .observe(
              getViewLifecycleOwner(),
              loqateRetrieveItem -> {
                fillAddressFromLoqateAutocomplete(loqateRetrieveItem);
              });

      // Handles the reply to a correction request sent from Done. The user address read from the
      // view model is the one sent from Done; a differing suggestion opens the correction screen,
      // and otherwise it is posted as is.
      loqateViewModel
          .getAddressCorrectionLiveData()
          .observe(
              getViewLifecycleOwner(),
              serverAddress -> {
                // when the corrected address is returned from the server
                showProgressDone(false);
                if (checkNeedToShowCorrectionDialog(loqateViewModel.getUserAddress(), serverAddress)) {
                  ((BaseActivity) requireActivity())
                      .navigation.openAddressCorrection(
                          ((BaseActivity) requireActivity()),
                          loqateViewModel.getUserAddress(),
                          serverAddress);
                } else {
                  // The server returned the same address, so no choice is needed.
                  setDoneAddress(loqateViewModel.getUserAddress());
                }
              });

      loqateViewModel
          .getAutoApplyUserAddress()
          .observe(
              getViewLifecycleOwner(),
              autoAppliedEvent -> {
                // Only a true value finishes the form. A false value leaves Done disabled until
                // another reply arrives.
                if (autoAppliedEvent) {
                  showProgressDone(false);

                  setDoneAddress(loqateViewModel.getUserAddress());
                }
              });
    } else {
      // Editing, or autocomplete turned off: only the plain address line is used, and none of the
      // LiveData observers above are attached.
      if (binding.addressLine1Autocomplete != null) {
        binding.addressLine1Autocomplete.setVisibility(View.GONE);
      }
      binding.myAccountAddressBookAddressLine1.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Uses the shared back toolbar with this fragment as the view.
   */
  @Override
  public void setupToolbar() {
    ((BaseActivity) requireActivity())
        .setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
  }

  public void initListener() {
    binding.myAccountAddressBookDone.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // copy the autocomplete text into the address line
            if (binding.addressLine1Autocomplete != null) {
              // Text still in the autocomplete field is moved into the plain field, so the checks
              // and the saved address below read one source.
              if (binding.addressLine1Autocomplete != null
                  && binding.addressLine1Autocomplete.getVisibility() == View.VISIBLE) {
                binding.myAccountAddressBookAddressLine1.setVisibility(View.VISIBLE);
                binding.myAccountAddressBookAddressLine1.setText(
                    binding.addressLine1Autocomplete.getText().toString());
                binding.addressLine1Autocomplete.setVisibility(View.GONE);
              }
            }

            // FIELDS CHECKING
            String email = null;
            if (!UserStore.checkUser()) {
              if (binding.myAccountAddressBookEmail.getText().toString().equalsIgnoreCase("")) {
                binding.myAccountAddressBookEmail.setError(
                    requireActivity().getResources().getString(R.string.error_empty_field));
                return;
              }
            }
            if (binding.myAccountAddressBookFirstName.getText().toString().equalsIgnoreCase("")) {
              binding.myAccountAddressBookFirstName.setError(
                  requireActivity().getResources().getString(R.string.error_empty_field));

            } else if (binding.myAccountAddressBookLastName.getText().toString().equalsIgnoreCase("")) {
              binding.myAccountAddressBookLastName.setError(
                  requireActivity().getResources().getString(R.string.error_empty_field));

            } else if (binding
                .myAccountAddressBookAddressLine1
                .getText()
                .toString()
                .equalsIgnoreCase("")) {
              binding.myAccountAddressBookAddressLine1.setError(
                  requireActivity().getResources().getString(R.string.error_empty_field));

            } else if (binding.myAccountAddressBookCity.getText().toString().equalsIgnoreCase("")) {
              binding.myAccountAddressBookCity.setError(
                  requireActivity().getResources().getString(R.string.error_empty_field));

            } else if (binding.myAccountAddressBookZipCode.getText().toString().equalsIgnoreCase("")) {
              binding.myAccountAddressBookZipCode.setError(
                  requireActivity().getResources().getString(R.string.error_empty_field));

            } else if (binding
                .myAccountAddressBookPhoneNumber
                .getText()
                .toString()
                .equalsIgnoreCase("")) {
              binding.myAccountAddressBookPhoneNumber.setError(
                  requireActivity().getResources().getString(R.string.error_empty_field));

            } else {

              // RECEIVING DATA TO VARIABLES
              String firstName = binding.myAccountAddressBookFirstName.getText().toString();
              String lastName = binding.myAccountAddressBookLastName.getText().toString();
              String phone = binding.myAccountAddressBookPhoneNumber.getText().toString();
              String address1 = binding.myAccountAddressBookAddressLine1.getText().toString();
              String address2 = binding.myAccountAddressBookAddressLine2.getText().toString();
              String zip = binding.myAccountAddressBookZipCode.getText().toString();
              String city = binding.myAccountAddressBookCity.getText().toString();

              if (!UserStore.checkUser()) {
                email = binding.myAccountAddressBookEmail.getText().toString();
              }

              // The region comes from whichever input is visible: the hint spinner for new
              // addresses, the edit spinner, or the free-text field for countries without regions.
              String selectedCountry = "";
              String selectedRegion = "";
              if (binding.myAccountAddressBookCountrySpinner != null
                  && binding.myAccountAddressBookStateProvinceSpinner != null) {
                selectedCountry = (String) binding.myAccountAddressBookCountrySpinner.getSelectedItem();
                if (binding.myAccountAddressBookStateProvinceSpinner.getVisibility()
                    == View.VISIBLE) {
                  selectedRegion =
                      (String) binding.myAccountAddressBookStateProvinceSpinner.getSelectedItem();
                } else if (binding.myAccountAddressBookStateProvinceSpinnerForEdit.getVisibility()
                    == View.VISIBLE) {
                  selectedRegion =
                      (String) binding.myAccountAddressBookStateProvinceSpinnerForEdit.getSelectedItem();
                } else {
                  selectedRegion = binding.myAccountAddressBookStateProvince.getText().toString();
                }
              }
              if (selectedCountry == null) {
                selectedCountry = "";
              }
              if (selectedRegion == null) {
                selectedRegion = "";
              }

              // A region is required for every country. An empty region or the "Select State" hint
              // gives the state error below.
              if (selectedCountry.equalsIgnoreCase("")
                  || selectedCountry.equalsIgnoreCase("Select Country")) {
                showError("Please Select Country");
              } else if (!selectedRegion.equalsIgnoreCase("")
                  && !selectedRegion.equalsIgnoreCase("Select State")) {

                // These defaults stay for a country without a region list. For example, a typed
                // region "North" is saved with regionId 0 and regionCode "North".
                Long regionId = 0L;
                String countryId = "";
                String regionCode = selectedRegion;

                for (CountryWithRegions countr : magentoCountries) {
                  if (countr.getCountry().getFullNameEnglish() != null
                      && countr.getCountry().getFullNameEnglish().equalsIgnoreCase(selectedCountry)) {

                    // The saved country id is the two-letter code. If no country name matches,
                    // countryId stays "".
                    countryId = countr.getCountry().getTwoLetterAbbreviation();

                    if (countr.getAvailableRegions() != null
                        && !countr.getAvailableRegions().isEmpty()) {

                      // if has states
                      for (AvailableRegion x : countr.getAvailableRegions()) {
                        // state name to id and code
                        if (x.getName().equalsIgnoreCase(selectedRegion)) {
                          // A region id that does not parse as a number leaves regionId at 0 while
                          // still taking the region's code.
                          try {
                            regionId = Long.valueOf(x.getId());
                          } catch (Exception ignored) {
                          }
                          regionCode = x.getCode();
                        }
                      }
                    }
                  }
                }

                // SAVE ADDRESS
                AddressBookItem newAddress = new AddressBookItem();
                // The id and customer id are kept only when both are present. Otherwise the id is
                // null, so the address is saved as a new entry.
                if (editableAddressBookItem != null
                    && editableAddressBookItem.getId() != null
                    && editableAddressBookItem.getCustomerId() != null) {
                  newAddress.setId(editableAddressBookItem.getId());
                  newAddress.setCustomerId(editableAddressBookItem.getCustomerId());
                } else {
                  newAddress.setId(null);
                }

                newAddress.setFirstName(firstName);
                newAddress.setLastName(lastName);
                newAddress.setPhone(phone);

                newAddress.setAddressLine1(address1);
                newAddress.setAddressLine2(address2);
                newAddress.setZip(zip);
                newAddress.setCity(city);

                newAddress.setCountryId(countryId);
                newAddress.setRegionCode(regionCode);
                newAddress.setRegionName(selectedRegion);
                newAddress.setRegionId(regionId);
                newAddress.setEmail(email);

                // Each default flag is true or null, never false. A hidden checkbox, as when
                // noNeedShowDefault is set for a new address, gives null.
                Boolean defBill = null;
                if (binding.rowCheckboxBilling.getVisibility() == View.VISIBLE) {
                  defBill = binding.rowCheckboxBilling.isChecked() ? true : null;
                }

                Boolean defShip = null;
                if (binding.rowCheckboxShipping.getVisibility() == View.VISIBLE) {
                  defShip = binding.rowCheckboxShipping.isChecked() ? true : null;
                }

                newAddress.setDefaultBilling(defBill);
                newAddress.setDefaultShipping(defShip);

                // Set before the save or correction path runs, so onDestroyView no longer reports
                // a missing address.
                addressForSave = newAddress;

                // ask for a correction only when the address differs from the retrieved Loqate one
                boolean needCheckEnteredAddress =
                    checkNeedShowCorrection(
                        newAddress, loqateViewModel.getRetrievedLoqateAddress().getValue());
                // The correction request runs with Done disabled. Its result returns through the
                // correction or auto-apply observers set up in initLoqateAutocompleteAdapter.
                if (needCheckEnteredAddress) {
                  showProgressDone(true);
                  loqateViewModel.getAddressCorrection(newAddress);
                } else {
                  setDoneAddress(newAddress);
                }
              } else {
                showError("Please Select State/Province");
              }
            }
          }
        });
  }

  @Override
  public void showOrders(List<OrderElementDTO> orders) {}

  /**
   * Errors are shown as a long Snackbar on mainView, not on a single field.
   */
  @Override
  public void showError(String errorMessage) {
    Snackbar.make(binding.mainView, errorMessage, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showLoading() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Asks the host activity to show its login dialog with the unauthorized-account message.
   */
  @Override
  public void openLogin() {
    ((BaseActivity) requireActivity())
        .showLoginDialog(
            requireActivity(),
            requireActivity().getString(R.string.error_account_401_unauthorized),
            229);
  }

  @Override
  public void hideLoading() {
    binding.progressBar.setVisibility(View.GONE);
  }

  /**
   * The keyboard is hidden before leaving so it does not remain over the previous screen.
   */
  @Override
  public void backScreen() {
    UtilFunction.hideSoftKeyboard(requireActivity());
    super.backScreen();
  }

  @Override
  public void showUser(MagentoUser magentoUser) {}

  @Override
  public void showUserAddressBook(List<AddressBookItem> addressBook) {}

  @Override
  public void showEmptyAddressBook() {}

  @Override
  public void updateProfileUI() {}

  /**
   * A null country list closes the form. Otherwise the spinner lists the countries in the given
   * order and defaults to the last country coded "US" for a new address. For an edit, the default
   * selection is skipped because fillAddressItem selects the stored country afterwards.
   */
  @Override
  public void showAddressBookCountries(List<CountryWithRegions> countries) {
    if (countries != null) {
      magentoCountries = countries;

      int selection = 0;
      String[] countriesTitles = new String[magentoCountries.size()];
      for (int i = 0; i < magentoCountries.size(); i++) {
        countriesTitles[i] = magentoCountries.get(i).getCountry().getFullNameEnglish();
        if (magentoCountries.get(i).getCountry().getTwoLetterAbbreviation().equalsIgnoreCase("US")) {
          selection = i;
        }
      }
      try {
        binding.myAccountAddressBookCountrySpinner.setVisibility(View.VISIBLE);
        final ArrayAdapter<String> adapter =
            new SeldetraMainSpinnerAdapter(
                binding.getRoot().getContext(),
                getSpinnerAddressBook(),
                getSpinnerAddressBookDropDown(),
                countriesTitles);
        adapter.setDropDownViewResource(getSpinnerMainDropDown());
        binding.myAccountAddressBookCountrySpinner.setAdapter(adapter);
        if (!isUpdate) {
          binding.myAccountAddressBookCountrySpinner.setSelection(selection);
        }
      } catch (Exception e) {
        binding.myAccountAddressBookCountrySpinner.setVisibility(View.GONE);
      }

      binding.myAccountAddressBookCountrySpinner.setOnItemSelectedListener(
          new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

              // Guards the lookup below against a position equal to the list size.
              if (magentoCountries.size() != position) {
                CountryWithRegions mCountry = magentoCountries.get(position);

                if (mCountry.getAvailableRegions() != null
                    && !mCountry.getAvailableRegions().isEmpty()) {
                  // The previous country's typed region is cleared, since the spinners now carry
                  // the region.
                  binding.myAccountAddressBookStateProvince.setText("");

                  binding.myAccountAddressBookStateProvince.setVisibility(View.GONE);
                  // Edit path: a spinner without a hint, preselected to the stored region's code.
                  if (isUpdate) {
                    binding.myAccountAddressBookStateProvinceSpinner.setVisibility(View.GONE);
                    binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(
                        View.VISIBLE);

                    // For example, if the stored region code matches the region at index 4,
                    // selection is 4. With no match it stays 0.
                    int selection = 0;
                    String[] countriesTitles = new String[mCountry.getAvailableRegions().size()];
                    for (int i = 0; i < mCountry.getAvailableRegions().size(); i++) {
                      countriesTitles[i] = mCountry.getAvailableRegions().get(i).getName();
                      if (mCountry
                          .getAvailableRegions()
                          .get(i)
                          .getCode()
                          .equals(editableAddressBookItem.getRegionCode())) {
                        selection = i;
                      }
                    }
                    try {
                      binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(
                          View.VISIBLE);
                      final ArrayAdapter<String> adapter =
                          new SeldetraMainSpinnerAdapter(
                              binding.getRoot().getContext(),
                              getSpinnerAddressBook(),
                              getSpinnerAddressBookDropDown(),
                              countriesTitles);

                      adapter.setDropDownViewResource(getSpinnerMainDropDown());
                      binding.myAccountAddressBookStateProvinceSpinnerForEdit.setAdapter(adapter);
                    } catch (Exception e) {
                      binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(
                          View.GONE);
                    }

                    // Runs once. The check uses the stored country at countryPositionForUpdate,
                    // not the country just selected, to decide between the spinner and the text
                    // field. Clearing isUpdate sends every later country change through the hint
                    // path.
                    if (firstProvinceUpdate) {
                      firstProvinceUpdate = false;
                      isUpdate = false;
                      if (magentoCountries.get(countryPositionForUpdate).getAvailableRegions()
                                  != null
                              && !magentoCountries
                                  .get(countryPositionForUpdate)
                                  .getAvailableRegions()
                                  .isEmpty()) {

                        binding.myAccountAddressBookStateProvinceSpinnerForEdit.setSelection(
                            selection);
                      } else {
                        binding.myAccountAddressBookStateProvince.setText(
                            editableAddressBookItem.getRegionName());
                      }
                    }
                  } else {
                    // New-address path: the region names are followed by a final "Select State"
                    // entry, and the spinner is set to position adapter.getCount() so no real
                    // region is chosen until the user picks one.
                    binding.myAccountAddressBookStateProvinceSpinner.setVisibility(View.VISIBLE);
                    binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(
                        View.GONE);

                    String[] countriesTitles = new String[mCountry.getAvailableRegions().size() + 1];
                    for (int i = 0; i < mCountry.getAvailableRegions().size(); i++) {
                      countriesTitles[i] = mCountry.getAvailableRegions().get(i).getName();
                    }
                    countriesTitles[mCountry.getAvailableRegions().size()] = "Select State";
                    try {
                      binding.myAccountAddressBookStateProvinceSpinner.setVisibility(View.VISIBLE);
                      final ArrayAdapter<String> adapter =
                          new SeldetraHiddenMainSpinnedAdapter(
                              binding.getRoot().getContext(),
                              getSpinnerAddressBook(),
                              getSpinnerAddressBookDropDown(),
                              countriesTitles);

                      adapter.setDropDownViewResource(getSpinnerMainDropDown());
                      binding.myAccountAddressBookStateProvinceSpinner.setAdapter(adapter);
                      binding.myAccountAddressBookStateProvinceSpinner.setSelection(
                          adapter.getCount());
                    } catch (Exception e) {
                      binding.myAccountAddressBookStateProvinceSpinner.setVisibility(View.GONE);
                    }
                  }
                } else {
                  // A country without regions uses the free-text field, and both spinners are
                  // hidden.
                  binding.myAccountAddressBookStateProvince.setVisibility(View.VISIBLE);
                  binding.myAccountAddressBookStateProvinceSpinner.setVisibility(View.GONE);
                  binding.myAccountAddressBookStateProvinceSpinnerForEdit.setVisibility(View.GONE);

                  // When editing, the stored region name is copied into the text field once. Later
                  // country changes leave the field as it was cleared or typed.
                  if (editableAddressBookItem != null
                      && editableAddressBookItem.getRegionName() != null) {
                    if (firstProvinceUpdate) {
                      firstProvinceUpdate = false;
                      isUpdate = false;
                      binding.myAccountAddressBookStateProvince.setText(
                          editableAddressBookItem.getRegionName());
                    }
                  }
                }
              }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
          });
      // Runs after the listener is attached, so the country selection made inside fillAddressItem
      // reaches the listener and sets up the region input for the edited address.
      fillAddressItem();
    } else {
      backScreen();
    }
  }

  /**
   * Does nothing for a new address. For an edit it copies the stored fields into the form, shows
   * both default checkboxes even when noNeedShowDefault hid them, and checks each box when its
   * stored flag is non-null.
   */
  public void fillAddressItem() {
    if (editableAddressBookItem != null) {
      binding.myAccountAddressBookFirstName.setText(editableAddressBookItem.getFirstName());
      binding.myAccountAddressBookLastName.setText(editableAddressBookItem.getLastName());

      binding.myAccountAddressBookAddressLine1.setText(editableAddressBookItem.getAddressLine1());
      binding.myAccountAddressBookAddressLine2.setText(editableAddressBookItem.getAddressLine2());
      binding.myAccountAddressBookCity.setText(editableAddressBookItem.getCity());

      binding.myAccountAddressBookZipCode.setText(editableAddressBookItem.getZip());
      binding.myAccountAddressBookPhoneNumber.setText(editableAddressBookItem.getPhone());
      if (editableAddressBookItem.getEmail() != null) {
        binding.myAccountAddressBookEmail.setText(editableAddressBookItem.getEmail());
      }
      if (editableAddressBookItem.getDefaultBilling() != null) {
        binding.rowCheckboxBilling.setVisibility(View.VISIBLE);
        binding.rowCheckboxBilling.setChecked(true);
        binding.rowTitleBilling.setText(getText(R.string.address_book_use_as_default_billing));
      } else {
        binding.rowCheckboxBilling.setVisibility(View.VISIBLE);
        binding.rowCheckboxBilling.setChecked(false);
        binding.rowTitleBilling.setText(getText(R.string.address_book_use_as_default_billing));
      }
      if (editableAddressBookItem.getDefaultShipping() != null) {
        binding.rowCheckboxShipping.setVisibility(View.VISIBLE);
        binding.rowCheckboxShipping.setChecked(true);
        binding.rowTitleShipping.setText(getText(R.string.address_book_use_as_default_shipping));
      } else {
        binding.rowCheckboxShipping.setVisibility(View.VISIBLE);
        binding.rowCheckboxShipping.setChecked(false);
        binding.rowTitleShipping.setText(getText(R.string.address_book_use_as_default_shipping));
      }

      // The country is matched by id ignoring case, and the last match wins. If none matches, the
      // first country (index 0) is selected.
      int selection = 0;
      for (int i = 0; i < magentoCountries.size(); i++) {
        if (magentoCountries
            .get(i)
            .getCountry()
            .getId()
            .equalsIgnoreCase(editableAddressBookItem.getCountryId())) {
          selection = i;
        }
      }

      // Recorded before the selection so the listener's edit branch can look up the stored
      // country's regions.
      countryPositionForUpdate = selection;
      binding.myAccountAddressBookCountrySpinner.setSelection(selection);
    }
  }

  /**
   * Store-credit and reward-point callbacks have no effect on this screen.
   */
  @Override
  public void showStoreCreditHistoryList(List<BalanceHistoryItem> history) {

  }

  @Override
  public void confirmClearStoreCredit(Boolean isOk) {

  }

  @Override
  public void confirmClearRewardPoints(Boolean isOk) {

  }
}
