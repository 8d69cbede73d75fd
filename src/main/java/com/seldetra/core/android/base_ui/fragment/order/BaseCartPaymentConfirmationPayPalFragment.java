/*
 * Shows the order review step after a PayPal account has been tokenized. The nonce arrives through
 * the fragment arguments, and its shipping address is used to fetch shipping methods. The chosen
 * method and both addresses are then saved through CartPresenter. The presenter answers through
 * the MainCartView callbacks here: showShippingMethods builds and preselects the list, and
 * showCartTotal or showSavedBillingAddress reveal the summary and the pay button. mCartTotal,
 * selectedShippingMethod, shippingMethodItems and isVirtualProductOnly are shared across these
 * callbacks. calculateOrder relies on the nonce and presenter that onCreateView sets first.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.google.android.material.snackbar.Snackbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.PayPalCheckoutRequest;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseCartSecelctShippingMethodAdapter;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.CartSelectShippingMethodListener;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.CartPresenter;
import com.seldetra.core.android.base_ui.view.MainCartView;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.databinding.FragmentConfirmaPaymentPaypalBinding;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.ArrayList;
import java.util.List;

public class BaseCartPaymentConfirmationPayPalFragment extends BaseFragment implements MainCartView {
    public static final String TAG = "tag_cart_payment_confirmation_paypal";
    /**
     * Bundle key under which newInstance stores the PayPal nonce and onCreateView reads it back.
     */
    public static final String ARG_PAYPAL_NONCE = "arg_paypal_nonce";
    private FragmentConfirmaPaymentPaypalBinding binding;
    private ArrayList<ShippingMethodItem> shippingMethodItems;
    private PayPalAccountNonce paymentMethodNonce;
    /**
     * Set by preselection in showShippingMethods or by a row tap; calculateOrder saves shipping
     * information only while it is non-null.
     */
    private ShippingMethodItem selectedShippingMethod;

    /**
     * Loaded from the activity in onCreateView and replaced by showCartTotal only once a method
     * list exists; calculateOrder derives isVirtualProductOnly from it.
     */
    CartTotal mCartTotal;

    /**
     * When true, refreshPage skips estimating shipping, calculateOrder also saves billing, and
     * showSavedBillingAddress reveals the summary.
     */
    boolean isVirtualProductOnly = false;

    BaseNavigator baseNavigator;
    CartPresenter cartPresenter;
    BaseCartSecelctShippingMethodAdapter adapter;

    /**
     * Handles a row tap and ignores position -1. It marks as selected only the items whose method
     * code matches the tapped one, then pushes the list back to the adapter and recalculates.
     */
    CartSelectShippingMethodListener listener = new CartSelectShippingMethodListener() {
        @Override
        public void adctionSelectShippingMethod(int position) {
            if (position != -1) {
                ShippingMethodItem selectedMethod = adapter.getShippingMethodItem(position);
                selectedShippingMethod = (selectedMethod);
                // If the adapter returns null, selectedShippingMethod becomes null and the flags
                // stay unchanged, so calculateOrder then saves no shipping information.
                if (selectedMethod != null) {
                    for (
                            ShippingMethodItem shippingMethodItem : shippingMethodItems
                    ) {
                        if (shippingMethodItem != null) {
                            shippingMethodItem.setSelected(false);
                            // Codes are compared case-insensitively, and items with a null code
                            // stay unselected. Example: tapping "flatrate" among "FLATRATE" and
                            // "ups" selects only the first.
                            if (shippingMethodItem.getMethodCode() != null && shippingMethodItem.getMethodCode().equalsIgnoreCase(selectedMethod.getMethodCode())) {
                                shippingMethodItem.setSelected(true);
                            }
                        }
                    }
                }
                adapter.updateShippingMethods(shippingMethodItems);

                calculateOrder();
            }
        }
    };

    /**
     * When a method is chosen, sends it to the presenter together with the nonce's shipping and
     * billing addresses. It then recomputes isVirtualProductOnly and, for an all-virtual cart,
     * also saves billing alone. With a null mCartTotal, the flag keeps its previous value.
     */
    private void calculateOrder() {
        if (selectedShippingMethod != null)
            cartPresenter.saveShippingInformationUseCase(
                paymentMethodNonce.getShippingAddress(),
                paymentMethodNonce.getBillingAddress(),
                paymentMethodNonce,
                selectedShippingMethod,
                1
            );

        if (mCartTotal != null) {
            isVirtualProductOnly = mCartTotal.checkIsOnlyVirtualProducts();

            if (isVirtualProductOnly) {
                cartPresenter.saveBillingInformationUseCase(paymentMethodNonce.getBillingAddress(), paymentMethodNonce);
            }
        }
    }

    /**
     * Each call builds a new adapter over the current shippingMethodItems. The divider decoration
     * is added only when none exists, so repeated calls from showShippingMethods don't stack
     * dividers.
     */
    private void initMethodsAdapter() {
        adapter = new BaseCartSecelctShippingMethodAdapter(
                listener,
                shippingMethodItems
        );
        LinearLayoutManagerWrapContent layoutManager = new LinearLayoutManagerWrapContent(binding.rvShipping, LinearLayoutManager.VERTICAL, false);
        if (binding.rvShipping.getItemDecorationCount() == 0)
            binding.rvShipping.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvShipping.setLayoutManager(layoutManager);
        binding.rvShipping.setAdapter(adapter);
        binding.divider4.setVisibility(View.VISIBLE);
    }

    /**
     * The nonce is stored as a Parcelable argument, so it is kept with the fragment's arguments
     * across re-creation and read again in onCreateView.
     */
    public static BaseCartPaymentConfirmationPayPalFragment newInstance(PayPalAccountNonce payPalAccountNonce) {
        Bundle args = new Bundle();

        args.putParcelable(ARG_PAYPAL_NONCE, payPalAccountNonce);

        BaseCartPaymentConfirmationPayPalFragment fragment = new BaseCartPaymentConfirmationPayPalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This and the other empty MainCartView callbacks below ignore events this screen doesn't
     * display, such as coupons, rewards and store credit.
     */
    @Override
    public void actionEstimateDelivery() {

    }

    @Override
    public void confirmClearRewardPoints(Boolean isConfirm) {

    }

    @Override
    public void confirmClearStoreCredit(Boolean isConfirm) {

    }

    @Override
    public void confirmCreateGuestCart(String email) {

    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Order matters here: the presenter, nonce and cart totals must be set before refreshPage,
     * which calls calculateOrder and may call estimateShipping right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfirmaPaymentPaypalBinding.inflate(inflater, container, false);
        LinearLayout mainView = binding.getRoot();
        UtilFunction.setupParent(requireActivity(), mainView);

        baseNavigator = ((BaseActivity)requireActivity()).getNavigation();

        cartPresenter = new CartPresenter(this, (BaseActivity)requireActivity());

        binding.divider4.setVisibility(View.GONE);

        paymentMethodNonce = getArguments().getParcelable(ARG_PAYPAL_NONCE);
        // These initial totals feed both the order view and the virtual-only check in
        // calculateOrder.
        mCartTotal = ((BaseActivity)requireActivity()).loadCartTotal();
        binding.orderView.setupOrderTotalView(mCartTotal);

        refreshPage();

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing without cart totals. Otherwise the request asks PayPal to
                // authorize the string form of the base grand total.
                if (mCartTotal != null) {
                    PayPalCheckoutRequest request = new PayPalCheckoutRequest(String.valueOf(mCartTotal.getBaseGrandTotal()));
                    request.setCurrencyCode("USD");
                    request.setIntent("authorize");

                    // errors from starting the PayPal flow are shown to the user
                    ((BaseActivity)requireActivity()).getPayPalClient().tokenizePayPalAccount(requireActivity(), request, error -> {
                        // The binding check covers the view having been destroyed before the
                        // callback runs, because showError writes through binding.
                        if (error != null && binding != null) {
                            showError(error.getMessage());
                        }
                    });
                }
            }
        });

        return mainView;
    }

    /**
     * The presenter ends with the view, and binding is cleared; the next onCreateView builds both
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cartPresenter.destroy();
        binding = null;
    }

    /**
     * Without a nonce there is nothing to pay with, so the screen goes back. Otherwise
     * calculateOrder runs first so isVirtualProductOnly is current, and only carts with physical
     * products request shipping estimates, whose answer arrives in showShippingMethods.
     */
    public void refreshPage() {
        if (paymentMethodNonce == null) {
            backScreen();
            return;
        }

        calculateOrder();

        if (!isVirtualProductOnly) {
            if (paymentMethodNonce != null) {
                cartPresenter.estimateShipping(paymentMethodNonce.getShippingAddress());
            } else {
                backScreen();
            }
        }
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity)requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
    }

    /**
     * The order view is updated even for a null total. mCartTotal and the summary and pay-button
     * visibility change only once a non-empty method list exists, so all-virtual carts reveal them
     * through showSavedBillingAddress.
     */
    @Override
    public void showCartTotal(CartTotal cartTotal) {
        binding.orderView.setupOrderTotalView(cartTotal);

        if (cartTotal != null && shippingMethodItems != null && !shippingMethodItems.isEmpty()) {
            mCartTotal = cartTotal;

            binding.divider.setVisibility(View.VISIBLE);
            binding.divider3.setVisibility(View.VISIBLE);
            binding.divider4.setVisibility(View.VISIBLE);
            binding.orderSummaryTitle.setVisibility(View.VISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showConfirmApplyRewardsPoint(Boolean isConfirm) {

    }

    @Override
    public void showConfirmApplyStoreCredit(Boolean isConfirm) {

    }

    @Override
    public void showConfirmResetCart() {

    }

    @Override
    public void showConfirmUpdateCartProduct(ProductItem productItem) {

    }

    @Override
    public void showCouponsCodeResult(boolean isSuccess) {

    }

    @Override
    public void showCouponstCodeDeleteResult(boolean isSuccess) {

    }

    @Override
    public void showCreatedOrder(FinalConfirmationModel finalConfirmationModel) {

    }

    @Override
    public void showCreditCardList(List<SubscriptionCardsDTO> creditCards) {

    }

    @Override
    public void showError(String message) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showGiftCardCodeResult(boolean isSuccess) {

    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMyFavoriteStore(StoreLocatorItems myFavStoreLocatorItem, ArrayList<StoreLocatorItems> listStoreLocatorItemsAuto) {

    }

    @Override
    public void showNeedToUpgradeDialog(String message) {

    }

    @Override
    public void showPaymentNonce(PaymentNonceDTO paymentNonce) {

    }

    @Override
    public void showPickUpProductsStatus(List<MagentoQtyjsonDTO> pickUpLocations) {
    }

    @Override
    public void showProductAddingState(ProductAddState productAddState) {

    }

    @Override
    public void showRecoveryCartTotal(CartTotal cartTotal) {

    }

    /**
     * Acts only for all-virtual carts and uses the totals already in mCartTotal. divider4 stays
     * hidden here because no method list is shown.
     */
    @Override
    public void showSavedBillingAddress() {
        if (isVirtualProductOnly) {
            binding.orderView.setupOrderTotalView(mCartTotal);

            binding.orderSummaryTitle.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider3.setVisibility(View.VISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits incoming methods by isStorePickupMethod and keeps only the non-pickup ones for
     * display. Example: [pickup, ground, express] yields shippingMethodItems [ground, express]
     * with ground preselected, and calculateOrder then saves ground.
     */
    @Override
    public void showShippingMethods(List<ShippingMethodItem> shippingMethods) {
        List<ShippingMethodItem> listShippingMethods = new ArrayList<>();
        List<ShippingMethodItem> listPickupMethods = new ArrayList<>();
        for (
            ShippingMethodItem shippingMethodItem : shippingMethods
        ) {
            if (shippingMethodItem.isStorePickupMethod()) {
                listPickupMethods.add(shippingMethodItem);
            } else {
                listShippingMethods.add(shippingMethodItem);
            }
        }

        // With no non-pickup methods, nothing is preselected and selectedShippingMethod keeps its
        // previous value.
        if (listShippingMethods.size() > 0) {
            selectedShippingMethod = (listShippingMethods.get(0));
            listShippingMethods.get(0).setSelected(true);
        }

        // A fresh list replaces the old one on each call, and initMethodsAdapter binds a new
        // adapter to it.
        shippingMethodItems = new ArrayList<>(listShippingMethods);
        initMethodsAdapter();


        calculateOrder();
    }

    @Override
    public void showSuccesfullAddToMineCart(ProductItem productItem) {

    }

    /**
     * Does nothing; on this screen the load sequence starts from onCreateView through refreshPage.
     */
    @Override
    public void startRefreshPage() {

    }
}
