/*
 * Runs a checkout screen in which one CheckoutModelBundle holds all state (cart total, addresses,
 * shipping and payment choices, pick-up store) and reloadUI turns it into adapter rows. After the
 * view is created, initView builds the presenters and the bundle, then refreshPage loads
 * countries, and their arrival starts address selection, then shipping estimation, shipping
 * methods and payment methods. Presenter results come back through the MainCartView and
 * MainBaseAddressBookView callbacks, and screen-external results come through RxBus events that
 * the inner observer receives on the main thread. Most user actions first clear the cart total and
 * the dependent choices in the bundle, reload the rows, then ask a presenter to recompute.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseCheckoutAdapter;
import com.seldetra.core.android.base_ui.event.EventAddFreeItem;
import com.seldetra.core.android.base_ui.event.EventAddLocalFreeItem;
import com.seldetra.core.android.base_ui.event.EventAddNewAddress;
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone;
import com.seldetra.core.android.base_ui.event.EventApplyGiftCard;
import com.seldetra.core.android.base_ui.event.EventCartSelectAddress;
import com.seldetra.core.android.base_ui.event.EventClearFreeItems;
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal;
import com.seldetra.core.android.base_ui.event.EventNoAddressAdded;
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp;
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener;
import com.seldetra.core.android.base_ui.model.AdditionalPaymentMethodItem;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.base_ui.model.checkout.CheckoutModelBundle;
import com.seldetra.core.android.base_ui.model.checkout.PaymentMethodDTO;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.AddressBookPresenter;
import com.seldetra.core.android.base_ui.presenter.CartPresenter;
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView;
import com.seldetra.core.android.base_ui.view.MainCartView;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.common.RxEvent;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCCMSBlock;
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse;
import com.seldetra.core.android.databinding.FragmentCartCheckoutBinding;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view for both CartPresenter and AddressBookPresenter, so every field below can be
 * changed by adapter callbacks, presenter callbacks and RxBus handlers. All of these run through
 * the one bundle instance.
 */
public class BaseCartCheckoutFragment extends Hilt_BaseCartCheckoutFragment implements MainCartView, MainBaseAddressBookView {
    /**
     * Back stack entry name that backScreen pops inclusively, so the screen must have been added
     * under this name for the pop to remove it.
     */
    public static final String TAG = "tag_cart_checkout";
    /**
     * Bundle key under which newInstance stores the starting CartTotal and initView reads it back.
     */
    public static final String ARG_CART_TOTAL = "arg_cart_total";
    protected LinearLayoutManagerWrapContent linearLayoutManagerWrapContent;
    protected CartPresenter cartPresenter;
    protected AddressBookPresenter addressBookPresenter;
    protected BaseCheckoutAdapter adapter;
    /**
     * Stays null until the view model delivers countries; addNewAddress refuses to open the
     * address editor while this is null or empty.
     */
    protected List<CountryWithRegions> magentoCountries = null;
    /**
     * Created in initView, so it is null before onViewCreated; reloadUI, the listener and every
     * presenter callback read and mutate this same object.
     */
    protected CheckoutModelBundle checkoutModelBundle;


    protected BaseNavigator baseNavigator;

    /**
     * One-shot flags: the confirm callbacks set them after a successful apply or cancel, and
     * checkApplayedCard shows the matching snackbar and resets each flag when the next total
     * arrives.
     */
    protected boolean needShowPopUpRewardApply = false;
    protected boolean needShowPopUpStoreCreditApply = false;

    protected boolean needShowPopUpRewardCancel = false;
    protected boolean needShowPopUpStoreCreditCancel = false;

    /**
     * Holds the code typed into the coupon dialog until a cart total with the same coupon code
     * arrives; checkApplayedCard then sets it to null so the success message appears once.
     */
    protected String applyedCoupon = "";
    protected String applyedGiftCard = "";

    /**
     * Recomputed on every showCartTotal; showEnterCouponDialog adds the Remove Code button only
     * while this is true.
     */
    protected boolean isHasCouponCode = false;

    /**
     * Seeded from the activity in initView and overwritten by the payments_clients_ready event;
     * showPaymentMethods builds the list only while this is true and otherwise asks the activity
     * to fetch payment methods.
     */
    private Boolean braintreeReady = false;

    /**
     * Kept so showEnterCouponDialog can skip opening a second dialog while one is showing, and so
     * the button handlers can dismiss it.
     */
    protected AlertDialog alertDialogEnterCoupon = null;
    private CheckoutViewModel viewModel;
    private FragmentCartCheckoutBinding binding;


    /**
     * Supplies the app internal name checked in onPaymentMethodsReady and the icons for the
     * reward-point and gift-card rows.
     */
    @Inject
    UIConfig uiConfig;

    /**
     * Runs in showCartTotal before the new total is stored, comparing it against what the user
     * just asked for. The coupon message needs a non-empty pending code, a non-null amount and a
     * case-insensitive match: typing "save10" and receiving coupon code "SAVE10" shows it. Apply
     * messages need a non-null total, while the two cancel messages are shown even when the total
     * is null.
     */
    private void checkApplayedCard(CartTotal cartTotal) {
        if (cartTotal != null) {
            if (applyedCoupon != null && !applyedCoupon.equalsIgnoreCase("") && cartTotal.getCouponCodeAmount() != null
                    && applyedCoupon.equalsIgnoreCase(cartTotal.getCouponCode())) {
                showSuccesfullAddCouponCode(this.applyedCoupon, cartTotal.getCouponCodeAmount());
                // Nulling the pending code makes the first null test fail on later totals, so the
                // same coupon message is not shown again.
                this.applyedCoupon = null;
            }

            if (needShowPopUpRewardApply) {
                showSuccesfullAdpplyRewardPoint(cartTotal);
                needShowPopUpRewardApply = false;
            }

            if (needShowPopUpStoreCreditApply) {
                showSuccesfullAdpplyStoreCredit(cartTotal);
                needShowPopUpStoreCreditApply = false;
            }

        }
        // Cancel messages do not read any total value, which is why they sit outside the null
        // check.
        if (needShowPopUpRewardCancel) {
            showSuccesfullCancelReward();
            needShowPopUpRewardCancel = false;
        }
        if (needShowPopUpStoreCreditCancel) {
            showSuccesfullCancelStoreCredit();
            needShowPopUpStoreCreditCancel = false;
        }
    }

    /**
     * LiveData observer target; stores the loaded top CMS items in the bundle and redraws.
     */
    private void onTopCmsBlockChanged(List rcCmsBlockRelationModelList){
        checkoutModelBundle.setCmsBlockTopListItems(rcCmsBlockRelationModelList);
        reloadUI();
    }

    private void onSunbitCmsBlockChanged(List rcCmsBlockRelationModelList){
        checkoutModelBundle.setCmsBlockSunbitListItems(rcCmsBlockRelationModelList);
        reloadUI();
    }

    /**
     * Receives the list built in showPaymentMethods and appends a GOOGLE_PAY entry when the pay
     * client reports ready, unless the app internal name is VNDS; the exception argument is not
     * read. Because the list is shared, whether GOOGLE_PAY lands before or after the AFFIRM entry
     * depends on whether this callback runs before showPaymentMethods appends AFFIRM. The list is
     * stored in the bundle only here, after which the additional methods are rebuilt.
     */
    private void onPaymentMethodsReady(boolean googlePaySelected, ArrayList<PaymentMethodItem> paymentMethodItems, boolean isReady, Exception exception){
        if (!uiConfig.getAppInternalName().equalsIgnoreCase("VNDS")) {
            if (isReady) {
                paymentMethodItems.add(new PaymentMethodItem(ExtendPaymentMethodType.GOOGLE_PAY, googlePaySelected));
            }
        }
        checkoutModelBundle.setAvailablePaymentMethod(paymentMethodItems);
        showAdditionalPaymentMethods();
    }

    /**
     * Scans the activity's remote config for blocks whose screen id is "checkout" or
     * "sunbit_checkout". Blocks with a null screen id, enabled flag or block id are skipped.
     * Because the loop overwrites, the last enabled block for each screen wins. The loaded content
     * arrives later through the view model LiveData observed in onViewCreated. Needs the host
     * activity to be a BaseActivity.
     */
    private void loadCMSBlocks() {
        RemoteConfigResponse remoteConfigResponse = ((BaseActivity) requireActivity()).getRemoteConfig();
        if (remoteConfigResponse != null && remoteConfigResponse.getData() != null && remoteConfigResponse.getData().getCmsBlocks() != null) {
            RCCMSBlock checkoutBlock = null;
            RCCMSBlock sunbitBlock = null;
            for (RCCMSBlock block : remoteConfigResponse.getData().getCmsBlocks()) {
                if (block != null && block.getScreenId() != null && block.isEnabled() != null && block.getBlockId() != null) {
                    if (block.getScreenId().equals("checkout") && block.isEnabled()) {
                        checkoutBlock = block;
                    }
                    if (block.getScreenId().equals("sunbit_checkout") && block.isEnabled()) {
                        sunbitBlock = block;
                    }
                }
            }
            if (checkoutBlock != null && checkoutBlock.getBlockId() != null) {
                viewModel.loadTopCmsBlock(checkoutBlock.getBlockId());
            }
            if (sunbitBlock != null && sunbitBlock.getBlockId() != null) {
                viewModel.loadSunbitCmsBlock(sunbitBlock.getBlockId());
            }
        }
    }

    /**
     * The argument may be null; initView then leaves the bundle's cart total unset.
     */
    public static BaseCartCheckoutFragment newInstance(CartTotal cartTotal) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CART_TOTAL, cartTotal);

        BaseCartCheckoutFragment fragment = new BaseCartCheckoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView runs first, so the bundle exists before the observers can call into it. The
     * observers are tied to the view lifecycle, and LiveData hands them the latest value even if
     * loadCMSBlocks finished inside initView.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        viewModel.getBlockTopListItem().observe(getViewLifecycleOwner(), list -> onTopCmsBlockChanged(list));
        viewModel.getBlockSunbitListItem().observe(getViewLifecycleOwner(), list -> onSunbitCmsBlockChanged(list));
    }

    /**
     * Tears down what onCreateView and initView set up: presenters, the RxBus registration paired
     * with onCreateView, and the binding. Any view access after this point sees a null binding.
     */
    @Override
    public void onDestroyView() {
        cartPresenter.destroy();
        addressBookPresenter.destroy();
        super.onDestroyView();
        RxBus.get().unregister(giftCardsUpdateTotalObserver);
        binding = null;
    }

    /**
     * The view model is scoped to the fragment, so it outlives view recreation. The RxBus observer
     * is registered here, before initView, so handlers reached this early find the presenters not
     * yet built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartCheckoutBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        RxBus.get().register(giftCardsUpdateTotalObserver);
        return binding.getRoot();
    }

    /**
     * Reloads everything: redraws from current state, then requests countries, whose arrival runs
     * showAddressBookCountries and the address-to-shipping chain. Pick-up data is loaded only when
     * pick-up shipping is enabled and a last store code is stored, and saved cards only for a
     * logged-in user. Also run by the listener's onRefresh and whenever the payment clients report
     * ready.
     */
    public void refreshPage() {
        reloadUI();
        viewModel.loadMagentoCountries();
        if (UserStore.getInfoPickUpEnabledShipping() && !UserStore.getLastSelectedStoreCode().equalsIgnoreCase("")) {
            checkoutModelBundle.setSelectedPickUpMethod(true);
            cartPresenter.loadFavoriteStore();
            cartPresenter.loadPickUpProductsStatus();
        }

        if (UserStore.checkUser()) {
            cartPresenter.loadSavedCheckoutCards();
        }
        loadCMSBlocks();
    }

    @Override
    public void setupToolbar() {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
    }

    /**
     * Does nothing when detached or when the back stack is empty; otherwise pops everything down
     * to and including the entry named TAG.
     */
    @Override
    public void backScreen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            int fragmentCount = fragmentManager.getBackStackEntryCount();

            if (fragmentCount > 0) {
                fragmentManager.popBackStackImmediate(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

        }
    }


    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        Snackbar.make(binding.mainView, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Success or failure, the screen re-fetches the total; the success message comes from
     * checkApplayedCard comparing the pending code with the new total.
     */
    @Override
    public void showCouponsCodeResult(boolean isSuccess) {
        cartPresenter.getCartTotal();
    }

    @Override
    public void showCouponstCodeDeleteResult(boolean isSuccess) {
        cartPresenter.getCartTotal();
    }

    /**
     * Analytics is recorded only for a successful gift card; the total is re-fetched in both
     * cases.
     */
    @Override
    public void showGiftCardCodeResult(boolean isSuccess) {
        if (isSuccess) {
            ((BaseActivity) requireActivity()).getAnalyticsHelper().eventUsedGiftCard();
        }
        cartPresenter.getCartTotal();
    }

    @Override
    public void showProductAddingState(ProductAddState state) {

    }

    /**
     * Reached in the billing-only path after the billing address is saved; the next step is a
     * fresh total.
     */
    @Override
    public void showSavedBillingAddress() {
        cartPresenter.getCartTotal();
    }

    /**
     * Order matters: navigator and payment readiness are read first, the presenters are built
     * next, the bundle must exist before initAdapter and refreshPage because reloadUI reads it,
     * and refreshPage comes last. The card form starts with four empty strings and false.
     */
    public void initView(View v) {
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        braintreeReady = ((BaseActivity) requireActivity()).getBraintreeStatus();
        UtilFunction.setupParent(requireActivity(), v);

        addressBookPresenter = new AddressBookPresenter(this, (BaseActivity) requireActivity());
        cartPresenter = new CartPresenter(this, (BaseActivity) requireActivity());

        checkoutModelBundle = new CheckoutModelBundle();

        checkoutModelBundle.setCardFormData(new CardFormData("", "", "", "", false));

        // requireArguments throws when the fragment was created without an arguments bundle, so
        // this screen must come from newInstance or be given arguments.
        CartTotal cartTotal = requireArguments().getParcelable(ARG_CART_TOTAL);
        if (cartTotal != null) {
            checkoutModelBundle.setCartTotal(cartTotal);
        }

        // Each country delivery from refreshPage reruns showUserAddress, which restarts address
        // and shipping selection.
        viewModel.getCountries().observe(getViewLifecycleOwner(), this::showAddressBookCountries);

        initAdapter();
        refreshPage();
    }

    /**
     * Fixed at 0 here and passed to every saveShippingInformationUseCase call; a subclass can
     * override it.
     */
    public Integer getIsPaypal() {
        return 0;
    }

    /**
     * The adapter reports user actions through cartCheckoutListener; the layout manager is built
     * around rvList itself.
     */
    public void initAdapter() {
        adapter = new BaseCheckoutAdapter(cartCheckoutListener, (BaseActivity) requireActivity());
        binding.rvList.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        linearLayoutManagerWrapContent = new LinearLayoutManagerWrapContent(binding.rvList, RecyclerView.VERTICAL, false);
        binding.rvList.setLayoutManager(linearLayoutManagerWrapContent);
        binding.rvList.setAdapter(adapter);
    }

    /**
     * Adapter callbacks; each one either navigates, posts an RxBus event, or mutates the bundle
     * and then asks a presenter to recompute.
     */
    protected CartCheckoutListener cartCheckoutListener = new CartCheckoutListener() {
        @Override
        public void openLogin() {
        }

        @Override
        public void onRefresh() {
            refreshPage();
        }

        @Override
        public void actionApplyCoupon(View v) {
            showEnterCouponDialog();
        }

        @Override
        public void openImage(ImageView imageView, String imgUrl, String productName, String productSku) {
            baseNavigator.openImageGallery((BaseActivity) requireActivity(), imgUrl, productName, productSku);
        }

        @Override
        public void openProduct(String url) {
            baseNavigator.openProductDetail((BaseActivity) requireActivity(), url);
        }

        // After an address is saved, shipping is estimated again from the bundle's current
        // shipping address.
        @Override
        public void successSavingSelectedAddress() {
            reloadUI();
            cartPresenter.estimateShipping(checkoutModelBundle.getShippingAddress());
        }

        @Override
        public void actionEstimateDelivery() {
            baseNavigator.openExpeditedDeliveryActivity((BaseActivity) requireActivity());
        }

        @Override
        public void actionSignIn() {
            baseNavigator.openLogin((BaseActivity) requireActivity(), null);
        }

        @Override
        public void actionSignUp() {
            baseNavigator.openRegistration((BaseActivity) requireActivity(), null);
        }

        // Differs from actionEditBillingAddress only in the last argument, 3 here and 4 there.
        @Override
        public void actionEditShippingAddress() {
            baseNavigator.openMyAccountAddressBook((BaseActivity) requireActivity(), null, true, 6, 3);
        }

        @Override
        public void actionEditBillingAddress() {
            baseNavigator.openMyAccountAddressBook((BaseActivity) requireActivity(), null, true, 6, 4);
        }

        // Acts only when the value actually changes. It drops the total and the shipping and
        // payment lists because they depend on the addresses. A cart with only virtual products
        // has no shipping step, so it goes straight to rebuilding the additional payment rows.
        @Override
        public void actionUseBillingAsShipping(boolean isTrue) {
            if (checkoutModelBundle.isUseBillingAsShipping() != isTrue) {
                checkoutModelBundle.setUseBillingAsShipping(isTrue);
                checkoutModelBundle.setCartTotal(null);
                checkoutModelBundle.setSelectedShippingMethodItem(null);
                checkoutModelBundle.setAvailableShippingMethod(null);
                checkoutModelBundle.setAvailablePaymentMethod(null);
                reloadUI();
                if (!checkoutModelBundle.isVirtualProductOnly()) {
                    cartPresenter.estimateShipping(checkoutModelBundle.getShippingAddress());
                } else {
                    showAdditionalPaymentMethods();
                }
            }
        }

        // Both buttons get null listeners, so they only dismiss the dialog; the close icon in the
        // custom layout dismisses it the same way.
        @Override
        public void actionShowExpeditedAlertDialog(String message) {
            View inflater = getLayoutInflater().inflate(R.layout.seldetra_info_dialog_layout, null);
            TextView textView = inflater.findViewById(R.id.et_text);
            ImageView close = inflater.findViewById(R.id.close);
            textView.setText(message);
            Dialog dialog = new MaterialAlertDialogBuilder(getContext())
                    .setTitle(getString(R.string.star_delivery_title))
                    .setView(inflater)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            dialog.show();
            close.setOnClickListener(v -> dialog.dismiss());
        }

        @Override
        public void actionApplyGiftCard(View v) {
            showEnterGiftDialog();
        }

        // Walks every available shipping method. If the tapped item is a selected pick-up method,
        // this entry is an available pick-up method, no pick-up store is chosen yet and a
        // favourite store exists, the favourite becomes the pick-up store and the store selector
        // opens, leaving the entry unselected until the selection event returns. Otherwise each
        // entry is deselected, and the one whose method code matches the tapped item (for example
        // "flatrate") is reselected and remembered. Shipping information is then saved with
        // whatever is selected.
        @Override
        public void actionChangeShippingItem(ShippingMethodItem shippingMethodItem) {
            checkoutModelBundle.setCartTotal(null);
            if (checkoutModelBundle.getAvailableShippingMethod() != null) {
                for (ShippingMethodItem shippingMethodItem2 : checkoutModelBundle.getAvailableShippingMethod()) {
                    if (shippingMethodItem2.getAvailable() && shippingMethodItem != null &&
                            shippingMethodItem2.getCarrierCode() != null &&
                            shippingMethodItem2.isStorePickupMethod() &&
                            shippingMethodItem.isStorePickupMethod() && shippingMethodItem.isSelected() &&
                            checkoutModelBundle.getStoreForPickUp() == null &&
                            checkoutModelBundle.getMyStore() != null) {
                        checkoutModelBundle.setStoreForPickUp(checkoutModelBundle.getMyStore());
                        checkoutModelBundle.setSelectedShippingMethodItem(shippingMethodItem2);
                        shippingMethodItem2.setSelected(false);
                        baseNavigator.openStoreLocatorSelectStoreActivity((BaseActivity) requireActivity(), checkoutModelBundle.getQtyjsonDTOs());
                    } else {
                        shippingMethodItem2.setSelected(false);
                        if (shippingMethodItem2.getMethodCode() != null && shippingMethodItem2.getMethodCode().equalsIgnoreCase(shippingMethodItem.getMethodCode())) {
                            checkoutModelBundle.setSelectedShippingMethodItem(shippingMethodItem2);
                            shippingMethodItem2.setSelected(true);
                        }
                    }
                }
            }
            reloadUI();
            cartPresenter.saveShippingInformationUseCase(checkoutModelBundle.getShippingAddress(), checkoutModelBundle.getBillingAddress(), checkoutModelBundle.getSelectedShippingMethodItem(), getIsPaypal());
        }

        // Updates selection flags in place in the bundle's payment list. Only the UNKNOWN case
        // calls the presenter; the other cases just redraw.
        @Override
        public void actionChangePaymentItem(PaymentMethodItem paymentMethodItem) {
            switch (paymentMethodItem.getType()) {
                // Opens the card entry first. A selected PAYPAL entry is deselected and its index
                // recorded, and entries of type UNKNOWN become selected. For example, with
                // [UNKNOWN, PAYPAL] and PAYPAL selected, the position is 1 and payment is saved at
                // index 1 with the UNKNOWN method DTO. When nothing was PAYPAL, the position stays
                // NO_POSITION and nothing is saved.
                case UNKNOWN:
                    baseNavigator.openBraintreeIntoDropIn();
                    int position = RecyclerView.NO_POSITION;
                    for (PaymentMethodItem paymentMethodItem2 : checkoutModelBundle.getAvailablePaymentMethod()) {
                        if (paymentMethodItem2.getSelected() && paymentMethodItem2.getType() == ExtendPaymentMethodType.PAYPAL && paymentMethodItem.getType() != ExtendPaymentMethodType.PAYPAL) {
                            position = checkoutModelBundle.getAvailablePaymentMethod().indexOf(paymentMethodItem2);
                            paymentMethodItem2.setSelected(false);
                        } else if (paymentMethodItem2.getType() != ExtendPaymentMethodType.PAYPAL && paymentMethodItem2.getSelected() && paymentMethodItem.getType() == ExtendPaymentMethodType.PAYPAL) {
                            paymentMethodItem2.setSelected(checkoutModelBundle.getCardsDTOList() == null || checkoutModelBundle.getCardsDTOList().isEmpty());
                        } else {
                            if (paymentMethodItem.getType() == paymentMethodItem2.getType()) {
                                checkoutModelBundle.setSelectedPaymentMethod(paymentMethodItem2);
                                paymentMethodItem2.setSelected(true);
                            }
                        }
                    }
                    checkoutModelBundle.setCartTotal(null);
                    reloadUI();
                    if (position != RecyclerView.NO_POSITION) {
                        cartPresenter.savePaymentInformationUseCase(position, checkoutModelBundle.getBillingAddress(), new PaymentMethodDTO(ExtendPaymentMethodType.UNKNOWN.getTypeCode(), ExtendPaymentMethodType.UNKNOWN.getPaymentMethod()), null, "");
                    }
                    break;
                // Selects every entry of the tapped type, replacing the provisional selection with
                // the list's own instance, and deselects a selected UNKNOWN entry; entries of
                // other types keep their flags. GOOGLE_PAY and AFFIRM below follow the same
                // pattern.
                case PAYPAL:

                    checkoutModelBundle.setSelectedPaymentMethod(paymentMethodItem);
                    for (PaymentMethodItem paymentMethodItem2 : checkoutModelBundle.getAvailablePaymentMethod()) {
                        if (paymentMethodItem.getType() == paymentMethodItem2.getType()) {
                            checkoutModelBundle.setSelectedPaymentMethod(paymentMethodItem2);
                            paymentMethodItem2.setSelected(true);
                        } else if (paymentMethodItem2.getType() == ExtendPaymentMethodType.UNKNOWN && paymentMethodItem2.getSelected()) {
                            paymentMethodItem2.setSelected(false);
                        }
                    }
                    checkoutModelBundle.setCartTotal(null);
                    reloadUI();
                    break;
                case GOOGLE_PAY:
                    checkoutModelBundle.setSelectedPaymentMethod(paymentMethodItem);
                    for (PaymentMethodItem paymentMethodItem2 : checkoutModelBundle.getAvailablePaymentMethod()) {
                        if (paymentMethodItem.getType() == paymentMethodItem2.getType()) {
                            checkoutModelBundle.setSelectedPaymentMethod(paymentMethodItem2);
                            paymentMethodItem2.setSelected(true);
                        } else if (paymentMethodItem2.getType() == ExtendPaymentMethodType.UNKNOWN && paymentMethodItem2.getSelected()) {
                            paymentMethodItem2.setSelected(false);
                        }
                    }
                    checkoutModelBundle.setCartTotal(null);
                    reloadUI();
                    break;
                case AFFIRM:
                    checkoutModelBundle.setSelectedPaymentMethod(paymentMethodItem);
                    for (PaymentMethodItem paymentMethodItem2 : checkoutModelBundle.getAvailablePaymentMethod()) {
                        if (paymentMethodItem.getType() == paymentMethodItem2.getType()) {
                            checkoutModelBundle.setSelectedPaymentMethod(paymentMethodItem2);
                            paymentMethodItem2.setSelected(true);
                        } else if (paymentMethodItem2.getType() == ExtendPaymentMethodType.UNKNOWN && paymentMethodItem2.getSelected()) {
                            paymentMethodItem2.setSelected(false);
                        }
                    }
                    checkoutModelBundle.setCartTotal(null);
                    reloadUI();

                    break;
            }
        }

        // The free-item actions only post tagged events; whatever subscribes to these tags does
        // the work.
        @Override
        public void actionClearFreeItems(String source, String code) {
            RxBus.get().post("action_clear_free_items", new EventClearFreeItems(source, code));
        }

        @Override
        public void actionAddFreeItem(String code, String cartId) {
            RxBus.get().post("action_add_free_item", new EventAddFreeItem(code, cartId));
        }

        @Override
        public void actionAddLocalFreeItem(List<ProductItem> productItem, String localSku) {
            RxBus.get().post("action_add_free_item_local", new EventAddLocalFreeItem(productItem, localSku));
        }



        @Override
        public void showOptionsRewardsPoint() {
            rewardsPointAction();
        }

        @Override
        public void showOptionsStoreCredit() {
            storeCreditAction();
        }
    };

    /**
     * Builds up to three rows, identified by ids 1 (store credit), 2 (reward points) and 3 (gift
     * card), the last always present. Credit and reward rows appear only for a total carrying a
     * user and use the same conditions as storeCreditAction and rewardsPointAction, so a row's
     * button always has an action. Example: user store credit 25 and customer balance 0 give
     * "Available Store Credit: $…" with "Apply"; a non-zero balance gives "Applied…" with
     * "Cancel".
     */
    public void showAdditionalPaymentMethods() {
        ArrayList<AdditionalPaymentMethodItem> items = new ArrayList<>();

        if (checkoutModelBundle != null && checkoutModelBundle.getCartTotal() != null && checkoutModelBundle.getCartTotal().getMagentoUser() != null) {
            String title = null;
            String actionTitle = null;

            if (checkoutModelBundle != null && checkoutModelBundle.getCartTotal() != null && checkoutModelBundle.getCartTotal().getMagentoUser() != null &&
                    checkoutModelBundle.getCartTotal().getMagentoUser().getStoreCredit() != null && checkoutModelBundle.getCartTotal().getCustomerBalance() != null &&
                    (checkoutModelBundle.getCartTotal().getMagentoUser().getStoreCredit() != 0 || checkoutModelBundle.getCartTotal().getCustomerBalance() != 0)) {
                if (checkoutModelBundle.getCartTotal().getCustomerBalance() != 0) {
                    title = "Applied Store Credit: $" + checkoutModelBundle.getCartTotal().getCustomerBalanceText();
                    actionTitle = "Cancel";
                } else {
                    title = "Available Store Credit: $" + checkoutModelBundle.getCartTotal().getMagentoUser().getStoreCreditText();
                    actionTitle = "Apply";
                }
                items.add(new AdditionalPaymentMethodItem(1, R.drawable.ic_wallet, title, actionTitle));
            }

            // The reward row needs the point balance, currency amount and applied value to be
            // non-null, plus either a positive currency amount or a non-zero applied value; an
            // applied value takes precedence and offers "Cancel".
            if (checkoutModelBundle.getCartTotal().getMagentoUser().getRewardPointBalance() != null &&
                    checkoutModelBundle.getCartTotal().getMagentoUser().getRewardCurrencyAmount() != null &&
                    checkoutModelBundle.getCartTotal().getRewardPointValue() != null &&
                    (checkoutModelBundle.getCartTotal().getMagentoUser().getRewardCurrencyAmount() > 0 || checkoutModelBundle.getCartTotal().getRewardPointValue() != 0)
            ) {
                if (checkoutModelBundle.getCartTotal().getRewardPointValue() != 0) {
                    title = "Applied " + checkoutModelBundle.getCartTotal().getRewardPointsTitle() + " Reward points ($" + checkoutModelBundle.getCartTotal().getRewardPointValueText() + ")";
                    actionTitle = "Cancel";
                } else {
                    title = "Available Reward Points: " + checkoutModelBundle.getCartTotal().getMagentoUser().getRewardPointBalanceText() + " ($" + checkoutModelBundle.getCartTotal().getMagentoUser().getRewardCurrencyAmountText() + ")";
                    actionTitle = "Apply";
                }

                items.add(new AdditionalPaymentMethodItem(2,
                        uiConfig.getRewardsPointCheckoutIcon(),
                        title, actionTitle));
            }

            items.add(new AdditionalPaymentMethodItem(3,
                    uiConfig.getGiftCardCheckoutIcon(),
                    "Apply Gift card", null));

            checkoutModelBundle.setAdditionalPaymentMethodItems(items);
            reloadUI();
        } else {
            items.add(new AdditionalPaymentMethodItem(3,
                    uiConfig.getGiftCardCheckoutIcon(),
                    "Apply Gift card", null));
            checkoutModelBundle.setAdditionalPaymentMethodItems(items);
            reloadUI();

        }

    }

    /**
     * Does nothing until initAdapter has run; otherwise the bundle derives the full row list from
     * its current state, which is why nearly every state change is followed by this call.
     */
    public void reloadUI() {
        if (adapter != null) {

            adapter.updateCheckoutModel(checkoutModelBundle.getCheckoutModelItems());

        }
    }

    /**
     * An empty field sends nothing and only closes the dialog. Otherwise the total is dropped, the
     * code is remembered for checkApplayedCard, and the presenter applies it. The keyboard is
     * hidden before dismissing in every case.
     */
    private void applyCouponFromDialog(EditText editText, DialogInterface dialog, int which) {
        String applyCouponCode = editText.getText().toString();
        if (!applyCouponCode.equalsIgnoreCase("")) {
            checkoutModelBundle.setCartTotal(null);
            reloadUI();
            this.applyedCoupon = applyCouponCode;
            cartPresenter.applyCoupons(applyCouponCode);
        }
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        alertDialogEnterCoupon.dismiss();
    }

    /**
     * Removal needs no text; the presenter's delete result leads to a fresh total through
     * showCouponstCodeDeleteResult.
     */
    private void removeCouponFromDialog(EditText editText, DialogInterface dialog, int which) {
        checkoutModelBundle.setCartTotal(null);
        reloadUI();
        cartPresenter.deleteCoupons();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        alertDialogEnterCoupon.dismiss();
    }

    /**
     * Needed because the dialog is built non-cancelable, so the close icon is the only way out
     * besides the buttons.
     */
    private void dismissCouponDialog(EditText editText, View v) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        alertDialogEnterCoupon.dismiss();
    }

    /**
     * Skips building a new dialog while one is already showing. The field is prefilled with the
     * current non-empty coupon code, and Remove Code appears only when the last total carried a
     * coupon. Back and outside taps do not close it.
     */
    public void showEnterCouponDialog() {
        if (alertDialogEnterCoupon == null || !alertDialogEnterCoupon.isShowing()) {
            LayoutInflater inflater = requireActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.seldetra_edittext_dialog, null);
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity(),
                    getDialogTheme());
            EditText textInputEditText = dialogView.findViewById(R.id.et_text);
            TextView title = dialogView.findViewById(R.id.title);
            ImageView close = dialogView.findViewById(R.id.close);
            title.setText(getString(R.string.coupon_pop_up_title));
            if (checkoutModelBundle.getCartTotal() != null && checkoutModelBundle.getCartTotal().getCouponCode() != null && !checkoutModelBundle.getCartTotal().getCouponCode().equalsIgnoreCase("")) {
                textInputEditText.setText(checkoutModelBundle.getCartTotal().getCouponCode());
            }
            dialog.setCancelable(false);
            dialog.setPositiveButton(getString(R.string.coupon_pop_up_button_apply),
                    (dialog1, which) -> applyCouponFromDialog(textInputEditText, dialog1, which));

            if (isHasCouponCode) {
                dialog.setNegativeButton("Remove Code",
                        (dialog1, which) -> removeCouponFromDialog(textInputEditText, dialog1, which));
            }
            close.setOnClickListener(v -> dismissCouponDialog(textInputEditText, v));
            dialog.setView(dialogView);
            alertDialogEnterCoupon = dialog.create();
            alertDialogEnterCoupon.show();

            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard open right after the dialog appears so the user can type
            // immediately.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            dialogView.requestFocus();
        }
    }

    /**
     * Only opens once a total is known, since the dialog is created from it. Any earlier dialog
     * with the same tag is removed in the same transaction, and the transaction is added to the
     * child back stack.
     */
    public void showEnterGiftDialog() {
        if (checkoutModelBundle.getCartTotal() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("tag_gift_cards");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            GiftCardsDialogFragment.newInstance(checkoutModelBundle.getCartTotal())
                    .show(ft, "tag_gift_cards");
        }
    }

    /**
     * Theme for the coupon dialog; a subclass can return another style.
     */
    public int getDialogTheme() {
        return R.style.AppCompatAlertDialogStyle;
    }


    /**
     * Pick-up is available only when every product's quantity map has the selected store's code
     * with a non-zero count. Example for store "S1": maps {"S1":"3"} and {"S1":"0"} give false
     * because the second count is 0; a map missing "S1" also gives false. An empty or null list,
     * or no chosen store, gives false. The list is stored even when null.
     */
    @Override
    public void showPickUpProductsStatus(List<MagentoQtyjsonDTO> magentoQtyjsonDTOS) {
        checkoutModelBundle.setQtyjsonDTOs(magentoQtyjsonDTOS);
        StoreLocatorItems selectedStore = checkoutModelBundle.getStoreForPickUp();
        if (magentoQtyjsonDTOS != null && !magentoQtyjsonDTOS.isEmpty() && selectedStore != null) {
            boolean isAvailable = true;
            for (MagentoQtyjsonDTO qtyjsonDTO : magentoQtyjsonDTOS) {
                if (!qtyjsonDTO.getQty().containsKey(selectedStore.getStoreCode())) {
                    isAvailable = false;
                } else {
                    String qty = qtyjsonDTO.getQty().get(selectedStore.getStoreCode());
                    if (qty == null || Integer.parseInt(qty) == 0) {
                        isAvailable = false;
                    }
                }
            }
            checkoutModelBundle.setAvailableForPickUp(isAvailable);
        } else {
            checkoutModelBundle.setAvailableForPickUp(false);
        }
        reloadUI();
    }

    public void actionInitBraintree() {
        showPaymentMethods();
    }

    /**
     * Without ready payment clients, the activity is asked to fetch them, and readiness later
     * arrives as payments_clients_ready, which reruns refreshPage. With a known grand total, the
     * current selection decides which new entry starts selected. A total of 12.5 yields UNKNOWN
     * and PAYPAL, AFFIRM when enabled, and GOOGLE_PAY through the ready callback, which is the
     * only place that list is stored. A total of 0.0 or less yields one selected FREE entry,
     * stored at once.
     */
    public void showPaymentMethods() {
        if (braintreeReady) {
            if (checkoutModelBundle != null && checkoutModelBundle.getCartTotal() != null && checkoutModelBundle.getCartTotal().getBaseGrandTotal() != null) {
                PaymentMethodItem currentItem = checkoutModelBundle.getSelectedPaymentMethod();
                boolean paypalS = false;
                boolean unknownS = false;
                boolean app = false;
                boolean affirm = false;
                // No current selection leaves all four flags false; every switch case sets paypalS
                // explicitly, so only a PAYPAL selection keeps it true.
                if (currentItem != null) {
                    paypalS = true;
                    switch (checkoutModelBundle.getSelectedPaymentMethod().getType()) {
                        case UNKNOWN:
                            unknownS = true;
                            paypalS = false;
                            break;
                        case PAYPAL:
                            paypalS = true;
                            break;
                        case GOOGLE_PAY:
                            paypalS = false;
                            app = true;
                            break;
                        case AFFIRM:
                            paypalS = false;
                            affirm = true;
                            break;
                        default:
                            paypalS = false;
                            break;
                    }
                }
                ArrayList<PaymentMethodItem> items = new ArrayList<>();
                if (checkoutModelBundle.getCartTotal().getBaseGrandTotal() > 0.0) {


                    PaymentMethodItem creditCard = new PaymentMethodItem(ExtendPaymentMethodType.UNKNOWN, unknownS);
                    PaymentMethodItem paypal = new PaymentMethodItem(ExtendPaymentMethodType.PAYPAL, paypalS);

                    items.add(creditCard);
                    items.add(paypal);

                    // Copied into a local so the lambda can capture it.
                    boolean googlePaySelected = app;
                    ((BaseActivity) requireActivity()).getGooglePayClient().isReadyToPay(requireActivity(), (isReady, exception) -> onPaymentMethodsReady(googlePaySelected, items, isReady, exception));
                    if (UserStore.getEnabledAffirm()) {
                        PaymentMethodItem affirmPay = new PaymentMethodItem(ExtendPaymentMethodType.AFFIRM, affirm);
                        items.add(affirmPay);
                        // The stored affirm choice is used once: the new AFFIRM entry becomes the
                        // selected method, and the stored flag is cleared so later rebuilds do not
                        // force it again.
                        if (UserStore.getSelectedAffirm()) {
                            checkoutModelBundle.setSelectedPaymentMethod(affirmPay);
                            UserStore.setSelectedAffirm(false);
                        }

                    }

                } else {

                    PaymentMethodItem freePay = new PaymentMethodItem(ExtendPaymentMethodType.FREE, true);
                    items.add(freePay);
                    checkoutModelBundle.setSelectedPaymentMethod(freePay);
                    checkoutModelBundle.setAvailablePaymentMethod(items);
                    showAdditionalPaymentMethods();
                }
            }
        } else {
            ((BaseActivity) requireActivity()).fetchPaymentMethods();
        }
    }

    /**
     * A null store is ignored. Otherwise the store is recorded, availability is recomputed from
     * the stored quantities, the aggregated pick-up entry is refreshed for this store, and pick-up
     * entries become the selection. Shipping information is saved only when both addresses exist
     * and the selection is a pick-up method.
     */
    public void updateStorePickUpInformation(StoreLocatorItems storeLocatorItems) {
        if (storeLocatorItems != null) {
            checkoutModelBundle.setStoreForPickUp(storeLocatorItems);
            showPickUpProductsStatus(checkoutModelBundle.getQtyjsonDTOs());
            reloadPickUpMethod();
            if (checkoutModelBundle.getAvailableShippingMethod() != null) {
                for (ShippingMethodItem shippingMethodItem : checkoutModelBundle.getAvailableShippingMethod()) {
                    if (shippingMethodItem.getAvailable() && shippingMethodItem.getCarrierCode() != null &&
                            shippingMethodItem.isStorePickupMethod()) {
                        checkoutModelBundle.setSelectedShippingMethodItem(shippingMethodItem);
                        shippingMethodItem.setSelected(true);
                    } else {
                        shippingMethodItem.setSelected(false);
                    }
                }
            }
            reloadUI();
            if (checkoutModelBundle.getShippingAddress() != null && checkoutModelBundle.getBillingAddress() != null && checkoutModelBundle.getSelectedShippingMethodItem() != null &&
                    getIsPaypal() != null &&
                    checkoutModelBundle.getSelectedShippingMethodItem().getCarrierCode() != null &&
                    checkoutModelBundle.getSelectedShippingMethodItem().isStorePickupMethod()
            ) {
                checkoutModelBundle.setCartTotal(null);
                reloadUI();
                cartPresenter.saveShippingInformationUseCase(checkoutModelBundle.getShippingAddress(), checkoutModelBundle.getBillingAddress(), checkoutModelBundle.getSelectedShippingMethodItem(), getIsPaypal());
            }
        }
    }

    /**
     * Fills an empty pick-up store by trying the candidate from the last selected store code
     * first, then the favourite store. A store counts only when some per-store pick-up method's
     * code equals its store code, case-insensitively: methods "s1" and "s2" with candidate code
     * "S2" pick the candidate. The first match returns at once.
     */
    public void checkStoreForPickUp() {
        if (checkoutModelBundle.getStoreForPickUp() == null && checkoutModelBundle.getCandidateToStoreForPickUp() != null &&
                checkoutModelBundle.getStorePickUpShippingMethod() != null && !checkoutModelBundle.getStorePickUpShippingMethod().isEmpty()) {
            for (ShippingMethodItem shippingMethodItem : checkoutModelBundle.getStorePickUpShippingMethod()) {
                if (checkoutModelBundle.getCandidateToStoreForPickUp() != null &&
                        shippingMethodItem.getMethodCode() != null &&
                        shippingMethodItem.getMethodCode().equalsIgnoreCase(checkoutModelBundle.getCandidateToStoreForPickUp().getStoreCode())) {
                    checkoutModelBundle.setStoreForPickUp(checkoutModelBundle.getCandidateToStoreForPickUp());
                    showPickUpProductsStatus(checkoutModelBundle.getQtyjsonDTOs());
                    return;
                }
            }
        }
        if (checkoutModelBundle.getStoreForPickUp() == null && checkoutModelBundle.getMyStore() != null &&
                checkoutModelBundle.getStorePickUpShippingMethod() != null && !checkoutModelBundle.getStorePickUpShippingMethod().isEmpty()) {
            for (ShippingMethodItem item : checkoutModelBundle.getStorePickUpShippingMethod()) {
                if (checkoutModelBundle.getMyStore() != null &&
                        item.getMethodCode() != null &&
                        item.getMethodCode().equalsIgnoreCase(checkoutModelBundle.getMyStore().getStoreCode())) {
                    checkoutModelBundle.setStoreForPickUp(checkoutModelBundle.getMyStore());
                    showPickUpProductsStatus(checkoutModelBundle.getQtyjsonDTOs());
                    return;
                }
            }
        }
    }

    /**
     * Copies price, availability, error and expedited fields from the per-store pick-up method
     * matching the chosen store into the single aggregated pick-up entry in the available list.
     * Carrier code and titles stay as built. It stops after the first copy.
     */
    public void reloadPickUpMethod() {
        if (checkoutModelBundle.getStoreForPickUp() != null && checkoutModelBundle.getStorePickUpShippingMethod() != null && checkoutModelBundle.getAvailableShippingMethod() != null) {
            for (ShippingMethodItem shippingMethodItem : checkoutModelBundle.getAvailableShippingMethod()) {
                if (shippingMethodItem.getCarrierCode() != null && shippingMethodItem.isStorePickupMethod()) {
                    String selectedStoreCode = checkoutModelBundle.getStoreForPickUp().getStoreCode();
                    for (ShippingMethodItem item : checkoutModelBundle.getStorePickUpShippingMethod()) {
                        if (item.getMethodCode() != null && item.getMethodCode().equalsIgnoreCase(selectedStoreCode)) {
                            shippingMethodItem.setMethodCode(item.getMethodCode());
                            shippingMethodItem.setAmount(item.getAmount());
                            shippingMethodItem.setErrorMessage(item.getErrorMessage());
                            shippingMethodItem.setPriceInclTax(item.getPriceInclTax());
                            shippingMethodItem.setPriceExclTax(item.getPriceExclTax());
                            shippingMethodItem.setAvailable(item.getAvailable());
                            shippingMethodItem.setBaseAmount(item.getBaseAmount());
                            shippingMethodItem.setExpeditedShippingUse(item.getExpeditedShippingUse());
                            shippingMethodItem.setExpeditedShippingCommonMessage(item.getExpeditedShippingCommonMessage());
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty address book opens the new-address form for a shipping address (type 3).
     */
    @Override
    public void showEmptyAddressBook() {
        addNewAddress(3);
    }

    /**
     * Leaves checkout when the address editor finished without a shipping address, since shipping
     * cannot be estimated without one.
     */
    public void addressNotAdded(EventNoAddressAdded event) {
        if (checkoutModelBundle == null || checkoutModelBundle.getShippingAddress() == null) {
            backScreen();
        }
    }

    @Override
    public void showNeedToUpgradeDialog(String msg) {
        ((BaseActivity) requireActivity()).showOpenAppStorePageDialog(requireActivity(), msg,
                247);
    }

    /**
     * Holds every RxBus subscription of this screen; all run on the main thread. Handlers that
     * take a source act only for source 6, the value addNewAddress passes when opening the address
     * editor, so events from other screens are ignored.
     */
    public class GiftCardsUpdateTotalObserver {

        @Subscribe(tags = {@Tag("address_book_none_address")}, thread = EventThread.MAIN_THREAD)
        public void _addressNotAdded(EventNoAddressAdded event) {
            BaseCartCheckoutFragment.this.addressNotAdded(event);
        }

        /**
         * Posted by the confirm callbacks after reward or credit changes; skipped while presenters
         * are not built yet. Otherwise it drops the total and asks for a new one.
         */
        @Subscribe(tags = {@Tag("action_update_total_cart")}, thread = EventThread.MAIN_THREAD)
        public void _needUpdateCartTotal(EventGiftCartUpdateTotal event) {
            if (cartPresenter != null) {
                checkoutModelBundle.setCartTotal(null);
                updateUI();
                cartPresenter.getCartTotal();
            }
        }

        /**
         * The store selector's result: first applies the store, then recomputes availability with
         * the quantities that came with the event.
         */
        @Subscribe(tags = {@Tag("action_select_store_for_pickup")}, thread = EventThread.MAIN_THREAD)
        public void _needUpdateStorePickInforamtion(EventSelectStoreForPickUp event) {
            if (event.getSource() == 6) {
                updateStorePickUpInformation(event.getStoreLocatorItems());
                showPickUpProductsStatus(event.getMagentoQtyjsonDTOs());
            }
        }

        /**
         * A null code is ignored; the presenter's result arrives through showGiftCardCodeResult.
         */
        @Subscribe(tags = {@Tag("action_apply_gift_card")}, thread = EventThread.MAIN_THREAD)
        public void _needAppyGiftCard(EventApplyGiftCard event) {
            if (event.getCode() != null) {
                applyedGiftCard = event.getCode();
                cartPresenter.applyGiftCard(event.getCode());
            }
        }

        @Subscribe(tags = {@Tag("action_address_book_item_done")}, thread = EventThread.MAIN_THREAD)
        public void _addingNewAddress(EventAddressBookItemDone event) {
            if (event.getSource() == 6) {
                BaseCartCheckoutFragment.this.addingNewAddress(event.getAddressBookItem(), event.getAddressType());
            }
        }

        @Subscribe(tags = {@Tag("cart_select_address")}, thread = EventThread.MAIN_THREAD)
        public void _applyShippingAddress(EventCartSelectAddress event) {
            if (event.getSource() == 6) {
                BaseCartCheckoutFragment.this.applyShippingAddress(event.getAddressBookItem(), event.getAddressType());
            }
        }

        @Subscribe(tags = {@Tag("cart_add_new_address")}, thread = EventThread.MAIN_THREAD)
        public void _needAddNewAddress(EventAddNewAddress event) {
            BaseCartCheckoutFragment.this.needAddNewAddress(event);
        }

        /**
         * Records readiness and reruns the full load so showPaymentMethods can now build the list.
         */
        @Subscribe(tags = {@Tag("payments_clients_ready")}, thread = EventThread.MAIN_THREAD)
        public void paymentIsReady(RxEvent.EventPaymentClientReady event) {
            braintreeReady = event.isReady();
            refreshPage();
        }

    }

    /**
     * One instance is used for both register and unregister, so the unregister in onDestroyView
     * removes exactly what onCreateView added.
     */
    private final GiftCardsUpdateTotalObserver giftCardsUpdateTotalObserver = new GiftCardsUpdateTotalObserver();

    /**
     * Builds a message such as "Discount code SAVE10 applied for $10.00" from the pending code and
     * the amount string, with the bar recoloured and black text.
     */
    private void showSuccesfullAddCouponCode(String applyedCoupon, String valueAppliedCoupom) {
        Snackbar snack = Snackbar.make(binding.mainView, "Discount code " + applyedCoupon + " applied for $" + valueAppliedCoupom, Snackbar.LENGTH_LONG);
        snack.getView().setBackgroundColor(Color.parseColor("#8eb740"));
        ((TextView) snack.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.BLACK);
        snack.show();
    }

    /**
     * Silent when the total or its applied reward value is null.
     */
    private void showSuccesfullAdpplyRewardPoint(CartTotal cartTotal) {
        if (cartTotal != null && cartTotal.getRewardPointValue() != null) {
            Snackbar snack = Snackbar.make(binding.mainView, "$" + cartTotal.getRewardPointValueText() + " was applied to this order", Snackbar.LENGTH_LONG);
            snack.getView().setBackgroundColor(Color.parseColor("#8eb740"));
            ((TextView) snack.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.BLACK);
            snack.show();
        }
    }

    private void showSuccesfullAdpplyStoreCredit(CartTotal cartTotal) {
        if (cartTotal != null && cartTotal.getCustomerBalance() != null) {
            Snackbar snack = Snackbar.make(binding.mainView, "$" + cartTotal.getCustomerBalanceText() + " was applied to this order", Snackbar.LENGTH_LONG);
            snack.getView().setBackgroundColor(Color.parseColor("#8eb740"));
            ((TextView) snack.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.BLACK);
            snack.show();
        }
    }

    private void showSuccesfullCancelReward() {
        Snackbar snack = Snackbar.make(binding.mainView, getString(R.string.reward_point_was_cancelled), Snackbar.LENGTH_LONG);
        snack.getView().setBackgroundColor(Color.parseColor("#8eb740"));
        ((TextView) snack.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.BLACK);
        snack.show();
    }

    private void showSuccesfullCancelStoreCredit() {
        Snackbar snack = Snackbar.make(binding.mainView, getString(R.string.store_credit_was_cancelled), Snackbar.LENGTH_LONG);
        snack.getView().setBackgroundColor(Color.parseColor("#8eb740"));
        ((TextView) snack.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.BLACK);
        snack.show();
    }

    /**
     * Toggles reward points with the same conditions that produce the reward row: a non-zero
     * applied value clears, otherwise analytics is recorded and points are applied. When none of
     * the conditions hold, nothing happens.
     */
    public void rewardsPointAction() {
        if (checkoutModelBundle != null && checkoutModelBundle.getCartTotal() != null && checkoutModelBundle.getCartTotal().getMagentoUser() != null &&
                checkoutModelBundle.getCartTotal().getMagentoUser().getRewardPointBalance() != null &&
                checkoutModelBundle.getCartTotal().getMagentoUser().getRewardCurrencyAmount() != null &&
                checkoutModelBundle.getCartTotal().getRewardPointValue() != null &&
                (checkoutModelBundle.getCartTotal().getMagentoUser().getRewardCurrencyAmount() > 0 || checkoutModelBundle.getCartTotal().getRewardPointValue() != 0)
        ) {
            if (checkoutModelBundle.getCartTotal().getRewardPointValue() != 0) {
                cartPresenter.clearRewardsPoint();
            } else {
                ((BaseActivity) requireActivity()).getAnalyticsHelper().eventUsedPoint();
                cartPresenter.applyRewardPoints();
            }
        }
    }

    /**
     * Toggles store credit: a non-zero customer balance means credit is applied and gets cleared;
     * otherwise analytics is recorded and credit is applied.
     */
    public void storeCreditAction() {
        if (checkoutModelBundle != null && checkoutModelBundle.getCartTotal() != null && checkoutModelBundle.getCartTotal().getMagentoUser() != null &&
                checkoutModelBundle.getCartTotal().getMagentoUser().getStoreCredit() != null && checkoutModelBundle.getCartTotal().getCustomerBalance() != null &&
                (checkoutModelBundle.getCartTotal().getMagentoUser().getStoreCredit() != 0 || checkoutModelBundle.getCartTotal().getCustomerBalance() != 0)
        ) {
            if (checkoutModelBundle.getCartTotal().getCustomerBalance() != 0) {
                cartPresenter.clearStorePoint();
            } else {
                ((BaseActivity) requireActivity()).getAnalyticsHelper().eventUserStoreCredit();
                cartPresenter.applyStoreCredit();
            }
        }
    }

    // CartPresenter Listener

    @Override
    public void startRefreshPage() {

    }

    /**
     * A null total clears the coupon flag, is stored as null, and produces no payment list. The
     * checkApplayedCard call must stay before the total is stored so it compares the incoming
     * total against pending requests. showPaymentMethods then rebuilds the payment list from the
     * new total.
     */
    @Override
    public void showCartTotal(CartTotal cartTotal) {
        isHasCouponCode = false;
        if (cartTotal != null && cartTotal.getCouponCode() != null &&
                !cartTotal.getCouponCode().equalsIgnoreCase("")
        ) {
            isHasCouponCode = true;
        }

        checkApplayedCard(cartTotal);

        checkoutModelBundle.setCartTotal(cartTotal);

        showPaymentMethods();
        reloadUI();
    }

    /**
     * Stored for the adapter rows.
     */
    @Override
    public void showCreditCardList(List<SubscriptionCardsDTO> cardsDTOList) {
        checkoutModelBundle.setCardsDTOList(cardsDTOList);
        reloadUI();
    }


    @Override
    public void showSuccesfullAddToMineCart(ProductItem productItem) {

    }

    @Override
    public void showConfirmUpdateCartProduct(ProductItem productItem) {

    }

    @Override
    public void showCreatedOrder(FinalConfirmationModel model) {

    }

    @Override
    public void showConfirmResetCart() {

    }

    @Override
    public void confirmCreateGuestCart(String cartId) {

    }

    @Override
    public void showRecoveryCartTotal(CartTotal cartTotal) {

    }

    /**
     * A null favourite keeps the one already stored. When no pick-up store is chosen, the store
     * list is searched for the last selected store code, case-insensitively, and the last match
     * becomes the candidate. checkStoreForPickUp then resolves candidate or favourite, and
     * reloadPickUpMethod copies that store's prices into the pick-up entry.
     */
    @Override
    public void showMyFavoriteStore(StoreLocatorItems myStore, ArrayList<StoreLocatorItems> magentoStores) {
        if (myStore != null) {
            checkoutModelBundle.setMyStore(myStore);
        }
        if (checkoutModelBundle.getStoreForPickUp() == null && !UserStore.getLastSelectedStoreCode().equalsIgnoreCase("") && magentoStores != null && !magentoStores.isEmpty()) {
            String selectedStore = UserStore.getLastSelectedStoreCode();
            for (StoreLocatorItems storeLocatorItems : magentoStores) {
                if (storeLocatorItems.getStoreCode().equalsIgnoreCase(selectedStore)) {
                    checkoutModelBundle.setCandidateToStoreForPickUp(storeLocatorItems);
                }
            }
        }
        checkStoreForPickUp();
        reloadPickUpMethod();
        reloadUI();
    }

    /**
     * The four confirm callbacks act the same way: on success they set a one-shot flag and post
     * action_update_total_cart. The observer then re-fetches the total, and the message appears
     * when checkApplayedCard next runs.
     */
    @Override
    public void confirmClearRewardPoints(Boolean successOperation) {
        if (successOperation) {
            needShowPopUpRewardCancel = true;
            RxBus.get().post("action_update_total_cart", new EventGiftCartUpdateTotal());
        }
    }

    @Override
    public void confirmClearStoreCredit(Boolean successOperation) {
        if (successOperation) {
            needShowPopUpStoreCreditCancel = true;
            RxBus.get().post("action_update_total_cart", new EventGiftCartUpdateTotal());
        }
    }

    @Override
    public void showConfirmApplyRewardsPoint(Boolean successOperation) {
        if (successOperation) {
            needShowPopUpRewardApply = true;
            RxBus.get().post("action_update_total_cart", new EventGiftCartUpdateTotal());
        }
    }

    @Override
    public void showConfirmApplyStoreCredit(Boolean successOperation) {
        if (successOperation) {
            needShowPopUpStoreCreditApply = true;
            RxBus.get().post("action_update_total_cart", new EventGiftCartUpdateTotal());
        }
    }

    @Override
    public void showPaymentNonce(PaymentNonceDTO paymentNonceDTO) {

    }

    /**
     * Splits the methods into per-store pick-up methods (carrier code plus pick-up flag) and
     * regular ones. Pick-ups are collapsed into one synthetic "pickupstore" entry appended to the
     * regular list, which becomes the list shown. The per-store list is kept for later store
     * changes.
     */
    @Override
    public void showShippingMethods(List<ShippingMethodItem> shippingMethodItems) {

        ArrayList<ShippingMethodItem> regular = new ArrayList<>();
        ArrayList<ShippingMethodItem> pickUp = new ArrayList<>();

        for (ShippingMethodItem item : shippingMethodItems) {
            if (item.getCarrierCode() != null && item.isStorePickupMethod()) {
                pickUp.add(item);
            } else {
                regular.add(item);
            }
        }

        // The synthetic entry is available only when all pick-up methods are. It carries the last
        // non-empty error among unavailable ones, then takes the fields of the method for the last
        // selected store. Example: s1 available and s2 unavailable "Out of stock", with last store
        // s1: first unavailable with that error, then s1's values make it available.
        if (!pickUp.isEmpty()) {
            boolean isAvaiblePickUp = true;
            String errorMessage = "";
            for (ShippingMethodItem item : pickUp) {
                if (!item.getAvailable()) {
                    if (item.getErrorMessage() != null && !item.getErrorMessage().equalsIgnoreCase("")) {
                        errorMessage = item.getErrorMessage();
                    }
                    isAvaiblePickUp = false;
                }
            }
            ShippingMethodItem shippingMethodItem = new ShippingMethodItem();
            shippingMethodItem.setCarrierCode("pickupstore");
            shippingMethodItem.setCarrierTitle("Store Pickup");
            shippingMethodItem.setMethodCode("");
            shippingMethodItem.setErrorMessage(errorMessage);

            shippingMethodItem.setMethodTitle("Store Pickup");
            shippingMethodItem.setAvailable(isAvaiblePickUp);

            shippingMethodItem.setAmount(0.0);
            shippingMethodItem.setBaseAmount(0.0);

            shippingMethodItem.setPriceExclTax(0.0);
            shippingMethodItem.setPriceInclTax(0.0);
            String selectedStore = UserStore.getLastSelectedStoreCode();
            for (ShippingMethodItem item : pickUp) {
                if (item.getMethodCode() != null && item.getMethodCode().equalsIgnoreCase(selectedStore)) {
                    shippingMethodItem.setMethodCode(item.getMethodCode());
                    shippingMethodItem.setAmount(item.getAmount());
                    shippingMethodItem.setErrorMessage(item.getErrorMessage());
                    shippingMethodItem.setPriceInclTax(item.getPriceInclTax());
                    shippingMethodItem.setPriceExclTax(item.getPriceExclTax());
                    shippingMethodItem.setAvailable(item.getAvailable());
                    shippingMethodItem.setBaseAmount(item.getBaseAmount());
                    shippingMethodItem.setExpeditedShippingUse(item.getExpeditedShippingUse());
                    shippingMethodItem.setExpeditedShippingCommonMessage(item.getExpeditedShippingCommonMessage());

                }
            }

            regular.add(shippingMethodItem);
        }

        checkoutModelBundle.setAvailableShippingMethod(regular);
        checkoutModelBundle.setStorePickUpShippingMethod(pickUp);

        // Selection scans the full incoming list, not the collapsed one. An available method
        // matching the last shipping method code wins, but a match on the last store code is
        // checked afterwards and overrides it. With no match, the first method is taken only if
        // available. An empty list shows an error and leaves the selection unchanged.
        if (!shippingMethodItems.isEmpty()) {
            boolean isSeclected = false;
            String lastSelectedCode = UserStore.getLastSelectedShippingMethodCode();
            for (ShippingMethodItem shippingMethodItem : shippingMethodItems) {
                if (shippingMethodItem.getMethodCode() != null && shippingMethodItem.getAvailable() && shippingMethodItem.getMethodCode().equalsIgnoreCase(lastSelectedCode)) {
                    checkoutModelBundle.setSelectedShippingMethodItem(shippingMethodItem);
                    isSeclected = true;
                }
            }
            lastSelectedCode = UserStore.getLastSelectedStoreCode();
            for (ShippingMethodItem shippingMethodItem : shippingMethodItems) {
                if (shippingMethodItem.getMethodCode() != null && shippingMethodItem.getAvailable() && shippingMethodItem.getMethodCode().equalsIgnoreCase(lastSelectedCode)) {
                    checkoutModelBundle.setSelectedShippingMethodItem(shippingMethodItem);
                    isSeclected = true;
                }
            }
            if (!isSeclected && shippingMethodItems.get(0).getAvailable()) {
                checkoutModelBundle.setSelectedShippingMethodItem(shippingMethodItems.get(0));
            }
        } else {
            showError(getString(R.string.shipping_address_wrong_data));
        }

        // Marks the shown entries by method code; the synthetic pick-up entry matches because its
        // code was set to the selected store's method code.
        if (checkoutModelBundle.getSelectedShippingMethodItem() != null) {
            for (ShippingMethodItem shippingMethodItem : checkoutModelBundle.getAvailableShippingMethod()) {
                shippingMethodItem.setSelected(false);
                if (shippingMethodItem.getMethodCode() != null && shippingMethodItem.getMethodCode().equalsIgnoreCase(checkoutModelBundle.getSelectedShippingMethodItem().getMethodCode())) {
                    shippingMethodItem.setSelected(true);
                }
            }
        }

        checkStoreForPickUp();
        reloadUI();

        // Runs even when nothing is selected, passing a null shipping method.
        cartPresenter.saveShippingInformationUseCase(checkoutModelBundle.getShippingAddress(), checkoutModelBundle.getBillingAddress(), checkoutModelBundle.getSelectedShippingMethodItem(), getIsPaypal());
    }

    /**
     * An empty book opens the new-address form: billing (4) for a virtual-only cart, shipping (3)
     * otherwise. Otherwise existing shipping and billing choices are replaced by their
     * same-looking book entries. Default addresses fill whatever did not match, the last default
     * winning. The first book entry is the final fallback for shipping, and billing falls back to
     * shipping. Then billing is saved for virtual-only carts, or shipping is estimated by id when
     * present, else by the address itself.
     */
    @Override
    public void showUserAddressBook(List<AddressBookItem> addressBookItems) {
        if (addressBookItems.isEmpty()) {
            if (checkoutModelBundle.isVirtualProductOnly()) {
                addNewAddress(4);
            } else {
                addNewAddress(3);
            }
        } else {
            checkoutModelBundle.setUserAddressBook(addressBookItems);
            boolean isSetShippingAddress = false;
            boolean isSetBillingAddress = false;
            if (checkoutModelBundle.getShippingAddress() != null || checkoutModelBundle.getBillingAddress() != null) {
                for (AddressBookItem addressBookItem : checkoutModelBundle.getUserAddressBook()) {
                    if (checkoutModelBundle.getShippingAddress() != null && addressBookItem != null && UtilFunction.isAddressItemSame(checkoutModelBundle.getShippingAddress(), addressBookItem)) {
                        checkoutModelBundle.setShippingAddress(addressBookItem);
                        isSetShippingAddress = true;
                        addressBookItem.setSelect(true);
                    }
                    if (checkoutModelBundle.getBillingAddress() != null && addressBookItem != null && UtilFunction.isAddressItemSame(checkoutModelBundle.getBillingAddress(), addressBookItem)) {
                        isSetBillingAddress = true;
                        // Turning this off keeps a matched billing address from being overwritten
                        // by the shipping copy below.
                        checkoutModelBundle.setUseBillingAsShipping(false);
                        checkoutModelBundle.setBillingAddress(addressBookItem);
                    }
                }
            }

            for (AddressBookItem addressBookItem : checkoutModelBundle.getUserAddressBook()) {
                if (!isSetShippingAddress && addressBookItem.getDefaultShipping() != null && addressBookItem.getDefaultShipping()) {
                    checkoutModelBundle.setShippingAddress(addressBookItem);
                    addressBookItem.setSelect(true);
                }
                if (!isSetBillingAddress && addressBookItem.getDefaultBilling() != null && addressBookItem.getDefaultBilling()) {
                    checkoutModelBundle.setUseBillingAsShipping(false);
                    checkoutModelBundle.setBillingAddress(addressBookItem);
                }
            }
            if (checkoutModelBundle.getShippingAddress() == null) {
                checkoutModelBundle.setShippingAddress(checkoutModelBundle.getUserAddressBook().get(0));
            }
            if (checkoutModelBundle.isUseBillingAsShipping()) {
                checkoutModelBundle.setBillingAddress(checkoutModelBundle.getShippingAddress());
            }
            if (checkoutModelBundle.getBillingAddress() == null && checkoutModelBundle.getShippingAddress() != null) {
                checkoutModelBundle.setBillingAddress(checkoutModelBundle.getShippingAddress());
            }
            reloadUI();
            if (checkoutModelBundle.isVirtualProductOnly()) {
                cartPresenter.saveBillingInformationUseCase(checkoutModelBundle.getBillingAddress());
            } else {
                if (checkoutModelBundle.getShippingAddress().getId() != null) {
                    cartPresenter.estimateShipping(checkoutModelBundle.getShippingAddress().getId().intValue());
                } else {
                    cartPresenter.estimateShipping(checkoutModelBundle.getShippingAddress());
                }

            }

        }
    }

    @Override
    public void openLogin() {

    }

    @Override
    public void actionEstimateDelivery() {

    }

    /**
     * Countries arrive after every refreshPage, so this reruns address selection each time.
     */
    @Override
    public void showAddressBookCountries(List<CountryWithRegions> list) {
        this.magentoCountries = list;
        showUserAddress();
    }

    /**
     * Without countries the editor is not opened; the user sees a connection error and the screen
     * closes.
     */
    public void addNewAddress(int addressType) {
        //3 shippingOnly
        //4 billingOnly
        //6 bundleSource

        if (magentoCountries != null && !magentoCountries.isEmpty()) {
            baseNavigator.openMyAccountAddressBookNew((BaseActivity) requireActivity(), null, true, addressType, 6);
        } else {
            showError(requireActivity().getString(R.string.error_no_connection));
            backScreen();
        }
    }

    public void addingNewAddress(EventAddressBookItemDone event) {
        if (event.getSource() == 6) {
            addingNewAddress(event.getAddressBookItem(), event.getAddressType());
        }
    }

    /**
     * Type 3 re-marks the book selection by id and saves an address without an id. It becomes the
     * shipping address with the dependent choices reset, fills a missing billing address or
     * mirrors it when billing follows shipping, then estimates shipping; a null address closes the
     * screen. Type 4 saves a new address and sets billing: virtual-only carts save billing at
     * once, others reset shipping choices, stop mirroring and re-estimate from the shipping
     * address. Other types are ignored.
     */
    public void addingNewAddress(AddressBookItem addressBookItem, int addressType) {
        //3 shippingOnly
        //4 billingOnly
        switch (addressType) {
            case 3:
                if (checkoutModelBundle != null && checkoutModelBundle.getUserAddressBook() != null && addressBookItem.getId() != null) {
                    for (AddressBookItem addressBookItem1 : checkoutModelBundle.getUserAddressBook()) {
                        addressBookItem1.setSelect(false);
                        if (addressBookItem1.getId() == addressBookItem.getId().longValue()) {
                            addressBookItem1.setSelect(true);
                        }
                    }
                }
                if (addressBookItem != null && addressBookItem.getId() == null) {
                    addressBookPresenter.saveOrUpdateAddressBookItem(addressBookItem);
                }

                if (checkoutModelBundle != null && addressBookItem != null) {
                    checkoutModelBundle.setShippingAddress(addressBookItem);
                    checkoutModelBundle.setCartTotal(null);
                    checkoutModelBundle.setSelectedShippingMethodItem(null);
                    checkoutModelBundle.setAvailableShippingMethod(null);
                    checkoutModelBundle.setAvailablePaymentMethod(null);

                    if (checkoutModelBundle.getBillingAddress() == null) {
                        checkoutModelBundle.setBillingAddress(addressBookItem);
                    }
                    if (checkoutModelBundle.isUseBillingAsShipping()) {
                        checkoutModelBundle.setBillingAddress(addressBookItem);
                    }
                    reloadUI();
                    cartPresenter.estimateShipping(addressBookItem);
                } else {
                    backScreen();
                }

                break;
            case 4:
                if (addressBookItem != null && addressBookItem.getId() == null) {
                    addressBookPresenter.saveOrUpdateAddressBookItem(addressBookItem);
                }
                if (checkoutModelBundle != null && addressBookItem != null) {
                    if (checkoutModelBundle.isVirtualProductOnly()) {
                        checkoutModelBundle.setBillingAddress(addressBookItem);
                        cartPresenter.saveBillingInformationUseCase(checkoutModelBundle.getBillingAddress());
                        reloadUI();
                    } else {
                        checkoutModelBundle.setBillingAddress(addressBookItem);

                        checkoutModelBundle.setCartTotal(null);
                        checkoutModelBundle.setSelectedShippingMethodItem(null);
                        checkoutModelBundle.setAvailableShippingMethod(null);
                        checkoutModelBundle.setAvailablePaymentMethod(null);

                        checkoutModelBundle.setUseBillingAsShipping(false);
                        reloadUI();
                        if (checkoutModelBundle.getShippingAddress() != null) {
                            cartPresenter.estimateShipping(checkoutModelBundle.getShippingAddress());
                        } else {
                            showError(getString(R.string.shipping_address_wrong_data));
                        }

                    }
                }
                break;
        }
    }

    public void needAddNewAddress(EventAddNewAddress event) {
        addNewAddress(event.getAddressType());
    }

    /**
     * Same flow as addingNewAddress for an address picked from the book, so nothing is saved to
     * it. Unlike addingNewAddress, type 3 never fills a missing billing address, and type 4 leaves
     * the billing-as-shipping setting as it is.
     */
    public void applyShippingAddress(AddressBookItem addressBookItem, int addressType) {
        //3 shippingOnly
        //4 billingOnly
        switch (addressType) {
            case 3:
                if (checkoutModelBundle != null && checkoutModelBundle.getUserAddressBook() != null) {
                    for (AddressBookItem addressBookItem1 : checkoutModelBundle.getUserAddressBook()) {
                        addressBookItem1.setSelect(false);
                        if (addressBookItem1.getId() == addressBookItem.getId().longValue()) {
                            addressBookItem1.setSelect(true);
                        }
                    }
                }
                if (checkoutModelBundle != null && addressBookItem != null) {
                    checkoutModelBundle.setShippingAddress(addressBookItem);
                    checkoutModelBundle.setCartTotal(null);
                    checkoutModelBundle.setSelectedShippingMethodItem(null);
                    checkoutModelBundle.setAvailableShippingMethod(null);
                    checkoutModelBundle.setAvailablePaymentMethod(null);
                    if (checkoutModelBundle.isUseBillingAsShipping()) {
                        checkoutModelBundle.setBillingAddress(addressBookItem);
                    }
                    reloadUI();
                    cartPresenter.estimateShipping(addressBookItem);
                }
                break;
            case 4:
                if (checkoutModelBundle != null && addressBookItem != null) {
                    if (checkoutModelBundle.isVirtualProductOnly()) {
                        checkoutModelBundle.setBillingAddress(addressBookItem);
                        reloadUI();
                        cartPresenter.saveBillingInformationUseCase(checkoutModelBundle.getBillingAddress());
                    } else {
                        checkoutModelBundle.setBillingAddress(addressBookItem);
                        checkoutModelBundle.setCartTotal(null);
                        checkoutModelBundle.setSelectedShippingMethodItem(null);
                        checkoutModelBundle.setAvailableShippingMethod(null);
                        checkoutModelBundle.setAvailablePaymentMethod(null);
                        reloadUI();
                        if (checkoutModelBundle.getShippingAddress() != null) {
                            cartPresenter.estimateShipping(checkoutModelBundle.getShippingAddress());
                        } else {
                            showError(getString(R.string.shipping_address_wrong_data));
                        }
                    }
                }
                break;
        }
    }

    /**
     * A logged-in user whose total carries user data uses those addresses directly, and the
     * presenter gets its own copy. A logged-in user without it has the presenter load the book. A
     * guest goes straight to the new-address form, billing for a virtual-only cart and shipping
     * otherwise.
     */
    private void showUserAddress() {
        if (UserStore.checkUser()) {
            if (checkoutModelBundle.getCartTotal() != null && checkoutModelBundle.getCartTotal().getMagentoUser() != null) {
                MagentoUser magentoUser = checkoutModelBundle.getCartTotal().getMagentoUser();
                ArrayList<AddressBookItem> magentoAddresses;
                if (magentoUser.getAddresses() == null || magentoUser.getAddresses().isEmpty()) {
                    magentoAddresses = new ArrayList<>();
                    showEmptyAddressBook();
                } else {
                    magentoAddresses = new ArrayList<>(magentoUser.getAddresses());
                    showUserAddressBook(magentoUser.getAddresses());
                }
                addressBookPresenter.setUserAddressBook(magentoAddresses);
            } else {
                addressBookPresenter.loadUserAddressBook();
            }
        } else {
            if (checkoutModelBundle.isVirtualProductOnly()) {
                addNewAddress(4);
            } else {
                addNewAddress(3);
            }
        }
    }


}
