/*
 * Drives a single RecyclerView for the cart screen. Each row is a CartModelItem whose integer type
 * picks both the holder built in onCreateViewHolder and the bind routine run in onBindViewHolder.
 * updateProductItemList swaps in the whole row list, works out whether pickup stock labels apply,
 * and redraws every row; holders pass clicks back to CartMainListener with their current adapter
 * position. Expedited-shipping values bound into the expedited section row are kept in adapter
 * fields and reused by product rows and by the attach callback. The address holder reads its
 * spinners and zip field to build AddressBookItem objects for the listener.
 */
package com.seldetra.core.android.cart.legacy;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.AvailableRegion;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;
import com.seldetra.core.android.base_ui.adapter.SeldetraHiddenMainSpinnedAdapter;
import com.seldetra.core.android.base_ui.adapter.SeldetraMainSpinnerAdapter;
import com.seldetra.core.android.base_ui.customView.BaseCartBundleView;
import com.seldetra.core.android.base_ui.customView.SeldetraCustomSpinnerSelection;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.customView.releaseTimer.SimpleExpediteManager;
import com.seldetra.core.android.base_ui.listener.CartMainListener;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.cart.SectionCMSPageViewHolder;
import com.seldetra.core.android.cart.SectionRewardsEarnViewHolder;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.MagentoOptionDTO;
import com.seldetra.core.android.cart.model.ShippingType;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding;
import com.seldetra.core.android.databinding.BaseRowCartGreenMessageSectionBinding;
import com.seldetra.core.android.databinding.BaseRowCartMainCouponsBinding;
import com.seldetra.core.android.databinding.BaseRowCartMainInputAddressSectionBinding;
import com.seldetra.core.android.databinding.BaseRowCartMainPickupMethodBinding;
import com.seldetra.core.android.databinding.BaseRowCartMainProductItemBinding;
import com.seldetra.core.android.databinding.BaseRowCartMainShippingMethodBinding;
import com.seldetra.core.android.databinding.BaseRowCartMainTitleBinding;
import com.seldetra.core.android.databinding.BaseRowCartMainTotalViewBinding;
import com.seldetra.core.android.databinding.BaseRowPageTitleSectionBinding;
import com.seldetra.core.android.databinding.BaseRowPickUpDescriptionBinding;
import com.seldetra.core.android.databinding.RowCartShippingTypeSelectorBinding;
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Extends the raw RecyclerView.Adapter, so each bind routine casts the holder to the class that
 * onCreateViewHolder builds for that row type; a type whose create and bind cases name different
 * holder classes would fail with ClassCastException.
 */
@Deprecated
public class BaseCartMainAdapter extends RecyclerView.Adapter {
    /**
     * Receives every user action from the rows; it is also handed to each holder constructor that
     * wires click listeners, so holders never call back into this adapter.
     */
    protected CartMainListener cartMainListener;
    /**
     * Rows shown by the list, kept as the same List reference passed to updateProductItemList;
     * null until that first call, and getItemCount then reports zero.
     */
    private List<CartModelItem> cartModelItems;
    /**
     * Supplies the image placeholder used in imageOptions and for missing product images, and the
     * app internal name that decides quantity-control visibility in product rows.
     */
    private UIConfig uiConfig;


    /**
     * True when at least one row holds a store-pickup shipping method that is also selected;
     * recomputed on every updateProductItemList call and read by product rows to choose between
     * pickup stock labels and expedited release text.
     */
    protected boolean allowPickupLabesl = false;
    /**
     * Pickup stock messages read from UserStore once in the constructor, so a later change in
     * UserStore is not seen by an adapter that already exists.
     */
    protected String textInStock;
    protected String textOutStock;
    /**
     * Glide options carrying the configured placeholder, applied to both the URL load and the
     * placeholder load of every product image.
     */
    private RequestOptions imageOptions;
    protected ClickableHtmlTextViewListener clickableHtmlTextViewListener;
    protected CMSPageInterface cmsPageInterface;

    /**
     * Expedited-shipping values copied from the most recently bound expedited section row whose
     * method has a non-null use flag. Product rows build a SimpleExpediteManager from them and
     * onViewAttachedToWindow sends them to the timer view again; every one stays null until such a
     * row is bound.
     */
    private String expeditedVendorName;
    private String expeditedReleaseDate;
    private String expeditedTodayText;
    private String expeditedTomorrowText;
    private String expeditedCommonText;
    private Boolean expediteShippingUse;
    private String expeditedTimeZone;
    private String expeditedOnDayText;
    private ExpeditedScheduleDTO expeditedScheduleDTO;


    /**
     * uiConfig has to be non-null here because its placeholder is read immediately to build
     * imageOptions; the listener, click listener and CMS interface are only stored.
     */
    public BaseCartMainAdapter(CartMainListener cartMainListener, UIConfig uiConfig, ClickableHtmlTextViewListener clickListener, CMSPageInterface cmsPageInterface) {
        this.cartMainListener = cartMainListener;
        this.uiConfig = uiConfig;
        textInStock = UserStore.getInfoPickupMessageInstock();
        textOutStock = UserStore.getInfoPickupMessageOutstock();
        imageOptions = new RequestOptions().placeholder(uiConfig.getPlaceHolder());
        this.clickableHtmlTextViewListener = clickListener;
        this.cmsPageInterface = cmsPageInterface;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to the RecyclerView before
        // any data arrives.
        if (cartModelItems != null) return cartModelItems.size();
        else return 0;
    }

    /**
     * The type comes straight from the model, so the same integer has to appear in both the create
     * and bind switches. RecyclerView only asks for positions below getItemCount, which means the
     * list is set whenever this runs.
     */
    @Override
    public int getItemViewType(int position) {
        return cartModelItems.get(position).getType();
    }

    /**
     * Dispatches each row to the bind routine for its type, casting the holder to the class
     * created for that same type. A type with no case here, such as 15, keeps only what its layout
     * and holder constructor set up.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 8:
                onBindCartMainPageTitleViewHolder((CartMainPageTitleViewHolder) holder, position);
                break;
            case 7:
                onBindCartMainGreenMessageViewHolder((CartMainGreenMessageViewHolder) holder, position);
                break;
            case 1:
                onBindCartMainProductItemViewHolder((CartMainProductItmeViewHolder) holder, position);
                break;
            case 3:
                onBindCartMainTitleViewHolder((CartMainTitleViewHolder) holder, position);
                break;
            case 4:
                onBindCartMainInputAddressSection((CartMainInputAddressSectionViewHolder) holder, position);
                break;

            case 10:
                onBindShippingTypeSelectorViewHolder((CartShippingTypeSelectorViewHolder) holder, position);
                break;
            case 11:
                onBindShippingMethodViewHolder((CartShippingMethodsViewHolder) holder, position);
                break;
            case 12:
                onBindPickupMethodViewHolder((CartPickupMethodViewHolder) holder, position);
                break;
            case 5:
                onBindCouponsViewHolder((CartMainCouponsViewHolder) holder, position);
                break;

            case 9:
                onBindSectionExpeditedShipping((SectionExpiditedShippingViewHolder) holder, position);
                break;
            // Rewards and CMS rows are Compose-backed holders; they take their data from the row
            // directly instead of going through a private bind routine in this class.
            case 16:
                ((SectionRewardsEarnViewHolder) holder).bind(cartModelItems.get(position).getCartTotal());
                break;
            case 17:
                ((SectionCMSPageViewHolder) holder).bind(cartModelItems.get(position).getCmsBlockListItems());
                break;
            case 6:
                onBindCartMainTotalViewHolder((CartMainTotalViewHolder) holder, position);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, and every binding is inflated with
        // attachToRoot false because RecyclerView attaches the row view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        // Holders that forward clicks receive cartMainListener here; the title, page-title, total
        // and expedited holders get no listener and handle no clicks.
        switch (viewType) {

            case 7: {
                BaseRowCartGreenMessageSectionBinding binding =
                        BaseRowCartGreenMessageSectionBinding.inflate(inflater, parent, false);
                return new CartMainGreenMessageViewHolder(binding, cartMainListener);
            }
            case 1: {
                BaseRowCartMainProductItemBinding binding =
                        BaseRowCartMainProductItemBinding.inflate(inflater, parent, false);
                return new CartMainProductItmeViewHolder(binding, cartMainListener);
            }
            case 3: {
                BaseRowCartMainTitleBinding binding =
                        BaseRowCartMainTitleBinding.inflate(inflater, parent, false);
                return new CartMainTitleViewHolder(binding);
            }
            case 8: {
                BaseRowPageTitleSectionBinding binding =
                        BaseRowPageTitleSectionBinding.inflate(inflater, parent, false);
                return new CartMainPageTitleViewHolder(binding);
            }
            case 4: {
                BaseRowCartMainInputAddressSectionBinding binding =
                        BaseRowCartMainInputAddressSectionBinding.inflate(inflater, parent, false);
                return new CartMainInputAddressSectionViewHolder(binding, cartMainListener);
            }

            case 10: {
                RowCartShippingTypeSelectorBinding binding =
                        RowCartShippingTypeSelectorBinding.inflate(inflater, parent, false);
                return new CartShippingTypeSelectorViewHolder(binding, cartMainListener);
            }
            case 11: {
                BaseRowCartMainShippingMethodBinding binding =
                        BaseRowCartMainShippingMethodBinding.inflate(inflater, parent, false);
                return new CartShippingMethodsViewHolder(binding, cartMainListener);
            }
            case 12: {
                BaseRowCartMainPickupMethodBinding binding =
                        BaseRowCartMainPickupMethodBinding.inflate(inflater, parent, false);
                return new CartPickupMethodViewHolder(binding, cartMainListener);
            }
            case 15: {
                BaseRowPickUpDescriptionBinding binding =
                        BaseRowPickUpDescriptionBinding.inflate(inflater, parent, false);
                return new CartPickupMethodDescriptionViewHolder(binding, cartMainListener);
            }
            case 5: {
                BaseRowCartMainCouponsBinding binding =
                        BaseRowCartMainCouponsBinding.inflate(inflater, parent, false);
                return new CartMainCouponsViewHolder(binding, cartMainListener);
            }

            case 9: {
                BaseCartExpeditedShippingBinding binding =
                        BaseCartExpeditedShippingBinding.inflate(inflater, parent, false);
                return new SectionExpiditedShippingViewHolder(binding);
            }

            // Compose-backed rows get a fresh ComposeView built on the parent's context instead of
            // an inflated layout.
            case 16:
                return new SectionRewardsEarnViewHolder(new ComposeView(parent.getContext()));

            case 6: {
                BaseRowCartMainTotalViewBinding binding =
                        BaseRowCartMainTotalViewBinding.inflate(inflater, parent, false);
                return new CartMainTotalViewHolder(binding);
            }

            case 17:
                return new SectionCMSPageViewHolder(
                        new ComposeView(parent.getContext()),
                        clickableHtmlTextViewListener,
                        cmsPageInterface
                );
        }

        // Any type without a case returns null, which RecyclerView cannot use, so every type the
        // row models produce needs a matching case above.
        return null;
    }


    /**
     * Shows the row label as plain text in the page-title message view.
     */
    private void onBindCartMainPageTitleViewHolder(
            CartMainPageTitleViewHolder holder, int position
    ) {
        String labelValue = this.cartModelItems.get(position).getLabel();
        holder.binding.message.setText(labelValue);
    }

    /**
     * Parses the label as HTML in compact mode, then trims trailing whitespace the conversion can
     * leave, so the message view has no blank space after the last line.
     */
    private void onBindCartMainGreenMessageViewHolder(CartMainGreenMessageViewHolder holder, int position) {
        String message = this.cartModelItems.get(position).getLabel();

        holder.binding.message.setText(
                UtilFunction.trimTrailingWhitespace(
                        Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
                )
        );
    }

    /**
     * Binds the zip field, country spinner and state controls. The zip listener and the holder's
     * country list are refreshed on every bind, but the country adapter, its selection listener
     * and the starting zip text are set up only the first time a given holder is bound, guarded by
     * spinnerCountyAdapter being null. The row's isUpdate, firstProvinceUpdate and
     * countryPositionForUpdate fields carry edit-mode state between this setup and the country
     * selection listener.
     */
    private void onBindCartMainInputAddressSection(CartMainInputAddressSectionViewHolder holder, int position) {
        CartModelItem capAddressSectionItem = cartModelItems.get(position);

        List<CountryWithRegions> maggentoAddressList = capAddressSectionItem.getCountries();

        // The holder keeps the list because getEnteredAddress and getEnteredAddressFromZipCode
        // search it by English country name when they build an address.
        holder.magentoCountries = maggentoAddressList;

        // Search or Done on the soft keyboard, or a hardware Enter key-down, stores the zip and
        // sends the zip-derived address to the listener; returning true marks the action as
        // handled. Any other action returns false and keeps the default editor handling. Set again
        // on every bind, so the newest listener replaces the old one.
        holder.getZipCodeField().setOnEditorActionListener((v, actionId, event) -> {
            if (
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            (event != null &&
                                    event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            ) {
                // The zip reaches UserStore before the listener call, and only when it passes
                // isValidZipCode.
                holder.saveEnteredZipCode();
                cartMainListener.actionSelectAddress(
                        holder.getEnteredAddressFromZipCode()
                );
                return true;
            }
            return false;
        });

        if (maggentoAddressList != null) {
            if (holder.spinnerCountyAdapter == null) {
                // Spinner entries are the English country names in list order, so a spinner
                // position indexes the country list directly.
                String[] countryStringArray = new String[maggentoAddressList.size()];

                int defaultCountryPosition = 0;
                for (int i = 0; i < maggentoAddressList.size(); i++) {
                    countryStringArray[i] = maggentoAddressList.get(i).getCountry().getFullNameEnglish();
                    // The comparison ignores case. If several entries are US, the last one wins
                    // because the loop keeps overwriting; with no US entry the default stays at
                    // position 0.
                    if (maggentoAddressList.get(i).getCountry().getTwoLetterAbbreviation().equalsIgnoreCase("US")) {
                        defaultCountryPosition = i;
                    }
                }
                // If building or attaching the adapter throws, the country spinner is hidden and
                // the rest of the setup still runs, including the listener and the zip text.
                try {
                    holder.getCountrySpinner().setVisibility(View.VISIBLE);
                    holder.spinnerCountyAdapter = new SeldetraMainSpinnerAdapter(
                            holder.binding.mainView.getContext(),
                            holder.getSpinnerAddressBook(),
                            holder.getSpinnerAddressBookDropDown(),
                            countryStringArray
                    );
                    holder.spinnerCountyAdapter.setDropDownViewResource(holder.getSpinnerMainDropDown());
                    holder.getCountrySpinner().setAdapter(holder.spinnerCountyAdapter);
                    // Rows in edit mode skip the US default, because their country is chosen from
                    // the saved address further down.
                    if (!capAddressSectionItem.isUpdate) holder.getCountrySpinner().setSelection(defaultCountryPosition);
                } catch (Exception e) {
                    holder.getCountrySpinner().setVisibility(View.GONE);
                }
                // Choosing a country rebuilds the state controls. A country with regions gets a
                // spinner of region names: the edit spinner in edit mode, or otherwise the spinner
                // with a placeholder. A country without regions gets the free-text state field.
                holder.getCountrySpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        SeldetraMainSpinnerAdapter mainSpinnerAdapter;
                        // A position equal to the list size is ignored; any other position indexes
                        // the country list directly.
                        if (maggentoAddressList.size() != position) {
                            CountryWithRegions addressCountryWithRegions = maggentoAddressList.get(position);

                            if (addressCountryWithRegions.getAvailableRegions() != null && !addressCountryWithRegions.getAvailableRegions().isEmpty()) {
                                // The text field is cleared as well as hidden, because
                                // getEnteredAddress falls back to it whenever neither spinner is
                                // visible.
                                holder.getAddressStateProvinceField().setText("");
                                holder.getAddressStateProvinceField().setVisibility(View.GONE);
                                // In edit mode the region list has no placeholder, and the region
                                // preselected is the one whose code matches the saved address.
                                if (capAddressSectionItem.isUpdate) {
                                    holder.getStateProvinceSpinner().setVisibility(View.GONE);
                                    holder.getProvinceSpinnerForEdit().setVisibility(View.VISIBLE);
                                    String[] addressStateProvinceArray = new String[addressCountryWithRegions.getAvailableRegions().size()];
                                    int regionPosition = 0;
                                    for (int index = 0; index < addressCountryWithRegions.getAvailableRegions().size(); index++) {
                                        addressStateProvinceArray[index] = addressCountryWithRegions.getAvailableRegions().get(index).getName();
                                        // Codes are compared exactly, unlike country names. With
                                        // no match regionPosition stays 0, the first region. This
                                        // reads editableAddressBookItem, so edit mode expects a
                                        // saved address on the row.
                                        if (addressCountryWithRegions.getAvailableRegions().get(index).getCode().equals(capAddressSectionItem.editableAddressBookItem.getRegionCode())) {
                                            regionPosition = index;
                                        }
                                    }
                                    try {
                                        holder.getProvinceSpinnerForEdit().setVisibility(View.VISIBLE);
                                        mainSpinnerAdapter = new SeldetraMainSpinnerAdapter(
                                                holder.binding.mainView.getContext(),
                                                holder.getSpinnerAddressBook(),
                                                holder.getSpinnerAddressBookDropDown(),
                                                addressStateProvinceArray
                                        );
                                        mainSpinnerAdapter.setDropDownViewResource(holder.getSpinnerMainDropDown());
                                        holder.getProvinceSpinnerForEdit().setAdapter(mainSpinnerAdapter);
                                        // Each region choice sends the address built from the
                                        // current controls to the listener.
                                        holder.getProvinceSpinnerForEdit().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                cartMainListener.actionSelectAddress(
                                                        holder.getEnteredAddress()
                                                );
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        holder.getProvinceSpinnerForEdit().setVisibility(View.GONE);
                                    }
                                    // Runs once per edit. Both flags are cleared, so later country
                                    // changes take the non-edit branch. The check looks at the
                                    // country stored in countryPositionForUpdate, not the one just
                                    // selected: if that country has regions the saved region is
                                    // selected, otherwise the saved region name goes into the text
                                    // field.
                                    if (capAddressSectionItem.firstProvinceUpdate) {
                                        capAddressSectionItem.firstProvinceUpdate = false;
                                        capAddressSectionItem.isUpdate = false;
                                        if (maggentoAddressList.get(capAddressSectionItem.countryPositionForUpdate).getAvailableRegions() != null && !maggentoAddressList.get(capAddressSectionItem.countryPositionForUpdate).getAvailableRegions().isEmpty()) {
                                            holder.getProvinceSpinnerForEdit().setSelection(regionPosition);
                                        } else {
                                            holder.getAddressStateProvinceField().setText(capAddressSectionItem.editableAddressBookItem.getRegionName());
                                        }
                                    }
                                } else {
                                    holder.getStateProvinceSpinner().setVisibility(View.VISIBLE);
                                    holder.getProvinceSpinnerForEdit().setVisibility(View.GONE);
                                    // One extra slot holds the placeholder at the end; three
                                    // regions, for example, give a four-entry array with the
                                    // placeholder at index 3.
                                    String[] addressStateProvinceArray = new String[addressCountryWithRegions.getAvailableRegions().size() + 1];
                                    for (int index = 0; index < addressCountryWithRegions.getAvailableRegions().size(); index++) {
                                        addressStateProvinceArray[index] = addressCountryWithRegions.getAvailableRegions().get(index).getName();
                                    }
                                    addressStateProvinceArray[addressCountryWithRegions.getAvailableRegions().size()] = "Select State";
                                    try {
                                        holder.getStateProvinceSpinner().setVisibility(View.VISIBLE);
                                        SeldetraHiddenMainSpinnedAdapter hiddenMainSpinnedAdapter = new SeldetraHiddenMainSpinnedAdapter(
                                                holder.binding.mainView.getContext(),
                                                holder.getSpinnerAddressBook(),
                                                holder.getSpinnerAddressBookDropDown(),
                                                addressStateProvinceArray
                                        );
                                        hiddenMainSpinnedAdapter.setDropDownViewResource(holder.getSpinnerMainDropDown());
                                        holder.getStateProvinceSpinner().setAdapter(hiddenMainSpinnedAdapter);
                                        // The starting selection index passed is the adapter's own
                                        // count. This branch never preselects a region from a
                                        // saved address.
                                        holder.getStateProvinceSpinner().setSelection(hiddenMainSpinnedAdapter.getCount());
                                        holder.getStateProvinceSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Outside edit mode each region choice, like in edit
                                                // mode, sends the freshly built address to the
                                                // listener.
                                                cartMainListener.actionSelectAddress(
                                                        holder.getEnteredAddress()
                                                );
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        holder.getStateProvinceSpinner().setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A country without regions uses the free-text state field. In
                                // edit mode with a saved region name, that name is filled in once
                                // and both edit flags are cleared.
                                holder.getAddressStateProvinceField().setVisibility(View.VISIBLE);
                                holder.getStateProvinceSpinner().setVisibility(View.GONE);
                                holder.getProvinceSpinnerForEdit().setVisibility(View.GONE);
                                if (capAddressSectionItem.editableAddressBookItem != null && capAddressSectionItem.editableAddressBookItem.getRegionName() != null) {
                                    if (capAddressSectionItem.firstProvinceUpdate) {
                                        capAddressSectionItem.firstProvinceUpdate = false;
                                        capAddressSectionItem.isUpdate = false;
                                        holder.getAddressStateProvinceField().setText(capAddressSectionItem.editableAddressBookItem.getRegionName());
                                    }
                                }

                            }
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // The zip field starts from the zip stored in UserStore. The country comes from
                // the saved address in edit mode, or is US otherwise.
                String code = UserStore.getSelectedZipcode();
                String country_id = "US";
                if (capAddressSectionItem.editableAddressBookItem != null) {
                    String zip = capAddressSectionItem.editableAddressBookItem.getZip();
                    country_id = capAddressSectionItem.editableAddressBookItem.getCountryId();
                    // the stored zip code wins; the address's own zip is only a fallback
                    if (code.equals("")) {
                        code = zip;
                    }

                }
                holder.getZipCodeField().setText(code);
                int countryPosition = 0;
                // Countries are matched by id, ignoring case; the last match wins and no match
                // gives position 0. For example, a list [CA, US] with country_id US gives position
                // 1.
                for (int index = 0; index < maggentoAddressList.size(); index++) {
                    if (maggentoAddressList.get(index).getCountry().getId().equalsIgnoreCase(country_id)) {
                        countryPosition = index;
                    }
                }
                // Kept on the row so the first-province step in the country listener can look up
                // that country's regions later.
                capAddressSectionItem.countryPositionForUpdate = countryPosition;
                // Made after the listener is attached, so the selection change it causes reaches
                // that listener and builds the state controls for this country.
                holder.getCountrySpinner().setSelection(countryPosition);
            }
        }
    }

    /**
     * Shows the row label in the section title view.
     */
    private void onBindCartMainTitleViewHolder(CartMainTitleViewHolder holder, int position) {
        String labelTitle = this.cartModelItems.get(position).getLabel();
        holder.binding.addressBookTitle.setText(labelTitle);
    }

    /**
     * The coupon row's content is fixed: the same icon and title for every coupon row, with
     * nothing read from its model.
     */
    private void onBindCouponsViewHolder(CartMainCouponsViewHolder holder, int position) {
        holder.binding.storeCreditIcon.setImageResource(R.drawable.icon_checkout_coupon);
        holder.binding.storeCreditTitle.setText("Apply Coupon code");
    }


    /**
     * The total view renders the CartTotal itself; the value is passed through with no check here.
     */
    private void onBindCartMainTotalViewHolder(CartMainTotalViewHolder holder, int position) {
        CartTotal cartTotal = this.cartModelItems.get(position).getCartTotal();
        holder.binding.orderView.setupOrderTotalView(cartTotal);
    }

    /**
     * SHIPPING shades the shipping button; any other value, including null, shades the
     * store-pickup button. Both buttons are set on every bind, so a recycled holder never keeps
     * the other state's colours.
     */
    private void onBindShippingTypeSelectorViewHolder(CartShippingTypeSelectorViewHolder holder, int position) {
        CartModelItem model = this.cartModelItems.get(position);
        ShippingType shippingType = model.getShippingType();
        if (shippingType == ShippingType.SHIPPING) {
            holder.binding.buttonShipping.setBackgroundColor(Color.parseColor("#d4d4d4"));
            holder.binding.buttonStorepickup.setBackgroundColor(Color.WHITE);
        } else {
            holder.binding.buttonShipping.setBackgroundColor(Color.WHITE);
            holder.binding.buttonStorepickup.setBackgroundColor(Color.parseColor("#d4d4d4"));
        }
    }

    /**
     * The views this method may change are reset first (amount hidden, radio unchecked) because
     * holders are recycled between rows of the same type.
     */
    private void onBindShippingMethodViewHolder(CartShippingMethodsViewHolder holder, int position) {
        holder.binding.amount.setVisibility(View.GONE);
        ShippingMethodItem method = this.cartModelItems.get(position).getShippingMethodItem();
        String methodTitle = "";
        String carrierTitle = "";
        holder.binding.radioBtn.setChecked(false);
        if (method != null) {

            if (method.getMethodTitle() != null) {
                methodTitle = methodTitle + method.getMethodTitle();
            }
            if (method.getCarrierTitle() != null) {
                carrierTitle = carrierTitle + method.getCarrierTitle();
            }
            // getAmount only decides whether a price is shown; the text comes from
            // getAmountString. The price follows the carrier title after a space, or stands alone
            // with no carrier title. For example, carrier Ground with amount string 4.99 gives
            // "Ground $4.99", and no carrier gives "$4.99".
            if (method.getAmount() != null) {
                String amountPrice = "$" + method.getAmountString();
                if (carrierTitle.equalsIgnoreCase("")) {
                    carrierTitle = carrierTitle + amountPrice;
                } else {
                    carrierTitle = carrierTitle + " " + amountPrice;
                }

            }
            // Checked only for the selected method; every other row stays unchecked from the reset
            // above.
            if (method.isSelected()) {
                holder.binding.radioBtn.setChecked(true);
            }
        }
        holder.binding.methodTitle.setText(methodTitle);
        holder.binding.carrierTitle.setText(carrierTitle);
        // An unavailable method hides its radio button and carrier line and shows its error
        // message, which is empty if the method has none. A null method takes the available
        // branch.
        if (method != null && !method.getAvailable()) {
            holder.binding.radioBtn.setVisibility(View.GONE);
            holder.binding.errorText.setVisibility(View.VISIBLE);
            String errorMessage = "";
            if (method.getErrorMessage() != null) {
                errorMessage = method.getErrorMessage();
            }
            holder.binding.errorText.setText(errorMessage);
            holder.binding.amount.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.GONE);
        } else {
            holder.binding.radioBtn.setVisibility(View.VISIBLE);
            holder.binding.errorText.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Besides showing the timer, this copies the method's expedited values into adapter fields
     * that product rows and onViewAttachedToWindow read. When the method or its use flag is null
     * the timer is hidden, and the fields keep whatever an earlier row stored.
     */
    private void onBindSectionExpeditedShipping(SectionExpiditedShippingViewHolder holder, int position) {
        ShippingMethodItem method = this.cartModelItems.get(position).getShippingMethodItem();
        if (method != null && method.getExpeditedShippingUse() != null) {
            this.expeditedReleaseDate = method.getExpeditedShippingDate();
            this.expeditedTodayText = method.getExpeditedShippingTodayMessage();
            this.expeditedTomorrowText = method.getExpeditedShippingTomorrowMessage();
            this.expeditedCommonText = method.getExpeditedShippingCommonMessage();
            this.expeditedVendorName = method.getExpeditedShippingVendorName();
            this.expediteShippingUse = method.getExpeditedShippingUse();
            this.expeditedTimeZone = method.getExpeditedTimeZone();
            this.expeditedOnDayText = method.getExpeditedOnDayMessage();
            this.expeditedScheduleDTO = method.getExpeditedScheduleDTO();
            holder.binding.productReleaseTimer.setExpeditedTime(
                    this.expediteShippingUse,
                    this.expeditedReleaseDate,
                    this.expeditedTodayText,
                    this.expeditedTomorrowText,
                    this.expeditedCommonText,
                    this.expeditedVendorName,
                    this.expeditedTimeZone,
                    this.expeditedOnDayText,
                    this.expeditedScheduleDTO

            );
            holder.binding.productReleaseTimer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.productReleaseTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same title and price rules as onBindShippingMethodViewHolder, and adds the store
     * button for store-pickup methods. The store button and pickup status are hidden first because
     * a recycled holder may still show them.
     */
    private void onBindPickupMethodViewHolder(CartPickupMethodViewHolder holder, int position) {
        holder.binding.amount.setVisibility(View.GONE);
        holder.binding.btnPickYourStore.setVisibility(View.GONE);
        holder.binding.methodPickupStatus.setVisibility(View.GONE);

        ShippingMethodItem methodPickupPoint = this.cartModelItems.get(position).getShippingMethodItem();
        String methodTitle = "";
        String carrierTitle = "";
        holder.binding.radioBtn.setChecked(false);
        if (methodPickupPoint != null) {

            if (methodPickupPoint.getMethodTitle() != null) {
                methodTitle = methodTitle + methodPickupPoint.getMethodTitle();
            }
            if (methodPickupPoint.getCarrierTitle() != null) {
                carrierTitle = carrierTitle + methodPickupPoint.getCarrierTitle();
            }
            if (methodPickupPoint.getAmount() != null) {
                String amountPrice = "$" + methodPickupPoint.getAmountString();
                if (carrierTitle.equalsIgnoreCase("")) {
                    carrierTitle = carrierTitle + amountPrice;
                } else {
                    carrierTitle = carrierTitle + " " + amountPrice;
                }

            }
            if (methodPickupPoint.isSelected()) {
                holder.binding.radioBtn.setChecked(true);
            }
            // With a chosen store, the method title becomes the store name on one line and its
            // address and phone on the next, and the button offers a change. allowChangeStore
            // tells the button's click handler whether to also open store selection.
            if (methodPickupPoint.isStorePickupMethod()) {
                holder.binding.btnPickYourStore.setVisibility(View.VISIBLE);
                if (this.cartModelItems.get(position).getStoreForPickUp() != null) {
                    StoreLocatorItems store = this.cartModelItems.get(position).getStoreForPickUp();
                    methodTitle = store.getStoreName() + "\n" + store.getAddress() + " " + store.getPhone();
                    holder.binding.btnPickYourStore.setText("Change store");
                    holder.allowChangeStore = true;
                } else {
                    holder.binding.btnPickYourStore.setText("Select store");
                    holder.allowChangeStore = false;
                }
            }

        }
        holder.binding.methodTitle.setText(methodTitle);
        holder.binding.carrierTitle.setText(carrierTitle);


        // An unavailable pickup method also hides the store button, even when the store-pickup
        // step above made it visible.
        if (methodPickupPoint != null && !methodPickupPoint.getAvailable()) {
            holder.binding.radioBtn.setVisibility(View.GONE);
            holder.binding.errorText.setVisibility(View.VISIBLE);
            String errorMessage = "";
            if (methodPickupPoint.getErrorMessage() != null) {
                errorMessage = methodPickupPoint.getErrorMessage();
            }
            holder.binding.errorText.setText(errorMessage);
            holder.binding.amount.setVisibility(View.GONE);
            holder.binding.btnPickYourStore.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.GONE);
        } else {
            holder.binding.radioBtn.setVisibility(View.VISIBLE);
            holder.binding.errorText.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Product Data .
     */

    private View getBundleView(Context context, MagentoOptionDTO magentoOption) {
        // Builds one option row for a bundle product from the option's label, value and size,
        // using the given context.
        BaseCartBundleView bundleView = new BaseCartBundleView(context);
        bundleView.setBundleInformation(
                magentoOption.getLabel(), magentoOption.getValue(), magentoOption.getSize()
        );
        return bundleView;
    }

    /**
     * Fills a product row: name, upper-cased brand, price, size or bundle options, quantity,
     * image, error message, a pickup or release status line, and app-specific quantity controls.
     * Every optional view is set in both branches, so a recycled holder does not keep values from
     * another product.
     */
    private void onBindCartMainProductItemViewHolder(CartMainProductItmeViewHolder holder, int position) {
        CartProductItem cartProductModel = this.cartModelItems.get(position).getCartProductItem();
        if (cartProductModel != null) {
            if (cartProductModel.getProductName() != null) {
                holder.binding.productName.setText(cartProductModel.getProductName());
            } else {
                holder.binding.productName.setText("");
            }
            if (cartProductModel.getBrandName() != null) {
                holder.binding.brandName.setVisibility(View.VISIBLE);
                // Upper-cased with Locale.US so the result does not depend on the device language.
                holder.binding.brandName.setText(cartProductModel.getBrandName().toUpperCase(Locale.US));
            } else {
                holder.binding.brandName.setText("");
                holder.binding.brandName.setVisibility(View.GONE);
            }
            // Two decimals in Locale.US, so a price of 19.5 becomes "Price: $19.50" whatever the
            // device locale is.
            String price = "Price: $" + String.format(Locale.US, "%.2f", cartProductModel.getPrice());
            String size = "";
            if (cartProductModel.getSizeValue() != null) {
                size = "Size: " + cartProductModel.getSizeValue();
            }
            holder.binding.size.setText(size);

            holder.binding.subtotal.setText(price);
            String qty = String.valueOf(cartProductModel.getQty());
            holder.binding.qtyValue.setText(qty);

            // A missing or empty image URL loads the configured placeholder instead; both paths
            // apply imageOptions, so the placeholder also shows while a URL loads.
            if (cartProductModel.getProductImage() != null && !cartProductModel.getProductImage().equalsIgnoreCase("")) {
                String url = cartProductModel.getProductImage();
                com.bumptech.glide.Glide.with(holder.itemView.getContext())
                        .load(url)
                        .apply(imageOptions)
                        .into(holder.binding.productImage);
            } else {
                RequestManager requestManager = com.bumptech.glide.Glide.with(holder.itemView.getContext());
                requestManager.load(uiConfig.getPlaceHolder()).apply(imageOptions)
                        .into(holder.binding.productImage);
            }

            if (cartProductModel.getMessage() != null && !cartProductModel.getMessage().equalsIgnoreCase("")) {
                holder.binding.productError.setVisibility(View.VISIBLE);
                holder.binding.productError.setText(cartProductModel.getMessage());
            } else {
                holder.binding.productError.setText("");
                holder.binding.productError.setVisibility(View.GONE);
            }

            // bundle
            if (cartProductModel.getSizeValue() == null && cartProductModel.getOptions() != null) {
                // Rows with no size value but an options list show bundle option views instead of
                // the size line.
                holder.binding.bundleOptionsContainer.setVisibility(View.VISIBLE);
                holder.binding.size.setVisibility(View.GONE);
                // Emptied before adding, so binding a recycled holder again does not stack old
                // option views under new ones.
                holder.binding.bundleOptionsContainer.removeAllViews();
                for (MagentoOptionDTO option : cartProductModel.getOptions()) {
                    View bundleView = getBundleView(holder.itemView.getContext(), option);
                    holder.binding.bundleOptionsContainer.addView(bundleView);
                }
            } else {
                holder.binding.size.setVisibility(View.VISIBLE);
                holder.binding.bundleOptionsContainer.setVisibility(View.GONE);
            }

            //end bundle

            //in stock
            if (cartProductModel.getAvailableForPickUp() != null && allowPickupLabesl) {
                // Reached when a selected store-pickup method exists anywhere in the cart and the
                // product reports pickup availability. The status then shows the in-stock or
                // out-of-stock message read in the constructor.
                holder.binding.methodPickupStatus.setVisibility(View.VISIBLE);
                if (cartProductModel.getAvailableForPickUp()) {
                    holder.binding.methodPickupStatus.setText(this.textInStock);
                } else {
                    holder.binding.methodPickupStatus.setText(this.textOutStock);
                }
            } else {

                // Built from the adapter fields filled by the most recently bound expedited
                // section row; before such a row is bound they are all null.
                SimpleExpediteManager expediteManager = new SimpleExpediteManager(
                        this.expeditedReleaseDate,
                        this.expeditedTomorrowText,
                        this.expeditedCommonText,
                        this.expeditedOnDayText,
                        this.expeditedScheduleDTO,
                        this.expediteShippingUse,
                        this.expeditedTimeZone
                );

                String releaseText = expediteManager.getFinalTimeText();

                // Hidden when the text is empty or is the literal string null, compared without
                // regard to case.
                if (!releaseText.equalsIgnoreCase("null") && !releaseText.isEmpty()) {
                    holder.binding.methodPickupStatus.setVisibility(View.VISIBLE);
                    holder.binding.methodPickupStatus.setText(releaseText);
                } else {
                    holder.binding.methodPickupStatus.setVisibility(View.GONE);
                }

            }

            // Only for the app named VNDS: simple products hide the quantity value and both
            // buttons, and other product types show them. For any other app name this block leaves
            // their visibility unchanged.
            if (uiConfig.getAppInternalName().equalsIgnoreCase("VNDS")) {
                if (cartProductModel.getProductType() != null && cartProductModel.getProductType().equalsIgnoreCase("simple")) {
                    holder.binding.qtyValue.setVisibility(View.GONE);
                    holder.binding.qtyMinus.setVisibility(View.GONE);
                    holder.binding.qtyPlus.setVisibility(View.GONE);
                } else {
                    holder.binding.qtyValue.setVisibility(View.VISIBLE);
                    holder.binding.qtyMinus.setVisibility(View.VISIBLE);
                    holder.binding.qtyPlus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Replaces the row list and rescans it. allowPickupLabesl is reset to false, then set true if
     * any row's shipping method is a selected store-pickup method. notifyDataSetChanged rebinds
     * every row, so product rows pick up the new flag and expedited values.
     */
    public void updateProductItemList(List<CartModelItem> cartModelItemList) {
        this.cartModelItems = cartModelItemList;
        this.allowPickupLabesl = false;
        if (this.cartModelItems != null && !this.cartModelItems.isEmpty()) {
            for (CartModelItem model : this.cartModelItems) {
                if (model.getShippingMethodItem() != null) {
                    if (model.getShippingMethodItem().isStorePickupMethod() && model.getShippingMethodItem().isSelected()) {
                        this.allowPickupLabesl = true;
                    }
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Lookups for callers holding a position from a listener callback. They throw for positions
     * outside the list, including RecyclerView.NO_POSITION.
     */
    public CartProductItem getCartProductItem(int position) {
        return this.cartModelItems.get(position).getCartProductItem();
    }

    public CartModelItem getCartModelItem(int position) {
        return this.cartModelItems.get(position);
    }

    // region ViewHolders
    public static class CartMainGreenMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * View binding for the message row; the adapter's bind routine writes the parsed label
         * into its message view.
         */
        BaseRowCartGreenMessageSectionBinding binding;

        /**
         * Wired once when the holder is created; tapping the row asks the listener to open the
         * rewards information.
         */
        public CartMainGreenMessageViewHolder(
                BaseRowCartGreenMessageSectionBinding binding,
                CartMainListener mainListener
        ) {
            super(binding.getRoot());
            this.binding = binding;
            binding.mainViewProduct.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionOpenRewardLearnMore();
                        }
                    }
            );
        }
    }

    /**
     * Each click handler reads getBindingAdapterPosition at click time, so the position reflects
     * changes since binding and is RecyclerView.NO_POSITION when the holder is not bound to an
     * item.
     */
    public static class CartMainProductItmeViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartMainProductItemBinding binding;

        public CartMainProductItmeViewHolder(BaseRowCartMainProductItemBinding binding, CartMainListener mainListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.qtyMinus.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionMinusQTY(getBindingAdapterPosition());
                        }
                    });
            binding.qtyPlus.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionPlusQTY(getBindingAdapterPosition());
                        }
                    });
            binding.mainViewProduct.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionOpenDetail(getBindingAdapterPosition());
                        }
                    });
            binding.btnRemoveItem.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionRemoveItem(getBindingAdapterPosition());
                        }
                    });
        }
    }

    /**
     * Passes the tapped shipping type and the row position to the listener. The button colours
     * change only on the next bind, after the model's shipping type has been updated.
     */
    public static class CartShippingTypeSelectorViewHolder extends RecyclerView.ViewHolder {

        RowCartShippingTypeSelectorBinding binding;

        public CartShippingTypeSelectorViewHolder(RowCartShippingTypeSelectorBinding binding, CartMainListener mainListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.buttonShipping.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionSelectShippingType(ShippingType.SHIPPING, getBindingAdapterPosition());
                        }
                    }
            );
            binding.buttonStorepickup.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionSelectShippingType(ShippingType.STORE_PICKUP, getBindingAdapterPosition());
                        }
                    }
            );
        }
    }

    /**
     * The whole row and the radio button both request selection of the method at this position.
     */
    public static class CartShippingMethodsViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartMainShippingMethodBinding binding;

        public CartShippingMethodsViewHolder(BaseRowCartMainShippingMethodBinding binding, CartMainListener mainListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.mainView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionSelectShippingMethod(getBindingAdapterPosition());
                        }
                    }
            );
            binding.radioBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionSelectShippingMethod(getBindingAdapterPosition());
                        }
                    }
            );
        }
    }

    /**
     * allowChangeStore is written by onBindPickupMethodViewHolder and read when the store button
     * is tapped; it starts false until the first bind.
     */
    public static class CartPickupMethodViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartMainPickupMethodBinding binding;
        boolean allowChangeStore = false;

        public CartPickupMethodViewHolder(BaseRowCartMainPickupMethodBinding binding, CartMainListener mainListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.mainView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionSelectShippingMethod(getBindingAdapterPosition());
                        }
                    }
            );
            binding.radioBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionSelectShippingMethod(getBindingAdapterPosition());
                        }
                    }
            );
            binding.btnPickYourStore.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The store button always selects this pickup method first, and only
                            // when a store is already chosen does it also ask the listener to open
                            // store selection.
                            mainListener.actionSelectShippingMethod(getBindingAdapterPosition());
                            if (allowChangeStore) {
                                mainListener.actionSelectPickUpStore();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Built for view type 15. Its only behaviour is the requirements link, which asks the listener
     * to show the pickup description.
     */
    public static class CartPickupMethodDescriptionViewHolder extends RecyclerView.ViewHolder {
        BaseRowPickUpDescriptionBinding binding;

        public CartPickupMethodDescriptionViewHolder(
                BaseRowPickUpDescriptionBinding binding,
                CartMainListener mainListener
        ) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvSeeRequirements.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionOpenPickupDescription();
                        }
                    }
            );
        }
    }

    /**
     * Plain holder for section titles; the adapter sets its title text on bind.
     */
    public static class CartMainTitleViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartMainTitleBinding binding;

        public CartMainTitleViewHolder(BaseRowCartMainTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Plain holder for the page title row; no clicks are handled.
     */
    public static class CartMainPageTitleViewHolder extends RecyclerView.ViewHolder {
        BaseRowPageTitleSectionBinding binding;

        public CartMainPageTitleViewHolder(BaseRowPageTitleSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Tapping the coupon row asks the listener for coupon selection with the row position.
     */
    public static class CartMainCouponsViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartMainCouponsBinding binding;

        public CartMainCouponsViewHolder(BaseRowCartMainCouponsBinding binding, CartMainListener mainListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.mainViewPaymentMethod.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainListener.actionSelectCoupons(getBindingAdapterPosition());
                        }
                    }
            );
        }
    }

    /**
     * Plain holder for the order total row; its content comes entirely from the bound CartTotal.
     */
    public static class CartMainTotalViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartMainTotalViewBinding binding;

        public CartMainTotalViewHolder(BaseRowCartMainTotalViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the timer view that onBindSectionExpeditedShipping and the attach and detach callbacks
     * drive.
     */
    public static class SectionExpiditedShippingViewHolder extends RecyclerView.ViewHolder {
        BaseCartExpeditedShippingBinding binding;

        public SectionExpiditedShippingViewHolder(BaseCartExpeditedShippingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Re-sends the stored expedited values whenever an expedited section row comes back on screen,
     * pairing with the stop call on detach. If no use flag has been stored, the timer stays
     * hidden.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            if (
                    expediteShippingUse != null
            ) {
                SectionExpiditedShippingViewHolder expiditedShippingViewHolder = (SectionExpiditedShippingViewHolder) holder;
                expiditedShippingViewHolder.binding.productReleaseTimer.setVisibility(View.VISIBLE);
                expiditedShippingViewHolder.binding.productReleaseTimer.setExpeditedTime(
                        this.expediteShippingUse,
                        this.expeditedReleaseDate,
                        this.expeditedTodayText,
                        this.expeditedTomorrowText,
                        this.expeditedCommonText,
                        this.expeditedVendorName,
                        this.expeditedTimeZone,
                        this.expeditedOnDayText,
                        this.expeditedScheduleDTO
                );
            } else {
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the timer of an expedited section row as it leaves the window; onViewAttachedToWindow
     * gives it the stored values again when it returns.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.stop();
        }
    }

    /**
     * Holds the address inputs and turns their current state into AddressBookItem objects. The
     * adapter sets spinnerCountyAdapter and magentoCountries during binding, and both address
     * builders need magentoCountries to be set.
     */
    public static class CartMainInputAddressSectionViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartMainInputAddressSectionBinding binding;

        public CartMainInputAddressSectionViewHolder(BaseRowCartMainInputAddressSectionBinding binding, CartMainListener listener) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public View getViewMain() {
            return binding.mainView;
        }

        public EditText getZipCodeField() {
            return binding.myAccountAddressBookZipCode;
        }

        public EditText getAddressCountryField() {
            return binding.myAccountAddressBookCountry;
        }

        public EditText getAddressStateProvinceField() {
            return binding.myAccountAddressBookStateProvince;
        }

        public SeldetraCustomSpinnerSelection getStateProvinceSpinner() {
            return binding.myAccountAddressBookStateProvinceSpinner;
        }

        public Spinner getProvinceSpinnerForEdit() {
            return binding.myAccountAddressBookStateProvinceSpinnerForEdit;
        }

        public Spinner getCountrySpinner() {
            return binding.myAccountAddressBookCountrySpinner;
        }

        /**
         * Non-null once this holder's country spinner has been set up; the bind routine checks it
         * to skip repeat setup on later binds.
         */
        SeldetraMainSpinnerAdapter spinnerCountyAdapter = null;
        /**
         * Country list from the bound row, searched by English name when an address is built.
         */
        List<CountryWithRegions> magentoCountries;

        /**
         * Builds an address from the zip field, the selected country name and the state shown in
         * the visible control, and shows or clears the zip notice for US addresses. The result has
         * zip, country code, region code, name and id only when both a real country and a real
         * state are chosen. With a country alone it carries just the country code and region id 0;
         * with no country it is a fresh, empty AddressBookItem.
         */
        public AddressBookItem getEnteredAddress() {
            Spinner spinnerCountry = this.getCountrySpinner();
            AddressBookItem addressBookItem = new AddressBookItem();
            String country = "";
            String stateProvinceText = "";
            // Stays 0 unless a region name matches and its id parses as a number.
            Long regionId = Long.valueOf(0);
            String code = getZipCodeField().getText().toString();
            boolean zipCodeValid = UtilFunction.isValidZipCode(code);
            String stateByZipCode = null;
            // The postal-code lookup runs only for zips that pass isValidZipCode; an IOException
            // leaves the looked-up state null.
            if (zipCodeValid) {
                try {
                    stateByZipCode = UtilFunction.getStateByPostalCode(getZipCodeField().getContext(), code);
                } catch (IOException e) {

                }
            }
            // The state comes from whichever control is visible: the placeholder spinner first,
            // then the edit spinner, otherwise the text field.
            if (spinnerCountry != null && this.getStateProvinceSpinner() != null) {
                country = (String) this.getCountrySpinner().getSelectedItem();
                if (this.getStateProvinceSpinner().getVisibility() == View.VISIBLE) {
                    stateProvinceText = (String) this.getStateProvinceSpinner().getSelectedItem();
                } else if (this.getProvinceSpinnerForEdit().getVisibility() == View.VISIBLE) {
                    stateProvinceText = (String) this.getProvinceSpinnerForEdit().getSelectedItem();
                } else {
                    stateProvinceText = this.getAddressStateProvinceField().getText().toString();
                }
            }
            if (country == null) country = "";
            if (stateProvinceText == null) stateProvinceText = "";

            // Nothing is filled in unless a real country is chosen; the Select Country entry
            // counts as no country.
            if (!country.equalsIgnoreCase("") && !country.equalsIgnoreCase("Select Country")) {
                if (!stateProvinceText.equalsIgnoreCase("") && !stateProvinceText.equalsIgnoreCase("Select State")) {
                    String countryCode = "";
                    String regionCode = stateProvinceText;
                    // Finds the country by English name, ignoring case, and the last match sets
                    // the code. In that country, a region whose name matches the chosen state
                    // gives the region id and code; if none matches, regionCode keeps the state
                    // text.
                    for (CountryWithRegions entry : magentoCountries) {
                        if (entry.getCountry().getFullNameEnglish() != null) {
                            if (entry.getCountry().getFullNameEnglish().equalsIgnoreCase(country)) {
                                countryCode = entry.getCountry().getTwoLetterAbbreviation();
                                if (entry.getAvailableRegions() != null && !entry.getAvailableRegions().isEmpty()) {
                                    for (AvailableRegion regionEntry : entry.getAvailableRegions()) {
                                        if (regionEntry.getName().equalsIgnoreCase(stateProvinceText)) {
                                            try{
                                                // An id that does not parse leaves regionId as it
                                                // was: 0, or the id of an earlier matching region.
                                                regionId = Long.valueOf(regionEntry.getId());
                                            }catch (Exception ex){

                                            }
                                            regionCode = regionEntry.getCode();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The notice is cleared first, then shown for US only: when the zip fails
                    // validation, or when it is valid but its looked-up state differs from the
                    // chosen one, ignoring case. A valid zip whose lookup gives Ohio while Texas
                    // is chosen shows it; a null lookup also counts as a difference.
                    binding.errorText.setText("");
                    binding.errorText.setVisibility(View.GONE);
                    if (countryCode.equalsIgnoreCase("US")) {
                        if (zipCodeValid) {
                            if (!stateProvinceText.equalsIgnoreCase(stateByZipCode)) {
                                binding.errorText.setVisibility(View.VISIBLE);
                                binding.errorText.setText("Provided Zip/Postal Code seems to be invalid. Example: 12345-6789; 12345. If you believe it is the right one you can ignore this notice.");
                            }
                        } else {
                            binding.errorText.setVisibility(View.VISIBLE);
                            binding.errorText.setText("Provided Zip/Postal Code seems to be invalid. Example: 12345-6789; 12345. If you believe it is the right one you can ignore this notice.");
                        }
                    }
                    addressBookItem.setZip(code);
                    addressBookItem.setCountryId(countryCode);
                    addressBookItem.setRegionCode(regionCode);
                    addressBookItem.setRegionName(stateProvinceText);
                    addressBookItem.setRegionId(regionId);
                } else {
                    String countryCode = "";
                    for (CountryWithRegions entry : magentoCountries) {
                        if (entry.getCountry().getFullNameEnglish() != null) {
                            if (entry.getCountry().getFullNameEnglish() != null && entry.getCountry().getFullNameEnglish().equalsIgnoreCase(country)) {
                                countryCode = entry.getCountry().getTwoLetterAbbreviation();
                            }
                        }
                    }
                    addressBookItem.setCountryId(countryCode);
                    addressBookItem.setRegionId(regionId);
                }
            }
            return addressBookItem;
        }

        /**
         * Writes the zip to UserStore only when it is valid, so invalid input leaves the stored
         * zip unchanged.
         */
        public void saveEnteredZipCode() {
            String code = getZipCodeField().getText().toString();
            boolean zipCodeValid = UtilFunction.isValidZipCode(code);
            if (zipCodeValid) {
                UserStore.setSelectedZipcode(code);
            }
        }


        /**
         * Builds an address led by the zip rather than the state controls. For a US country with a
         * valid zip, the state looked up from the zip decides the region, and the edit spinner is
         * rebuilt and moved to that region. Unlike getEnteredAddress, all five fields are set
         * whenever a real country is chosen, even when no state is.
         */
        public AddressBookItem getEnteredAddressFromZipCode() {
            AddressBookItem addressBookItem = new AddressBookItem();
            Long regionId = Long.valueOf(0);
            String regionCode = "";
            String country = "";
            String stateProvinceText = "";
            String countryCode = "";
            String code = getZipCodeField().getText().toString();
            boolean zipCodeValid = UtilFunction.isValidZipCode(code);
            String stateByZipCode = null;
            if (zipCodeValid) {
                try {
                    stateByZipCode = UtilFunction.getStateByPostalCode(getZipCodeField().getContext(), code);
                } catch (IOException e) {

                }
            }
            if (this.getCountrySpinner() != null && this.getStateProvinceSpinner() != null) {
                country = (String) this.getCountrySpinner().getSelectedItem();
                if (this.getStateProvinceSpinner().getVisibility() == View.VISIBLE) {
                    stateProvinceText = (String) this.getStateProvinceSpinner().getSelectedItem();
                } else if (this.getProvinceSpinnerForEdit().getVisibility() == View.VISIBLE) {
                    stateProvinceText = (String) this.getProvinceSpinnerForEdit().getSelectedItem();
                } else {
                    stateProvinceText = this.getAddressStateProvinceField().getText().toString();
                }
            }
            if (country == null) country = "";
            if (stateProvinceText == null) stateProvinceText = "";
            // When the zip gives no state, the state shown in the controls takes its place, so the
            // US region matching below always has a name to work with.
            if (stateByZipCode == null) stateByZipCode = stateProvinceText;
            if (!country.equalsIgnoreCase("") && !country.equalsIgnoreCase("Select Country")) {

                String regionName = stateProvinceText;
                regionCode = stateProvinceText;
                // Country names are matched ignoring case; the last matching entry decides
                // countryCode and the region values.
                for (CountryWithRegions entry : magentoCountries) {
                    if (entry.getCountry().getFullNameEnglish() != null) {
                        if (entry.getCountry().getFullNameEnglish().equalsIgnoreCase(country)) {
                            countryCode = entry.getCountry().getTwoLetterAbbreviation();
                            // For a US country, a valid zip clears the notice and derives the
                            // region from the zip, while an invalid zip shows the notice and
                            // leaves regionCode and regionName as the selected state text. Other
                            // countries match regions by the selected state name, as
                            // getEnteredAddress does.
                            if (countryCode.equalsIgnoreCase("US")) {
                                if (zipCodeValid) {
                                    binding.errorText.setText("");
                                    binding.errorText.setVisibility(View.GONE);
                                    if (entry.getAvailableRegions() != null && !entry.getAvailableRegions().isEmpty()) {
                                        // If no region name matches the zip-derived state, that
                                        // state name itself becomes the region code. It is the
                                        // chosen state when the lookup failed.
                                        regionCode = stateByZipCode;
                                        // A region whose name matches the zip-derived state,
                                        // ignoring case, supplies the id and code; the last match
                                        // wins.
                                        for (AvailableRegion regionEntry : entry.getAvailableRegions()) {
                                            if (regionEntry.getName().equalsIgnoreCase(stateByZipCode)) {
                                                try{
                                                    regionId = Long.valueOf(regionEntry.getId());
                                                }catch (Exception ex){

                                                }
                                                regionCode = regionEntry.getCode();
                                            }
                                        }
                                        // The name comes from the zip lookup, or from the selected
                                        // state when the lookup gave null.
                                        regionName = stateByZipCode;
                                        getStateProvinceSpinner().setVisibility(View.GONE);
                                        getProvinceSpinnerForEdit().setVisibility(View.VISIBLE);
                                        // Entries follow the region list order, so regionPosition
                                        // indexes both the array and the list; if no code equals
                                        // regionCode, the first region is selected.
                                        String[] addressStateProvinceArray = new String[entry.getAvailableRegions().size()];
                                        int regionPosition = 0;
                                        for (int index = 0; index < entry.getAvailableRegions().size(); index++) {
                                            addressStateProvinceArray[index] = entry.getAvailableRegions().get(index).getName();
                                            if (entry.getAvailableRegions().get(index).getCode().equals(regionCode)) {
                                                regionPosition = index;
                                            }
                                        }
                                        try {
                                            getProvinceSpinnerForEdit().setVisibility(View.VISIBLE);
                                            SeldetraMainSpinnerAdapter mainSpinnerAdapter = new SeldetraMainSpinnerAdapter(
                                                    binding.getRoot().getContext(),
                                                    this.getSpinnerAddressBook(),
                                                    this.getSpinnerAddressBookDropDown(),
                                                    addressStateProvinceArray
                                            );
                                            mainSpinnerAdapter.setDropDownViewResource(getSpinnerMainDropDown());
                                            this.getProvinceSpinnerForEdit().setAdapter(mainSpinnerAdapter);
                                        } catch (Exception e) {
                                            getProvinceSpinnerForEdit().setVisibility(View.GONE);
                                        }

                                        // Runs even when building the adapter threw, in which case
                                        // the spinner has already been hidden.
                                        getProvinceSpinnerForEdit().setSelection(regionPosition);
                                    } else {
                                        // A US country without regions uses the zip-derived state
                                        // as both code and name.
                                        regionCode = stateByZipCode;
                                        regionName = regionCode;
                                    }
                                } else {
                                    binding.errorText.setVisibility(View.VISIBLE);
                                    binding.errorText.setText("Provided Zip/Postal Code seems to be invalid. Example: 12345-6789; 12345. If you believe it is the right one you can ignore this notice.");
                                }
                            } else {
                                if (entry.getAvailableRegions() != null && !entry.getAvailableRegions().isEmpty()) {
                                    for (AvailableRegion regionEntry : entry.getAvailableRegions()) {
                                        if (regionEntry.getName().equalsIgnoreCase(stateProvinceText)) {
                                            try{
                                                regionId = Long.valueOf(regionEntry.getId());
                                            }catch (Exception ex){
                                            }
                                            regionCode = regionEntry.getCode();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // All five fields are set whenever a real country is chosen; countryCode stays
                // empty if no country name matched, and regionId stays 0 without a matching
                // region.
                addressBookItem.setZip(code);
                addressBookItem.setCountryId(countryCode);
                addressBookItem.setRegionCode(regionCode);
                addressBookItem.setRegionName(regionName);
                addressBookItem.setRegionId(regionId);
            }
            return addressBookItem;
        }

        /**
         * Layout ids shared by every spinner adapter built for this holder: the selected-item row,
         * the dropdown row given to the adapter constructor, and the dropdown resource set on the
         * adapter.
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
    }

    // endregion
}
