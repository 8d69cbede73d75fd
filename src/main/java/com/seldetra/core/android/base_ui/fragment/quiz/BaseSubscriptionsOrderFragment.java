/*
 * Drives the address, store and card-payment steps of a subscription order, shown as one list
 * whose rows report taps through a listener. State lives in a SubscriptionOrderModelBundle held by
 * the host activity. Presenter callbacks, RxBus events and row taps all write into that bundle and
 * then call the abstract reloadAdapter to redraw. Setup order matters: onCreateView creates the
 * binding, navigator and view model; onViewCreated creates the presenters, adapter and a fresh
 * bundle before it observes the countries. The countries then lead into choosing the shipping and
 * billing addresses.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import D1.c_2;

import com.google.android.material.snackbar.Snackbar;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseSubscriptionOrderAdapter;
import com.seldetra.core.android.base_ui.event.EventAddNewAddress;
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone;
import com.seldetra.core.android.base_ui.event.EventCartSelectAddress;
import com.seldetra.core.android.base_ui.event.EventCreditCardNonceCreated;
import com.seldetra.core.android.base_ui.event.EventNoAddressAdded;
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp;
import com.seldetra.core.android.base_ui.event.EventSubscriptionDetailRefresh;
import com.seldetra.core.android.base_ui.listener.SubscriptionOrderListener;
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.model.quiz.QuizLinkItemDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionAddressResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionOrderModelBundle;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionPaymentResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardHistoryPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardInfoDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSkipPeriodResponceDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSummaryDTO;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.AddressBookPresenter;
import com.seldetra.core.android.base_ui.presenter.CategoriesPresenter;
import com.seldetra.core.android.base_ui.presenter.QuizPresenter;
import com.seldetra.core.android.base_ui.presenter.StoreLocatorDetailPresenter;
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView;
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView;
import com.seldetra.core.android.base_ui.view.QuizMainView;
import com.seldetra.core.android.base_ui.view.StoreLocatorDetailView;
import com.seldetra.core.android.databinding.BaseSubscriptionOrderFragmentBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import g.k_2;

import java.util.ArrayList;
import java.util.List;

import v6.b_2;

/**
 * Subclasses supply the toolbar and logo resources, the container id, the dialog theme and
 * reloadAdapter, which is the only way this class re-renders after a bundle change.
 */
public abstract class BaseSubscriptionsOrderFragment extends Hilt_BaseSubscriptionsOrderFragment
    implements QuizMainView, MainBaseAddressBookView, StoreLocatorDetailView, MagentoCategoriesView {

  /**
   * Set in onCreateView and cleared at the end of onDestroyView; showLoading, hideLoading,
   * showError and setupToolbar read it, so they need a live view.
   */
  private BaseSubscriptionOrderFragmentBinding binding;
  protected k_2 userAgreementDialog;
  private SubscriptionOrderObserver subscriptionOrderObserver = new SubscriptionOrderObserver();
  /**
   * Stays null until the countries LiveData delivers; addNewAddress treats null or an empty list
   * as no connection and leaves the screen.
   */
  protected List<CountryWithRegions> magentoCountries = null;
  public static final String ARG_ID = "arg_id";
  public static final String ARG_SUBSCRIPTION_INIIT_DATA = "arg_subscription_init_data";

  public abstract int getMenuButtonIcon();
  public abstract int getLogoAppImage();
  public abstract int getContainerViewId();
  public abstract int getDialogTheme();

  /**
   * Scoped to this fragment through ViewModelProvider(this); its countries LiveData is observed
   * with the view lifecycle owner, so observation stops when the view is destroyed.
   */
  protected SubscriptionViewModel viewModel;

  /**
   * Taken from the host activity in onCreateView and used for every screen change this class
   * starts.
   */
  BaseNavigator baseNavigator;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // The root is not attached here, because the fragment manager attaches the view that
    // onCreateView returns.
    binding = BaseSubscriptionOrderFragmentBinding.inflate(inflater, container, false);
    RelativeLayout root = binding.getRoot();

    UtilFunction.setupParent(requireActivity(), root);
    baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
    viewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
    return root;
  }

  @Override
  public void onDestroyView() {
    // The presenters are created in onViewCreated, so they are destroyed here, before super and
    // before the binding is released.
    quizPresenter.destroy();
    addressBookPresenter.destroy();
    storeLocatorDetailPresenter.destroy();
    categoriesPresenter.destroy();
    super.onDestroyView();
    binding = null;
  }

  protected int quizId = -1;
  QuizPresenter quizPresenter;
  protected AddressBookPresenter addressBookPresenter;

  StoreLocatorDetailPresenter storeLocatorDetailPresenter;

  CategoriesPresenter categoriesPresenter;

  @Override public void onPause() {
    // The progress bar is hidden so it is not left showing after a pause, and the observer is
    // removed so events posted while paused do not reach this fragment.
    quizPresenter.pause();
    hideLoading();
    RxBus.get().unregister(subscriptionOrderObserver);
    super.onPause();
  }

  @Override public void onResume() {
    // Registration happens on every resume and pairs with the unregister in onPause.
    RxBus.get().register(subscriptionOrderObserver);
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // New presenters are built for each view; each one gets this fragment as its view callback and
    // the host activity.
    quizPresenter = new QuizPresenter(this, (BaseActivity) requireActivity());
    addressBookPresenter =
        new AddressBookPresenter(this, (BaseActivity) requireActivity());
    storeLocatorDetailPresenter =
        new StoreLocatorDetailPresenter(this, (BaseActivity) requireActivity());
    categoriesPresenter = new CategoriesPresenter(this, (BaseActivity) requireActivity());
    // Pull-to-refresh is turned off for this screen.
    binding.swipe.setEnabled(false);
    // The adapter and the bundle must exist before the countries observer is attached, because
    // that path reads the bundle and calls reloadAdapter.
    initAdapter();
    initPage();
    reloadPage();

    // Each emission stores the list in magentoCountries and re-runs showUserAddress, which picks
    // the addresses again.
    viewModel.getCountries().observe(getViewLifecycleOwner(), new Observer<List<CountryWithRegions>>() {
      @Override
      public void onChanged(List<CountryWithRegions> list) {
        BaseSubscriptionsOrderFragment.this.showAddressBookCountries(list);
      }
    });

  }

  /**
   * Has an empty body here and is called once from onViewCreated after initPage.
   */
  public void reloadPage() {

  }

  /**
   * Puts a new, empty bundle on the activity and replaces any earlier one; getModelBundle reads
   * this object back from the activity on every call.
   */
  public void initPage() {
    SubscriptionOrderModelBundle modelBundle = new SubscriptionOrderModelBundle();
    ((BaseActivity) requireActivity()).setSubscriptionOrderModelBundle(
        modelBundle);
  }

  /**
   * The handlers run on the main thread. The address handlers act only on events whose source is
   * 7, which is the value this class passes when it opens the address screens.
   */
  public class SubscriptionOrderObserver {

    @Subscribe(tags = {
        @Tag("action_address_book_item_done")
    }, thread = EventThread.MAIN_THREAD)
    public void addingNewAddressEvent(EventAddressBookItemDone eventAddressItemSelect) {
      if (eventAddressItemSelect.getSource() == 7) {
        addingNewAddress(eventAddressItemSelect.getAddressBookItem(),
            eventAddressItemSelect.getAddressType());
      }
    }

    @Subscribe(tags = {
        @Tag("cart_select_address")
    }, thread = EventThread.MAIN_THREAD)
    public void applyShippingAddressEvent(EventCartSelectAddress eventCartSelectAddress) {
      if (eventCartSelectAddress.getSource() == 7) {
        applyShippingAddress(eventCartSelectAddress.getAddressBookItem(),
            eventCartSelectAddress.getAddressType());
      }
    }

    @Subscribe(tags = {
        @Tag("cart_add_new_address")
    }, thread = EventThread.MAIN_THREAD)
    public void needAddNewAddressEvent(EventAddNewAddress eventAddNewAddress) {
      if (eventAddNewAddress.getSource() == 7) {
        addNewAddress(eventAddNewAddress.getAddressType());
      }
    }

    /**
     * Unlike the address handlers above, this one has no source check and runs for every event on
     * its tag.
     */
    @Subscribe(tags = {
        @Tag("address_book_none_address")
    }, thread = EventThread.MAIN_THREAD)
    public void addressNotAddedEvent(EventNoAddressAdded eventNoAddressAdded) {
      addressNotAdded(eventNoAddressAdded);
    }

    @Subscribe(tags = {
        @Tag("act_add_credit_card_f_subsc")
    }, thread = EventThread.MAIN_THREAD)
    public void needAddCreditCardNonce(EventCreditCardNonceCreated eventCreditCardNonceCreated) {
      // Saves the nonce against the subscription id from the init DTO, so showInitQuizMain must
      // have filled the bundle first.
      if (eventCreditCardNonceCreated.getNonce() != null) {
        quizPresenter.saveSubscriptionCreditCardNonce(getModelBundle().getSubscriptionMainInitDTO().getId(),
            eventCreditCardNonceCreated.getNonce().toString());
      }
    }

    @Subscribe(tags = {
            @Tag("action_select_store_for_pickup")
    }, thread = EventThread.MAIN_THREAD)
        public void needUpdateStorePickInforamtion(EventSelectStoreForPickUp eventSelectStoreForPickUp){
        // Sources 11 and 12 match the codes passed to openPickUpInventoryDialog by
        // actionSelectStoreForPickUp and actionSelectStoreForSubscribingInStore. The chosen store
        // therefore goes to the pick-up slot or the subscribing slot; any other source is ignored.
        if(eventSelectStoreForPickUp.getSource() == 11){
            getModelBundle().setStoreForPickUp(eventSelectStoreForPickUp.getStoreLocatorItems());
            reloadAdapter();
        }else if(eventSelectStoreForPickUp.getSource() == 12){
          getModelBundle().setStoreForSubscribing(eventSelectStoreForPickUp.getStoreLocatorItems());
          reloadAdapter();
        }
    }
  }


  @Override public void setupToolbar() {
    ((BaseActivity) requireActivity()).setupBackToolbarDefaults(
        binding.sstoolbar, this, true, true, false);
  }

  protected BaseSubscriptionOrderAdapter adapter;

  private void initAdapter() {
    // subscriptionOrderListener is set when the field is declared, so it already exists when
    // onViewCreated builds the adapter.
    adapter = new BaseSubscriptionOrderAdapter(subscriptionOrderListener);
    LinearLayoutManagerWrapContent layoutManager =
        new LinearLayoutManagerWrapContent(binding.rvMainList, RecyclerView.VERTICAL, false);
    binding.rvMainList.setLayoutManager(layoutManager);
    binding.rvMainList.setAdapter(adapter);
  }

  /**
   * Reads the bundle from the activity on each call instead of caching it; requireActivity throws
   * if the fragment is not attached.
   */
  public SubscriptionOrderModelBundle getModelBundle() {
    return (((BaseActivity) requireActivity())).getSubscriptionOrderModelBundle();
  }

  @Override public void hideLoading() {
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override public void showChangePaymentInforamtionResult(
      SubscriptionPaymentResponseDTO subscriptionPaymentResponseDTO) {
    // Posts a refresh event on the subscription-detail tag before leaving, so a listener on that
    // tag can reload with the new payment.
    RxBus.get().post("a_sub_refresh_detail", new EventSubscriptionDetailRefresh());
    backScreen();
  }

  @Override public void showDisableListInterface(boolean showError) {

  }

  @Override public void showEmptyAddressBook() {
    // With no saved addresses, the user goes straight to the form for a new shipping address (type
    // 3).
    addNewAddress(3);
  }

  public void addNewAddress(int addressType) {
    // The new-address form needs the countries, so it opens only when they have loaded. It gets no
    // item to edit, the given type and source 7, so its done event comes back to
    // addingNewAddressEvent.
    if (magentoCountries != null && !magentoCountries.isEmpty()) {
      baseNavigator.openMyAccountAddressBookNew((BaseActivity) requireActivity(), null, true,
          addressType, 7);
    } else {
      showError(
          ((BaseActivity) requireActivity()).getString(R.string.error_no_connection));
      backScreen();
    }
  }

  // address type 3 is shipping, 4 is billing
  public void addingNewAddress(AddressBookItem addressBookItem, int addressType) {
    // For shipping, only the book entry whose id matches gets selected. For example, with ids 5
    // and 9 and an incoming id of 9, only 9 ends up selected. An entry without an id is saved
    // first. Billing also takes this address when no billing address is set yet.
    switch (addressType) {
      case 3:
        if (getModelBundle() != null
            && getModelBundle().getUserAddressBook() != null
            && addressBookItem != null && addressBookItem.getId() != null) {
          for (AddressBookItem item : getModelBundle().getUserAddressBook()) {
            item.setSelect(false);
            if (item.getId().longValue() == addressBookItem.getId().longValue()) {
              item.setSelect(true);
            }
          }
        }
        // An item without an id is not stored yet, so it is sent to the presenter to be saved.
        if (addressBookItem != null && addressBookItem.getId() == null) {
          addressBookPresenter.saveOrUpdateAddressBookItem(addressBookItem);
        }
        if (getModelBundle() != null && addressBookItem != null) {
          getModelBundle().setShippingAddress(addressBookItem);
          if (getModelBundle().getBillingAddress() == null) {
            getModelBundle().setBillingAddress(addressBookItem);
          }
          reloadAdapter();
        } else {
          // With no bundle or no item there is nothing to apply, and the screen closes.
          backScreen();
        }
        break;
      case 4:
        // For billing, the address is saved when needed and then set; the shipping address and the
        // selection flags are left alone.
        if (addressBookItem != null && addressBookItem.getId() == null) {
          addressBookPresenter.saveOrUpdateAddressBookItem(addressBookItem);
        }
        if (getModelBundle() != null && addressBookItem != null) {
          getModelBundle().setBillingAddress(addressBookItem);
          reloadAdapter();
        }
        break;
    }
  }

  /**
   * The screen closes only when no shipping address has been chosen, so closing the form after one
   * is set keeps the user here.
   */
  public void addressNotAdded(EventNoAddressAdded eventNoAddressAdded) {
    if (getModelBundle() == null || getModelBundle().getShippingAddress() == null) {
      backScreen();
    }
  }

  /**
   * Handles picks from the existing address list. For shipping it moves the selection flag to the
   * matching id and sets the address without saving. For billing it only replaces the billing
   * address. Other types are ignored.
   */
  public void applyShippingAddress(AddressBookItem addressBookItem, int addressType) {
    switch (addressType) {
      case 3:
        if (getModelBundle() != null && getModelBundle().getUserAddressBook() != null) {
          for (AddressBookItem item : getModelBundle().getUserAddressBook()) {
            item.setSelect(false);
            if (item.getId().longValue() == addressBookItem.getId().longValue()) {
              item.setSelect(true);
            }
          }
        }
        if (getModelBundle() != null && addressBookItem != null) {
          getModelBundle().setShippingAddress(addressBookItem);
          reloadAdapter();
        }
        break;
      case 4:
        if (getModelBundle() != null && addressBookItem != null) {
          getModelBundle().setBillingAddress(addressBookItem);
          reloadAdapter();
        }
        break;
    }
  }

  /**
   * The soft keyboard is hidden before leaving, so it does not stay open over the previous screen.
   */
  @Override public void backScreen() {
    UtilFunction.hideSoftKeyboard((BaseActivity) requireActivity());
    super.backScreen();
  }

  @Override public void showError(String error) {
    // A duration of -1 is Snackbar's short length; the message is attached to the binding's
    // mainView.
    Snackbar.make(binding.mainView, error, -1).g();
  }

  @Override public void showInitQuizMain(SubscriptionMainInitDTO subscriptionMainInitDTO) {
    // Creates a bundle if the activity has none and writes it back. The init DTO's id is what the
    // nonce, address and payment calls below send to the presenter.
    SubscriptionOrderModelBundle modelBundle = getModelBundle();
    if(modelBundle == null){
      modelBundle = new SubscriptionOrderModelBundle();
    }
    modelBundle.setSubscriptionMainInitDTO(subscriptionMainInitDTO);
    ((BaseActivity) requireActivity()).setSubscriptionOrderModelBundle(modelBundle);
    reloadAdapter();
  }

  @Override public void showLoading() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void showParseUrlResult(MagentoBlueFootDTO magentoBlueFootDTO) {

  }

  @Override public void showQuizMainLinkList(List<QuizLinkItemDTO> quizLinkItemDTOList) {

  }

  @Override public void showReardHistoryPage(
      SubscriptionRewardHistoryPageDTO subscriptionSummaryDTO) {

  }

  @Override public void showReferralPage(SubscriptionReferralPageDTO subscriptionReferralPageDTO) {

  }

  @Override
  public void showRewardInformation(SubscriptionRewardInfoDTO subscriptionRewardInfoDTO) {

  }

  @Override public void showSaveAddressBookResult(
      SubsciptionAddressResponseDTO subsciptionAddressResponseDTO) {
    // Once the addresses are saved, the order moves to the payment selection screen.
    baseNavigator.openSubscriptionOrderSelectPayment((BaseActivity) requireActivity());
  }

  @Override public void showSavePaymentInforamtionResult(
      SubscriptionPaymentResponseDTO subscriptionPaymentResponseDTO) {
    // Continues only when the response has a subscribe id. Store names, subscription type and
    // seller go to analytics, and any of them is sent as null when it is not set.
    if (subscriptionPaymentResponseDTO != null && subscriptionPaymentResponseDTO.getSubscribeId()
        != null) {
      String pickUpStore = null;
      String subscribeStore = null;
      String subscribeType = null;
      String sellerId = null;
      if(getModelBundle().getStoreForPickUp() != null){
        pickUpStore = getModelBundle().getStoreForPickUp().getStoreName();
      }
      if(getModelBundle().getStoreForSubscribing() != null){
        subscribeStore = getModelBundle().getStoreForSubscribing().getStoreName();
      }
      if(getModelBundle().getSubscriptionMainInitDTO() != null){
        subscribeType = getModelBundle().getSubscriptionMainInitDTO().getSubscribeType();
      }
      if(getModelBundle().getSeller() != null){
        sellerId = getModelBundle().getSeller();
      }
      ((BaseActivity) getActivity()).getAnalyticsHelper().eventCompleteSubscription(pickUpStore,subscribeStore,subscribeType,sellerId);
      try {
        // clear the back stack before opening the success screen
        ((BaseActivity) getActivity()).getSupportFragmentManager()
            .Q(-1, 1, null);
      } catch (Exception e) {
      }
      String idTxt;
      if (subscriptionPaymentResponseDTO.getSubscribeId() != null) {
        idTxt = String.valueOf(subscriptionPaymentResponseDTO.getSubscribeId());
      } else {
        idTxt = "";
      }
      // Opens the success screen with the subscribe id as text, after the back stack has been
      // cleared.
      baseNavigator.openSubscriptionOrderSuccess((BaseActivity) requireActivity(), idTxt);
    }
  }

  @Override public void showSkipPeriodResult(
      SubscriptionSkipPeriodResponceDTO subscriptionSkipPeriodResponceDTO) {

  }

  @Override public void showStoreEvents(List<MagentoBeaconMessage> list) {

  }

  @Override public void showSubscriptionCreditCardList(
      List<SubscriptionCardsDTO> subscriptionCardsDTOList) {
    // Stores the cards and redraws, so the card rows show the new list.
    getModelBundle().setCardsDTOList(subscriptionCardsDTOList);
    reloadAdapter();
  }

  public abstract void reloadAdapter();

  @Override public void showSubscriptionDetail(SubscriptionDetailDTO subscriptionDetailDTO) {

  }

  @Override public void showSubscriptionList(List<SubscriptionMainInitDTO> list) {

  }

  @Override public void showSubscriptionSummary(SubscriptionSummaryDTO subscriptionSummaryDTO) {
    // Stores the summary for the adapter to show.
    getModelBundle().setSubscriptionSummaryDTO(subscriptionSummaryDTO);
    reloadAdapter();
  }

  @Override public void showSuccesfullPage(MagentoBlueFootDTO magentoBlueFootDTO) {

  }

  /**
   * Picks the shipping and billing addresses in three passes. First, an earlier choice that
   * matches a book entry is kept. Next, the default-shipping and default-billing flags are used.
   * Last, the first entry is taken, and billing falls back to shipping. For example, with [A
   * marked default shipping, B marked default billing] and nothing chosen before, shipping is A
   * and billing is B; with no flags, both become A.
   */
  @Override public void showUserAddressBook(List<AddressBookItem> addressBookItemList) {
    if (addressBookItemList.isEmpty()) {
      addNewAddress(3);
    } else {
      getModelBundle().setUserAddressBook(addressBookItemList);
      boolean hasShipping = false;
      boolean hasBilling = false;
      if (getModelBundle().getShippingAddress() != null ||
          getModelBundle().getBillingAddress() != null ) {
        for (AddressBookItem item : getModelBundle().getUserAddressBook()) {
          if (getModelBundle().getShippingAddress() != null && item != null
              && UtilFunction.isAddressItemSame(getModelBundle().getShippingAddress(), item)) {
            hasShipping = true;
            // The bundle takes the list's own instance, so the selected flag and the chosen
            // address are the same object.
            getModelBundle().setShippingAddress(item);
            item.setSelect(true);
          }
          if (getModelBundle().getBillingAddress() != null && item != null
              && UtilFunction.isAddressItemSame(getModelBundle().getBillingAddress(), item)) {
            hasBilling = true;
            getModelBundle().setBillingAddress(item);
          }
        }
      }
      for (AddressBookItem item : getModelBundle().getUserAddressBook()) {
        // When several entries carry the default flag, each one is marked selected and the last
        // one becomes the address.
        if (!hasShipping && item.getDefaultShipping() != null && item.getDefaultShipping()) {
          getModelBundle().setShippingAddress(item);
          item.setSelect(true);
        }
        if (!hasBilling && item.getDefaultBilling() != null && item.getDefaultBilling()) {
          getModelBundle().setBillingAddress(item);
        }
      }
      // The list is not empty in this branch, so index 0 always exists.
      if (getModelBundle().getShippingAddress() == null) {
        getModelBundle().setShippingAddress(getModelBundle().getUserAddressBook().get(0));
      }
      if (getModelBundle().getBillingAddress() == null
          && getModelBundle().getShippingAddress() != null) {
        getModelBundle().setBillingAddress(getModelBundle().getShippingAddress());
      }
      reloadAdapter();
    }
  }

  @Override public void showVisitStoreResult(boolean isVisit) {

  }

  /**
   * Shows the activity's login dialog with the unauthorized-account message.
   */
  @Override public void openLogin() {
    (((BaseActivity) requireActivity())).showLoginDialog(
        (BaseActivity) requireActivity(),
        ((BaseActivity) requireActivity()).getString(R.string.error_account_401_unauthorized),
        227);
  }

  /**
   * Only the first block's text is kept as the agreement text. No dialog opens here, so the
   * agreement dialog shows on the user's next tap on the agreement row.
   */
  @Override public void showBlueFootCMSItems(List<CMSBlockListItem> CMSBlockListItems) {
    getModelBundle().setUserAgreementText(
        CMSBlockListItems.get(0).block.getTextarea());
  }

  @Override public void showCMSBlockContainter(CMSItemsContainer containerItems) {

  }

  @Override public void showAddressBookCountries(List<CountryWithRegions> magentoCountries) {
    // The countries are stored before showUserAddress runs, because addNewAddress checks them on
    // that path.
    this.magentoCountries = magentoCountries;
    showUserAddress();
  }

  @Override public void openDirections(LatLng addressLatLng, String storeName) {

  }

  @Override public void openMap(LatLng position, String storeName) {

  }

  @Override public void callStore(String phoneNumber) {

  }

  @Override public void confirmLoadRaffles(List<RaffleItem> raffleItems) {

  }

  /**
   * The first store returned becomes the store for subscribing; an empty or missing list changes
   * nothing.
   */
  @Override public void confirmLoadStoreLocator(StoreLocator storeLocator) {
    if (storeLocator != null
        && storeLocator.getStoreLocators() != null
        && !storeLocator.getStoreLocators().isEmpty()) {
      getModelBundle().setStoreForSubscribing(storeLocator.getStoreLocators().get(0));
      reloadAdapter();
    }
  }

  /**
   * Every action except adding a card ignores position -1. The row actions mostly change the
   * bundle and redraw, or start the presenter call or the screen for that step.
   */
  private SubscriptionOrderListener subscriptionOrderListener = new SubscriptionOrderListener() {
    // The seller is written to both the bundle and the row item, and no redraw follows, so the row
    // keeps what the user typed.
    @Override public void actionSetSalesRep(int position,String salesRepresentative) {
      if(position != -1){
        SubscriptionOrderModelBundle.SubscriptionOrderItem item = adapter.getItem(position);
        getModelBundle().setSeller(salesRepresentative);
        item.setSeller(salesRepresentative);
      }
    }
    @Override public void actionSelectIsPickInStore(int position) {
      if(position != -1){
        // Each tap flips the pick-up flag and redraws.
        getModelBundle().setPickUpInStoreEnabled(!getModelBundle().isPickUpInStoreEnabled());
        reloadAdapter();
      }
    }
    @Override public void actionSetIsSubscribingInStore(int position) {
      if(position != -1){
        // Each tap flips the subscribe-in-store flag and redraws.
        getModelBundle().setSubscribingInStoreEnabled(!getModelBundle().isSubscribingInStoreEnabled());
        reloadAdapter();
      }
    }
    @Override public void actionSelectUserAgreement(int position) {
      if(position != -1){
        // When the user has not agreed, the dialog opens if the text is loaded; otherwise the text
        // is fetched. Every tap then clears the agreement, so only AGREE in the dialog can set it
        // to true.
        if (!getModelBundle().isUserApplyAgreement() && getModelBundle()
            .getUserAgreementText() != null) {
          showUserAgreementDialog(getModelBundle().getUserAgreementText());
        } else if (!getModelBundle().isUserApplyAgreement()) {
          // The result comes back through showBlueFootCMSItems, which stores the text.
          categoriesPresenter.loadCMSBlockByIdentifier("subscription_terms_condition");
        }
        getModelBundle().setUserApplyAgreement(false);
        reloadAdapter();
      }
    }

    @Override public void actionSelectBillingAddress(int position) {
      // With an address book, the address list opens for type 4 and source 7. Otherwise, when a
      // shipping address exists, the address form opens prefilled with the billing address.
      if(position != -1){
        if(getModelBundle() != null && getModelBundle().getUserAddressBook() != null){
          baseNavigator.openCartSelectAddress((BaseActivity) requireActivity(),
              new ArrayList<>(getModelBundle().getUserAddressBook()), 4, 7);
        }else if(getModelBundle() != null && getModelBundle().getShippingAddress() != null ){
          baseNavigator.openMyAccountAddressBookNew((BaseActivity) requireActivity(), getModelBundle().getBillingAddress(), true, 4, 7);
        }
      }
    }

    @Override public void actionSelectShippingAddress(int position) {
      // Works the same way as the billing picker, but with type 3 and the shipping address.
      if(position != -1){
        if(getModelBundle() != null && getModelBundle().getUserAddressBook() != null){
          baseNavigator.openCartSelectAddress((BaseActivity) requireActivity(),
              new ArrayList<>(getModelBundle().getUserAddressBook()), 3, 7);
        }else if(getModelBundle() != null && getModelBundle().getShippingAddress() != null ){
          baseNavigator.openMyAccountAddressBookNew((BaseActivity) requireActivity(), getModelBundle().getShippingAddress(), true, 3, 7);
        }
      }
    }

    @Override public void actionNext(int position) {
      // A store code is sent only when pick-up is on and a store is chosen. The result arrives in
      // showSaveAddressBookResult.
      if(position != -1){
        String storeCode = null;
        if(getModelBundle().getStoreForPickUp() != null && getModelBundle().isPickUpInStoreEnabled()){
          storeCode = getModelBundle().getStoreForPickUp().getStoreCode();
        }
        quizPresenter.saveSubscriptionAddress(
            getModelBundle().getShippingAddress(),
            getModelBundle().getBillingAddress(),
            getModelBundle().getSubscriptionMainInitDTO().getId(),
            getModelBundle().isPickUpInStoreEnabled(),
            storeCode);
      }
    }

    @Override public void actionSaveCardChangePayment(int position) {
      // After validatePayment passes, it sends the vault payment method with the selected card's
      // public hash for the existing subscription.
      if(position != -1){
        if (validatePayment()) {
          quizPresenter.changePaymentInformation(
              getModelBundle().getSubscriptionMainInitDTO().getId(),
              "braintree_cc_vault",
              getModelBundle().getSelectedCardForSubscription().getConfig().getPublicHash());
        }
      }
    }

    @Override public void actionSubscribe(int position) {
      // A store code is sent only when subscribing in store is on and a store is chosen; the
      // seller is sent as it stands. The result arrives in showSavePaymentInforamtionResult.
      if(position != -1){
        if(validatePayment()){
          String storeCode = null;
          if(getModelBundle().getStoreForSubscribing() != null  && getModelBundle().isSubscribingInStoreEnabled()){
            storeCode = getModelBundle().getStoreForSubscribing().getStoreCode();
          }

          quizPresenter.savePaymentInformation(
                  getModelBundle().getShippingAddress(),
                  getModelBundle().getBillingAddress(),
                  getModelBundle().getSubscriptionMainInitDTO().getId(),
                  getModelBundle().isSubscribingInStoreEnabled(),
                  storeCode,
                  getModelBundle().getSeller(),
                  "braintree_cc_vault",
                  null,
                  getModelBundle().getSelectedCardForSubscription().getConfig().getPublicHash());
        }
      }
    }

    @Override public void actionAddCreditCard(int position) {
      // Opens the card form with source 7; the card's nonce comes back through
      // needAddCreditCardNonce.
      baseNavigator.openCartCheckoutFormCard((BaseActivity) requireActivity(), 7);
    }


    @Override public void actionSelectCreditCardItem(int position) {
      if(position != -1){
        // The tapped row's card becomes the card used for the subscription.
        SubscriptionOrderModelBundle.SubscriptionOrderItem item = adapter.getItem(position);
        getModelBundle().setSelectedCardForSubscription(item.getSubscriptionCardsDTO());
        reloadAdapter();
      }
    }

    @Override public void actionRemoveCreditCardItem(int position) {
    }

    @Override public void actionSelectStoreForPickUp(int position) {
      // Code 11 comes back as the source of the store event and fills the pick-up store.
      if(position != -1){
        ArrayList<ParamPickUpInventory> params = new ArrayList<>();
        ((BaseActivity) requireActivity()).getAnalyticsHelper().setCurrentScreen(
            "PickUp. Subscriptions. SelectStore",
            "",false);

        baseNavigator.openPickUpInventoryDialog(11,3,(BaseActivity) requireActivity(),
            null,
                0,
            params,
                null,
            null,
            null);
      }
    }

    @Override public void actionSelectStoreForSubscribingInStore(int position) {
      // Code 12 comes back as the source of the store event and fills the store for subscribing.
      if(position != -1){
        ArrayList<ParamPickUpInventory> params = new ArrayList<>();
        ((BaseActivity) requireActivity()).getAnalyticsHelper().setCurrentScreen(
            "PickUp. Subscriptions. SelectStore",
            "",false);
        baseNavigator.openPickUpInventoryDialog(12,3,(BaseActivity) requireActivity(),
            null,
            0,
            params,
            null,
            null,
            null);
      }
    }
  };

  /**
   * Checks run in order, and the first failure shows its message and returns false: card,
   * agreement, then, only when subscribing in store, a seller that is not null or empty and a
   * store. For example, with a card and agreement, in-store on and seller "", the result is "Enter
   * Sales Rep" and false.
   */
  public boolean validatePayment() {
    if(getModelBundle().getSelectedCardForSubscription() == null){
      showError("Need select your card");
      return false;
    }else if(!getModelBundle().isUserApplyAgreement()  ){
      showError("Terms and conditions");
      return false;
    }else{
      if(getModelBundle().isSubscribingInStoreEnabled()){
        if(getModelBundle().getSeller() == null) {
          showError("Enter Sales Rep");
          return false;
        }else if (getModelBundle().getSeller().equalsIgnoreCase("")){
          showError("Enter Sales Rep");
          return false;
        }else if(getModelBundle().getStoreForSubscribing() == null) {
          showError("Enter store");
          return false;
        }
      }
      return true;
    }
  }

  /**
   * For a signed-in user, the addresses come from the bundle's MagentoUser when it is present, and
   * the presenter gets a copy (empty when there are none). Without that user, the presenter is
   * asked to load the book. A user who is not signed in goes to the new shipping-address form.
   */
  private void showUserAddress() {
    if (UserStore.checkUser()) {
      if (getModelBundle() != null && getModelBundle().getMagentoUser() != null) {
        MagentoUser magentoUser = getModelBundle().getMagentoUser();
        ArrayList<AddressBookItem> addressList = new ArrayList<>();
        if (magentoUser.getAddresses() == null || magentoUser.getAddresses().isEmpty()) {
          showEmptyAddressBook();
        } else {
          addressList = new ArrayList<>(magentoUser.getAddresses());
          showUserAddressBook(magentoUser.getAddresses());
        }
        addressBookPresenter.setUserAddressBook(addressList);
      } else {
        addressBookPresenter.loadUserAddressBook();
      }
    } else {
      addNewAddress(3);
    }
  }

  /**
   * Returns at once when the agreement dialog is already showing, so repeated taps do not stack
   * dialogs.
   */
  public void showUserAgreementDialog(String message) {
    if (userAgreementDialog != null &&
      userAgreementDialog.isShowing()) {
      return;
    }
    b_2 mBuilder =
      new b_2((BaseActivity) requireActivity(),
        getDialogTheme());

    View mView = LayoutInflater.from(getContext())
      .inflate(R.layout.view_subscription_agreement, null);
    mBuilder.f(mView);
    mBuilder.e("TERMS AND CONDITIONS");
    // the dialog is cancelable
    mBuilder.a.m = true;
    // AGREE and CLOSE pass to the handlers below, which set or clear the agreement and redraw.
    mBuilder.c("AGREE", (dialog, id) -> {
      onUserAgreed(dialog, id);
    });
    mBuilder.b("CLOSE", (dialog, id) -> {
      onUserDeclined(dialog, id);
    });
    // on cancel the agreement is withdrawn
    mBuilder.a.n = dialog -> {
      getModelBundle().setUserApplyAgreement(false);
      reloadAdapter();
    };

    userAgreementDialog = mBuilder.create();
    userAgreementDialog.show();
    // The text view is looked up after show and filled only when found; the message is passed with
    // FROM_HTML_MODE_COMPACT.
    TextView textView =
      userAgreementDialog.findViewById(R.id.tv_text);
    if (textView != null) {
      textView.setText(c_2.a(message, Html.FROM_HTML_MODE_COMPACT));
    }
  }

  /**
   * Agreeing marks the terms as accepted and redraws, so validatePayment can pass its agreement
   * check.
   */
  private void onUserAgreed(DialogInterface dialog, int id) {
    getModelBundle().setUserApplyAgreement(true);
    reloadAdapter();
  }

  /**
   * Declining clears the agreement, redraws and dismisses the dialog itself.
   */
  private void onUserDeclined(DialogInterface dialog, int id) {
    getModelBundle().setUserApplyAgreement(false);
    reloadAdapter();
    dialog.dismiss();
  }

}
