/*
 * Sets the quantity of a cart item, for a signed-in user or a guest, and emits the updated item as
 * a ProductItem through AddToCartItemMapper. buildUseCaseObservable reads UserStore to pick one of
 * four paths: an existing user cart, a user cart whose id is not yet stored, an existing guest
 * quote, or no guest quote yet. The two new-cart paths first fetch the user cart or create a guest
 * cart, store the resulting id in UserStore, then send the same quantity request, so later calls
 * take the existing-cart paths. Every request body is built by CartItemParam.forSize from an
 * UpdateQTYParam, nesting the size as the item's one configurable option.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import reactive.EventSource;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper;
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

public class CartPutQTYForCartItemUseCase extends UseCase<ProductItem, CartPutQTYForCartItemUseCase.UpdateQTYParam> {

    MagentoServiceOld magentoServiceOld;

    public CartPutQTYForCartItemUseCase(Scheduler subscribeScheduler,
                                        Scheduler observeScheduler,
                                        MagentoServiceOld magentoService) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<ProductItem> buildUseCaseObservable(UpdateQTYParam quantity) {
        if (UserStore.checkUser()) {
            String cartMineId = UserStore.getCartMineId();
            // Null and empty ids both count as missing; null is tested first so equalsIgnoreCase
            // never runs on null. Example: a signed-in user with stored cart id "" goes to
            // putQTYForNewCartMine, while one with "57" goes to putQTYForCartMine.
            if (cartMineId == null || cartMineId.equalsIgnoreCase(""))
                return putQTYForNewCartMine(quantity);
            else
                return putQTYForCartMine(quantity);
        } else {
            String guestQouteId = UserStore.getGuestQuoteId();
            // The guest side follows the same rule with the guest quote id: null or "" leads to
            // putQTYForNewGuestCart, which creates a quote before updating.
            if (guestQouteId == null || guestQouteId.equalsIgnoreCase(""))
                return putQTYForNewGuestCart(quantity);
            else
                return putQTYForGuestCart(quantity);
        }
    }

    /**
     * Used when a user cart id is already stored; the service result is mapped to a ProductItem
     * with AddToCartItemMapper.
     */
    public Observable<ProductItem> putQTYForCartMine(UpdateQTYParam sizePathParam) {
        // The cart id is read when the Observable is built and goes into the body as quoteId,
        // while the token is the call's second argument.
        String cartMineId = UserStore.getCartMineId();
        return magentoServiceOld.putQTYForCartItem("application/json",
                                                   UserStore.getUserToken(),
                                                   CartItemParam.forSize(
                                                           UpdateQTYParam.getItemId(sizePathParam),
                                                           UpdateQTYParam.getSku(sizePathParam),
                                                           cartMineId,
                                                           UpdateQTYParam.getSize(sizePathParam),
                                                           UpdateQTYParam.getQty(sizePathParam),
                                                           UpdateQTYParam
                                                                   .getSizeOptionItemId(
                                                                           sizePathParam)))
                                           .map(new AddToCartItemMapper());
    }

    public Observable<ProductItem> putQTYForGuestCart(UpdateQTYParam sizePathParam) {
        // The stored guest quote id is read twice, once for the body's quoteId and once as the
        // call's second argument, so both hold the same value unless UserStore changes between the
        // two reads.
        String guestQuoteId = UserStore.getGuestQuoteId();
        return magentoServiceOld.putQTYForGuestCartItem("application/json",
                                                        UserStore.getGuestQuoteId(),
                                                        CartItemParam.forSize(
                                                                UpdateQTYParam.getItemId(
                                                                        sizePathParam),
                                                                UpdateQTYParam.getSku(
                                                                        sizePathParam),
                                                                guestQuoteId,
                                                                UpdateQTYParam.getSize(
                                                                        sizePathParam),
                                                                UpdateQTYParam.getQty(
                                                                        sizePathParam),
                                                                UpdateQTYParam
                                                                        .getSizeOptionItemId(
                                                                                sizePathParam)))
                                                .map(new AddToCartItemMapper());
    }

    /**
     * Used when no user cart id is stored: fetches the user's shopping cart, maps it to
     * ShoppingCart, and only then sends the quantity update against that cart's id. The
     * UpdateQTYParam getters run inside the flatMap function, so they read updateQTYParam only
     * after the cart request has emitted.
     */
    public Observable<ProductItem> putQTYForNewCartMine(UpdateQTYParam updateQTYParam) {
        Observable<ShoppingCart> shoppingCartObservable =
                magentoServiceOld
                        .getUserShoppingCart("application/json",
                                             UserStore.getUserToken())
                        .map(
                                new ShoppingCartMapper());
        return shoppingCartObservable
                .flatMap(new functions.ValueFunction<ShoppingCart, EventSource<ProductItem>>() {
                    @Override
                    public EventSource<ProductItem> apply(
                            ShoppingCart shoppingCart
                    ) throws Exception {
                        // Storing the id before the update means later calls find a non-empty cart
                        // id and go straight to putQTYForCartMine; String.valueOf gives the String
                        // form the setter and body take, so an id of 57 becomes "57".
                        UserStore.setCartMineId(String.valueOf(
                                shoppingCart.getCartId()));
                        // The body uses the fetched cart id directly rather than reading it back
                        // from UserStore.
                        return magentoServiceOld
                                .putQTYForCartItem("application/json",
                                                   UserStore.getUserToken(),
                                                   CartItemParam
                                                           .forSize(
                                                                   UpdateQTYParam.getItemId(
                                                                           updateQTYParam),
                                                                   UpdateQTYParam.getSku(
                                                                           updateQTYParam),
                                                                   String.valueOf(
                                                                           shoppingCart
                                                                                   .getCartId()),
                                                                   UpdateQTYParam.getSize(
                                                                           updateQTYParam),
                                                                   UpdateQTYParam.getQty(
                                                                           updateQTYParam),
                                                                   UpdateQTYParam
                                                                           .getSizeOptionItemId(
                                                                                   updateQTYParam)))
                                .map(new AddToCartItemMapper());
                    }
                });
    }

    /**
     * Used when no guest quote id is stored: creates a guest cart, takes its emitted String as the
     * new quote id, then sends the update against it.
     */
    public Observable<ProductItem> putQTYForNewGuestCart(UpdateQTYParam updateQTYParam) {
        Observable<String> stringObservable =
                magentoServiceOld.createGuestCard("application/json");
        return stringObservable
                .flatMap(new functions.ValueFunction<String, EventSource<ProductItem>>() {
                    @Override
                    public EventSource<ProductItem> apply(String quoteId) throws Exception {
                        // Saved first so that getGuestQuoteId on the next line, and on later
                        // calls, returns this id; the body gets the same quoteId directly from the
                        // lambda argument.
                        UserStore.setGuestQuoteId(quoteId);
                        return magentoServiceOld
                                .putQTYForGuestCartItem("application/json",
                                                        UserStore.getGuestQuoteId(),
                                                        CartItemParam
                                                                .forSize(
                                                                        UpdateQTYParam
                                                                                .getItemId(
                                                                                        updateQTYParam),
                                                                        UpdateQTYParam
                                                                                .getSku(
                                                                                        updateQTYParam),
                                                                        quoteId,
                                                                        UpdateQTYParam
                                                                                .getSize(
                                                                                        updateQTYParam),
                                                                        UpdateQTYParam
                                                                                .getQty(
                                                                                        updateQTYParam),
                                                                        UpdateQTYParam
                                                                                .getSizeOptionItemId(
                                                                                        updateQTYParam)))
                                .map(new AddToCartItemMapper());
                    }
                });
    }

    /**
     * Top-level request body for the quantity call, holding one CartItem; its constructor and
     * forParam are private, so code outside CartPutQTYForCartItemUseCase can only build one
     * through forSize.
     */
    public static final class CartItemParam {
        private final CartItem cartItem;

        private CartItemParam(CartItem cartItem) {
            this.cartItem = cartItem;
        }

        private static CartItemParam forParam(CartItem cartItem) {
            return new CartItemParam(cartItem);
        }

        /**
         * Nests the arguments as cartItem, then product_option, then extension_attributes, then
         * configurable_item_options, a list with exactly one option. Example: itemId 12, sku "S1",
         * quote "57", size "L", qty 3 and keyItemId "93" give a CartItem with those first four
         * values and one option with option_id "93" and option_value "L".
         */
        public static CartItemParam forSize(Integer itemId,
                                            String sku,
                                            String qouteId,
                                            String optionsValue,
                                            Integer qty,
                                            String keyItemId) {

            // Argument order matters here: keyItemId becomes option_id and optionsValue becomes
            // option_value, the reverse of their order in forSize's parameter list.
            ConfigurableItemOption opt = ConfigurableItemOption.forOption(keyItemId, optionsValue);

            // ExtensionAttributes.forItemOptions is declared to take an ArrayList, so the
            // one-option list is built as one.
            ArrayList<ConfigurableItemOption> optList = new ArrayList<>();
            optList.add(opt);


            ExtensionAttributes extensionAttributes = ExtensionAttributes.forItemOptions(
                    optList);
            ProductOption productOption = ProductOption.forExtensionAttributes(
                    extensionAttributes);
            CartItem mCartItem = CartItem.forItem(itemId, sku, qouteId, qty, productOption);

            return forParam(mCartItem);
        }
    }

    /**
     * Holds the item fields of the request; itemId and qty are boxed Integers, so a null passed in
     * through UpdateQTYParam is kept as null.
     */
    public static final class CartItem {
        private final Integer itemId;
        private final String sku;
        private final String quoteId;
        private final Integer qty;
        private final ProductOption product_option;

        private CartItem(Integer itemId,
                         String sku,
                         String quoteId,
                         Integer qty,
                         ProductOption product_option) {
            this.itemId = itemId;
            this.sku = sku;
            this.quoteId = quoteId;
            this.qty = qty;
            this.product_option = product_option;
        }

        /**
         * forItem and createCartItem only forward to the private constructor; forItem is the entry
         * used by forSize.
         */
        public static CartItem forItem(Integer itemId,
                                       String sku,
                                       String quoteId,
                                       Integer qty,
                                       ProductOption product_option) {
            return createCartItem(itemId, sku, quoteId, qty, product_option);
        }

        private static CartItem createCartItem(Integer itemId,
                                               String sku,
                                               String quoteId,
                                               Integer qty,
                                               ProductOption product_option) {
            return new CartItem(itemId, sku, quoteId, qty, product_option);
        }
    }

    /**
     * Wraps ExtensionAttributes as the product_option of a CartItem; built only through
     * forExtensionAttributes.
     */
    public static final class ProductOption {
        private final ExtensionAttributes extension_attributes;

        private ProductOption(ExtensionAttributes extension_attributes) {
            this.extension_attributes = extension_attributes;
        }

        public static ProductOption forExtensionAttributes(
                ExtensionAttributes extension_attributes) {
            return createProductOption(extension_attributes);
        }

        private static ProductOption createProductOption(ExtensionAttributes extension_attributes) {
            return new ProductOption(extension_attributes);
        }
    }

    /**
     * Holds the configurable option list by reference; forItemOptions takes an ArrayList while the
     * field and the private factory use List.
     */
    public static final class ExtensionAttributes {
        private final List<ConfigurableItemOption> configurable_item_options;

        private ExtensionAttributes(List<ConfigurableItemOption> configurable_item_options) {
            this.configurable_item_options = configurable_item_options;
        }

        public static ExtensionAttributes forItemOptions(
                ArrayList<ConfigurableItemOption> configurable_item_options) {
            return createExtensionAttributes(configurable_item_options);
        }

        private static ExtensionAttributes createExtensionAttributes(
                List<ConfigurableItemOption> configurable_item_options) {
            return new ExtensionAttributes(configurable_item_options);
        }
    }

    /**
     * One configurable option as an id and value pair of strings; in this file forSize fills it
     * with the size option item id and the size.
     */
    public static final class ConfigurableItemOption {
        private final String option_id;
        private final String option_value;

        private ConfigurableItemOption(String option_id, String option_value) {
            this.option_id = option_id;
            this.option_value = option_value;
        }

        public static ConfigurableItemOption forOption(String option_id, String option_value) {
            return createConfigurableItemOption(option_id, option_value);
        }

        private static ConfigurableItemOption createConfigurableItemOption(
                String option_id,
                String option_value
        ) {
            return new ConfigurableItemOption(option_id, option_value);
        }
    }

    /**
     * Caller-side input for the update; its values are read only through the static getters below,
     * which take the instance as their argument.
     */
    public static final class UpdateQTYParam {

        private final Integer itemId;
        private final String sku;
        private final String size;
        private final Integer qty;
        private final String sizeOptionItemId;

        /**
         * Takes itemId, sku, size, qty and sizeOptionItemId in that order, like forParam; swapping
         * the two String arguments size and sizeOptionItemId still compiles and swaps option_value
         * and option_id in the body.
         */
        public UpdateQTYParam(Integer itemId,
                              String sku,
                              String size,
                              Integer qty,
                              String sizeOptionItemId) {
            this.sku = sku;
            this.size = size;
            this.qty = qty;
            this.itemId = itemId;
            this.sizeOptionItemId = sizeOptionItemId;
        }

        /**
         * Each static getter dereferences its argument, so passing null throws
         * NullPointerException; in the new-cart paths this happens only inside the flatMap, after
         * the first request has emitted.
         */
        public static Integer getItemId(UpdateQTYParam mUpdateQTYParam) {
            return mUpdateQTYParam.itemId;
        }

        public static Integer getQty(UpdateQTYParam mUpdateQTYParam) {
            return mUpdateQTYParam.qty;
        }

        public static String getSize(UpdateQTYParam mUpdateQTYParam) {
            return mUpdateQTYParam.size;
        }

        public static String getSizeOptionItemId(UpdateQTYParam mUpdateQTYParam) {
            return mUpdateQTYParam.sizeOptionItemId;
        }

        public static String getSku(UpdateQTYParam mUpdateQTYParam) {
            return mUpdateQTYParam.sku;
        }

        /**
         * Same result as the public constructor with the same argument order.
         */
        public static UpdateQTYParam forParam(Integer itemId,
                                              String sku,
                                              String size,
                                              Integer qty,
                                              String sizeOptionItemId) {
            return new UpdateQTYParam(itemId, sku, size, qty, sizeOptionItemId);
        }
    }
}
