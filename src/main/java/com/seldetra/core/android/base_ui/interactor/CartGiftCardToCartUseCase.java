/*
 * Adds a gift card to the shopping cart, sending it to the signed-in user's cart or to a guest
 * cart depending on UserStore.checkUser(), and creating or fetching a cart first when no cart id
 * is stored. The chosen cart id is read from UserStore and written back to it, so every path
 * shares that stored state with the rest of the app. CartItemParam, CartItem, ProductOption,
 * ExtensionAttributes and GiftCardItemOption nest inside each other, in that order, to form the
 * request body for one item. If the request fails because the stored cart no longer exists, the
 * cart is reset once and the whole branch selection runs again with recovery turned off.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper;
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.product.model.GiftCardDescriptionMV;
import com.seldetra.core.android.utils.UserStore;

import retrofit2.HttpException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Function;

@Deprecated
public class CartGiftCardToCartUseCase extends UseCase<ProductItem, CartGiftCardToCartUseCase.AddToCartParam> {
    MagentoServiceOld magentoServiceOld;

    public CartGiftCardToCartUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<ProductItem> buildUseCaseObservable(AddToCartParam addToCartParam) {
        // Starts with isAlreadyReseted false, so the first stale-cart 404 may still trigger one
        // reset and retry.
        return buildUseCaseObservableWithRetry(addToCartParam, false);
    }


    /**
     * The flag caps recovery at one round: the first call passes false; resetCartAndRetry calls
     * back with true, so if the retried request also fails with a stale-cart 404 the error reaches
     * the subscriber instead of starting another reset.
     */
    private Observable<ProductItem> buildUseCaseObservableWithRetry(AddToCartParam addToCartParam, boolean isAlreadyReseted) {
        Observable<ProductItem> observable;
        // The branch is chosen when the observable is built, not when it is subscribed, so
        // UserStore is read at build time.
        if (UserStore.checkUser()) {
            String cartId = UserStore.getCartMineId();
            // A null and an empty id both count as no cart and lead to the path that gets a cart
            // id first.
            if (cartId != null && !cartId.equalsIgnoreCase("")) {
                observable = addToCartMine(addToCartParam);
            } else {
                observable = addToNewCartMine(addToCartParam);
            }
        } else {
            String cartId = UserStore.getGuestQuoteId();
            if (cartId != null && !cartId.equalsIgnoreCase("")) {
                observable = addToGuestCart(addToCartParam);
            } else {
                observable = addToNewGuestCart(addToCartParam);
            }
        }
        // When the stored cart no longer exists, reset it once and retry without further recovery
        return isAlreadyReseted ? observable : observable.onErrorResumeNext(throwable -> {
            // Every error other than the stale-cart 404 is passed on unchanged.
            if (is404CartError(throwable)) {
                return resetCartAndRetry(addToCartParam);
            }
            return Observable.error(throwable);
        });
    }

    /**
     * Clears the stored id for the current user type before getting a new cart, so the retried
     * branch selection sees the state the reset left behind.
     */
    private Observable<ProductItem> resetCartAndRetry(AddToCartParam addToCartParam) {
        if (UserStore.checkUser()) {
            // With the id cleared, the retry finds no cart id and takes addToNewCartMine, which
            // fetches the user's cart and stores its id again.
            UserStore.setCartMineId(null);
            // The reset response string is not used; only a successful reset leads on to the
            // retry, and a failed reset ends the stream with that error.
            return magentoServiceOld.resetUserShoppingCart("application/json", UserStore.getUserToken()).flatMap(new Function<String, ObservableSource<? extends ProductItem>>() {
                @Override
                public ObservableSource<? extends ProductItem> apply(String s) throws Exception {
                    return buildUseCaseObservableWithRetry(addToCartParam, true);
                }
            });
        } else {
            // The guest id is removed before a new cart is created; if creation fails, no guest id
            // is left stored.
            UserStore.removeGustId();
            return magentoServiceOld.createGuestCard("application/json").flatMap(new Function<String, ObservableSource<? extends ProductItem>>() {
                @Override
                public ObservableSource<? extends ProductItem> apply(String s) throws Exception {
                    // Storing the new id before the retry makes the retry see a non-empty id and
                    // take addToGuestCart with this same id.
                    UserStore.setGuestQuoteId(s);
                    return buildUseCaseObservableWithRetry(addToCartParam, true);
                }
            });
        }
    }

    // A 404 whose body reports a missing entity means the stored cart id is stale
    private boolean is404CartError(Throwable throwable) {
        // Returns false for any non-HTTP error, any code other than 404, and any body that does
        // not hold the expected text.
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 404) {
                // An exception thrown while reading the error body is caught and the method falls
                // through to false, so the original error is passed on.
                try {
                    HttpException customException = (HttpException)throwable;
                    String response = customException.response().errorBody().string();
                    // The match is a plain substring test on the raw body text, so any change to
                    // the server's wording stops the reset from happening.
                    if (response != null && response.contains("No such entity with %fieldName = %fieldValue")) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * Fetches the user's current cart, maps it to a ShoppingCart, stores its id, then adds the
     * item with that id in the item body; the add call waits for the fetch through flatMap.
     */
    private Observable<ProductItem> addToNewCartMine(final AddToCartParam addToCartParam) {
        return magentoServiceOld.getUserShoppingCart("application/json", UserStore.getUserToken()).map(new ShoppingCartMapper()).flatMap(new Function<ShoppingCart, ObservableSource<ProductItem>>() {
            @Override
            public ObservableSource<ProductItem> apply(ShoppingCart shoppingCart) throws Exception {
                // The id is stored before the add request is sent, so it stays stored even if the
                // add fails, and the next call takes addToCartMine.
                UserStore.setCartMineId(String.valueOf(shoppingCart.getCartId()));
                return magentoServiceOld.addItemToMineCart("application/json", UserStore.getUserToken(), CartItemParam.forGiftCard(String.valueOf(shoppingCart.getCartId()), addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)).map(new AddToCartItemMapper());
            }
        });
    }

    /**
     * Creates a guest cart, stores the returned id, then adds the item to it; the same id
     * addresses the request and fills the item's quote_id.
     */
    private Observable<ProductItem> addToNewGuestCart(final AddToCartParam addToCartParam) {
        return magentoServiceOld.createGuestCard("application/json").flatMap(new Function<String, ObservableSource<ProductItem>>() {
            @Override
            public ObservableSource<ProductItem> apply(String s) throws Exception {
                UserStore.setGuestQuoteId(s);
                // The returned string s is used as the quote id both in the request path argument
                // and in the item body.
                return magentoServiceOld.addItemToGuestCart("application/json", s, CartItemParam.forGiftCard(s, addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)).map(new AddToCartItemMapper());
            }
        });

    }

    /**
     * Reads the stored guest id at build time and uses it twice: as the cart to address and as the
     * item's quote_id.
     */
    private Observable<ProductItem> addToGuestCart(AddToCartParam addToCartParam) {
        String quoteId = UserStore.getGuestQuoteId();
        return magentoServiceOld.addItemToGuestCart("application/json", quoteId, CartItemParam.forGiftCard(quoteId, addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)).map(new AddToCartItemMapper());
    }

    /**
     * The request is addressed by the user token; the stored cart id only goes into the item body
     * as its quote_id.
     */
    private Observable<ProductItem> addToCartMine(AddToCartParam addToCartParam) {
        String cartId = UserStore.getCartMineId();
        return magentoServiceOld.addItemToMineCart("application/json", UserStore.getUserToken(), CartItemParam.forGiftCard(cartId, addToCartParam.qty, addToCartParam.sku, addToCartParam.amount, addToCartParam.giftCardDescription)).map(new AddToCartItemMapper());
    }


    public static final class CartItemParam {
        public final CartItem cartItem;

        private CartItemParam(CartItem cartItem) {
            this.cartItem = cartItem;
        }

        /**
         * Builds the whole nested body from flat values: amount and the five description fields go
         * into GiftCardItemOption, which is wrapped in ExtensionAttributes, then ProductOption,
         * then a CartItem with sku, quote id and qty. giftCardDescription must not be null, as its
         * getters are called directly.
         */
        public static CartItemParam forGiftCard(String quoteId, Integer qty, String sku, String amount, final GiftCardDescriptionMV giftCardDescription) {
            return forParam(
                    CartItem.ofFields(
                            sku,
                            quoteId,
                            qty,
                            ProductOption.fromAttributes(ExtensionAttributes.fromOption(
                                    GiftCardItemOption.fromFields(
                                            amount,
                                            giftCardDescription.getSenderName(),
                                            giftCardDescription.getRecipientName(),
                                            giftCardDescription.getSenderEmail(),
                                            giftCardDescription.getRecipientEmail(),
                                            giftCardDescription.getMessage()
                                    )
                            ))
                    )
            );
        }

        private static CartItemParam forParam(CartItem cartItem) {
            return new CartItemParam(cartItem);
        }
    }

    /**
     * All fields are private and final with no getters, so a CartItem is set only once, through
     * ofFields.
     */
    public static final class CartItem {
        private final String sku;
        private final String quote_id;
        private final Integer qty;
        private final ProductOption product_option;

        private CartItem(String sku, String quote_id, Integer qty, ProductOption giftcard_item_option) {
            this.sku = sku;
            this.quote_id = quote_id;
            this.qty = qty;
            this.product_option = giftcard_item_option;
        }

        /**
         * The parameter named giftcard_item_option is a ProductOption and is stored in
         * product_option.
         */
        public static CartItem ofFields(String sku, String quote_id, Integer qty,
                                        ProductOption giftcard_item_option) {
            return createCartItem(sku, quote_id, qty, giftcard_item_option);
        }

        private static CartItem createCartItem(String sku, String quote_id, Integer qty, ProductOption giftcard_item_option) {
            return new CartItem(sku, quote_id, qty, giftcard_item_option);
        }
    }

    public static final class ProductOption {
        private final ExtensionAttributes extension_attributes;

        private ProductOption(ExtensionAttributes extension_attributes) {
            this.extension_attributes = extension_attributes;
        }

        public static ProductOption fromAttributes(ExtensionAttributes extension_attributes) {
            return createProductOption(extension_attributes);
        }

        private static ProductOption createProductOption(ExtensionAttributes extension_attributes) {
            return new ProductOption(extension_attributes);
        }
    }

    public static final class ExtensionAttributes {
        private final GiftCardItemOption giftcard_item_option;

        private ExtensionAttributes(GiftCardItemOption giftcard_item_option) {
            this.giftcard_item_option = giftcard_item_option;
        }

        public static ExtensionAttributes fromOption(GiftCardItemOption giftcard_item_option) {
            return createExtensionAttributes(giftcard_item_option);
        }

        private static ExtensionAttributes createExtensionAttributes(GiftCardItemOption giftcard_item_option) {
            return new ExtensionAttributes(giftcard_item_option);
        }
    }

    /**
     * Every value, including the amount, is kept as a String exactly as passed in; the public
     * constructor and fromFields build the same object.
     */
    public static final class GiftCardItemOption {
        private final String giftcard_amount;
        private final String giftcard_sender_name;
        private final String giftcard_recipient_name;
        private final String giftcard_sender_email;
        private final String giftcard_recipient_email;
        private final String giftcard_message;


        public GiftCardItemOption(String giftcard_amount, String giftcard_sender_name, String giftcard_recipient_name, String giftcard_sender_email, String giftcard_recipient_email, String giftcard_message) {
            this.giftcard_amount = giftcard_amount;
            this.giftcard_sender_name = giftcard_sender_name;
            this.giftcard_recipient_name = giftcard_recipient_name;
            this.giftcard_sender_email = giftcard_sender_email;
            this.giftcard_recipient_email = giftcard_recipient_email;
            this.giftcard_message = giftcard_message;
        }

        public static GiftCardItemOption fromFields(String giftcard_amount, String giftcard_sender_name, String giftcard_recipient_name, String giftcard_sender_email, String giftcard_recipient_email, String giftcard_message) {
            return createGiftCardItemOption(giftcard_amount, giftcard_sender_name, giftcard_recipient_name, giftcard_sender_email, giftcard_recipient_email, giftcard_message);
        }

        private static GiftCardItemOption createGiftCardItemOption(String giftcard_amount, String giftcard_sender_name, String giftcard_recipient_name, String giftcard_sender_email, String giftcard_recipient_email, String giftcard_message) {
            return new GiftCardItemOption(giftcard_amount, giftcard_sender_name, giftcard_recipient_name, giftcard_sender_email, giftcard_recipient_email, giftcard_message);
        }
    }


    /**
     * Input to the use case; the values are passed on unchanged into CartItemParam.forGiftCard on
     * every add path.
     */
    public static final class AddToCartParam {
        public final Integer qty;
        public final String sku;
        public final String amount;
        public final GiftCardDescriptionMV giftCardDescription;

        public AddToCartParam(Integer qty, String sku, String amount, GiftCardDescriptionMV giftCardDescription) {
            this.qty = qty;
            this.sku = sku;
            this.amount = amount;
            this.giftCardDescription = giftCardDescription;
        }

        public static AddToCartParam forGiftCardParam(Integer qty, String sku, String amount, GiftCardDescriptionMV giftCardDescription) {
            return new AddToCartParam(qty, sku, amount, giftCardDescription);
        }
    }

}
