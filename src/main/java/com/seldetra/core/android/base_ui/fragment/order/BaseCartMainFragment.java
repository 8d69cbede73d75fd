/*
 * Shows the shopping cart screen and drives it from asynchronous presenter results. initView asks
 * CartPresenter for the cart total, and results come back through the MainCartView and
 * MainBaseAddressBookView callbacks. Each result is written into one shared CartModelBundle, which
 * holds the address, shipping methods, pickup store and totals, and reloadUI then passes the
 * bundle's items to BaseCartMainAdapter. Payment buttons appear only when an accepted total has
 * items and no errors and the payment clients report ready, and that readiness can arrive later
 * over RxBus. Presenters, the binding and the bus observer live from onCreateView to
 * onDestroyView, so several callbacks check binding before touching views.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.google.android.material.snackbar.Snackbar;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braintreepayments.api.GooglePayRequest;
import com.braintreepayments.api.PayPalCheckoutRequest;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.activity.BaseMainActivity;
import com.seldetra.core.android.base_ui.adapter.BaseCartMainAdapter;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal;
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp;
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain;
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar;
import com.seldetra.core.android.base_ui.listener.CartMainListener;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.cart.CartModelBundle;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.AddressBookPresenter;
import com.seldetra.core.android.base_ui.presenter.CartPresenter;
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView;
import com.seldetra.core.android.base_ui.view.MainCartView;
import com.seldetra.core.android.cart.CartViewModel;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.ShippingType;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.RxEvent;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.FragmentCartMainBinding;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.raffle.model.SalesToken;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import g.k_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base cart main fragment class
 * Whom extends {@link Hilt_BaseCartMainFragment}
 */
@Deprecated
public class BaseCartMainFragment extends Hilt_BaseCartMainFragment implements MainCartView, MainBaseAddressBookView {

    /*
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ Constants
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */
    public static final String TAG = "tag_card_main";

    /**
     * Argument key that newInstance writes and initView reads back into needCheckSalesToken;
     * because it lives in the arguments bundle, the flag survives fragment recreation.
     */
    public static final String ARG_CHECK_SALES_TOKEN = "arg_check_sal_tok";

    /*
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ Variables
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */
    private FragmentCartMainBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this); initView observes its country list
     * and asks it to load countries.
     */
    private CartViewModel viewModel;
    /**
     * Last cart total that showCartTotal accepted with at least one item and no product errors.
     * The payment handlers and the coupon dialog read this field. When a later total is empty or
     * blocked, this field keeps the older value while cartModelBundle holds the newer one.
     */
    protected CartTotal mCartTotal;
    /**
     * Created once per view in initView; reloadUI feeds it the bundle's item list, and the
     * listener callbacks read items back from it by position.
     */
    protected BaseCartMainAdapter adapter;
    /**
     * Shared state for the whole screen: every presenter callback writes here first, and reloadUI
     * renders from it. A new instance is made in each initView, so state from a previous view is
     * dropped.
     */
    protected CartModelBundle cartModelBundle;

    /**
     * Kept so showEnterCouponDialog can return early while a dialog is already showing, and so the
     * close icon can dismiss that same dialog.
     */
    protected k_2 alertDialogEnterCoupon = null;
    /**
     * Recomputed from every total that showCartTotal fully processes; it decides whether the
     * coupon dialog adds the "Remove Code" button.
     */
    protected boolean isHasCouponCode = false;
    /**
     * Code the user just submitted. checkApplayedCard compares it with the coupon in the next
     * returned total, shows the success message once on a match, and then sets it to null.
     */
    protected String applyedCoupon = "";

    /**
     * Created in initView with this fragment as its view, and destroyed in onDestroyView.
     */
    protected AddressBookPresenter addressBookPresenter;
    /**
     * Created in initView with this fragment as its view. Its results arrive through the
     * MainCartView callbacks below, and it is destroyed in onDestroyView.
     */
    protected CartPresenter cartPresenter;
    /**
     * Taken from the hosting BaseActivity in initView; all screen changes started from this
     * fragment go through it.
     */
    protected BaseNavigator baseNavigator;

    /**
     * Injected before use. It is handed to the bundle and the adapter, and handleGooglePayReady
     * reads its internal app name.
     */
    @Inject UIConfig uiConfig;
    /**
     * Whether the payment clients are ready. It is first read from the activity in initView and is
     * overwritten by the payments_clients_ready bus event. It gates PayPal, the Google Pay
     * readiness check and the payment buttons.
     */
    private Boolean braintreeReady = false;
    /**
     * A single final instance, so unregisterRxBus removes the same object that registerRxBus
     * added.
     */
    private final UpdateCartMainObserver updateCartMainObserver = new UpdateCartMainObserver();
    /**
     * Makes the view-cart analytics event fire at most once for each fragment instance, even
     * though showCartTotal runs on every refresh.
     */
    private boolean viewCartSend = false;

    /**
     * Supplies the size option id that both quantity buttons pass to updateQTYForItem.
     */
    @Inject ProductConfig productConfig;

    // Variable to determine whether sales token needs to be checked
    private boolean needCheckSalesToken = false;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any setup has
     * to travel in the arguments bundle that newInstance fills.
     */
    public BaseCartMainFragment() {
    }

    /* ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ Initialize Methods
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */

    public static BaseCartMainFragment newInstance(boolean needCheckSalesToken) {
        // The flag goes into the arguments rather than a field, so it is still present when the
        // system rebuilds the fragment; initView reads it back.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_CHECK_SALES_TOKEN, needCheckSalesToken);
        BaseCartMainFragment fragment = new BaseCartMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = FragmentCartMainBinding.inflate(inflater, container, false);
        // Created before registerRxBus and before onViewCreated, so initView can observe it
        // straight away.
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);

        // Paired with unregisterRxBus in onDestroyView, so the observer receives events only while
        // the view exists.
        registerRxBus();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the inflated view and binding are ready for all of the setup in
        // initView.
        initView(view);
    }

    @Override
    public void onPause() {
        // Stops any pull-to-refresh animation when the screen pauses, so it does not stay on. The
        // check covers a pause that comes after the binding has been cleared.
        if (binding != null && binding.swipe != null) {
            binding.swipe.setRefreshing(false);
            binding.swipe.destroyDrawingCache();
            binding.swipe.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no bus event can reach the fragment after the presenters are
        // destroyed and the binding is set to null.
        unregisterRxBus();
        cartPresenter.destroy();
        addressBookPresenter.destroy();
        // Clearing the binding releases the view hierarchy. After this, getToolbar returns null
        // and the binding-checking callbacks do nothing.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Theme for the coupon dialog builder. It is public, so a subclass can supply its own style.
     */
    public int getDialogTheme() {
        return R.style.AppCompatAlertDialogStyle;
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, false, true, false);
        // Shadow settings are applied after the activity's default back-toolbar setup, so they are
        // not overwritten by it.
        binding.sstoolbar.showShadow(false, true);
    }

    /**
     * Returns null once onDestroyView has cleared the binding, so callers must handle a missing
     * toolbar.
     */
    public SSToolbar getToolbar() {
        return binding == null ? null : binding.sstoolbar;
    }

    public void initView(View view) {
        // A fresh bundle for each view; the injected uiConfig is attached before any callback can
        // write into it.
        cartModelBundle = new CartModelBundle();
        cartModelBundle.setUiConfig(uiConfig);

        if (getArguments() != null) {
            // Defaults to false when the key is missing, so the sales-token check in showCartTotal
            // runs only for fragments built with the flag set.
            needCheckSalesToken = getArguments().getBoolean(ARG_CHECK_SALES_TOKEN, false);
        }

        // Only wires click handlers here. The baseNavigator they use is assigned a few lines
        // below, before any click can arrive.
        setupListener();
        UtilFunction.setupParent(requireActivity(), view);

        // Initial readiness. If it is false, the payment buttons stay hidden until the
        // paymentIsReady bus handler sets it and shows the total again.
        braintreeReady = ((BaseActivity) requireActivity()).getBraintreeStatus();
        // Copies the persisted store code into the current selection, so the pickup restore below
        // and the shipping-method matching both start from the saved choice.
        UserStore.setLastSelectedStoreCode(UserStore.getLastSelectedStoreCodeSaved());
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        // The address presenter reports back through showUserAddressBook and showEmptyAddressBook.
        addressBookPresenter = new AddressBookPresenter(this, (BaseActivity) requireActivity());
        cartPresenter = new CartPresenter(this, (BaseActivity) requireActivity());
        // Pull-to-refresh goes through refreshPage, which skips the refresh while an item deletion
        // is still pending.
        binding.swipe.setOnRefreshListener(this::onSwipeRefreshed);
        // Each new country list is stored in the bundle and then triggers showUserAddress, so the
        // address section is built only after countries are available.
        viewModel.getCountries().observe(getViewLifecycleOwner(), new Observer<List<CountryWithRegions>>() {
            @Override
            public void onChanged(List<CountryWithRegions> countryWithRegions) {
                showAddressBookCountries(countryWithRegions);
            }
        });
        // The adapter is built before the first total is requested, so reloadUI has somewhere to
        // render when the response arrives.
        initAdapter();
        // Asynchronous request; the result comes back in showCartTotal.
        cartPresenter.getCartTotal();
        viewModel.loadMagentoCountries();

        // Restore the pick up selection when a store was selected before
        if (UserStore.getInfoPickUpEnabledShipping() && !UserStore.getLastSelectedStoreCode()
                .equalsIgnoreCase("")) {
            cartModelBundle.setSelectedPickUpMethod(true);
            // The favorite store comes back in showMyFavoriteStore, which resolves the pickup
            // store. The product stock comes back in showPickUpProductsStatus.
            cartPresenter.loadFavoriteStore();
            cartPresenter.loadPickUpProductsStatus();
        }

        // The "go shopping" button is only visible in empty mode, where it returns to the home
        // page.
        binding.cartMainEmptyGoShop.setOnClickListener(this::onHomeClicked);
    }

    public void setupListener() {
        // Normal checkout clears the btnAffirm selection flag before navigating.
        binding.btnCheckout.setOnClickListener(this::onCheckoutClicked);
        // PayPal goes through onPayPalClicked, which does nothing until the payment clients are
        // ready and the total is positive.
        binding.btnPaypal.setOnClickListener(this::onPayPalClicked);

        // The btnAffirm button is shown and wired only when it is enabled in UserStore. initPay
        // and showCartTotal may change its visibility again later.
        if (UserStore.getEnabledAffirm()) {
            binding.btnAffirm.setVisibility(View.VISIBLE);
            binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks this payment path for the checkout screen. onCheckoutClicked,
                    // onPayPalClicked and onGooglePayClicked all set the flag back to false.
                    UserStore.setSelectedAffirm(true);
                    baseNavigator.openCartCheckoutFragment((BaseActivity) requireActivity(), mCartTotal);
                }
            });
        } else {
            // Hidden when disabled; no click handler is attached in this case.
            binding.btnAffirm.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses which payment buttons to show for mCartTotal. With the clients ready and a grand
     * total of 0, it hides PayPal, btnAffirm and Google Pay and labels the button "Checkout". With
     * the clients not ready, it asks the activity to fetch payment methods. With a positive total
     * and ready clients, it shows PayPal and "Continue to Checkout", and then checks whether
     * Google Pay is ready.
     */
    public void initPay() {
        // True for a missing total, a missing or non-positive grand total, or clients that are not
        // ready; any one of these keeps the alternative payment buttons from appearing.
        if (mCartTotal == null || mCartTotal.getBaseGrandTotal() == null || mCartTotal.getBaseGrandTotal() <= 0 || !braintreeReady) {

            // Separates the two failure cases: the else branch runs only when the clients are not
            // ready, even if the total is positive.
            if (braintreeReady) {
                binding.btnPaypal.setVisibility(View.GONE);
                binding.btnAffirm.setVisibility(View.GONE);
                binding.googlePaymentButton.getRoot().setVisibility(View.GONE);
                binding.btnCheckout.setText("Checkout");
            } else {
                ((BaseActivity) requireActivity()).fetchPaymentMethods();
            }
        } else {
            // Reached only with ready clients and a grand total above zero.
            binding.btnPaypal.setVisibility(View.VISIBLE);
            binding.btnCheckout.setText("Continue to Checkout");

            // btnAffirm is shown again here only when enabled, and is otherwise left as
            // setupListener set it.
            if (UserStore.getEnabledAffirm()) {
                binding.btnAffirm.setVisibility(View.VISIBLE);
            }

            // Google Pay visibility is decided asynchronously in handleGooglePayReady.
            startAndroidPayCheckout();
        }
    }

    /* ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ System Methods
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */

    @Override
    public void openLogin() {
    }

    /* ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ Main Methods
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */

    private void onSwipeRefreshed() {
        // Swipe and bus refreshes share this one path.
        refreshPage();
    }

    private void refreshPage() {
        // While the presenter reports a deletion still in progress, the whole refresh is skipped;
        // showCartTotal ignores totals under the same condition.
        if (cartPresenter.isDeleteComplete()) {
            // The cart total reload runs first; the pickup stock and delivery estimates follow.
            cartPresenter.getCartTotal();
            // Reload pick up products status
            if (UserStore.getInfoPickUpEnabledShipping() && cartModelBundle.isSelectedPickUpMethod()) {
                // Pickup stock is reloaded only when pickup is enabled and pickup is the chosen
                // method.
                cartPresenter.loadPickUpProductsStatus();
            }

            // Uses the bundle's current total, not the one just requested, so an estimate needs a
            // previously loaded cart with items.
            actionEstimateDelivery();

        }
    }

    /**
     * Empty mode hides the list and shows the empty message with its "go shopping" button;
     * showNormalMode reverses all three.
     */
    private void showEmptyMode() {
        binding.cartMainEmpty.setVisibility(View.VISIBLE);
        binding.cartMainEmptyGoShop.setVisibility(View.VISIBLE);
        binding.rvCart.setVisibility(View.GONE);
    }

    /**
     * Called with showEmptyMode after every change to the item list, so exactly one of the two
     * states is visible.
     */
    private void showNormalMode() {
        binding.cartMainEmpty.setVisibility(View.GONE);
        binding.cartMainEmptyGoShop.setVisibility(View.GONE);
        binding.rvCart.setVisibility(View.VISIBLE);
    }

    private void onHomeClicked(View view) {
        ((BaseActivity) requireActivity()).openHomePage();
    }

    /**
     * Clears the btnAffirm flag so the checkout screen treats this as a normal checkout, then
     * passes the last accepted total.
     */
    private void onCheckoutClicked(View view) {
        UserStore.setSelectedAffirm(false);
        baseNavigator.openCartCheckoutFragment((BaseActivity) requireActivity(), mCartTotal);
    }

    /**
     * Error callback for the Google Pay request. The message is shown only if there is one and the
     * view still exists, since the callback can arrive after onDestroyView.
     */
    private void ignorePaymentError(Exception e) {
        if (e != null && e.getMessage() != null && binding != null) showError(e.getMessage());
    }

    /**
     * Error callback for PayPal tokenizing, with the same guards as ignorePaymentError.
     */
    private void ignoreCheckoutError(Exception e) {
        if (e != null && e.getMessage() != null && binding != null) showError(e.getMessage());
    }

    /**
     * Starts PayPal checkout. It saves the total in the activity, logs begin-checkout analytics,
     * and asks the PayPal client to tokenize.
     */
    private void onPayPalClicked(View view) {
        UserStore.setSelectedAffirm(false);
        // Without ready clients, or without a total above zero, the click does nothing.
        if (braintreeReady) {
            if (mCartTotal != null && mCartTotal.getBaseGrandTotal() > 0) {
                ((BaseActivity) requireActivity()).saveCartTotal(mCartTotal);
                ((BaseActivity) requireActivity()).getAnalyticsHelper().eventBeginCheckout(mCartTotal,
                        mCartTotal.getBaseGrandTotal(),
                        "USD",
                        "PayPal",
                        mCartTotal.getItemQTY(),
                        mCartTotal.getProductItems());
                // The amount is the text form of the grand total. The request uses USD, the
                // "authorize" intent and a required shipping address.
                PayPalCheckoutRequest request = new PayPalCheckoutRequest(String.valueOf(mCartTotal.getBaseGrandTotalText()));
                request.setCurrencyCode("USD");
                request.setIntent("authorize");
                request.setShippingAddressRequired(true);
                ((BaseActivity) requireActivity()).getPayPalClient().tokenizePayPalAccount(requireActivity(), request,
                        this::ignoreCheckoutError);
            }
        }
    }

    /**
     * Starts Google Pay. Saving the total and the analytics run only when a grand total exists;
     * the pickup setup and the payment request follow in every case.
     */
    private void onGooglePayClicked(View view) {
        UserStore.setSelectedAffirm(false);
        if (mCartTotal != null && mCartTotal.getBaseGrandTotal() != null) {
            ((BaseActivity) requireActivity()).saveCartTotal(mCartTotal);
            ((BaseActivity) requireActivity()).getAnalyticsHelper().eventBeginCheckout(mCartTotal,
                    mCartTotal.getBaseGrandTotal(),
                    "USD",
                    "Google Pay",
                    mCartTotal.getItemQTY(),
                    mCartTotal.getProductItems());

        }
        ((BaseActivity) requireActivity()).setFastGooglePay(true);
        // True when the selected shipping method is store pickup. Passed on as the second argument
        // of createGooglePaymentRequest, where true leaves out the shipping-address requirement.
        boolean hasPickupMethod = cartModelBundle.getSelectedShippingMethodItem() != null &&
                cartModelBundle.getSelectedShippingMethodItem().isStorePickupMethod();
        // The activity is told which store to use for pickup, or that pickup is cleared, before
        // the payment sheet opens.
        if (hasPickupMethod) {
            ((BaseActivity) requireActivity()).enableStorePickupFromCart(cartModelBundle.getStoreForPickUp());
        } else {
            ((BaseActivity) requireActivity()).resetStorePickupFromCart();
        }
        ((BaseActivity) requireActivity()).getGooglePayClient().requestPayment(requireActivity(),
                createGooglePaymentRequest(mCartTotal, hasPickupMethod),
                this::ignorePaymentError);

    }

    /**
     * Apply handler for the coupon dialog. A non-blank code is remembered in applyedCoupon and
     * sent to the presenter; a blank code is ignored. The keyboard is hidden and the dialog
     * dismissed in both cases.
     */
    private void applyCouponFromDialog(EditText editText, DialogInterface dialog, int which) {
        String couponCode = editText.getText().toString();
        // Also skips the request if the presenter has not been created yet.
        if (cartPresenter != null && !couponCode.equalsIgnoreCase("")) {
            // The success message is shown later in checkApplayedCard, once a returned total
            // carries this same code.
            applyedCoupon = couponCode;
            cartPresenter.applyCoupons(couponCode);
        }
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
    }

    /**
     * Remove handler. The result arrives in showCouponstCodeDeleteResult, which reloads the total;
     * that reload refreshes isHasCouponCode.
     */
    private void removeCouponFromDialog(EditText editText, DialogInterface dialog, int which) {
        cartPresenter.deleteCoupons();
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
    }

    /**
     * Close-icon handler. It dismisses the stored dialog, which is the same one this icon sits
     * inside.
     */
    private void onCouponCancelClicked(EditText editText, View view) {
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        alertDialogEnterCoupon.dismiss();
    }

    /* ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ Util Methods
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */

    public void updateStorePickUpInformation(StoreLocatorItems storeLocatorItems) {
        // Applies a store picked in the pickup dialog. A null store skips straight to reloadUI.
        if (storeLocatorItems != null) {
            cartModelBundle.setStoreForPickUp(storeLocatorItems);
            // Copies the chosen store's method data into the combined pickup row before that row
            // is selected below.
            reloadPickUpMethod();
            if (cartModelBundle.getAvailableShippingMethod() != null) {
                // Marks every available pickup row as selected and the selected method in the
                // bundle, and deselects all other rows. For example, given rows [flatrate, Store
                // Pickup], only Store Pickup ends up selected.
                for (ShippingMethodItem shippingMethodItem : cartModelBundle.getAvailableShippingMethod()) {
                    if (shippingMethodItem.getAvailable() && shippingMethodItem.getCarrierCode() != null && shippingMethodItem.isStorePickupMethod()) {
                        cartModelBundle.setSelectedShippingMethodItem(shippingMethodItem, true);
                        shippingMethodItem.setSelected(true);
                    } else {
                        shippingMethodItem.setSelected(false);
                    }
                }
            }

            // Recomputes the totals only when an address exists and the selection is pickup.
            if (cartModelBundle.getShippingAddress() != null && cartModelBundle.getSelectedShippingMethodItem() != null && cartModelBundle.getSelectedShippingMethodItem().isStorePickupMethod()) {
                cartPresenter.estimateCartTotalInformation(cartModelBundle.getShippingAddress(), cartModelBundle.getSelectedShippingMethodItem());
            }
        }
        // Redraws even when the store was null.
        reloadUI();
    }

    /**
     * The readiness result arrives in handleGooglePayReady. If the clients are not ready, the
     * button is left as it is.
     */
    public void startAndroidPayCheckout() {
        if (braintreeReady) {
            ((BaseActivity) requireActivity()).getGooglePayClient().isReadyToPay(requireActivity(),
                    this::handleGooglePayReady);
        }
    }

    /**
     * Builds the Google Pay request from a total, which must not be null here. Billing address,
     * email and phone are always required. When stripeNetAvailable is false, a shipping address
     * limited to US, CA and RU is required too; onGooglePayClicked passes true for store pickup.
     */
    public GooglePayRequest createGooglePaymentRequest(CartTotal cartTotal, boolean stripeNetAvailable) {
        // Country codes used only for the shipping-address rules below.
        List<String> billingServices = new ArrayList<>();
        billingServices.add("US");
        billingServices.add("CA");
        billingServices.add("RU");

        GooglePayRequest paymentRequest = new GooglePayRequest();

        // Fill the transaction info: total price, price status and currency
        l6.c_2 transactionInfoBuilder = TransactionInfo.b();
        TransactionInfo transactionInfo = (TransactionInfo) transactionInfoBuilder.b;
        // Uses the same grand-total text that the PayPal request sends as its amount.
        transactionInfo.b = String.valueOf(cartTotal.getBaseGrandTotalText());
        transactionInfo.a = 2;
        transactionInfo.c = "USD";

        // The request receives the built result of the transaction builder.
        paymentRequest.setTransactionInfo(transactionInfoBuilder.h());
        // These four requirements apply whether or not a shipping address is requested.
        paymentRequest.setBillingAddressFormat(1);
        paymentRequest.setBillingAddressRequired(true);
        paymentRequest.setEmailRequired(true);
        paymentRequest.setPhoneNumberRequired(true);

        // Reached for any non-pickup selection, including when no method is selected.
        if (!stripeNetAvailable) {
            paymentRequest.setShippingAddressRequired(true);
            ShippingAddressRequirements addressRequirements = new ShippingAddressRequirements();
            if (billingServices.isEmpty()) {
                throw new IllegalArgumentException("allowedCountryCodes can't be null or empty! If you don't have restrictions, just leave it unset.");
            }
            if (addressRequirements.a == null) {
                addressRequirements.a = new ArrayList<>();
            }

            addressRequirements.a.addAll(billingServices);
            // The requirements are attached only in this branch, so pickup requests carry no
            // shipping countries.
            paymentRequest.setShippingAddressRequirements(addressRequirements);
        }
        return paymentRequest;
    }

    /**
     * The activity must be a BaseMainActivity, since both listeners are read from it by cast.
     */
    public void initAdapter() {
        ClickableHtmlTextViewListener htmlTextViewListener = ((BaseMainActivity) requireActivity()).getHtmlTextViewListener();
        CMSPageInterface cmsPageInterface = ((BaseMainActivity) requireActivity()).getCmsPageListener();

        // cartMainListener returns row actions such as remove, quantity changes and shipping
        // selection to this fragment.
        adapter = new BaseCartMainAdapter(cartMainListener,
                uiConfig,
                htmlTextViewListener,
                cmsPageInterface);
        // A vertical list, with a divider between rows.
        LinearLayoutManagerWrapContent layoutManager = new LinearLayoutManagerWrapContent(binding.rvCart, LinearLayoutManager.VERTICAL, false);
        binding.rvCart.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));

        binding.rvCart.setLayoutManager(layoutManager);
        binding.rvCart.setAdapter(adapter);
    }

    /**
     * Success message for a coupon. For coupon "SAVE10" and amount "10.00", it reads "Discount
     * code SAVE10 applied for $10.00" in black text on green.
     */
    private void showSuccessfulAddCouponCode(String coupon, String amount) {
        Snackbar snackbar = Snackbar.make(
                binding.mainView,
                "Discount code " + coupon + " applied for $" + amount,
                0);

        int color = Color.parseColor("#8eb740");
        View view = snackbar.i;
        view.setBackgroundColor(color);
        // The text view is looked up by the material library's own snackbar text id, so its color
        // can be set.
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        snackbar.g();
    }

    /**
     * Nearly every state change ends here; the adapter is given the bundle's current rows. Both
     * null checks cover calls made before initView has created them.
     */
    public void reloadUI() {
        if (adapter != null && cartModelBundle != null) {
            adapter.updateProductItemList(cartModelBundle.getCartModelItems());
        }
    }

    /**
     * Stores the total and redraws.
     */
    private void showTotal(CartTotal cartTotal) {
        cartModelBundle.setCartTotal(cartTotal);
        reloadUI();
    }

////////////////////////////////////////////////////////////
    //region -- Shipping --
////////////////////////////////////////////////////////////


    public void resetSelectedShippingMethods() {
        // Clears both the method and the pickup flag, so estimateShippingMethods can pick a
        // default for the new shipping type.
        cartModelBundle.setSelectedShippingMethodItem(null, false);
        cartModelBundle.setSelectedPickUpMethod(false);
    }

    /**
     * Fills in the pickup store only if none is set and a pickup method list exists. The candidate
     * store, taken from the last selected store code, is tried first; it is used and then cleared
     * if a pickup method has its code. Otherwise the favorite store is used if a method matches
     * it. For example, if the candidate is "S2", the favorite is "S1" and the methods are [S1,
     * S2], then S2 is chosen.
     */
    public void checkStoreForPickUp() {
        if (cartModelBundle.getStoreForPickUp() == null && cartModelBundle.getCandidateToStoreForPickUp() != null && cartModelBundle.getStorePickUpShippingMethod() != null && !cartModelBundle.getStorePickUpShippingMethod().isEmpty()) {
            for (ShippingMethodItem shippingMethodItem : cartModelBundle.getStorePickUpShippingMethod()) {
                if (shippingMethodItem.getMethodCode() != null && cartModelBundle.getCandidateToStoreForPickUp() != null && shippingMethodItem.getMethodCode().equalsIgnoreCase(cartModelBundle.getCandidateToStoreForPickUp().getStoreCode())) {
                    cartModelBundle.setStoreForPickUp(cartModelBundle.getCandidateToStoreForPickUp());
                    cartModelBundle.setCandidateToStoreForPickUp(null);
                    return;
                }
            }
        }
        // Fallback to the favorite store, reached when no candidate matched or there was no
        // candidate.
        if (cartModelBundle.getStoreForPickUp() == null && cartModelBundle.getMyStore() != null && cartModelBundle.getStorePickUpShippingMethod() != null && !cartModelBundle.getStorePickUpShippingMethod().isEmpty()) {
            for (ShippingMethodItem shippingMethodItem : cartModelBundle.getStorePickUpShippingMethod()) {
                if (cartModelBundle.getMyStore() != null && shippingMethodItem.getMethodCode() != null && shippingMethodItem.getMethodCode().equalsIgnoreCase(cartModelBundle.getMyStore().getStoreCode())) {
                    cartModelBundle.setStoreForPickUp(cartModelBundle.getMyStore());
                    return;
                }
            }
        }
    }

    @Override
    public void actionEstimateDelivery() {
        if (cartModelBundle.getShippingAddress() != null && cartModelBundle.getCartTotal() != null && cartModelBundle.getCartTotal().getProductItems() != null && !cartModelBundle
                .getCartTotal()
                .getProductItems()
                .isEmpty()) {
            cartPresenter.estimateShippingForCartPage(cartModelBundle.getShippingAddress());
        }
    }

    /**
     * Picks and marks the shipping method. It uses the regular list, or the per-store pickup list
     * for any non-SHIPPING type. If nothing is selected and the first entry is available, that
     * entry becomes the default. For STORE_PICKUP, an available entry matching the last selected
     * store code replaces the default. It then flags matching rows, resolves the pickup store,
     * redraws, and requests new totals.
     */
    private void estimateShippingMethods() {
        List<ShippingMethodItem> methodsForSelect = cartModelBundle.getAvailableShippingMethod();
        List<ShippingMethodItem> storePickUpPoint = cartModelBundle.getStorePickUpShippingMethod();

        // Any type other than SHIPPING switches to the pickup list.
        if (cartModelBundle.getShippingType() != ShippingType.SHIPPING) {
            methodsForSelect = storePickUpPoint;
        }

        if (methodsForSelect != null && !methodsForSelect.isEmpty()) {

            // The default applies only when nothing is selected yet and the first entry is
            // available.
            if (methodsForSelect.get(0).getAvailable() && cartModelBundle.getSelectedShippingMethodItem() == null) {
                cartModelBundle.setSelectedShippingMethodItem(methodsForSelect.get(0), false);
            }
            if (cartModelBundle.getShippingType() == ShippingType.STORE_PICKUP) {
                String selectedStoreCode = UserStore.getLastSelectedStoreCode();
                // If several entries match the store code, the last match wins.
                for (ShippingMethodItem shippingMethodItem : methodsForSelect) {
                    if (shippingMethodItem.getAvailable() && shippingMethodItem.getMethodCode() != null && shippingMethodItem.getMethodCode().equalsIgnoreCase(selectedStoreCode)) {
                        cartModelBundle.setSelectedShippingMethodItem(shippingMethodItem, false);
                    }
                }
            }
        }

        // Relies on the available list existing whenever a method is selected; showShippingMethods
        // always sets both lists together.
        if (cartModelBundle.getSelectedShippingMethodItem() != null) {
            for (ShippingMethodItem shippingMethodItem : cartModelBundle.getAvailableShippingMethod()) {
                shippingMethodItem.setSelected(false);

                // Matches by method code, ignoring case, and only for available rows. The combined
                // pickup row matches a per-store selection only after it has taken that store's
                // code, for example "S2".
                if (shippingMethodItem.getMethodCode() != null &&
                        shippingMethodItem.getAvailable() &&
                        shippingMethodItem.getMethodCode()
                                .equalsIgnoreCase(
                                        cartModelBundle.getSelectedShippingMethodItem()
                                                .getMethodCode())) {

                    shippingMethodItem.setSelected(true);
                }
            }
        }
        // Runs after selection, so a pickup store can be resolved against the refreshed pickup
        // list.
        checkStoreForPickUp();
        reloadUI();
        // Totals are recomputed only when both an address and a method exist.
        if (cartModelBundle.getShippingAddress() != null && cartModelBundle.getSelectedShippingMethodItem() != null) {
            cartPresenter.estimateCartTotalInformation(cartModelBundle.getShippingAddress(), cartModelBundle.getSelectedShippingMethodItem());
        }
    }

////////////////////////////////////////////////////////////
    //region -- MainBaseAddressBookView --
////////////////////////////////////////////////////////////

    @Override
    public void showAddressBookCountries(List<CountryWithRegions> listCountry) {
        // Countries are stored before showUserAddress builds the address section.
        cartModelBundle.setMagentoCountries(listCountry);
        showUserAddress();
    }

    @Override
    public void showEmptyAddressBook() {
        // Marks addresses as loaded so the address row can render its empty state.
        cartModelBundle.setAddressLoaded(true);
        reloadUI();
    }

    /**
     * Builds the address section. A logged-in user whose account is embedded in the cart total
     * uses those addresses directly. Without that embedded account, it asks the presenter to load
     * them, and the result arrives in showUserAddressBook or showEmptyAddressBook. For guests, the
     * section is only marked as loaded.
     */
    private void showUserAddress() {
        if (UserStore.checkUser()) {
            if (cartModelBundle.getCartTotal() != null && cartModelBundle.getCartTotal().getMagentoUser() != null) {
                cartModelBundle.setAddressLoaded(true);
                MagentoUser user = cartModelBundle.getCartTotal().getMagentoUser();

                // Stays empty when the user has no addresses, so the presenter always receives a
                // list.
                List<AddressBookItem> listManualAddLogo = new ArrayList<>();
                if (user.getAddresses() != null && !user.getAddresses().isEmpty()) {
                    // The presenter receives its own copy of the list, not the user's list itself.
                    listManualAddLogo = new ArrayList<>(user.getAddresses());
                    showUserAddressBook(user.getAddresses());
                } else {
                    showEmptyAddressBook();
                }
                addressBookPresenter.setUserAddressBook(listManualAddLogo);
            } else {
                addressBookPresenter.loadUserAddressBook();
            }
        } else {
            cartModelBundle.setAddressLoaded(true);
        }
        reloadUI();
    }

    @Override
    public void showUserAddressBook(List<AddressBookItem> listAddress) {
        // An empty list leaves the shipping address unchanged but still marks the addresses as
        // loaded.
        if (!listAddress.isEmpty()) {

            cartModelBundle.setUserAddressBook(listAddress);
            // The presenter receives a separate copy, while the bundle keeps the original list.
            addressBookPresenter.setUserAddressBook(new ArrayList<>(listAddress));
            for (AddressBookItem addressBookItem : cartModelBundle.getUserAddressBook()) {
                // Every default shipping entry gets its select flag; if there are several, the
                // last one becomes the shipping address.
                if (addressBookItem.getDefaultShipping() != null && addressBookItem.getDefaultShipping()) {
                    cartModelBundle.setShippingAddress(addressBookItem);
                    addressBookItem.setSelect(true);
                }
                // Any default billing entry turns off "use billing as shipping".
                if (addressBookItem.getDefaultBilling() != null && addressBookItem.getDefaultBilling()) {
                    cartModelBundle.setUseBillingAsShipping(false);
                }
            }

            // Without a default shipping entry, the first address is used.
            if (cartModelBundle.getShippingAddress() == null) {
                cartModelBundle.setShippingAddress(cartModelBundle.getUserAddressBook().get(0));
            }
        }
        cartModelBundle.setAddressLoaded(true);
        reloadUI();
    }

////////////////////////////////////////////////////////////
    //region -- MainCartView --
////////////////////////////////////////////////////////////

    @Override
    public void showShippingMethods(List<ShippingMethodItem> list) {
        // Splits the estimated methods into regular and per-store pickup methods. All pickup
        // methods are collapsed into one synthetic "Store Pickup" row added after the regular
        // ones, while the per-store list is kept separately. For example, [flat, pickup S1
        // unavailable, pickup S2] gives rows [flat, Store Pickup] with the pickup row unavailable,
        // unless the last selected store is S2, in which case S2's data replaces that.
        List<ShippingMethodItem> userAddressesList = new ArrayList<>();
        List<ShippingMethodItem> pickUpList = new ArrayList<>();
        for (ShippingMethodItem shippingMethodItem : list) {
            // A method counts as pickup only if its carrier code exists and it is a store-pickup
            // method.
            if (shippingMethodItem.getCarrierCode() != null && shippingMethodItem.isStorePickupMethod()) {
                pickUpList.add(shippingMethodItem);
            } else {
                userAddressesList.add(shippingMethodItem);
            }

        }
        if (!pickUpList.isEmpty()) {
            ShippingMethodItem shippingMethodPickUpRoot = new ShippingMethodItem();
            // If any store is unavailable, the combined row is unavailable. Its error message
            // comes from the last unavailable store with a non-blank message.
            boolean available = true;
            String errorMessage = "";
            for (ShippingMethodItem shippingMethodItem : pickUpList) {
                if (!shippingMethodItem.getAvailable()) {
                    if (shippingMethodItem.getErrorMessage() != null && !shippingMethodItem.getErrorMessage().equalsIgnoreCase("")) {
                        errorMessage = shippingMethodItem.getErrorMessage();
                    }
                    available = false;
                }
            }
            // Starts with an empty method code and zero prices, so it matches no store until the
            // loop below copies one in.
            shippingMethodPickUpRoot.setCarrierCode("pickupstore");
            shippingMethodPickUpRoot.setCarrierTitle("Store Pickup");
            shippingMethodPickUpRoot.setMethodCode("");
            shippingMethodPickUpRoot.setErrorMessage(errorMessage);
            shippingMethodPickUpRoot.setMethodTitle("Store Pickup");
            shippingMethodPickUpRoot.setAvailable(available);

            shippingMethodPickUpRoot.setAmount(0.0);
            shippingMethodPickUpRoot.setBaseAmount(0.0);
            shippingMethodPickUpRoot.setPriceExclTax(0.0);
            shippingMethodPickUpRoot.setPriceInclTax(0.0);

            // The last selected store overrides the defaults with that store's code, prices, error
            // and availability.
            String shippingSelectedStore = UserStore.getLastSelectedStoreCode();
            for (ShippingMethodItem shippingMethodPickUp : pickUpList) {
                if (shippingMethodPickUp.getMethodCode() != null && shippingMethodPickUp.getMethodCode().equalsIgnoreCase(shippingSelectedStore)) {
                    shippingMethodPickUpRoot.setMethodCode(shippingMethodPickUp.getMethodCode());
                    shippingMethodPickUpRoot.setAmount(shippingMethodPickUp.getAmount());
                    shippingMethodPickUpRoot.setErrorMessage(shippingMethodPickUp.getErrorMessage());
                    shippingMethodPickUpRoot.setPriceInclTax(shippingMethodPickUp.getPriceInclTax());
                    shippingMethodPickUpRoot.setPriceExclTax(shippingMethodPickUp.getPriceExclTax());
                    shippingMethodPickUpRoot.setAvailable(shippingMethodPickUp.getAvailable());
                    shippingMethodPickUpRoot.setBaseAmount(shippingMethodPickUp.getBaseAmount());
                    shippingMethodPickUpRoot.setExpeditedShippingUse(shippingMethodPickUp.getExpeditedShippingUse());
                    shippingMethodPickUpRoot.setExpeditedShippingCommonMessage(shippingMethodPickUp.getExpeditedShippingCommonMessage());
                }
            }
            // Added only when at least one pickup method exists.
            userAddressesList.add(shippingMethodPickUpRoot);
        }
        // Both lists are stored before estimateShippingMethods reads them.
        cartModelBundle.setAvailableShippingMethod(userAddressesList);
        cartModelBundle.setStorePickUpShippingMethod(pickUpList);

        estimateShippingMethods();
    }


    @Override
    public void showCreditCardList(List<SubscriptionCardsDTO> list) {
    }

    @Override
    public void showSavedBillingAddress() {
    }

    @Override
    public void showPaymentNonce(PaymentNonceDTO paymentNonceDTO) {
    }

    @Override
    public void showCreatedOrder(FinalConfirmationModel finalConfirmationModel) {
    }

    @Override
    public void showSuccesfullAddToMineCart(ProductItem productItem) {

    }

    @Override
    public void showCouponsCodeResult(boolean status) {
        // On success the total is reloaded, and checkApplayedCard then shows the success message;
        // a failure does nothing here.
        if (status) {
            cartPresenter.getCartTotal();
        }
    }

    @Override
    public void showCouponstCodeDeleteResult(boolean status) {
        // Reloading the total after removal also refreshes isHasCouponCode.
        if (status) {
            cartPresenter.getCartTotal();
        }
    }

    /**
     * Stores the favorite store and, when no pickup store is set yet, picks as candidate the store
     * from listStores whose code matches the last selected code. It then resolves the pickup
     * store, updates the pickup row, redraws, and recomputes the totals.
     */
    @Override
    public void showMyFavoriteStore(StoreLocatorItems storeLocatorItems, ArrayList<StoreLocatorItems> listStores) {
        if (storeLocatorItems != null) {
            cartModelBundle.setMyStore(storeLocatorItems);
        }

        // Skipped when no store code was saved or the list is empty.
        if (cartModelBundle.getStoreForPickUp() == null && !UserStore.getLastSelectedStoreCode().equalsIgnoreCase("") && listStores != null && !listStores.isEmpty()) {
            String shippingSelectedStore = UserStore.getLastSelectedStoreCode();
            for (StoreLocatorItems store : listStores) {
                // If several stores match, the last one becomes the candidate.
                if (store.getStoreCode().equalsIgnoreCase(shippingSelectedStore)) {
                    cartModelBundle.setCandidateToStoreForPickUp(store);
                }
            }
        }
        checkStoreForPickUp();
        reloadPickUpMethod();
        reloadUI();
        if (cartModelBundle.getShippingAddress() != null && cartModelBundle.getSelectedShippingMethodItem() != null) {
            cartPresenter.estimateCartTotalInformation(cartModelBundle.getShippingAddress(), cartModelBundle.getSelectedShippingMethodItem());
        }
    }

    @Override
    public void showCartTotal(CartTotal cartTotal) {
        // Sends view-cart analytics once, for the first non-null total.
        if (!viewCartSend && cartTotal != null) {
            viewCartSend = true;
            ((BaseActivity) requireActivity()).getAnalyticsHelper().eventViewCart(cartTotal);
        }

        // A total of fast cart type 1 is not shown; the presenter recovers the cart, and
        // showRecoveryCartTotal passes the recovered total back here.
        if (cartTotal != null && cartTotal.getFastCartType() != null && cartTotal.getFastCartType() == 1) {
            cartPresenter.recoveryCart();
            return;
        }

        // A total that arrives while a deletion is still in progress is ignored completely.
        if (cartPresenter.isDeleteComplete()) {
            // The coupon check runs before the new total replaces the old one.
            checkApplayedCard(cartTotal);
            showTotal(cartTotal);
            if (cartTotal != null) {
                // Any product with an error blocks the payment buttons.
                boolean noProductsWithError = true;
                if (cartTotal.getProductItems() != null) {
                    for (CartProductItem cartProductItem : cartTotal.getProductItems()) {
                        if (cartProductItem.isHasError()) {
                            noProductsWithError = false;
                        }
                    }
                }

                // An explicit false payment flag shows the warning and also blocks the buttons; a
                // null flag does not.
                if (cartTotal.getPaymentAllowed() != null && !cartTotal.getPaymentAllowed()) {
                    showErrorDisableChekout();
                    noProductsWithError = false;
                }
                // Needs at least one item and no errors. The buttons are made visible only with
                // ready clients, mCartTotal is always updated here, and initPay then decides each
                // button.
                if (cartTotal.getItemQTY() != null && cartTotal.getItemQTY() > 0 && noProductsWithError) {
                    if (braintreeReady) {
                        binding.payButtonsContainer.setVisibility(View.VISIBLE);
                        binding.btnPaypal.setVisibility(View.VISIBLE);
                        binding.btnCheckout.setVisibility(View.VISIBLE);

                        if (UserStore.getEnabledAffirm()) {
                            binding.btnAffirm.setVisibility(View.VISIBLE);
                        }
                    }
                    mCartTotal = cartTotal;
                    initPay();
                } else {
                    // Hides every payment control when the cart is empty, has errors or is
                    // blocked; mCartTotal keeps its previous value.
                    binding.payButtonsContainer.setVisibility(View.GONE);
                    binding.btnCheckout.setVisibility(View.GONE);
                    binding.btnPaypal.setVisibility(View.GONE);
                    binding.btnAffirm.setVisibility(View.GONE);
                    binding.googlePaymentButton.getRoot().setVisibility(View.GONE);
                }

                if (cartTotal.getProductItems() != null) {
                    // If token check enabled && need to check that some raffle has sales token disappeared from the cart
                    if (needCheckSalesToken) {
                        // Execute check only once
                        needCheckSalesToken = false;
                        // Only the first token's SKU is compared below.
                        List<SalesToken> salesTokens = ((BaseActivity) requireActivity()).getRafflePushSalesTokens();

                        // Check if cart is empty
                        if (cartTotal.getProductItems().size() == 0) {
                            // Reactivate sales token
                            ((BaseActivity) requireActivity()).reactivateSalesToken();
                            // Returning here skips the rest of the update, including the
                            // empty-mode display, the coupon state and the toolbar count.
                            return;
                        }
                        // Check if product with this sku exists in the cart
                        else if (salesTokens != null && !salesTokens.isEmpty() && salesTokens.get(0).getSku() != null) {
                            // SKUs are compared ignoring case; finding any matching item keeps the
                            // token.
                            boolean hasSalesTokenProduct = false;
                            for (CartProductItem cartProductItem : cartTotal.getProductItems()) {
                                if (cartProductItem.getSku().equalsIgnoreCase(salesTokens.get(0).getSku())) {
                                    hasSalesTokenProduct = true;
                                }
                            }
                            if (!hasSalesTokenProduct) {
                                // Reactivate sales token
                                ((BaseActivity) requireActivity()).reactivateSalesToken();
                                return;
                            }
                        }
                    }

                    // The item rows are replaced before the empty or normal mode is chosen.
                    cartModelBundle.setProductItems(cartTotal.getProductItems());
                    reloadUI();
                    if (cartTotal.getProductItems().isEmpty()) {
                        showEmptyMode();
                    } else {
                        showNormalMode();
                    }
                } else {
                    // A total without a product list is shown as an empty cart.
                    showEmptyMode();
                }
                // A blank or missing coupon code counts as no coupon.
                isHasCouponCode = cartTotal.getCouponCode() != null && ! "".equalsIgnoreCase(cartTotal.getCouponCode());
                UserStore.setCartTotalItem(cartTotal.getItemQTY());
                // Other screens refresh their toolbar count through this bus tag.
                RxBus.get().post("action_update_toolbar", new EventUpdateToolbar());
            } else {
                // A null total hides the payment container but leaves the list mode as it is.
                binding.payButtonsContainer.setVisibility(View.GONE);
            }
            // Stored again here, so a null total is also written to the bundle.
            cartModelBundle.setCartTotal(cartTotal);
            reloadUI();
            // Saves the item count and refreshes the toolbar badge for every total that is not of
            // fast cart type 1.
            if (cartTotal != null && (cartTotal.getFastCartType() == null || cartTotal.getFastCartType() != 1)) {
                UserStore.setCartTotalItem(cartTotal.getItemQTY());
                updateProductCount();
            }
        }
    }

    /**
     * Shows the coupon success message only when the code the user submitted matches the returned
     * coupon code, ignoring case, and an amount is present. For example, an applied "save10"
     * against a returned "SAVE10" with amount "5.00" shows the message once, and the field is then
     * set to null.
     */
    private void checkApplayedCard(CartTotal cartTotal) {
        if (cartTotal != null && applyedCoupon != null && !applyedCoupon.equalsIgnoreCase("") && cartTotal.getCouponCodeAmount() != null
                && applyedCoupon.equalsIgnoreCase(cartTotal.getCouponCode())) {
            showSuccessfulAddCouponCode(applyedCoupon, cartTotal.getCouponCodeAmount());
            applyedCoupon = null;
        }
    }

    @Override
    public void showRecoveryCartTotal(CartTotal cartTotal) {
        // Shows a recovered total only if its fast cart type is set and is not 1; a null type or
        // another type-1 total is dropped.
        if (cartTotal != null && cartTotal.getFastCartType() != null && cartTotal.getFastCartType() != 1) {
            showCartTotal(cartTotal);
        }
    }

    /**
     * Builds the coupon dialog. It pre-fills the current code from mCartTotal, always offers
     * Apply, and adds "Remove Code" when a coupon is active. Close is handled through the custom
     * icon, and the keyboard is forced open.
     */
    public void showEnterCouponDialog() {
        // Return if already showing
        if (alertDialogEnterCoupon != null && alertDialogEnterCoupon.isShowing()) {
            return;
        }

        // Get views
        View customDialogView = requireActivity().getLayoutInflater().inflate(R.layout.seldetra_edittext_dialog, null);

        // Init builder
        v6.b_2 alertDialogBuilder = new v6.b_2(
                requireActivity(),
                getDialogTheme()
        );

        // Get controls
        EditText enterCoupon = customDialogView.findViewById(R.id.et_text);
        // Title and close icon come from the custom layout, not from the builder.
        TextView title = customDialogView.findViewById(R.id.title);
        ImageView closeIcon = customDialogView.findViewById(R.id.close);

        // Setup
        title.setText(getString(R.string.coupon_pop_up_title));
        // Pre-filling uses mCartTotal, so it reflects the last total with items and no errors.
        if (mCartTotal != null && mCartTotal.getCouponCode() != null && !mCartTotal.getCouponCode().equalsIgnoreCase("")) {
            enterCoupon.setText(mCartTotal.getCouponCode());
        }

        // Dialog is not cancelable
        alertDialogBuilder.a.m = false;
        // Apply goes to applyCouponFromDialog together with the text field, so the handler can
        // read the code and hide the keyboard.
        alertDialogBuilder.c(
                "Apply",
                (dialog, which) -> applyCouponFromDialog(enterCoupon, dialog, which)
        );

        // isHasCouponCode comes from the last fully processed total.
        if (isHasCouponCode) {
            alertDialogBuilder.b(
                    "Remove Code",
                    (dialog, which) -> removeCouponFromDialog(enterCoupon, dialog, which)
            );
        }

        // The icon closes the dialog through onCouponCancelClicked, which dismisses the stored
        // dialog.
        closeIcon.setOnClickListener(v -> {
            onCouponCancelClicked(enterCoupon, v);
        });

        // The inflated layout becomes the dialog's content view.
        alertDialogBuilder.f(customDialogView);

        // Stored before it is shown, so the early-return check and the close icon can reach it.
        alertDialogEnterCoupon = alertDialogBuilder.create();
        alertDialogEnterCoupon.show();

        // Show keyboard
        InputMethodManager imm = (InputMethodManager) requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open, and focus is requested on the dialog layout so typing can
        // start at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        customDialogView.requestFocus();
    }


    @Override
    public void showGiftCardCodeResult(boolean status) {
        // Logs analytics and reloads the total only on success.
        if (status) {
            ((BaseActivity) requireActivity()).getAnalyticsHelper().eventUsedGiftCard();

            cartPresenter.getCartTotal();
        }
    }

    @Override
    public void showConfirmUpdateCartProduct(ProductItem productItem) {

    }

    @Override
    public void confirmCreateGuestCart(String quoteID) {
        // A newly created guest cart is loaded through the usual total path.
        cartPresenter.getCartTotal();
    }

    @Override
    public void confirmClearStoreCredit(Boolean response) {

    }

    @Override
    public void confirmClearRewardPoints(Boolean response) {

    }

    @Override
    public void showConfirmApplyRewardsPoint(Boolean response) {

    }

    @Override
    public void showConfirmApplyStoreCredit(Boolean response) {

    }

    @Override
    public void showConfirmResetCart() {
        // A reset cart is reloaded so the screen shows its new contents.
        cartPresenter.getCartTotal();
    }

    @Override
    public void showProductAddingState(ProductAddState productAddState) {
    }

    @Override
    public void startRefreshPage() {

    }

    @Override
    public void showPickUpProductsStatus(List<MagentoQtyjsonDTO> qtyjsonDTOS) {
        // Stores the pickup stock and redraws; the adapter reads it from the bundle.
        cartModelBundle.setQtyjsonDTOs(qtyjsonDTOS);
        reloadUI();
    }

    /**
     * Shows the progress bar, turns refreshing off and disables pull-to-refresh while a request is
     * loading. Does nothing once the binding has been cleared.
     */
    @Override
    public void showLoading() {
        if (binding != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (binding.swipe.c) binding.swipe.setRefreshing(false);
            binding.swipe.setEnabled(false);
        }
    }

    /**
     * Hides the progress bar and enables pull-to-refresh again; it is guarded against a cleared
     * binding like showLoading.
     */
    @Override
    public void hideLoading() {
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
            if (binding.swipe.c) binding.swipe.setRefreshing(false);
            binding.swipe.setEnabled(true);
        }
    }

    /**
     * Shows the message with the default snackbar style on the main view.
     */
    @Override
    public void showError(String errorMessage) {
        Snackbar snackbar = Snackbar.make(
                binding.mainView,
                errorMessage,
                0);
        snackbar.g();
    }

    /**
     * Checkout-disabled warning in black text on a yellow background; the text may take up to six
     * lines, so a long message is not cut short early.
     */
    public void showErrorDisableChekout() {
        Snackbar snackbar = Snackbar.make(
                binding.mainView,
                getString(R.string.disable_checkout_text),
                0);

        int color = Color.parseColor("#e5bb01");
        View view = snackbar.i;
        view.setBackgroundColor(color);
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        textView.setMaxLines(6);
        snackbar.g();
    }

    /**
     * Passes the store version and a fixed code to the activity's app-store dialog.
     */
    @Override
    public void showNeedToUpgradeDialog(String storeVersion) {
        ((BaseActivity) requireActivity()).showOpenAppStorePageDialog(requireActivity(),
                storeVersion,
                247);
    }

    /**
     * Refreshes the toolbar item count, which showCartTotal has just saved in UserStore.
     */
    @Override
    public void updateProductCount() {
        if (requireActivity() != null) {
            ((BaseActivity) requireActivity()).updateProductCount(binding.sstoolbar);
        }
    }

    /**
     * Reached from the action_update_cart_main bus event. It is guarded because the event can
     * arrive before initView creates the presenter.
     */
    public void actionUpdateCartMain() {
        if (cartPresenter != null) {
            cartPresenter.getCartTotal();
        }
    }

    /**
     * Copies the chosen store's method data into the first store-pickup row of the available list.
     * It does nothing until the pickup store and both lists exist. For example, with the store
     * "S2" chosen, the combined row takes S2's code, prices and availability, and the method stops
     * after that first copy.
     */
    public void reloadPickUpMethod() {
        if (cartModelBundle.getStoreForPickUp() == null || cartModelBundle.getStorePickUpShippingMethod() == null || cartModelBundle.getAvailableShippingMethod() == null) {
            return;
        }
        for (ShippingMethodItem shippingMethodItem : cartModelBundle.getAvailableShippingMethod()) {
            if (shippingMethodItem.isStorePickupMethod()) {
                String pickUpCode = cartModelBundle.getStoreForPickUp().getStoreCode();
                for (ShippingMethodItem method : cartModelBundle.getStorePickUpShippingMethod()) {
                    if (method.getMethodCode() != null && method.getMethodCode().equalsIgnoreCase(pickUpCode)) {
                        shippingMethodItem.setMethodCode(method.getMethodCode());
                        shippingMethodItem.setAmount(method.getAmount());
                        shippingMethodItem.setErrorMessage(method.getErrorMessage());
                        shippingMethodItem.setPriceInclTax(method.getPriceInclTax());
                        shippingMethodItem.setPriceExclTax(method.getPriceExclTax());
                        shippingMethodItem.setAvailable(method.getAvailable());
                        shippingMethodItem.setBaseAmount(method.getBaseAmount());
                        shippingMethodItem.setExpeditedShippingUse(method.getExpeditedShippingUse());
                        shippingMethodItem.setExpeditedShippingCommonMessage(method.getExpeditedShippingCommonMessage());
                        return;
                    }
                }
            }
        }
    }
    //endregion

    /* ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ Setup Listeners
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */

    public CartMainListener cartMainListener = new CartMainListener() {

        // Opens the pickup info screen from the adapter row.
        @Override
        public void actionOpenPickupDescription() {
            baseNavigator.openPickupInfoBlockFragment((BaseActivity) requireActivity());
        }

        @Override
        public void actionRefreshPage() {
            // The same reload as refreshPage, but without the deletion check or the delivery
            // estimate.
            cartPresenter.getCartTotal();
            // Reload pick up products status
            if (UserStore.getInfoPickUpEnabledShipping() && cartModelBundle.isSelectedPickUpMethod()) {
                cartPresenter.loadPickUpProductsStatus();
            }
        }

        @Override
        public void actionRemoveItem(int position) {
            // Position -1 means the row is not valid, so it is ignored; every position-based
            // action below uses the same guard.
            if (position != -1) {
                // Analytics reads the item's data before it is removed from the UI.
                CartProductItem cartModelItem = adapter.getCartProductItem(position);
                ((BaseActivity) requireActivity()).getAnalyticsHelper().eventRemoveFromCart(cartModelItem,
                        "Cart. Main",
                        cartModelItem.getQty().longValue(),
                        cartModelItem.getProductName(),
                        cartModelItem.getSku(),
                        cartModelItem.getPrice(),
                        "USD",
                        cartModelItem.getBrandName(),
                        cartModelItem.getColor());
                // The row is removed from the UI first; the server delete is sent after the view
                // has been updated.
                cartModelBundle.removeProductItemFromUI(cartModelItem.getItemId());
                if (cartModelBundle.getProductItems().isEmpty()) {
                    showEmptyMode();
                } else {
                    showNormalMode();
                }
                reloadUI();
                // When the last item is gone, all payment controls are hidden at once, without
                // waiting for a new total.
                if (cartModelBundle.getProductItems().isEmpty()) {
                    binding.payButtonsContainer.setVisibility(View.GONE);
                    binding.btnCheckout.setVisibility(View.GONE);
                    binding.btnPaypal.setVisibility(View.GONE);
                    binding.btnAffirm.setVisibility(View.GONE);
                    binding.googlePaymentButton.getRoot().setVisibility(View.GONE);
                }

                // The delete request is sent last; refreshPage and showCartTotal wait while the
                // presenter reports it is still in progress.
                cartPresenter.deleteItemFromMineCart(cartModelItem.getItemId());
            }
        }

        @Override
        public void actionSelectCoupons(int position) {
            // The dialog does not open twice if it is already showing.
            showEnterCouponDialog();
        }

        @Override
        public void actionOpenRewardLearnMore() {
            baseNavigator.openRewardLearnMore((BaseActivity) requireActivity());
        }

        @Override
        public void actionOpenDetail(int position) {
            if (position != -1) {
                // Opens the parent product by its encoded SKU; items without a parent SKU do
                // nothing.
                CartProductItem cartModelItem = adapter.getCartProductItem(position);
                if (cartModelItem != null && cartModelItem.getParentSku() != null) {
                    baseNavigator.openProductDetailBySku((BaseActivity) requireActivity(), UtilFunction.encodeSku(cartModelItem.getParentSku()), false);
                }
            }
        }

        @Override
        public void actionSelectPickUpStore() {
            // Passes copies of the stock and pickup lists to the dialog. The dialog opens only
            // when pickup methods are known. The chosen store comes back through the
            // action_select_store_for_pickup event with source 9, which the observer checks for.
            reloadUI();
            ArrayList<ParamPickUpInventory> paramPickUpInventoryList = new ArrayList<>();
            ArrayList<MagentoQtyjsonDTO> listQty = cartModelBundle.getQtyjsonDTOs() != null ? new ArrayList<>(cartModelBundle.getQtyjsonDTOs()) : null;
            ArrayList<ShippingMethodItem> listPickUpMethod = cartModelBundle.getStorePickUpShippingMethod() != null ? new ArrayList<>(cartModelBundle.getStorePickUpShippingMethod()) : null;

            if (cartModelBundle.getStorePickUpShippingMethod() != null) {
                baseNavigator.openPickUpInventoryDialog(9, 2, (BaseActivity) requireActivity(), null, 0, paramPickUpInventoryList, listQty, listPickUpMethod, null);
            }
        }

        @Override
        public void actionPlusQTY(int position) {
            if (position != -1) {
                // Sends the quantity plus one; the new total comes back through the presenter.
                CartProductItem cartModelItem = adapter.getCartProductItem(position);
                cartPresenter.updateQTYForItem(cartModelItem.getSku(),
                        cartModelItem.getItemId(),
                        cartModelItem.getQty() + 1,
                        cartModelItem.getSizeId(),
                        productConfig.getSizeOptionId());
            }
        }

        @Override
        public void actionMinusQTY(int position) {
            if (position != -1) {
                CartProductItem cartModelItem = adapter.getCartProductItem(position);
                // Does nothing at quantity 1; removing the item goes through actionRemoveItem.
                if (cartModelItem.getQty() > 1) {
                    cartPresenter.updateQTYForItem(cartModelItem.getSku(),
                            cartModelItem.getItemId(),
                            cartModelItem.getQty() - 1,
                            cartModelItem.getSizeId(),
                            productConfig.getSizeOptionId());
                }
            }
        }

        @Override
        public void actionSelectShippingMethod(int position) {
            if (position != -1) {
                // Reads the shipping method attached to the adapter row.
                ShippingMethodItem shippingMethodItem = adapter.getCartModelItem(position).getShippingMethodItem();
                // The pickup flag is set even when the selection stops below to pick a store.
                cartModelBundle.setSelectedPickUpMethod(shippingMethodItem != null && shippingMethodItem.isStorePickupMethod());
                // Choosing pickup without a store opens the store picker and stops. The selection
                // is completed when the bus event reaches updateStorePickUpInformation.
                if (shippingMethodItem != null && shippingMethodItem.getAvailable() && shippingMethodItem.getCarrierCode() != null && shippingMethodItem.isStorePickupMethod()) {
                    if (cartModelBundle.getStoreForPickUp() == null) {
                        actionSelectPickUpStore();
                        return;
                    }
                }
                // Unavailable methods are ignored, and the current selection stays as it was.
                if (shippingMethodItem != null && shippingMethodItem.getAvailable() && cartModelBundle.getAvailableShippingMethod() != null) {
                    cartModelBundle.setSelectedShippingMethodItem(shippingMethodItem, true);
                    for (ShippingMethodItem model : cartModelBundle.getAvailableShippingMethod()) {
                        // A row is flagged selected when its method code matches, ignoring case,
                        // and it is available.
                        model.setSelected(shippingMethodItem.getMethodCode() != null && model.getAvailable() && model.getMethodCode() != null && shippingMethodItem.getMethodCode()
                                .equalsIgnoreCase(model.getMethodCode()));
                    }
                    reloadUI(); //for checkbox
                    // Totals are recomputed with the new method; the address may be null here.
                    cartPresenter.estimateCartTotalInformation(cartModelBundle.getShippingAddress(), cartModelBundle.getSelectedShippingMethodItem());
                }
            }
        }

        @Override
        public void actionSelectShippingType(ShippingType shippingType, int position) {
            if (position != -1) {
                // Changing the type clears the selection, so estimateShippingMethods picks the
                // default for the new type.
                cartModelBundle.setShippingType(shippingType);
                resetSelectedShippingMethods();
                estimateShippingMethods();
            }
        }

        @Override
        public void actionSelectAddress(AddressBookItem item) {
            // The keyboard is hidden, the address stored, and the shipping methods estimated again
            // for it; the methods arrive in showShippingMethods.
            UtilFunction.hideKeyboard(requireActivity());
            if (item != null) {
                cartModelBundle.setShippingAddress(item);
                cartPresenter.estimateShippingForCartPage(item);
            }
        }
    };


////////////////////////////////////////////////////////////
    //region -- BraintreeError --
////////////////////////////////////////////////////////////

    private void handleGooglePayReady(boolean response, Exception error) {
        // Hides the Google Pay button when the client is not ready or the app's internal name is
        // VNDS, ignoring case. Otherwise it shows the button and wires it to onGooglePayClicked.
        if (binding != null && binding.googlePaymentButton != null) {
            if (uiConfig.getAppInternalName()
                    .equalsIgnoreCase("VNDS") || !response) {
                binding.googlePaymentButton.getRoot().setVisibility(View.GONE);
            } else {
                binding.googlePaymentButton.getRoot().setVisibility(View.VISIBLE);
                binding.googlePaymentButton.getRoot()
                        .setOnClickListener(this::onGooglePayClicked);
            }
        }
    }
    //endregion

    /* ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~
     ~ Register and unregister RxBus
     ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ ~ */

    private void registerRxBus() {
        // Registered once, from onCreateView.
        RxBus.get().register(updateCartMainObserver);
    }

    private void unregisterRxBus() {
        // Must receive the same instance that was registered.
        RxBus.get().unregister(updateCartMainObserver);
    }

    /**
     * Inner class, so each handler can use the fragment's fields; all handlers run on the main
     * thread.
     */
    public class UpdateCartMainObserver {
        @Subscribe(
                tags = @Tag("action_update_cart_main"),
                thread = EventThread.MAIN_THREAD
        )
        public void needToUpdateCartMain(EventUpdateCartMain response) {
            // Reloads the cart total when another screen posts an update.
            actionUpdateCartMain();
        }

        @Subscribe(
                tags = @Tag("action_update_total_cart"),
                thread = EventThread.MAIN_THREAD
        )
        public void needUpdateCartTotal(EventGiftCartUpdateTotal response) {
            // Uses refreshPage, so a pending deletion still blocks this reload.
            if (cartPresenter != null) {
                refreshPage();
            }
        }

        @Subscribe(
                tags = @Tag("action_select_store_for_pickup"),
                thread = EventThread.MAIN_THREAD
        )
        public void needUpdateStorePickInforamtion(EventSelectStoreForPickUp response) {
            // Only selections made from this cart's dialog, source 9, are applied; others are
            // ignored.
            int pdpSource = response.getSource();
            if (pdpSource == 9) {
                // The store is applied, the stock stored, and then the code saved in both the
                // current and the saved slot, so a later initView restores it.
                updateStorePickUpInformation(response.getStoreLocatorItems());
                showPickUpProductsStatus(response.getMagentoQtyjsonDTOs());
                UserStore.setLastSelectedStoreCode(response.getStoreLocatorItems().getStoreCode());
                UserStore.setLastSelectedStoreCodeSaved(response.getStoreLocatorItems().getStoreCode());
            }
        }

        @Subscribe(
                tags = @Tag("payments_clients_ready"),
                thread = EventThread.MAIN_THREAD)
        public void paymentIsReady(RxEvent.EventPaymentClientReady response) {
            // The new readiness state replaces the old one.
            braintreeReady = response.isReady();
            // With a known total, ready clients replay showCartTotal to reveal the buttons, and a
            // not-ready state does nothing. Without a total, the page is refreshed.
            if (mCartTotal != null) {
                if (braintreeReady) {
                    showCartTotal(mCartTotal);
                }
            } else {
                refreshPage();
            }
        }
    }
}
