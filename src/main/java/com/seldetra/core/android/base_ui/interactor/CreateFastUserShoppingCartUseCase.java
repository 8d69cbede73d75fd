/*
 * Adds one item to a cart and emits the cart total that results, picking one of four paths from
 * what UserStore holds. A logged-in user either reuses the stored cart id or first fetches the
 * user's cart and stores its id. A guest either reuses the stored guest quote id or first creates
 * a guest cart and stores the id it returns. Every path then calls the fast-cart endpoint with a
 * bundle or a size item param and maps the reply through CartTotalMapper. Because the "new" paths
 * write the id into UserStore, the next build for the same user takes the reuse path instead.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase.AddToCartParam;
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase.CartItemParam;
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper;
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Use case for creating users shopping cart
 */
@Deprecated
public class CreateFastUserShoppingCartUseCase
        extends UseCase<CartTotal, CartAddItemToCartUseCase.AddToCartParam> {

    private MagentoServiceOld magentoServiceOld;

    public CreateFastUserShoppingCartUseCase(Scheduler subscribeScheduler,
                                             Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<CartTotal> buildUseCaseObservable(
            CartAddItemToCartUseCase.AddToCartParam addToCartParam) {
        // The logged-in check comes first, so a logged-in user never touches the guest quote id,
        // even if one is stored.
        if (UserStore.checkUser()) {
            String cartMineId = UserStore.getCartMineId();
            // A null or an empty cart id both mean no cart is known yet, so the cart must be
            // fetched before the item can be added.
            if (cartMineId != null && !cartMineId.equalsIgnoreCase("")) {
                return createFastCartForMine(addToCartParam);
            } else {
                return createFastCartForNewMine(addToCartParam);
            }
        } else {
            String guestQuoteId = UserStore.getGuestQuoteId();
            // An empty guest quote id means no guest cart exists yet, so one is created before
            // adding.
            if (!guestQuoteId.equalsIgnoreCase("")) {
                return createFastCartForGuest(addToCartParam);
            } else {
                return createFastCartForNewGuest(addToCartParam);
            }
        }
    }

    /**
     * Reads the cart id from UserStore again, not from the caller, so it relies on
     * buildUseCaseObservable having just seen a non-empty id there.
     */
    public Observable<CartTotal> createFastCartForMine(AddToCartParam addToCartParam) {
        String cartMineId = UserStore.getCartMineId();
        // isBundle picks the item shape: forBundle sends sku, cart id, qty and bundle params,
        // while forSize adds item id, size and size option id and has no bundle params.
        if (addToCartParam.isBundle) {
            return magentoServiceOld.getFastShoppingCart("application/json", UserStore.getUserToken(), CartItemParam.forBundle(addToCartParam.sku, cartMineId, addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                    .map(new CartTotalMapper());
        } else {
            return magentoServiceOld.getFastShoppingCart("application/json", UserStore.getUserToken(), CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, cartMineId, addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                    .map(new CartTotalMapper());
        }
    }

    /**
     * Two calls run in sequence: the user's cart is fetched and mapped through ShoppingCartMapper,
     * and only then is the item added to that cart's id.
     */
    public Observable<CartTotal> createFastCartForNewMine(AddToCartParam addToCartParam) {
        if (addToCartParam.isBundle) {
            return magentoServiceOld.getUserShoppingCart("application/json", UserStore.getUserToken())
                    .map(new ShoppingCartMapper()::apply)
                    .flatMap(cart -> {
                        // The id is stored inside flatMap, so it is saved only after the cart
                        // fetch succeeds and before the add call runs; a failed add still leaves
                        // the id stored for the next attempt.
                        UserStore.setCartMineId(String.valueOf(cart.getCartId()));
                        return magentoServiceOld.getFastShoppingCart("application/json", UserStore.getUserToken(), CartItemParam.forBundle(addToCartParam.sku, String.valueOf(cart.getCartId()), addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                                .map(new CartTotalMapper());
                    });
        } else {
            return magentoServiceOld.getUserShoppingCart("application/json", UserStore.getUserToken())
                    .map(new ShoppingCartMapper()::apply)
                    .flatMap(cart -> {
                        UserStore.setCartMineId(String.valueOf(cart.getCartId()));
                        return magentoServiceOld.getFastShoppingCart("application/json", UserStore.getUserToken(), CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, String.valueOf(cart.getCartId()), addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                                .map(new CartTotalMapper());
                    });
        }
    }

    /**
     * The same guest quote id is sent twice, once as the cart argument of the call and once inside
     * the item param.
     */
    public Observable<CartTotal> createFastCartForGuest(AddToCartParam addToCartParam) {
        String guestQuoteId = UserStore.getGuestQuoteId();
        if (addToCartParam.isBundle) {
            return magentoServiceOld.getFastGuestShoppingCart("application/json", guestQuoteId,CartItemParam.forBundle(addToCartParam.sku, guestQuoteId, addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                    .map(new CartTotalMapper());
        } else {
            return magentoServiceOld.getFastGuestShoppingCart("application/json", guestQuoteId,CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, guestQuoteId, addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                    .map(new CartTotalMapper());
        }

    }

    /**
     * The guest cart is created first, and the id it emits drives both the UserStore update and
     * the add call.
     */
    public Observable<CartTotal> createFastCartForNewGuest(AddToCartParam addToCartParam) {

        if (addToCartParam.isBundle) {
            return magentoServiceOld.createGuestCard("application/json")
                    .flatMap(cartId -> {
                        // Saving the new id before the add call means a later build takes
                        // createFastCartForGuest, even if this add fails.
                        UserStore.setGuestQuoteId(cartId);
                        return magentoServiceOld.getFastGuestShoppingCart("application/json", cartId, CartItemParam.forBundle(addToCartParam.sku, cartId, addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                                .map(new CartTotalMapper());
                    });
        } else {
            return magentoServiceOld.createGuestCard("application/json")
                    .flatMap(cartId -> {
                        UserStore.setGuestQuoteId(cartId);
                        return magentoServiceOld.getFastGuestShoppingCart("application/json", cartId, CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, cartId, addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                                .map(new CartTotalMapper());
                    });
        }

    }

}
