/*
 * Adds a product, either a sized configurable item or a bundle, to the Magento cart of the
 * signed-in user or of a guest, and emits the resulting cart line as a ProductItem.
 * buildUseCaseObservable chooses one of four paths from UserStore state: an existing or a new
 * customer cart, or an existing or a new guest quote. A new cart is fetched or created first, and
 * its id is saved in UserStore before the item is posted. If the add fails with a 404
 * entity-not-found error, the stored id is dropped, a fresh cart is obtained and the flow runs
 * once more. The nested static classes turn an AddToCartParam into the nested request body.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper;
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.base_ui.model.product.BundleAddToCartParam;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Function;

public class CartAddItemToCartUseCase extends UseCase<ProductItem, CartAddItemToCartUseCase.AddToCartParam> {
    /**
     * Remote API used by every path; each request passes "application/json" as its first argument.
     */
    MagentoServiceOld magentoServiceOld;

    public CartAddItemToCartUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * Entry point called by UseCase. It starts with the reset-and-retry fallback enabled, so a
     * stale cart id gets exactly one recovery attempt.
     */
    @Override
    public Observable<ProductItem> buildUseCaseObservable(AddToCartParam addToCartParam) {
        return buildUseCaseObservableWithRetry(addToCartParam, false);
    }

    /**
     * Reads UserStore when this method runs. For the rerun after a reset, that is after the reset
     * has updated the stored id. When checkUser is true the customer cart is used, otherwise the
     * guest quote. A null or empty stored id means a cart must be obtained before the item can be
     * posted.
     */
    private Observable<ProductItem> buildUseCaseObservableWithRetry(final AddToCartParam addToCartParam, boolean alreadyTriedReset) {
        Observable<ProductItem> updatedObservable;
        if (UserStore.checkUser()) {
            String cartMineId = UserStore.getCartMineId();
            // Both null and "" lead to addToNewCartMine, which fetches the user's cart and stores
            // its id.
            if (cartMineId == null || cartMineId.equalsIgnoreCase("")) {
                updatedObservable = addToNewCartMine(addToCartParam);
            } else {
                updatedObservable = addToCartMine(addToCartParam);
            }
        } else {
            String guestQuoteId = UserStore.getGuestQuoteId();
            if (guestQuoteId == null || guestQuoteId.equalsIgnoreCase("")) {
                updatedObservable = addToNewGuestCart(addToCartParam);
            } else {
                updatedObservable = addToGuestCart(addToCartParam);
            }
        }

        // Only the first attempt gets the error handler. The rerun made after a reset passes true,
        // so a cart that keeps answering 404 does not reset and retry forever.
        if (!alreadyTriedReset) {
            return
                    updatedObservable
                    .onErrorResumeNext(
                    new Function() {
                        // Raw Function: this Object overload casts and forwards to the typed apply
                        // below. Every anonymous Function in this file uses the same bridge.
                        @Override
                        public Object apply(Object o) throws Throwable {
                            // onErrorResumeNext passes the error as a Throwable, so this cast
                            // matches what it receives.
                            return apply((Throwable) o);
                        }

                        public ObservableSource apply(Throwable e) throws Exception {
                            // Only the specific 404 entity-not-found error triggers a reset. Every
                            // other error, including any other 404, is re-emitted unchanged.
                            if (is404CartError(e)) {
                                return resetCartAndRetry(addToCartParam);
                            } else {
                                return Observable.error(e);
                            }
                        }
                    }
            );
        } else {
            return updatedObservable;
        }
    }

    /**
     * Discards the stored cart, obtains a fresh one, then reruns the whole flow with
     * alreadyTriedReset true. For a user, the id is cleared so the rerun finds no id and takes
     * addToNewCartMine, which refetches the cart and stores its new id. For a guest, the new guest
     * id is stored first, so the rerun takes addToGuestCart with it.
     */
    private Observable<ProductItem> resetCartAndRetry(final AddToCartParam addToCartParam) {
        if (UserStore.checkUser()) {
            // Cleared before the rerun; with the old id still stored, the retry would post to the
            // same missing cart again.
            UserStore.setCartMineId(null);
            return magentoServiceOld.resetUserShoppingCart("application/json", UserStore.getUserToken())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            return apply((String) o);
                        }

                        // The String emitted by resetUserShoppingCart is not used; the rerun gets
                        // the new cart id through addToNewCartMine instead.
                        public ObservableSource apply(String s) throws Exception {
                            return buildUseCaseObservableWithRetry(addToCartParam, true);
                        }
                    });

        } else {
            // The stale guest id is cleared now and replaced once createGuestCard emits a new one.
            UserStore.removeGustId();
            return magentoServiceOld.createGuestCard("application/json")
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            return apply((String) o);
                        }

                        public ObservableSource apply(String guestId) throws Exception {
                            // Stored before the rerun so buildUseCaseObservableWithRetry finds a
                            // non-empty guest id and adds the item to this new cart.
                            UserStore.setGuestQuoteId(guestId);
                            return buildUseCaseObservableWithRetry(addToCartParam, true);
                        }
                    });
        }
    }

    /**
     * Returns true only for an HttpException with status 404 whose error body text contains the
     * entity-not-found message. Any exception while reading the body, for example a missing
     * response or body, is swallowed. In that case the result is false and the caller re-emits the
     * original error.
     */
    private boolean is404CartError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 404) {
                try {
                    String errorText = httpException.response().errorBody().string();
                    // The percent placeholders are part of the literal text being matched, not
                    // values filled in here.
                    if (errorText != null && errorText.contains("No such entity with %fieldName = %fieldValue")) {
                        return true;
                    }
                } catch (Exception ignore) {
                }
            }
        }
        return false;
    }

    /**
     * Used for a signed-in user with no stored cart id. It fetches the user's cart, maps it to
     * ShoppingCart, saves its id in UserStore so later adds take addToCartMine, then posts the
     * item with that id as quote_id. The two branches differ only in building a bundle or a size
     * CartItemParam.
     */
    private Observable<ProductItem> addToNewCartMine(final AddToCartParam addToCartParam) {
        Observable<ProductItem> resultObservable;
        if (addToCartParam.isBundle) {
            resultObservable = magentoServiceOld
                    .getUserShoppingCart("application/json", UserStore.getUserToken())
                    .map(new ShoppingCartMapper())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            return apply((ShoppingCart) o);
                        }

                        public ObservableSource apply(ShoppingCart shoppingCart) throws Exception {
                            // Saved before posting, so the id stays stored even if the add request
                            // that follows fails.
                            UserStore.setCartMineId(String.valueOf(shoppingCart.getCartId()));
                            // This five-argument forBundle call resolves to the private overload
                            // that takes itemId first; the public four-argument overload has no
                            // itemId.
                            return magentoServiceOld.addItemToMineCart("application/json", UserStore.getUserToken(),
                                    CartItemParam.forBundle(addToCartParam.itemId, addToCartParam.sku, String.valueOf(shoppingCart.getCartId()), addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                                    .map(new AddToCartItemMapper());
                        }
                    });
        } else {
            resultObservable = magentoServiceOld
                    .getUserShoppingCart("application/json", UserStore.getUserToken())
                    .map(new ShoppingCartMapper())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            return apply((ShoppingCart) o);
                        }

                        public ObservableSource apply(ShoppingCart shoppingCart) throws Exception {
                            // Same sequence as the bundle branch, but the body carries a single
                            // size option built by forSize.
                            UserStore.setCartMineId(String.valueOf(shoppingCart.getCartId()));
                            return magentoServiceOld.addItemToMineCart("application/json", UserStore.getUserToken(),
                                    CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, String.valueOf(shoppingCart.getCartId()), addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                                    .map(new AddToCartItemMapper());
                        }
                    });
        }
        return resultObservable;
    }

    /**
     * Used for a guest with no stored id. It creates a guest cart, stores the emitted id as the
     * guest quote id, and posts the item using that id both to address the cart and as quote_id in
     * the body.
     */
    private Observable<ProductItem> addToNewGuestCart(final AddToCartParam addToCartParam) {
        Observable<ProductItem> resultObservable;
        if (addToCartParam.isBundle) {
            resultObservable = magentoServiceOld
                    .createGuestCard("application/json")
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            return apply((String) o);
                        }

                        public ObservableSource apply(String guestId) throws Exception {
                            UserStore.setGuestQuoteId(guestId);
                            return magentoServiceOld.addItemToGuestCart("application/json", guestId,
                                    CartItemParam.forBundle(addToCartParam.itemId, addToCartParam.sku, guestId, addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                                    .map(new AddToCartItemMapper());
                        }
                    });
        } else {
            resultObservable = magentoServiceOld
                    .createGuestCard("application/json")
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            return apply((String) o);
                        }

                        public ObservableSource apply(String guestId) throws Exception {
                            UserStore.setGuestQuoteId(guestId);
                            return magentoServiceOld.addItemToGuestCart("application/json", guestId,
                                    CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, guestId, addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                                    .map(new AddToCartItemMapper());
                        }
                    });
        }
        return resultObservable;
    }


    /**
     * Adds to the stored customer cart, reading its id once when the chain is built. If the server
     * no longer knows that cart, the 404 handler in buildUseCaseObservableWithRetry resets it and
     * retries.
     */
    private Observable<ProductItem> addToCartMine(final AddToCartParam addToCartParam) {
        String cartMineId = UserStore.getCartMineId();
        if (addToCartParam.isBundle) {
            return magentoServiceOld
                    .addItemToMineCart("application/json", UserStore.getUserToken(),
                            CartItemParam.forBundle(addToCartParam.itemId, addToCartParam.sku, cartMineId, addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                    .map(new AddToCartItemMapper());
        } else {
            // Non-bundle branch: the body carries size and sizeOptionItemId through forSize.
            return magentoServiceOld
                    .addItemToMineCart("application/json", UserStore.getUserToken(),
                            CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, cartMineId, addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                    .map(new AddToCartItemMapper());
        }
    }

    /**
     * Adds to the stored guest quote; the same guestQuoteId addresses the cart and fills quote_id
     * in the body.
     */
    private Observable<ProductItem> addToGuestCart(final AddToCartParam addToCartParam) {
        String guestQuoteId = UserStore.getGuestQuoteId();
        if (addToCartParam.isBundle) {
            return magentoServiceOld.addItemToGuestCart("application/json", guestQuoteId,
                    CartItemParam.forBundle(addToCartParam.itemId, addToCartParam.sku, guestQuoteId, addToCartParam.qty, addToCartParam.bundleAddToCartParams))
                    .map(new AddToCartItemMapper());
        } else {
            return magentoServiceOld.addItemToGuestCart("application/json", guestQuoteId,
                    CartItemParam.forSize(addToCartParam.itemId, addToCartParam.sku, guestQuoteId, addToCartParam.size, addToCartParam.qty, addToCartParam.sizeOptionItemId))
                    .map(new AddToCartItemMapper());
        }
    }

    /**
     * Input for one add or update. When isBundle is true, forBundle is used and reads
     * bundleAddToCartParams; otherwise forSize is used and reads size and sizeOptionItemId.
     */
    public static final class AddToCartParam {

        /**
         * Null from the add factories and set by the update factories; passed through unchanged as
         * item_id.
         */
        public final Integer itemId;
        public final String sku;
        public final String size;
        public final Integer qty;
        public final String sizeOptionItemId;
        /**
         * Not final, unlike the fields above, so these two can be changed after construction.
         */
        public boolean isBundle;
        public List<BundleAddToCartParam> bundleAddToCartParams;

        public AddToCartParam(Integer itemId, String sku, String size, Integer qty, String sizeOptionItemId, boolean isBundle,
                               List<BundleAddToCartParam> bundleAddToCartParams) {
            this.itemId = itemId;
            this.sku = sku;
            this.size = size;
            this.qty = qty;
            this.sizeOptionItemId = sizeOptionItemId;
            this.isBundle = isBundle;
            this.bundleAddToCartParams = bundleAddToCartParams;
        }

        /**
         * The four factories differ on two axes. itemId is null for an add and given for an
         * update. isBundle is false with the size fields set, or true with a bundle list and null
         * size fields.
         */
        public static AddToCartParam forAddToCardParam(String sku, String size, Integer qty, String sizeOptionItemId) {
            return new AddToCartParam(null, sku, size, qty, sizeOptionItemId, false, null);
        }

        public static AddToCartParam forUpdateInCardParam(Integer itemId, String sku, String size, Integer qty, String sizeOptionItemId) {
            return new AddToCartParam(itemId, sku, size, qty, sizeOptionItemId, false, null);
        }

        public static AddToCartParam forBundleParam(String sku, Integer qty, List<BundleAddToCartParam> bundleAddToCartParams) {
            return new AddToCartParam(null, sku, null, qty, null, true, bundleAddToCartParams);
        }

        public static AddToCartParam forUpdateBundleParam(Integer itemId, String sku, Integer qty, List<BundleAddToCartParam> bundleAddToCartParams) {
            return new AddToCartParam(itemId, sku, null, qty, null, true, bundleAddToCartParams);
        }
    }

    /**
     * Request body wrapper holding one CartItem. It is built only through forSize or forBundle,
     * which nest the options as CartItem, then ProductOption, then ExtensionAttributes, then the
     * option lists.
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
         * Always sends exactly one configurable option, pairing sizeOptionItemId with size, and
         * null bundle options. For example, option id "a" with size "M" gives
         * configurable_item_options [{a, M}] and bundle_options null.
         */
        public static CartItemParam forSize(Integer itemId, String sku, String quoteId, String size, Integer qty, String sizeOptionItemId) {
            ArrayList<ConfigurableItemOption> configurableItemOptions = new ArrayList<>();
            configurableItemOptions.add(ConfigurableItemOption.forConfigurableOption(sizeOptionItemId, size));

            return CartItemParam.forParam(CartItem.forCartItem(
                            itemId,
                            sku,
                            quoteId,
                            qty,
                            ProductOption.forExtensionAttributes(ExtensionAttributes.forAttributes(configurableItemOptions, null))
                    )
            );
        }

        /**
         * Public overload for callers that have no item id; it delegates with itemId null.
         */
        public static CartItemParam forBundle(String sku, String quoteId, Integer qty, List<BundleAddToCartParam> bundleAddToCartParams) {
            return forBundle(null, sku, quoteId, qty, bundleAddToCartParams);
        }

        /**
         * Splits the params by their flags: configurable ones become ConfigurableItemOption and
         * bundle ones become BundleOptions. A param with both flags lands in both lists, and one
         * with neither is dropped. An empty list is sent as null, not []. For example, two bundle
         * params and no configurable ones give configurable_item_options null and bundle_options
         * of size 2. A null list throws NullPointerException in the loop.
         */
        private static CartItemParam forBundle(Integer itemId, String sku, String quoteId, Integer qty, List<BundleAddToCartParam> bundleAddToCartParams) {
            ArrayList<ConfigurableItemOption> configurableItemOptions = new ArrayList<>();
            ArrayList<BundleOptions> bundleOptions = new ArrayList<>();

            for (BundleAddToCartParam param : bundleAddToCartParams) {
                if (param.isConfigurableItemOption()) {
                    configurableItemOptions.add(ConfigurableItemOption.forConfigurableOption(param.getOptionId(), param.getOptionValue()));
                }
                if (param.isBundleOption()) {
                    bundleOptions.add(BundleOptions.forBundleOptions(param.getOptionId(), param.getQty(), param.getOptionSelections()));
                }
            }

            // item_id is the caller's itemId, null for a new line.
            return CartItemParam.forParam(CartItem.forCartItem(
                            itemId,
                            sku,
                            quoteId,
                            qty,
                            ProductOption.forExtensionAttributes(ExtensionAttributes.forAttributes(
                                    configurableItemOptions.isEmpty() ? null : configurableItemOptions,
                                    bundleOptions.isEmpty() ? null : bundleOptions))
                    )
            );
        }
    }

    /**
     * Maps a ShoppingCart to its cart id, using the same raw Function bridge as the anonymous
     * classes above.
     */
    public static class ShoppingCartToCartId implements Function {
        @Override
        public Object apply(Object o) throws Throwable {
            return apply((ShoppingCart) o);
        }

        public Integer apply(ShoppingCart shoppingCart) {
            return shoppingCart.getCartId();
        }
    }

    /**
     * One cart line in the request. quote_id holds whichever customer cart id or guest id the
     * chosen path used.
     */
    public static final class CartItem {

        private final Integer item_id;
        private final String sku;
        private final String quote_id;
        private final Integer qty;
        private final ProductOption product_option;

        private CartItem(Integer item_id, String sku, String quote_id, Integer qty, ProductOption product_option) {
            this.item_id = item_id;
            this.sku = sku;
            this.quote_id = quote_id;
            this.qty = qty;
            this.product_option = product_option;
        }

        private static CartItem createCartItem(Integer item_id, String sku, String quote_id, Integer qty, ProductOption product_option) {
            return new CartItem(item_id, sku, quote_id, qty, product_option);
        }

        public static CartItem forCartItem(Integer item_id, String sku, String quote_id, Integer qty, ProductOption product_option) {
            return CartItem.createCartItem(item_id, sku, quote_id, qty, product_option);
        }
    }


    /**
     * Adds one level of nesting so ExtensionAttributes sits under product_option.
     */
    public static final class ProductOption {
        private final ExtensionAttributes extension_attributes;

        private ProductOption(ExtensionAttributes extension_attributes) {
            this.extension_attributes = extension_attributes;
        }

        private static ProductOption createProductOption(ExtensionAttributes extension_attributes) {
            return new ProductOption(extension_attributes);
        }

        public static ProductOption forExtensionAttributes(ExtensionAttributes extension_attributes) {
            return ProductOption.createProductOption(extension_attributes);
        }
    }

    /**
     * Holds the two option lists, either of which may be null. forBundle sends null for an empty
     * list, and forSize always sends null bundle options.
     */
    public static final class ExtensionAttributes {
        private final List<ConfigurableItemOption> configurable_item_options;
        private final List<BundleOptions> bundle_options;

        private ExtensionAttributes(List<ConfigurableItemOption> configurable_item_options, List<BundleOptions> bundle_options) {
            this.configurable_item_options = configurable_item_options;
            this.bundle_options = bundle_options;
        }

        private static ExtensionAttributes createExtensionAttributes(List<ConfigurableItemOption> configurable_item_options, List<BundleOptions> bundle_options) {
            return new ExtensionAttributes(configurable_item_options, bundle_options);
        }

        public static ExtensionAttributes forAttributes(ArrayList<ConfigurableItemOption> configurable_item_options, ArrayList<BundleOptions> bundle_options) {
            return ExtensionAttributes.createExtensionAttributes(configurable_item_options, bundle_options);
        }
    }

    /**
     * One bundle option with its id, its quantity as a String and its selected values.
     */
    public static final class BundleOptions {
        private final String option_id;
        private final String option_qty;
        private final List<String> option_selections;

        private BundleOptions(String option_id, String option_qty, List<String> option_selections) {
            this.option_id = option_id;
            this.option_qty = option_qty;
            this.option_selections = option_selections;
        }

        private static BundleOptions createBundleOption(String option_id, String option_qty, List<String> option_selections) {
            return new BundleOptions(option_id, option_qty, option_selections);
        }

        /**
         * Takes a raw List and stores it as List<String> without checking element types.
         */
        public static BundleOptions forBundleOptions(String option_id, String option_qty, List option_selections) {
            return BundleOptions.createBundleOption(option_id, option_qty, option_selections);
        }
    }

    /**
     * One configurable option as an id and value pair. It carries the size in forSize and each
     * configurable param in forBundle.
     */
    public static final class ConfigurableItemOption {
        private final String option_id;
        private final String option_value;

        private ConfigurableItemOption(String option_id, String option_value) {
            this.option_id = option_id;
            this.option_value = option_value;
        }

        private static ConfigurableItemOption createConfigurableItemOption(String option_id, String option_value) {
            return new ConfigurableItemOption(option_id, option_value);
        }

        public static ConfigurableItemOption forConfigurableOption(String option_id, String option_value) {
            return ConfigurableItemOption.createConfigurableItemOption(option_id, option_value);
        }
    }
}
