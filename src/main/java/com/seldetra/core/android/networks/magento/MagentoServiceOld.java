/*
 * Declares the HTTP calls the app makes to the shop backend: store and pickup lookup, guest and
 * customer carts, checkout, accounts, reviews, wishlists, raffles, rewards and subscriptions. Most
 * features come in pairs: the guest form names its cart by an id in the path, and the customer
 * form uses a "mine" path plus an Authorization token. With the usual RxJava3 call adapter,
 * nothing is sent when a method is called; each subscription runs one fresh HTTP request, and no
 * state is kept between calls. The interface enforces no call order, so any sequence, such as
 * obtaining a cart or token before using it, is up to callers.
 */
package com.seldetra.core.android.networks.magento;

import com.seldetra.core.android.base_ui.interactor.AddNewProductReviewUseCase;
import com.seldetra.core.android.base_ui.interactor.AddressBookUpdateItemsUseCase;
import com.seldetra.core.android.base_ui.interactor.ResetMagnetoUserPasswordUseCase;
import com.seldetra.core.android.base_ui.interactor.UpdateUserAccountUseCase;
import com.seldetra.core.android.base_ui.interactor.UserChangePasswordUseCase;
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase;
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase;
import com.seldetra.core.android.base_ui.interactor.CartMergingUseCase;
import com.seldetra.core.android.base_ui.interactor.CartPutOrderUseCase;
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoFacebookTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoJWTGoogleTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase;
import com.seldetra.core.android.base_ui.interactor.GetUserTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.MagentoSignUpUseCase;
import com.seldetra.core.android.base_ui.interactor.ParseMerchandizingUrlUseCase;
import com.seldetra.core.android.base_ui.interactor.CartApplyGiftCardUseCase;
import com.seldetra.core.android.base_ui.interactor.CustomerVisitStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.EstimateShippingByAddressUseCase;
import com.seldetra.core.android.base_ui.interactor.EstimateShippingMethodUseCase;
import com.seldetra.core.android.base_ui.interactor.SaveBillingInformationUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionLoadSummaryUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionMainInitUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSaveAdditionalInformationUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSaveCreditCardUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSkiPeriodUseCase;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardHistoryPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardInfoDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSaveCardDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSkipPeriodResponceDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSummaryDTO;
import com.seldetra.core.android.networks.magento.model.MagentoShippingMethodDTO;
import com.seldetra.core.android.networks.magento.model.BrandItemDTO;
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO;
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO;
import com.seldetra.core.android.networks.magento.model.MagentoCountriesDTO;
import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO;
import com.seldetra.core.android.networks.magento.model.MagentoShoppingCartDTO;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO;
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;
import com.seldetra.core.android.networks.magento.model.StoreCreditHistoryItemDTO;
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO;
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderArchiveDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO;
import com.seldetra.core.android.networks.magento.model.util.MagentoVersionInfoDTO;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListPaginationDTO;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * Retrofit endpoint definitions for the Magento REST API, plus two search endpoints. Every method
 * returns an RxJava Observable, so the Retrofit instance that builds this interface needs a call adapter
 * that produces that type. Without one, Retrofit throws when the method is first used. Header
 * values are sent verbatim, so an Authorization argument must already carry any scheme prefix.
 * Retrofit leaves out a header whose value is null, so a null token sends the request without
 * credentials.
 */
public interface MagentoServiceOld {

    /**
     * All headers come from the map, one header per entry, so Content-Type is sent only if the
     * caller puts it there; Retrofit throws IllegalArgumentException for a null map, key or value
     * instead of sending.
     */
    @GET("V1/storelocator/getStores/")
    Observable<List<StoreLocatorItemsDTO>> getStoreLocatorGuest(@HeaderMap Map<String, String> headers);

    /**
     * storeId is a primitive long, so it is always present; its decimal form goes into the path,
     * e.g. 17 gives V1/storelocator/getStore/17, and the result is still a list.
     */
    @GET("V1/storelocator/getStore/{storeId}")
    Observable<List<StoreLocatorItemsDTO>> getStoreLocatorByIdGuest(@Header("Content-Type") String contentType, @Path("storeId") long storeId);

    /**
     * Customer form of the guest store list: it has its own path, and it takes separate
     * Content-Type and Authorization arguments where the guest form takes a header map.
     */
    @GET("V1/storelocator/customer/getStores/")
    Observable<List<StoreLocatorItemsDTO>> getStoreLocatorCustomer(@Header("Content-Type") String contentType, @Header("Authorization") String value);

    /**
     * Same lookup as the guest call by id with the token added, but the token argument comes last,
     * after storeId.
     */
    @GET("V1/storelocator/customer/getStore/{storeId}")
    Observable<List<StoreLocatorItemsDTO>> getStoreLocatorByIdCustomer(@Header("Content-Type") String contentType, @Path("storeId") long storeId, @Header("Authorization") String value);

    /**
     * storeCode is a boxed Long, so null can reach Retrofit, which then throws
     * IllegalArgumentException for a null path value; Content-Type is fixed by the annotation, so
     * callers pass no header.
     */
    @GET("V1/storelocator/getStoresByCode/{storeCode}")
    @Headers("Content-Type: application/json")
    Observable<List<StoreLocatorItemsDTO>> getStoreLocatorByStoreCode(@Path("storeCode") Long storeCode);

    /**
     * The params object is serialized by the configured converter as the JSON request body, and
     * the headers come only from the map, as in the guest store list.
     */
    @POST("V1/storelocator/pickup/stores/")
    Observable<MagentoPickUpInventoryByProductsDTO> getPickUpStoresGuest(@HeaderMap Map<String, String> headers, @Body GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams value);

    /**
     * A Content-Type argument replaces the media type the converter would attach to the body, and
     * Retrofit throws IllegalArgumentException if the value is not a well-formed media type; this
     * holds for every method here that pairs that header with a body.
     */
    @POST("V1/storelocator/customer/pickup/stores/")
    Observable<MagentoPickUpInventoryByProductsDTO> getPickUpStoresCustomer(@Header("Content-Type") String contentType, @Header("Authorization") String authorization, @Body GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams value);

    /**
     * Uses a different path and parameter type from the pickup lookup but decodes into the same
     * inventory DTO, so callers can render both results the same way.
     */
    @POST("V1/storelocator/customer/pickup/change")
    Observable<MagentoPickUpInventoryByProductsDTO> changePickUpStoreCustomer(@Header("Content-Type") String contentType, @Header("Authorization") String authorization, @Body ChangePickUpStoreUseCase.ChangePickUpStoreParams value);

    /**
     * The guest cart id is percent-encoded into the path, so a space becomes %20 and a slash
     * becomes %2F and cannot add a path segment; a null id makes Retrofit throw before sending.
     */
    @GET("V1/extend/pickup/products/{cartId}/quote")
    Observable<MagentoPickUpInventoryByProductsDTO> getPickUpProductsGuest(@Header("Content-Type") String contentType, @Path("cartId") String guestCartId);

    /**
     * The fixed mine segment takes the place of a cart id, so the cart is picked by the
     * Authorization token alone.
     */
    @GET("V1/extend/pickup/products/mine/quote")
    Observable<MagentoPickUpInventoryByProductsDTO> getPickUpProductsMine(@Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    @GET("V1/extend/orders/{orderId}")
    Observable<OrderConfirmationDTO> getOrderInformationMine(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Path("orderId") String orderId);

    @GET("V1/extend/orders/mine")
    Observable<List<OrderElementDTO>> getOrdersMine(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * encoded = true puts the SKU into the path as given, so the caller must percent-encode it
     * first; for example AB/12 stays as two path segments, where the default would send AB%2F12.
     */
    @GET("V1/extend/products/{sku}")
    Observable<MagentoProductDTO> getProductDetailBySKU(@Header("Content-Type") String contentType, @Path(value = "sku", encoded = true) String productSKU);

    /**
     * Same path as the two PUT methods that update the profile and the address book, and all three
     * decode the customer into MagentoUserDTO.
     */
    @GET("V1/extend/customers/me/")
    Observable<MagentoUserDTO> getProfileInformation(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * The emitted String is whatever the converter decodes from the response body; publicHash is
     * percent-encoded into the path.
     */
    @GET("V1/extend/braintree/payment/getnonce/{publicHash}")
    @Headers("Content-Type: application/json")
    Observable<String> getNonceByPublicHashURL(@Header("Authorization") String token, @Path("publicHash") String publicHash);

    /**
     * The three CMS block lookups differ only in path and in which key names the block, and each
     * decodes into MagentoCMSPageDTO.
     */
    @GET("V1/extend/cmsBlock/{blockId}")
    Observable<MagentoCMSPageDTO> getCMSBlockById(@Header("Content-Type") String contentType, @Path("blockId") String blockID);

    @GET("V1/extend/cmsBlockByIdentifier/{identifier}")
    Observable<MagentoCMSPageDTO> getCMSBlockByIdentifier(@Header("Content-Type") String contentType, @Path("identifier") String identifier);

    @GET("V1/extend/cmsBlockByCategory/{id}")
    Observable<MagentoCMSPageDTO> getCMSBlockByCategoryId(@Header("Content-Type") String contentType, @Path("id") String categoryID);

    /**
     * PUT with a serialized body; the customer form below sends the same parameter type but takes
     * the cart from the token in place of the path id.
     */
    @PUT("V1/extend/guest-carts/{cartId}/order")
    Observable<OrderConfirmationDTO> putOrderGuestCart(@Header("Content-Type") String contentType, @Path("cartId") String guestCartId, @Body CartPutOrderUseCase.CartPutOrderParam param);

    @PUT("V1/extend/carts/mine/order")
    Observable<OrderConfirmationDTO> putOrderCartMine(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body CartPutOrderUseCase.CartPutOrderParam param);

    /**
     * Sends no Authorization header, so the request is anonymous; the created customer comes back
     * as MagentoUserDTO.
     */
    @POST("V1/customers")
    Observable<MagentoUserDTO> signUp(@Header("Content-Type") String contentType, @Body MagentoSignUpUseCase.MagentoSignUpParam param);

    @GET("V1/directory/countries")
    Observable<List<MagentoCountriesDTO>> getCountries(@Header("Content-Type") String contentType);

    /**
     * Wrapping in Response makes the Observable emit for any HTTP status, carrying the status and
     * headers as well as the body; on a non-2xx status body() is null and callers must check
     * isSuccessful(), where the unwrapped methods fail with an HttpException instead.
     */
    @GET("V1/extend/products/filters")
    Observable<Response<MagentoProductsWithFilterDTO>> getProductByCategoryWithFiltersForGuest(@Header("Content-Type") String contentType, @QueryMap Map<String, String> params);

    /**
     * Each map entry becomes one percent-encoded query parameter; an empty map sends no query
     * string, and a null key or value makes Retrofit throw IllegalArgumentException.
     */
    @GET("V1/extend/filters")
    Observable<List<MagentoProductsFilterGroupDTO>> getProductsFilters(@Header("Content-Type") String contentType, @QueryMap Map<String, String> params);

    /**
     * Sent without Authorization, because this call is what produces the customer token.
     */
    @POST("V1/integration/customer/token")
    Observable<MagentoTokenDTO> getCustomerToken(@Header("Content-Type") String contentType, @Body GetUserTokenUseCase.MagentoGetTokenParam param);

    /**
     * Has neither a Content-Type argument nor a fixed header, so the body goes out with the media
     * type the converter assigns.
     */
    @POST("V1/sociallogin/gettokenbyfacebook/")
    Observable<MagentoTokenDTO> getTokenByFacebook(@Body GetMagentoFacebookTokenUseCase.MagentoTokenParam param);

    /**
     * Unlike the call above, fixes Content-Type by annotation, so callers pass only the token
     * params.
     */
    @POST("V1/sociallogin/google/")
    @Headers("Content-Type: application/json")
    Observable<MagentoTokenDTO> getTokenByGoogle(@Body GetMagentoJWTGoogleTokenUseCase.MagentoTokenParam param);

    /**
     * Guest and customer cart reads decode into the same MagentoShoppingCartDTO, so later code can
     * treat both carts alike.
     */
    @GET("V1/carts/mine")
    Observable<MagentoShoppingCartDTO> getUserShoppingCart(@Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    @GET("V1/guest-carts/{cartId}")
    Observable<MagentoShoppingCartDTO> getGuestShoppingCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId);

    @POST("V1/guest-carts")
    Observable<String> createGuestCard(@Header("Content-Type") String contentType);

    /**
     * Needs both the customer token and a serialized merge body, because the path names only the
     * customer's own cart.
     */
    @POST("V1/carts/mine/merge")
    Observable<MagentoShoppingCartDTO> mergeGuestAndMineCart(@Header("Content-Type") String contentType, @Header("Authorization") String value, @Body CartMergingUseCase.MergeParam mergeShoppingCartParams);

    /**
     * Overloaded with the gift-card variant below on the same path; Java picks the overload from
     * the static type of the param argument at compile time, and each sends only the fields its
     * own type serializes.
     */
    @POST("V1/guest-carts/{cartId}/items")
    Observable<MagentoAddToCartItemDTO> addItemToGuestCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Body CartAddItemToCartUseCase.CartItemParam param);

    /**
     * Same overload rule as the guest form: a CartGiftCardToCartUseCase.CartItemParam argument
     * selects the gift-card variant below.
     */
    @POST("V1/carts/mine/items")
    Observable<MagentoAddToCartItemDTO> addItemToMineCart(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body CartAddItemToCartUseCase.CartItemParam param);

    @POST("V1/guest-carts/{cartId}/items")
    Observable<MagentoAddToCartItemDTO> addItemToGuestCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Body CartGiftCardToCartUseCase.CartItemParam param);

    @POST("V1/carts/mine/items")
    Observable<MagentoAddToCartItemDTO> addItemToMineCart(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body CartGiftCardToCartUseCase.CartItemParam param);

    /**
     * Failures arrive as an emitted Response with a null body, not as an error; itemId is boxed,
     * so a null id makes Retrofit throw before sending.
     */
    @DELETE("V1/extend/guest-carts/{cartId}/items/{itemId}")
    Observable<Response<MagentoCartTotalsDTO>> deleteItemFromGuestCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Path("itemId") Integer itemId);

    @DELETE("V1/extend/carts/mine/items/{itemId}")
    Observable<Response<MagentoCartTotalsDTO>> deleteItemFromMineCart(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Path("itemId") Integer itemId);

    /**
     * Overloaded with the gift-card variant below, like addItemToGuestCart, with the same
     * compile-time choice by param type.
     */
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    Observable<MagentoCartTotalsDTO> getFastGuestShoppingCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Body CartAddItemToCartUseCase.CartItemParam param);

    @POST("V1/carts/mine/fastcart/create")
    Observable<MagentoCartTotalsDTO> getFastShoppingCart(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body CartAddItemToCartUseCase.CartItemParam param);

    @PUT("V1/guest-carts/{cartId}/fastcart/recovery")
    Observable<MagentoCartTotalsDTO> recoveryGuestShoppingCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId);

    @PUT("V1/carts/mine/fastcart/recovery")
    Observable<MagentoCartTotalsDTO> recoveryShopingCartMine(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    @POST("V1/guest-carts/{cartId}/fastcart/create")
    Observable<MagentoCartTotalsDTO> getFastGuestShoppingCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Body CartGiftCardToCartUseCase.CartItemParam param);

    @POST("V1/carts/mine/fastcart/create")
    Observable<MagentoCartTotalsDTO> getFastShoppingCart(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body CartGiftCardToCartUseCase.CartItemParam param);

    @POST("V1/carts/mine")
    Observable<String> resetUserShoppingCart(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * Same method and path as updateProfileInformation; only the serialized body type differs, so
     * which fields reach the server depends on the param class passed.
     */
    @PUT("V1/extend/customers/me/")
    Observable<MagentoUserDTO> updateAddressBookItems(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body AddressBookUpdateItemsUseCase.AddAddressBookParam param);

    /**
     * productId is boxed, so null makes Retrofit throw rather than send a request.
     */
    @GET("V1/review/reviews/{productId}")
    Observable<List<ReviewDTO>> getReviewsByProductId(@Header("Content-Type") String contentType, @Path("productId") Integer productId);

    /**
     * Guest reviews use a separate param type and path from the customer form below and send no
     * token; both emit the decoded Boolean.
     */
    @POST("V1/review/post")
    Observable<Boolean> addNewReviewGuest(@Header("Content-Type") String contentType, @Body AddNewProductReviewUseCase.NewReviewParamGuest param);

    @POST("V1/review/mine/post")
    Observable<Boolean> addNewReviewMine(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body AddNewProductReviewUseCase.NewReviewParam param);


    /**
     * Paging and any other options go in the query map, one parameter per entry, as with the
     * product filters.
     */
    @GET("V1/extend/wishlist/items/pages")
    Observable<WishListPaginationDTO> getWishList(@Header("Content-Type") String contentType, @Header("Authorization") String value, @QueryMap Map<String, String> params);

    /**
     * A rejected add arrives as an emitted Response whose isSuccessful() is false and whose body()
     * is null, not as an Observable error.
     */
    @POST("V1/wishlist/add/{productId}")
    Observable<Response<Boolean>> addProductToWishList(@Header("Content-Type") String contentType, @Header("Authorization") String value, @Path("productId") String productId);

    /**
     * A null String argument leaves its parameter out of the query, while the int is always sent,
     * e.g. 1 gives json=1; like every path here, it resolves against the Retrofit instance's base
     * URL.
     */
    @GET("return_autocomplete_jsonp_v3.php")
    Observable<NextopiaAutocompleteDTO> getNextopiaAutocomplete(@Query("q") String hint, @Query("callback") String callback, @Query("cid") String cid, @Query("json") int isJSON);

    /**
     * Takes every search option from the map, sends no headers, and resolves against the same base
     * URL as the other paths.
     */
    @GET("return-results.php")
    Observable<NextopiaSearchResultDTO> getNextopiaSearchProductsResultWithFilter(@QueryMap Map<String, String> params);

    /**
     * Deletes by wishlist item id; the next method deletes by product id on a separate path, and
     * both report failure through the Response status.
     */
    @DELETE("V1/wishlist/delete/{wishlistItemId}")
    Observable<Response<Boolean>> deleteProductFromWishListByItemId(@Header("Content-Type") String contentType, @Header("Authorization") String value, @Path("wishlistItemId") String wishlistItemId);

    @DELETE("V1/wishlist/delete/product/{productId}")
    Observable<Response<Boolean>> deleteProductFromWishListByProductId(@Header("Content-Type") String contentType, @Header("Authorization") String value, @Path("productId") String productId);

    /**
     * Filters come from the query map, with the same null rules as the other query-map calls.
     */
    @GET("V1/brands")
    Observable<List<BrandItemDTO>> getBrandsList(@Header("Content-Type") String contentType, @QueryMap Map<String, String> params);

    /**
     * Takes storeId as an int, where the store-locator calls take a long.
     */
    @GET("V1/extend/store/events/{storeId}")
    Observable<MagentoEventsListDTO> getStoreEvents(@Header("Content-Type") String contentType, @Path("storeId") int storeId);

    /**
     * Read-only history for the token's owner, decoded as a list.
     */
    @GET("V1/carts/mine/balance/history")
    Observable<List<StoreCreditHistoryItemDTO>> getStoreCreditHistory(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * Reads from the order-archive path with the customer token and decodes into a list of archive
     * DTOs.
     */
    @GET("V1/orderarchive/getOrders")
    Observable<List<OldSystemOrderArchiveDTO>> getOlderKarmaloopOrders(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * Sends no token, so it can be called before any sign-in.
     */
    @GET("V1/version/info")
    Observable<MagentoVersionInfoDTO> getVersionInfo(@Header("Content-Type") String contentType);

    /**
     * POST body of the link param; the reply is decoded as a list of MagentoBlueFootDTO blocks.
     */
    @POST("V1/extend/parseUrl")
    Observable<List<MagentoBlueFootDTO>> parseMerchandizingUrl(@Header("Content-Type") String contentType, @Body ParseMerchandizingUrlUseCase.ParseUrlLinkParam urlLinkParam);

    @GET("V1/raffle/isactives")
    Observable<MagentoActiveRaffleStatusDTO> checkUserHaveActiveRaffle(@Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    @GET("V1/raffle/archive/list")
    Observable<List<MagentoRaffleItemDTO>> getRaffleArchiveList(@Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    /**
     * raffleId goes in the query as entityId, e.g. 42 gives ?entityId=42.
     */
    @GET("V1/raffle/view")
    Observable<MagentoRaffleItemDTO> getRaffleById(@Header("Content-Type") String contentType, @Header("Authorization") String authorization, @Query("entityId") long raffleId);

    /**
     * Needs the customer token, while resetPassword below sends none and relies on its body alone.
     */
    @PUT("V1/customers/me/password")
    Observable<Boolean> changeUserPassword(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body UserChangePasswordUseCase.UserChangePasswordParam param);

    @PUT("V1/customers/password")
    Observable<Boolean> resetPassword(@Header("Content-Type") String contentType, @Body ResetMagnetoUserPasswordUseCase.UserResetParam param);

    @PUT("V1/extend/customers/me/")
    Observable<MagentoUserDTO> updateProfileInformation(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body UpdateUserAccountUseCase.UpdateUserParam param);

    @POST("V1/reward/mine/use-reward")
    Observable<Boolean> applyRewardPoints(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    @DELETE("V1/reward/mine/clear-reward")
    Observable<Boolean> clearRewardPoint(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * Same apply and clear pattern as reward points, using the balance paths with an empty POST
     * body and a body-less DELETE.
     */
    @POST("V1/carts/mine/balance/apply")
    Observable<Boolean> applyCustomerBalance(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    @DELETE("V1/carts/mine/balance/clear")
    Observable<Boolean> clearStoreCredit(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * couponCode is percent-encoded into the path, e.g. SAVE 10 becomes SAVE%2010; the PUT carries
     * an empty body.
     */
    @PUT("V1/carts/mine/coupons/{couponCode}")
    Observable<Boolean> applyCouponCode(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Path("couponCode") String couponCode);

    /**
     * Both path values are percent-encoded separately, and no token is sent.
     */
    @PUT("V1/guest-carts/{cartId}/coupons/{couponCode}")
    Observable<Boolean> applyCouponCodeForGuest(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Path("couponCode") String couponCode);

    /**
     * This guest path begins with V1/carts/guest-carts, not V1/guest-carts like the other
     * guest-cart calls here.
     */
    @POST("V1/carts/guest-carts/{cartId}/giftCards")
    Observable<Boolean> applyGiftCardGuest(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Body CartApplyGiftCardUseCase.ApplyGiftCardParam param);

    @POST("V1/carts/mine/giftCards")
    Observable<Boolean> applyGiftCardMine(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body CartApplyGiftCardUseCase.ApplyGiftCardParam param);

    /**
     * Guest and customer estimates share EstimateParam; the by-address-id form below uses
     * ShippingMethodParam instead.
     */
    @POST("V1/extend/carts/mine/estimate-shipping-methods")
    Observable<List<MagentoShippingMethodDTO>> estimateShippingMethod(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body EstimateShippingByAddressUseCase.EstimateParam param);

    @POST("V1/extend/guest-carts/{cartId}/estimate-shipping-methods")
    Observable<List<MagentoShippingMethodDTO>> estimateShippingMethodGuestCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Body EstimateShippingByAddressUseCase.EstimateParam param);

    @POST("V1/extend/carts/mine/estimate-shipping-methods-by-address-id")
    Observable<List<MagentoShippingMethodDTO>> estimateMineShippingMethodsByAddressId(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body EstimateShippingMethodUseCase.ShippingMethodParam param);

    /**
     * Emits the response decoded as a String; the guest form below sends the same body type with
     * the cart id in the path.
     */
    @POST("V1/carts/mine/billing-address")
    Observable<String> saveBillingInformationCartMine(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body SaveBillingInformationUseCase.BillingInformationParam param);

    @POST("V1/guest-carts/{cartId}/billing-address")
    Observable<String> saveBillingInformationGuestCart(@Header("Content-Type") String contentType, @Path("cartId") String cartId, @Body SaveBillingInformationUseCase.BillingInformationParam param);

    /**
     * Reads from a different path from the subscription card list below but decodes the same
     * SubscriptionCardsDTO list.
     */
    @GET("V1/extend/stores/cards")
    Observable<List<SubscriptionCardsDTO>> getCheckoutCardsList(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    @GET("V1/extend/subscription/cards")
    Observable<List<SubscriptionCardsDTO>> getSubscriptionCardsList(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * No caller names the paths from here on; they follow the V1 naming of the neighbouring
     * store-locator and subscription-cards paths.
     */
    @POST("V1/storelocator/customer/visit")
    Observable<Boolean> customerVisitStore(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body CustomerVisitStoreUseCase.CustomerVisitStoreParam param);

    /**
     * Each subscription comes back as a SubscriptionMainInitDTO, the same type that
     * subscriptionMineInit emits.
     */
    @GET("V1/extend/subscription/mine")
    Observable<List<SubscriptionMainInitDTO>> getSubscriptionList(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /**
     * page is sent as a query String, e.g. "2" gives ?page=2; null leaves the parameter out, and
     * Content-Type is fixed by annotation.
     */
    @GET("V1/extend/subscription/referrals")
    @Headers("Content-Type: application/json")
    Observable<SubscriptionReferralPageDTO> getSubscriptionReferralsByPage(@Header("Authorization") String token, @Query("page") String page);

    @GET("V1/extend/subscription/reward/history")
    @Headers("Content-Type: application/json")
    Observable<SubscriptionRewardHistoryPageDTO> getSubscriptionRewardHistoryByPage(@Header("Authorization") String token, @Query("page") String page);

    /**
     * Takes only the token; Content-Type is fixed by annotation.
     */
    @GET("V1/extend/subscription/reward/info")
    @Headers("Content-Type: application/json")
    Observable<SubscriptionRewardInfoDTO> getSubscriptionRewardInfo(@Header("Authorization") String token);

    /**
     * POST with a fixed Content-Type; id is percent-encoded into the path and the summary params
     * go in the body.
     */
    @POST("V1/extend/subscription/{id}/summary")
    @Headers("Content-Type: application/json")
    Observable<SubscriptionSummaryDTO> getSubscriptionSummary(@Header("Authorization") String token, @Path("id") String id, @Body SubscriptionLoadSummaryUseCase.SubscriptionSummaryParam param);

    @POST("V1/extend/subscription/mine/init")
    Observable<SubscriptionMainInitDTO> subscriptionMineInit(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body SubscriptionMainInitUseCase.SubscriptionMainInitParam param);

    /**
     * Decoded with no target type, so callers get whatever generic structure the converter builds
     * from the body.
     */
    @POST("V1/extend/subscription/mine/additional-information")
    Observable<Object> subscriptionSaveAdditionalInformation(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body SubscriptionSaveAdditionalInformationUseCase.SubscriptionSaveAdditionalInformationParam param);

    @POST("V1/extend/subscription/card")
    Observable<SubscriptionSaveCardDTO> saveCreditCardToSubscription(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Body SubscriptionSaveCreditCardUseCase.SaveSubscriptionCreditCardParam param);

    /**
     * subscribeId is percent-encoded into the path, and the skip params travel as the PUT body.
     */
    @PUT("V1/extend/subscription/{subscribeId}/skip")
    Observable<SubscriptionSkipPeriodResponceDTO> subscribeSkipPeriod(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Path("subscribeId") String subscribeId, @Body SubscriptionSkiPeriodUseCase.SubscriptionSkipPeriodParam param);

    /**
     * Emits a single MagentoBlueFootDTO, where parseMerchandizingUrl emits a list of them.
     */
    @GET("V1/extend/subscription/success/{pageId}")
    Observable<MagentoBlueFootDTO> subscriptionLoadSuccessPage(@Header("Content-Type") String contentType, @Header("Authorization") String token, @Path("pageId") String pageId);
}
