/*
 * Shows the home-delivery confirmation step for a cart paid with a Google Pay card nonce, and lets
 * the user pick a shipping method before paying. onCreateView reads the nonce and cart total.
 * refreshPage then saves any known selection and, unless the cart holds only virtual products,
 * asks CartPresenter to estimate shipping to the nonce's shipping address. showShippingMethods
 * drops store-pickup methods, preselects the first remaining one and binds the list to the
 * adapter, whose selection listener updates selectedShippingMethod and recalculates through
 * calculateOrder. The pay button appears from showCartTotal once methods are listed, or from
 * showSavedBillingAddress for carts of only virtual products.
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
import com.seldetra.core.android.databinding.FragmentConfirmGooglePayShippingBinding;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.ArrayList;
import java.util.List;

public class ShippingCartPaymentConfirmationGooglePayFragment extends BaseFragment implements MainCartView {
    /**
     * Same string as the pickup variant's key; the pickup variant's newInstance writes its
     * arguments under this constant.
     */
    public static final String ARG_GOOGLE_NONCE = "arg_google_nonce";
    public static final String TAG = "tag_cart_payment_confirmation_android_pay";
    /**
     * Recomputed from mCartTotal on each calculateOrder call. When true, refreshPage skips the
     * shipping estimate and showSavedBillingAddress reveals the pay button.
     */
    boolean isVirtualProductOnly = false;
    /**
     * Cart total loaded from the activity at creation and replaced by showCartTotal once methods
     * are listed; a pay tap does nothing while it is null.
     */
    CartTotal mCartTotal;
    private FragmentConfirmGooglePayShippingBinding binding;
    BaseNavigator baseNavigator;
    CartPresenter cartPresenter;
    private GooglePayCardNonce googlePaymentCardNonce;

    /**
     * Created in initMethodsAdapter; the listener reads items from it by position, so a selection
     * needs showShippingMethods to have run first.
     */
    BaseCartSecelctShippingMethodAdapter adapter;

    /**
     * Method sent with the shipping information. showShippingMethods sets it to the first
     * non-pickup method, and the listener or setSelectedShippingMethod can change it.
     */
    private ShippingMethodItem selectedShippingMethod;

    /**
     * A new list holding only the non-pickup methods from showShippingMethods; both the adapter
     * and the listener work on this list.
     */
    private ArrayList<ShippingMethodItem> shippingMethodItems;

    CartSelectShippingMethodListener listener = new CartSelectShippingMethodListener() {
        @Override
        public void adctionSelectShippingMethod(int position) {
            // Position -1 is ignored, so no selection changes and nothing is recalculated.
            if (position != -1) {
                ShippingMethodItem shippingMethodItem = adapter.getShippingMethodItem(position);
                selectedShippingMethod = shippingMethodItem;
                if (shippingMethodItem != null) {
                    // Clears every item's flag and sets it again only where the method code
                    // matches, ignoring case, so items that share a code are all marked.
                    for (ShippingMethodItem item : shippingMethodItems) {
                        if (item != null) {
                            item.setSelected(false);
                            if (item.getMethodCode() != null && item.getMethodCode().equalsIgnoreCase(shippingMethodItem.getMethodCode())) {
                                item.setSelected(true);
                            }
                        }
                    }
                }
                // The adapter is given the updated flags before the total is recalculated.
                adapter.updateShippingMethods(shippingMethodItems);
                // recalculation total by new shipping method.
                calculateOrder();
            }

        }
    };

    public static GooglePayCardNonce getGooglePaymentCardNonce(ShippingCartPaymentConfirmationGooglePayFragment cartPaymentConfirmationGooglePayFragment) {
        return cartPaymentConfirmationGooglePayFragment.googlePaymentCardNonce;
    }

    public static ArrayList getShippingMethodItems(ShippingCartPaymentConfirmationGooglePayFragment cartPaymentConfirmationGooglePayFragment) {
        return cartPaymentConfirmationGooglePayFragment.shippingMethodItems;
    }

    /**
     * Setting the selection here does not recalculate; recalculateOrder below runs calculateOrder
     * for callers that hold a fragment reference.
     */
    public static void setSelectedShippingMethod(ShippingCartPaymentConfirmationGooglePayFragment cartPaymentConfirmationGooglePayFragment, ShippingMethodItem shippingMethodItem) {
        cartPaymentConfirmationGooglePayFragment.selectedShippingMethod = shippingMethodItem;
    }

    public static void recalculateOrder(ShippingCartPaymentConfirmationGooglePayFragment fragment) {
        fragment.calculateOrder();
    }

    public static ShippingCartPaymentConfirmationGooglePayFragment newInstance(GooglePayCardNonce googlePayCardNonce) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_GOOGLE_NONCE, googlePayCardNonce);
        ShippingCartPaymentConfirmationGooglePayFragment fragment = new ShippingCartPaymentConfirmationGooglePayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves shipping information for the selected method with the nonce's shipping and billing
     * addresses. If the cart total reports only virtual products, it also saves billing
     * information. With neither a selection nor a total, it sends nothing.
     */
    private void calculateOrder() {

        if (selectedShippingMethod != null)
            cartPresenter.saveShippingInformationUGooglePaymentseCase(googlePaymentCardNonce.getShippingAddress(), googlePaymentCardNonce.getBillingAddress(), googlePaymentCardNonce, selectedShippingMethod, 0);

        if (mCartTotal != null) {
            // Refreshes the flag so refreshPage and showSavedBillingAddress see the current cart.
            isVirtualProductOnly = mCartTotal.checkIsOnlyVirtualProducts();
            if (isVirtualProductOnly) {
                cartPresenter.saveBillingInformationUGooglePaymentsCase(googlePaymentCardNonce.getBillingAddress(),googlePaymentCardNonce);
            }
        }
    }

    /**
     * Builds a new adapter over the current list each time methods arrive; the decoration-count
     * check keeps repeated calls from stacking dividers.
     */
    private void initMethodsAdapter() {
        adapter = new BaseCartSecelctShippingMethodAdapter(listener, shippingMethodItems);
        LinearLayoutManagerWrapContent linearLayoutManagerWrapContent = new LinearLayoutManagerWrapContent(binding.rvShipping, 1, false);
        if (binding.rvShipping.getItemDecorationCount() == 0)
            binding.rvShipping.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvShipping.setLayoutManager(linearLayoutManagerWrapContent);
        binding.rvShipping.setAdapter(adapter);
        binding.divider4.setVisibility(View.VISIBLE);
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
        binding = FragmentConfirmGooglePayShippingBinding.inflate(inflater, container, false);
        LinearLayout mainView = binding.getRoot();
        UtilFunction.setupParent(requireActivity(), mainView);
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        cartPresenter = new CartPresenter(this, (BaseActivity) requireActivity());
        googlePaymentCardNonce = getArguments().getParcelable(ARG_GOOGLE_NONCE);
        mCartTotal = ((BaseActivity) requireActivity()).loadCartTotal();
        // Draws the stored total right away, before any shipping method or recalculated total
        // arrives.
        binding.orderView.setupOrderTotalView(mCartTotal);
        // Runs after cartPresenter, the nonce and mCartTotal are set, because calculateOrder and
        // the estimate use all three.
        refreshPage();

        // Tapping pay does nothing while no cart total is held; otherwise it makes the
        // fragment-manager call below and then opens the order confirmation with this fragment's
        // nonce.
        binding.btnPay.setOnClickListener(view -> {
            if (mCartTotal != null) {
                BaseActivity activity = (BaseActivity) requireActivity();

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

    /**
     * calculateOrder runs first so that isVirtualProductOnly is current before the estimate is
     * decided. For example, a cart of only virtual products saves billing information and requests
     * no estimate.
     */
    public void refreshPage() {
        calculateOrder();
        binding.divider4.setVisibility(View.GONE);
        if (!isVirtualProductOnly)
            cartPresenter.estimateShipping(googlePaymentCardNonce.getShippingAddress());
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
    }

    @Override
    public void showCartTotal(CartTotal cartTotal) {
        binding.orderView.setupOrderTotalView(cartTotal);

        // The pay button stays hidden until at least one non-pickup method is listed; if filtering
        // leaves an empty list, only the total is drawn.
        if (cartTotal != null && shippingMethodItems != null && !shippingMethodItems.isEmpty()) {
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
        // For carts of only virtual products, no shipping methods arrive, so this is the path that
        // reveals the summary and pay button; it leaves divider4 as it is.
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

        // Methods are split by isStorePickupMethod; the pickup ones are collected but left out of
        // the list shown here.
        List<ShippingMethodItem> pickupShippingMethodItems = new ArrayList<>();
        List<ShippingMethodItem> otherShippingMethodItems = new ArrayList<>();

        for (ShippingMethodItem subItem : shippingMethodItems) {
            if (subItem.isStorePickupMethod()) {
                pickupShippingMethodItems.add(subItem);
            } else {
                otherShippingMethodItems.add(subItem);
            }
        }

        // The first non-pickup method is preselected, replacing any earlier selection; when there
        // is none, the previous selection stays.
        if (otherShippingMethodItems.size() > 0) {
            selectedShippingMethod = otherShippingMethodItems.get(0);
            otherShippingMethodItems.get(0).setSelected(true);
        }

        this.shippingMethodItems = new ArrayList<>(otherShippingMethodItems);
        initMethodsAdapter();
        // Called after the adapter is bound, so the preselected method is saved at once.
        calculateOrder();
    }

    @Override
    public void showSuccesfullAddToMineCart(ProductItem productItem) {

    }

    @Override
    public void startRefreshPage() {

    }
}
