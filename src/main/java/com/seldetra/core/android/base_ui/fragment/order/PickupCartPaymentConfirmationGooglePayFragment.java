/*
 * Shows the store-pickup confirmation step for a cart paid with a Google Pay card nonce, and opens
 * the order confirmation when the pay button is tapped. onCreateView reads the nonce from the
 * arguments and the cart total and saved store from the hosting BaseActivity, then refreshPage
 * asks CartPresenter to estimate shipping for that store. When showShippingMethods receives the
 * methods, the pickup method matching the store is kept in storePickupShippingMethod, its labels
 * are shown and calculateOrder sends the shipping information to the presenter. showCartTotal
 * reveals the summary and pay button only after that method is set. The view callbacks depend on
 * binding and cartPresenter, which onCreateView sets.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.google.android.material.snackbar.Snackbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braintreepayments.api.GooglePayCardNonce;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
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
import com.seldetra.core.android.databinding.FragmentConfirmGooglePayPickupBinding;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;

public class PickupCartPaymentConfirmationGooglePayFragment extends BaseFragment implements MainCartView {

    /**
     * Holds the same string as the shipping variant's key, which newInstance writes under, so
     * onCreateView reads the nonce back with this constant.
     */
    public static final String ARG_GOOGLE_NONCE = "arg_google_nonce";
    public static final String TAG = "tag_cart_payment_confirmation_android_pay";
    /**
     * Only showSavedBillingAddress reads this flag; while it is false that callback changes
     * nothing.
     */
    boolean isVirtualProductOnly = false;
    /**
     * Cart total loaded from the activity at creation and replaced by showCartTotal once a pickup
     * method is known; a pay tap does nothing while it is null.
     */
    CartTotal mCartTotal;
    private FragmentConfirmGooglePayPickupBinding binding;
    BaseNavigator baseNavigator;
    CartPresenter cartPresenter;
    private GooglePayCardNonce googlePaymentCardNonce;
    private boolean isStorePickupShipping = false;
    /**
     * Store the user saved for pickup; its store code selects the matching pickup method, and it
     * is passed in the address slot when shipping information is saved.
     */
    private StoreLocatorItems storeForPickup = null;
    /**
     * Stays null until showShippingMethods finds a pickup method whose code equals the store code;
     * calculateOrder, initStoreItem and showCartTotal all wait on it.
     */
    private ShippingMethodItem storePickupShippingMethod = null;

    public PickupCartPaymentConfirmationGooglePayFragment() {}

    /**
     * Static accessor that the pay button handler uses to hand this fragment's nonce to the
     * navigator.
     */
    public static GooglePayCardNonce getGooglePaymentCardNonce(PickupCartPaymentConfirmationGooglePayFragment cartPaymentConfirmationGooglePayFragment) {
        return cartPaymentConfirmationGooglePayFragment.googlePaymentCardNonce;
    }

    /**
     * The nonce is stored under the shipping variant's key; both keys hold the same string, so
     * getParcelable in onCreateView finds it.
     */
    public static PickupCartPaymentConfirmationGooglePayFragment newInstance(GooglePayCardNonce googlePayCardNonce) {
        Bundle args = new Bundle();
        args.putParcelable(ShippingCartPaymentConfirmationGooglePayFragment.ARG_GOOGLE_NONCE, googlePayCardNonce);
        PickupCartPaymentConfirmationGooglePayFragment fragment = new PickupCartPaymentConfirmationGooglePayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends nothing until both the pickup method and the store are known, so the first call from
     * refreshPage during onCreateView has no effect. Afterwards it passes the store as the
     * shipping address and the nonce's billing address as the billing address.
     */
    private void calculateOrder() {
        if (storePickupShippingMethod != null && storeForPickup != null) {
            cartPresenter.saveShippingInformationUGooglePaymentseCase(storeForPickup, googlePaymentCardNonce.getBillingAddress(), googlePaymentCardNonce, storePickupShippingMethod, 0);
        }
    }

    /**
     * Fills the method and carrier labels from the chosen pickup method and shows the pickup
     * block; when no method is chosen it leaves the view untouched.
     */
    private void initStoreItem() {

        if (storePickupShippingMethod != null) {
            binding.divider4.setVisibility(View.VISIBLE);
            binding.methodPickupStatus.setVisibility(View.GONE);
            ShippingMethodItem shippingMethodItem = this.storePickupShippingMethod;
            String methodTitle = "";
            String carrierShippingMethodTitle = "";

            if (shippingMethodItem != null) {
                if (shippingMethodItem.getMethodTitle() != null)
                    methodTitle = methodTitle + shippingMethodItem.getMethodTitle();

                if (shippingMethodItem.getCarrierTitle() != null)
                    carrierShippingMethodTitle = carrierShippingMethodTitle + shippingMethodItem.getCarrierTitle();

                // The price goes after the carrier title with a space, or stands alone when there
                // is no carrier title; for example, carrier "Store" and amount string "5.00" give
                // "Store $5.00".
                if (shippingMethodItem.getAmount() != null) {
                    String shippingCostValue = "$" + shippingMethodItem.getAmountString();
                    if (carrierShippingMethodTitle.equalsIgnoreCase("")) {
                        carrierShippingMethodTitle = carrierShippingMethodTitle + shippingCostValue;
                    } else {
                        carrierShippingMethodTitle = carrierShippingMethodTitle + " " + shippingCostValue;
                    }
                }
                /* if user select pickup - show user a store to which he wants to pick from */
                if (shippingMethodItem.isStorePickupMethod() && this.storeForPickup != null) {
                    // This replaces any method title read above, putting the store name on one
                    // line and the address plus phone on the next.
                    methodTitle = this.storeForPickup.getStoreName()
                            + "\n"
                            + this.storeForPickup.getAddress() + " " + storeForPickup.getPhone();
                }

            }

            binding.methodTitle.setText(methodTitle);
            binding.carrierTitle.setText(carrierShippingMethodTitle);
            binding.viewStorePickup.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void actionEstimateDelivery() {

    }

    @Override
    public void confirmClearRewardPoints(Boolean clearPoint) {

    }

    @Override
    public void confirmClearStoreCredit(Boolean clearStore) {

    }

    @Override
    public void confirmCreateGuestCart(String status) {

    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfirmGooglePayPickupBinding.inflate(inflater, container, false);
        LinearLayout mainView = binding.getRoot();
        UtilFunction.setupParent(requireActivity(), mainView);
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        cartPresenter = new CartPresenter(this, (BaseActivity) requireActivity());
        // getArguments() is null unless arguments were set, so the fragment must be built through
        // newInstance for this read to work.
        googlePaymentCardNonce = getArguments().getParcelable(ARG_GOOGLE_NONCE);
        mCartTotal = ((BaseActivity) requireActivity()).loadCartTotal();

        isStorePickupShipping = ((BaseActivity) requireActivity()).isStorePickupFromCart();
        storeForPickup = ((BaseActivity) requireActivity()).getSavedStoreForShipping();

        // Draws the stored total right away, before any shipping method or recalculated total
        // arrives.
        binding.orderView.setupOrderTotalView(mCartTotal);
        // Must run after cartPresenter and storeForPickup are set, because refreshPage uses both.
        refreshPage();

        // Tapping pay does nothing while no cart total is held; otherwise it makes the
        // fragment-manager call below and then opens the order confirmation with this fragment's
        // nonce.
        binding.btnPay.setOnClickListener(view -> {
            BaseActivity activity = (BaseActivity) requireActivity();
            if (mCartTotal != null) {
                if (activity != null) {
                    try {
                        if (activity.getSupportFragmentManager().E() > 0) {
                            activity.getSupportFragmentManager().Q(-1, 1, null);
                        }
                    } catch (Exception ex) {
                        // the back stack could not be cleared; continue to the confirmation
                    }
                }
                baseNavigator.openCartOrderConfirmation(activity, getGooglePaymentCardNonce(this), false);
            }

        });

        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, so callbacks that touch the view must not arrive until a
        // new view is created.
        cartPresenter.destroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Saves the shipping information if a method is already known and hides divider4, which
     * initStoreItem or showCartTotal shows again later. It then requests shipping estimates for
     * the saved store.
     */
    public void refreshPage() {
        calculateOrder();
        binding.divider4.setVisibility(View.GONE);
        cartPresenter.estimateShipping(storeForPickup);

    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
    }

    @Override
    public void showCartTotal(CartTotal cartTotal) {
        // The total is drawn even when no pickup method is chosen yet, but it is kept, and the pay
        // button shown, only once one is.
        binding.orderView.setupOrderTotalView(cartTotal);

        if (cartTotal != null && storePickupShippingMethod != null) {
            /* show payment button */
            this.mCartTotal = cartTotal;
            binding.orderSummaryTitle.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider3.setVisibility(View.VISIBLE);
            binding.divider4.setVisibility(View.VISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showConfirmApplyRewardsPoint(Boolean confirm) {

    }

    @Override
    public void showConfirmApplyStoreCredit(Boolean confirm) {

    }

    @Override
    public void showConfirmResetCart() {

    }

    @Override
    public void showConfirmUpdateCartProduct(ProductItem productItem) {

    }

    @Override
    public void showCouponsCodeResult(boolean result) {

    }

    @Override
    public void showCouponstCodeDeleteResult(boolean result) {

    }

    @Override
    public void showCreatedOrder(FinalConfirmationModel finalConfirmationModel) {

    }

    @Override
    public void showCreditCardList(List<SubscriptionCardsDTO> creditCards) {

    }

    @Override
    public void showError(String error) {
        Snackbar.make(binding.mainView, error, 0).g();
    }

    @Override
    public void showGiftCardCodeResult(boolean result) {

    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMyFavoriteStore(StoreLocatorItems favoriteStore, ArrayList<StoreLocatorItems> storeList) {

    }

    @Override
    public void showNeedToUpgradeDialog(String type) {

    }

    @Override
    public void showPaymentNonce(PaymentNonceDTO paymentNonceDTO) {

    }

    @Override
    public void showPickUpProductsStatus(List<MagentoQtyjsonDTO> list) {

    }

    @Override
    public void showProductAddingState(ProductAddState state) {

    }

    @Override
    public void showRecoveryCartTotal(CartTotal cartTotal) {

    }

    @Override
    public void showSavedBillingAddress() {
        // Shows the summary and pay button only when the flag is set; unlike showCartTotal, it
        // leaves divider4 as it is.
        if (isVirtualProductOnly) {
            /* turned on payment button*/
            binding.orderView.setupOrderTotalView(mCartTotal);
            binding.orderSummaryTitle.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider3.setVisibility(View.VISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showShippingMethods(List<ShippingMethodItem> shippingMethodItems) {
        // Each pickup method whose code equals the saved store's code is taken, so with duplicates
        // the last one wins. If none matches, a method chosen earlier is kept.
        for (ShippingMethodItem subItem : shippingMethodItems) {
            if (subItem.isStorePickupMethod()) {
                if (subItem.getMethodCode().equals(storeForPickup.getStoreCode())) {
                    storePickupShippingMethod = subItem;
                }
            }
        }
        // The labels are filled first, and then calculateOrder saves the shipping information for
        // the chosen method.
        initStoreItem();
        calculateOrder();
    }

    @Override
    public void showSuccesfullAddToMineCart(ProductItem productItem) {

    }

    @Override
    public void startRefreshPage() {

    }
}
