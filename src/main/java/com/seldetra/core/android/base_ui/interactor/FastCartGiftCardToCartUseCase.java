/*
 * Adds a gift card to a cart and emits the cart total that results, choosing one of four paths
 * from UserStore. A logged-in user reuses the stored cart id or fetches the user's cart first and
 * stores its id. A guest reuses the stored guest quote id or creates a guest cart first and stores
 * the returned id. Each path sends one forGiftCard item param built from the cart id, qty, sku,
 * amount and description, then maps the reply through CartTotalMapper. The "new" paths write the
 * id to UserStore, so later calls reuse it.
 */
package com.seldetra.core.android.base_ui.interactor;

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
public class FastCartGiftCardToCartUseCase
        extends UseCase<CartTotal, CartGiftCardToCartUseCase.AddToCartParam> {

    private MagentoServiceOld magentoServiceOld;

    public FastCartGiftCardToCartUseCase(Scheduler subscribeScheduler,
                                         Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<CartTotal> buildUseCaseObservable(
            CartGiftCardToCartUseCase.AddToCartParam addToCartParam) {
        // Logged-in users are checked first, so the guest quote id is only read for guests.
        if (UserStore.checkUser()) {
            String cartMineId = UserStore.getCartMineId();
            // A null or an empty cart id both lead to fetching the user's cart before adding.
            if (cartMineId != null && !cartMineId.equalsIgnoreCase("")) {
                return createFastCartForMine(addToCartParam);
            } else {
                return createFastCartForNewMine(addToCartParam);
            }
        } else {
            String guestQuoteId = UserStore.getGuestQuoteId();
            // An empty guest quote id means a guest cart has to be created first.
            if (!guestQuoteId.equalsIgnoreCase("")) {
                return createFastCartForGuest(addToCartParam);
            } else {
                return createFastCartForNewGuest(addToCartParam);
            }
        }
    }

    public Observable<CartTotal> createFastCartForMine(CartGiftCardToCartUseCase.AddToCartParam addToCartParam) {
        // The id is read again from UserStore, not passed in, so this relies on a non-empty stored
        // cart id.
        String cartMineId = UserStore.getCartMineId();
        return magentoServiceOld.getFastShoppingCart("application/json",
                UserStore.getUserToken(),
                CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                        cartMineId,
                        addToCartParam.qty,
                        addToCartParam.sku,
                        addToCartParam.amount,
                        addToCartParam.giftCardDescription
                )
        ).map(new CartTotalMapper());
    }

    /**
     * The cart fetch and the gift card add run in sequence; the add only starts once the mapped
     * cart arrives.
     */
    public Observable<CartTotal> createFastCartForNewMine(CartGiftCardToCartUseCase.AddToCartParam addToCartParam) {
        return magentoServiceOld.getUserShoppingCart(
                "application/json",
                UserStore.getUserToken()
        ).map(new ShoppingCartMapper()::apply).flatMap(cart -> {
            // Stored inside flatMap, so the id is saved only after the cart fetch succeeds and
            // before the add call; it stays stored even if the add then fails.
            UserStore.setCartMineId(String.valueOf(cart.getCartId()));
            return magentoServiceOld.getFastShoppingCart(
                    "application/json",
                    UserStore.getUserToken(),
                    CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                            String.valueOf(cart.getCartId()),
                            addToCartParam.qty,
                            addToCartParam.sku,
                            addToCartParam.amount,
                            addToCartParam.giftCardDescription
                    )
            ).map(new CartTotalMapper());
        });
    }

    public Observable<CartTotal> createFastCartForGuest(CartGiftCardToCartUseCase.AddToCartParam addToCartParam) {
        // The guest quote id is used both as the cart argument of the call and inside the gift
        // card param.
        String guestQuoteId = UserStore.getGuestQuoteId();
        return magentoServiceOld.getFastGuestShoppingCart(
                "application/json",
                guestQuoteId,
                CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                        guestQuoteId,
                        addToCartParam.qty,
                        addToCartParam.sku,
                        addToCartParam.amount,
                        addToCartParam.giftCardDescription
                )
        ).map(new CartTotalMapper());

    }

    public Observable<CartTotal> createFastCartForNewGuest(CartGiftCardToCartUseCase.AddToCartParam addToCartParam) {
        return magentoServiceOld.createGuestCard("application/json")
                .flatMap(cartId -> {
                    // The newly created guest cart id is saved before the add call, so a later
                    // build takes the reuse path even if this add fails.
                    UserStore.setGuestQuoteId(cartId);
                    return magentoServiceOld.getFastGuestShoppingCart(
                            "application/json",
                            cartId,
                            CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                                    cartId,
                                    addToCartParam.qty,
                                    addToCartParam.sku,
                                    addToCartParam.amount,
                                    addToCartParam.giftCardDescription
                            )
                    ).map(new CartTotalMapper());
                });
    }

}
