/*
 * Callbacks for the cart and checkout flow, from totals and shipping methods to the payment nonce,
 * the created order and the guest cart confirmation. They also cover clearing reward points and
 * store credit, adding a product, the favorite store with its store list, pickup availability,
 * page refresh, reset confirmation and an upgrade prompt.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.List;

public abstract interface MainCartView extends BaseLoadDataView {

    void actionEstimateDelivery();

    void showCartTotal(CartTotal result);

    void confirmClearRewardPoints(Boolean cleared);

    void confirmClearStoreCredit(Boolean cleared);

    void showCreatedOrder(FinalConfirmationModel result);

    void showPaymentNonce(PaymentNonceDTO result);

    void confirmCreateGuestCart(String email);

    void showNeedToUpgradeDialog(String message);

    /**
     * Takes the same CartTotal type as showCartTotal, but through a separate callback.
     */
    void showRecoveryCartTotal(CartTotal result);

    void showConfirmResetCart();

    void showProductAddingState(ProductAddState addState);

    void showSuccesfullAddToMineCart(ProductItem item);

    void showMyFavoriteStore(StoreLocatorItems item, List<StoreLocatorItems> mainStoreList);

    void showPickUpProductsStatus(List<MagentoQtyjsonDTO> result);

    void startRefreshPage();

    void showShippingMethods(List<ShippingMethodItem> methods);
}
