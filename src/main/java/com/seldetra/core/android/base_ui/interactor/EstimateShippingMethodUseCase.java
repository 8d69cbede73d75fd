/*
 * Estimates the shipping methods available for the current cart at a given saved address id.
 * buildUseCaseObservable picks a path from UserStore.checkUser(): the customer path fetches the
 * cart with the stored user token, and the guest path fetches it with the stored guest quote id.
 * Either way the cart reply goes through ShoppingCartMapper, and its cart id is paired with the
 * address id in a ShippingMethodParam. flatMap then chains a second request that starts only once
 * the cart has arrived, and ShippingMethodsMapper turns that reply into ShippingMethodItem values.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

import com.seldetra.core.android.base_ui.mapper.ShippingMethodsMapper;
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class EstimateShippingMethodUseCase extends UseCase<List<ShippingMethodItem>, Integer> {
    /**
     * Package-private and set once in the constructor; both estimate paths and their inner
     * functions read it.
     */
    MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<List<ShippingMethodItem>> buildUseCaseObservable(final Integer addressId) {
        // The login check runs when this method builds the observable, not when it is subscribed,
        // so the chosen path is fixed at build time.
        if (UserStore.checkUser()) {
            return estimateForCartMine(addressId);
        }
        return estimateForGuest(addressId);
    }

    public EstimateShippingMethodUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    public Observable<List<ShippingMethodItem>> estimateForCartMine(final Integer addressId) {
        return magentoServiceOld
                .getUserShoppingCart("application/json", UserStore.getUserToken())
                .map(new ShoppingCartMapper())
                .flatMap(new Function<ShoppingCart, ObservableSource<List<ShippingMethodItem>>>() {
                    @Override
                    public ObservableSource<List<ShippingMethodItem>> apply(ShoppingCart shoppingCart) {
                        // The Integer addressId is unboxed to int for forParam, so a null
                        // addressId throws NullPointerException inside apply and reaches the
                        // subscriber as an error.
                        ShippingMethodParam shippingMethodParam = ShippingMethodParam.forParam(shoppingCart.getCartId(), addressId);
                        return magentoServiceOld.estimateMineShippingMethodsByAddressId("application/json", UserStore.getUserToken(), shippingMethodParam).map(new ShippingMethodsMapper());
                    }
                });
    }

    public Observable<List<ShippingMethodItem>> estimateForGuest(final Integer addressId) {
        // The guest quote id is read once, when the observable is built, and captured in the cart
        // request.
        String guestQuoteId = UserStore.getGuestQuoteId();
        return magentoServiceOld.getGuestShoppingCart("application/json", guestQuoteId)
                .map(new ShoppingCartMapper())
                .flatMap(new Function<ShoppingCart, ObservableSource<List<ShippingMethodItem>>>() {
                    @Override
                    public ObservableSource<List<ShippingMethodItem>> apply(
                            ShoppingCart shoppingCart) {
                        // Builds the same parameter and the same estimate request as the customer
                        // path; only the cart lookup above differs.
                        ShippingMethodParam shippingMethodParam = ShippingMethodParam
                                .forParam(shoppingCart.getCartId(), addressId);
                        return magentoServiceOld
                                .estimateMineShippingMethodsByAddressId("application/json", UserStore
                                        .getUserToken(), shippingMethodParam)
                                .map(new ShippingMethodsMapper());
                    }
                });
    }

    /**
     * Carries the cart id and address id for the estimate request; the constructor is private and
     * there are no getters, so instances come only from forParam.
     */
    public static final class ShippingMethodParam {
        private int cart_id;
        private int address_id;

        private ShippingMethodParam(int cartId, int addressId) {
            cart_id = cartId;
            address_id = addressId;
        }

        public static ShippingMethodParam forParam(int cartId, int addressId) {
            return new ShippingMethodParam(cartId, addressId);
        }
    }
}
