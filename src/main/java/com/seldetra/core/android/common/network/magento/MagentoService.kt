/*
 * Declares the app's REST calls to a Magento backend for Retrofit: each abstract suspend method
 * maps to one HTTP verb and relative path, and Retrofit generates the code that encodes the
 * arguments and parses the reply into the declared type. Customer calls carry the token in a raw
 * Authorization header and use carts/mine style paths. Guest calls send no token and name the cart
 * by a cartId path segment, so most cart operations come in mine and guest pairs. Every method
 * returns Response, so an HTTP error status comes back as a value to inspect rather than an
 * exception, while transport failures still throw. The interface holds no state, so any order
 * between calls, such as obtaining a cart id before a guest-carts/{cartId} call, must be kept by
 * the caller.
 */
package com.seldetra.core.android.common.network.magento

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartMergingUseCase
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.common.arch.network.BaseResponse
import com.seldetra.core.android.common.network.model.addressBook.AddAddressBookParam
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionRequest
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.consignment.CTItem
import com.seldetra.core.android.common.network.model.consignment.ConsignmentBalanceResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentConfigResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentOptionsResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTicketPriceChangeRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTicketStatusRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTransactionsResponse
import com.seldetra.core.android.common.network.model.consignment.CreateTicketRequest
import com.seldetra.core.android.common.network.model.consignment.CreateTicketResponse
import com.seldetra.core.android.common.network.model.consignment.ImageUploadResponse
import com.seldetra.core.android.common.network.model.consignment.InboundShipmentRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutAddMethodRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutBalanceResponse
import com.seldetra.core.android.common.network.model.consignment.PayoutCompleteRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutPaymentFormsResponse
import com.seldetra.core.android.common.network.model.consignment.PublishTicketRequest
import com.seldetra.core.android.common.network.model.consignment.ReturnServiceRequest
import com.seldetra.core.android.common.network.model.consignment.TicketListResponse
import com.seldetra.core.android.common.network.model.consignment.TicketResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwardsResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsEnrollRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsStatusResponse
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.network.model.order.ApplyGiftCardParam
import com.seldetra.core.android.common.network.model.order.BillingInformationParam
import com.seldetra.core.android.common.network.model.order.CartUpdateRequest
import com.seldetra.core.android.common.network.model.order.EstimateShippingByAddressIdRequest
import com.seldetra.core.android.common.network.model.order.EstimateShippingRequest
import com.seldetra.core.android.common.network.model.order.ShippingInformationParam
import com.seldetra.core.android.common.network.model.order.TotalInformationRequest
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.common.network.model.product.ParseMerchandiseUrlParam
import com.seldetra.core.android.common.network.model.profile.JWTTokenParam
import com.seldetra.core.android.common.network.model.profile.LoginPassParam
import com.seldetra.core.android.common.network.model.profile.MagentoLoginParam
import com.seldetra.core.android.common.network.model.profile.NewsLetterStatus
import com.seldetra.core.android.common.network.model.profile.PasswordResetRequest
import com.seldetra.core.android.common.network.model.profile.SocialTokenParam
import com.seldetra.core.android.common.network.model.profile.UserChangePasswordParam
import com.seldetra.core.android.common.network.model.raffle.PushRequest
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.network.model.raffle.RaffleOnlineResponse
import com.seldetra.core.android.common.network.model.raffle.RafflePushParam
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateRequest
import com.seldetra.core.android.networks.magento.MagentoActiveRaffleStatusDTO
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO
import com.seldetra.core.android.networks.magento.model.MagentoBraintreeTokenResponseDTO
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import com.seldetra.core.android.networks.magento.model.MagentoCountriesDTO
import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.seldetra.core.android.networks.magento.model.MagentoShippingMethodDTO
import com.seldetra.core.android.networks.magento.model.MagentoShoppingCartDTO
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.networks.magento.model.RaffleItemPageDTO
import com.seldetra.core.android.networks.magento.model.RewardsHistoryItemDTO
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderArchiveDTO
import com.seldetra.core.android.networks.magento.model.order.ReserveIncrementIdResponse
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import com.seldetra.core.android.product.model.WishListShortResponse
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponsResponse
import com.seldetra.core.android.profile.model.MagentoUserRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyCustomerRegisterRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineResponse
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.model.OrdersStoreResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MagentoService {

    /**
     * Takes no token or arguments, so it can be made before any sign-in.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/config")
    suspend fun loadAppConfig(): Response<RemoteConfigResponse>

    /**
     * Sends the credentials in LoginPassParam with no token. In Magento's REST API the reply is
     * the customer token, the value that the customer-scoped calls below carry in their
     * Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/integration/customer/token")
    suspend fun getCustomerToken(@Body param: LoginPassParam): Response<MagentoTokenDTO>

    /**
     * storeId is percent-encoded as one path segment. The reply is declared as a list even though
     * a single id is asked for, so the caller picks the element it needs and must handle an empty
     * list.
     */
    @GET("V1/storelocator/getStore/{storeId}")
    @Headers("Content-Type: application/json")
    suspend fun getStoreLocatorByIdGuest(@Path("storeId") storeId: String): Response<List<StoreLocatorItemsDTO>>

    /**
     * Requires a non-null Authorization string and posts the same RafflePushParam shape as the
     * other confirm calls. The Boolean is the parsed body of a successful reply.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/customer/product/confirm_register")
    suspend fun pushConfirmOnlineProduct(
        @Header("Authorization") authorization: String,
        @Body param: RafflePushParam
    ): Response<Boolean>

    /**
     * The Authorization argument is nullable. Passing null drops the header entirely, so the
     * request goes out with no customer credentials at all rather than with an empty value.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/raffle/online/confirm_win")
    suspend fun pushConfirmWinRaffleOnline(
        @Header("Authorization") authorization: String?,
        @Body param: RafflePushParam
    ): Response<Boolean>

    /**
     * The leading slash makes this path absolute, so it resolves against the host root and
     * discards any path in the base URL. With a base whose path is /rest/, V1/config becomes
     * /rest/V1/config, but this call becomes /wafcaptcha. The body is an unparsed OkHttp
     * ResponseBody, which must be read to the end or closed to release its connection.
     */
    @GET("/wafcaptcha")
    suspend fun loadWafCaptcha(): Response<ResponseBody>

    /**
     * Pages through active coupons, sending the page number as ?page=N. getHistoryCoupons takes
     * the same parameter and reply type, so one paging loop can drive either list.
     */
    @GET("V1/extend/customer/coupons/active")
    @Headers("Content-Type: application/json")
    suspend fun getActiveCoupons(
        @Header("Authorization") authorization: String,
        @Query("page") page: Int,
    ): Response<CouponsResponse>

    @GET("V1/extend/customer/coupons/archived")
    @Headers("Content-Type: application/json")
    suspend fun getHistoryCoupons(
        @Header("Authorization") authorization: String,
        @Query("page") page: Int,
    ): Response<CouponsResponse>

    /**
     * The coupon code fills one path segment before a fixed suffix. Retrofit percent-encodes it,
     * so a code containing / is sent as %2F and stays a single segment. Like the redeemed and
     * reserved calls below, it returns one CouponResponse.
     */
    @GET("V1/extend/customer/coupon/{coupon_code}/cancel_requested")
    @Headers("Content-Type: application/json")
    suspend fun getReissuedCoupons(
        @Header("Authorization") authorization: String,
        @Path("coupon_code") couponCode: String
    ): Response<CouponResponse>

    /**
     * Same shape as getReissuedCoupons: the token goes in the header and the code goes in the path
     * before its own suffix.
     */
    @GET("V1/extend/customer/coupon/{coupon_code}/redeemed")
    @Headers("Content-Type: application/json")
    suspend fun couponRedeemed(
        @Header("Authorization") authorization: String,
        @Path("coupon_code") couponCode: String
    ): Response<CouponResponse>

    @GET("V1/extend/customer/coupon/{coupon_code}/reserved")
    @Headers("Content-Type: application/json")
    suspend fun couponReserved(
        @Header("Authorization") authorization: String,
        @Path("coupon_code") couponCode: String
    ): Response<CouponResponse>

    /**
     * Sends only the token and no page. The reply nevertheless uses CouponsResponse, the same type
     * as the paged coupon lists.
     */
    @GET("V1/extend/customer/coupons/generate")
    @Headers("Content-Type: application/json")
    suspend fun couponsGenerate(
        @Header("Authorization") authorization: String
    ): Response<CouponsResponse>

    /**
     * The map's entries are added as request headers next to the fixed Content-Type. Retrofit
     * rejects a null map, and any null key or value inside it, with IllegalArgumentException, so a
     * caller with nothing to add must pass an empty map.
     */
    @GET("V1/storelocator/getStores/")
    @Headers("Content-Type: application/json")
    suspend fun getStoreLocatorGuest(@HeaderMap options: Map<String, String>?): Response<List<StoreLocatorItemsDTO>>

    /**
     * storeCode is percent-encoded as one segment. Like getStoreLocatorByIdGuest, the reply is a
     * list that may hold any number of stores.
     */
    @GET("V1/storelocator/getStoresByCode/{storeCode}")
    @Headers("Content-Type: application/json")
    suspend fun getStoreLocatorByStoreCode(@Path("storeCode") storeCode: String): Response<List<StoreLocatorItemsDTO>>

    /**
     * Reads a guest cart by the id in its path, with no Authorization header. getUserShoppingCart
     * below reads the token owner's cart and takes no id.
     */
    @GET("V1/guest-carts/{cartId}")
    @Headers("Content-Type: application/json")
    suspend fun getGuestShoppingCart(@Path("cartId") cartId: String): Response<MagentoShoppingCartDTO>

    @GET("V1/carts/mine")
    @Headers("Content-Type: application/json")
    suspend fun getUserShoppingCart(
        @Header("Authorization") bearerToken: String,
    ): Response<MagentoShoppingCartDTO>

    /**
     * Two overloads share this POST to fastcart/create and differ only in body type, so Kotlin
     * chooses between them by the static type of cartItem. addItemToFastMineCart posts a third
     * body type to the same path under its own name.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/fastcart/create")
    suspend fun getFastShoppingCart(
        @Header("Authorization") bearerToken: String,
        @Body cartItem: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    /**
     * Gift-card overload of the call above: same verb, path and reply type, with the gift-card use
     * case's CartItemParam as the body.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/fastcart/create")
    suspend fun getFastShoppingCart(
        @Header("Authorization") bearerToken: String,
        @Body cartItem: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    /**
     * A PUT with no body. The cart to act on is identified only by the token, and the reply has
     * the same totals type the fastcart/create calls return.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/carts/mine/fastcart/recovery")
    suspend fun recoveryShoppingCartMine(
        @Header("Authorization") bearerToken: String,
    ): Response<MagentoCartTotalsDTO>

    /**
     * Posts no body to carts/mine and reads the reply as a plain String rather than a DTO. In
     * Magento's REST API this POST yields the customer's cart id.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine")
    suspend fun resetUserShoppingCart(
        @Header("Authorization") bearerToken: String,
    ): Response<String>

    /**
     * Guest twin of the first getFastShoppingCart overload: the cart is named by cartId in the
     * path and no token is sent. A second overload below takes the gift-card body.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    suspend fun getFastGuestShoppingCart(
        @Path("cartId") cartId: String,
        @Body cartItem: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    /**
     * Guest twin of recoveryShoppingCartMine. It is a PUT with no body, addressed only by cartId.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/guest-carts/{cartId}/fastcart/recovery")
    suspend fun recoveryGuestShoppingCart(
        @Path("cartId") cartId: String,
    ): Response<MagentoCartTotalsDTO>

    /**
     * In Magento's REST API this POST creates an empty guest cart and returns its masked id. That
     * is the kind of value the guest-carts/{cartId} calls in this interface take in their path.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts")
    suspend fun createGuestCard(): Response<String>

    /**
     * Gift-card overload of getFastGuestShoppingCart, selected by the body's static type.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    suspend fun getFastGuestShoppingCart(
        @Path("cartId") cartId: String,
        @Body cartItem: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    /**
     * Paging uses Magento searchCriteria query names. With page 2 and pageCount 20, the request
     * carries searchCriteria[currentPage]=2 and searchCriteria[pageSize]=20 next to query, with
     * Retrofit encoding each name and value.
     */
    @GET("V1/extend/search/filters")
    @Headers("Content-Type: application/json")
    suspend fun getProductBySearchTermWithFilterForGuest(
        @Query("searchCriteria[currentPage]") page: Int,
        @Query("searchCriteria[pageSize]") pageCount: Int,
        @Query("query") query: String
    ): Response<MagentoProductsWithFilterDTO>

    @GET("V1/extend")
    @Headers("Content-Type: application/json")
    suspend fun getNextopiaSearchProductsResultWithFilter()

    /**
     * encoded = true makes Retrofit insert the SKU as given, escaping neither / nor %. A raw SKU
     * with a slash would therefore add path segments, and a % would be read as the start of an
     * escape. The caller must percent-encode such SKUs first, for example passing A%2FB for the
     * SKU A/B.
     */
    @GET("V1/extend/products/{sku}")
    @Headers("Content-Type: application/json")
    suspend fun getProductDetailBySKU(
        @Path(
            value = "sku",
            encoded = true
        ) sku: String
    ): Response<MagentoProductDTO>

    /**
     * Both arguments are nullable, but null is handled differently for each. A null token only
     * drops the Authorization header, while a null productId makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/wishlist/add/{productId}")
    suspend fun addProductToWishList(
        @Header("Authorization") bearerToken: String?,
        @Path("productId") productId: String?
    ): Response<Boolean>

    /**
     * Follows the same null rules as addProductToWishList. It is a DELETE with no body, with the
     * product named only in the path.
     */
    @DELETE("V1/wishlist/delete/product/{productId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteProductFromWishListByProductId(
        @Header("Authorization") bearerToken: String?,
        @Path("productId") productId: String?
    ): Response<Boolean>

    /**
     * Each map entry becomes one query parameter, so the caller's map alone defines the filters,
     * sorting and paging of the request. Retrofit rejects a null map, or a null key or value in
     * it, with IllegalArgumentException.
     */
    @GET("V1/extend/products/filters")
    @Headers("Content-Type: application/json")
    suspend fun getProductsByCategoryWithFilters(
        @QueryMap options: Map<String, String>?
    ): Response<MagentoProductsWithFilterDTO>

    /**
     * isKazbah is an Int? rather than a Boolean. A null value leaves the parameter out; any number
     * is sent as written, for example isKazbah=1.
     */
    @GET("V1/extend/categories")
    @Headers("Content-Type: application/json")
    suspend fun getExtendListCategories(@Query("isKazbah") isKazbah: Int?): Response<MagentoExtendCategoryDTO>

    /**
     * identifier is nullable in the signature, but a null value still throws, because Retrofit
     * refuses null path arguments. A non-null identifier is percent-encoded as one segment.
     */
    @GET("V1/extend/cmsBlockByIdentifier/{identifier}")
    @Headers("Content-Type: application/json")
    suspend fun getCMSBlockByIdentifier(@Path("identifier") identifier: String?): Response<MagentoCMSPageDTO>

    /**
     * Fixed variant of getCMSBlockByIdentifier: the identifier is part of the path, so the call
     * takes no argument.
     */
    @GET("V1/extend/cmsBlockByIdentifier/ticket-categories")
    @Headers("Content-Type: application/json")
    suspend fun getTicketCategory(): Response<MagentoCMSPageDTO>

    /**
     * Creates the customer from MagentoLoginParam with no token. The reply is a MagentoUserDTO
     * rather than a MagentoTokenDTO, so a token has to come from getCustomerToken or one of the
     * social sign-in calls.
     */
    @POST("V1/customers")
    @Headers("Content-Type: application/json")
    suspend fun signUp(@Body request: MagentoLoginParam): Response<MagentoUserDTO>

    /**
     * Sent without a token. Compare changeUserPassword below, which needs the token and targets
     * customers/me.
     */
    @PUT("V1/customers/password")
    @Headers("Content-Type: application/json")
    suspend fun resetPassword(@Body request: PasswordResetRequest): Response<Boolean>

    @PUT("V1/customers/me/password")
    @Headers("Content-Type: application/json")
    suspend fun changeUserPassword(
        @Header("Authorization") bearerToken: String,
        @Body request: UserChangePasswordParam
    ): Response<Boolean>

    /**
     * The e-mail address travels as a percent-encoded path segment. The token is nullable, and a
     * null token is simply left off the request.
     */
    @GET("V1/extend/newsletter/subscribe/status/{email}")
    @Headers("Content-Type: application/json")
    suspend fun getSubscribeToNewsLetterStatus(
        @Header("Authorization") bearerToken: String?,
        @Path("email") email: String
    ): Response<NewsLetterStatus>

    /**
     * The three history calls here all return a list of RewardsHistoryItemDTO and send only the
     * token; they differ only in path, so one list model serves all three.
     */
    @GET("V1/reward/history")
    @Headers("Content-Type: application/json")
    suspend fun getRewardHistory(
        @Header("Authorization") bearerToken: String
    ): Response<List<RewardsHistoryItemDTO>>

    @GET("V1/extend/greenpoint/history")
    @Headers("Content-Type: application/json")
    suspend fun getGreenPointHistory(
        @Header("Authorization") bearerToken: String
    ): Response<List<RewardsHistoryItemDTO>>

    @GET("V1/extend/sunbit/history")
    @Headers("Content-Type: application/json")
    suspend fun getSunbitHistory(
        @Header("Authorization") bearerToken: String
    ): Response<List<RewardsHistoryItemDTO>>

    /**
     * Apply and clear calls come in pairs: applyCustomerBalance with clearStoreCredit, and
     * applyRewardPoints with clearRewardPoint. Each sends only the token and declares
     * Response<Any>, so the caller can rely on the status code but not on a typed body.
     */
    @POST("V1/carts/mine/balance/apply")
    @Headers("Content-Type: application/json")
    suspend fun applyCustomerBalance(
        @Header("Authorization") bearerToken: String
    ): Response<Any>

    @POST("V1/reward/mine/use-reward")
    @Headers("Content-Type: application/json")
    suspend fun applyRewardPoints(
        @Header("Authorization") bearerToken: String
    ): Response<Any>

    /**
     * DELETE counterpart of applyCustomerBalance, with no body.
     */
    @DELETE("V1/carts/mine/balance/clear")
    @Headers("Content-Type: application/json")
    suspend fun clearStoreCredit(
        @Header("Authorization") bearerToken: String
    ): Response<Any>

    /**
     * DELETE counterpart of applyRewardPoints, with no body.
     */
    @DELETE("V1/reward/mine/clear-reward")
    @Headers("Content-Type: application/json")
    suspend fun clearRewardPoint(
        @Header("Authorization") bearerToken: String
    ): Response<Any>

    /**
     * Sets the billing address on the token owner's cart. saveBillingInformationGuestCart posts
     * the same BillingInformationParam to the guest path keyed by cartId.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/billing-address")
    suspend fun saveBillingInformationCartMine(
        @Header("Authorization") bearerToken: String,
        @Body param: BillingInformationParam
    ): Response<Any>

    /**
     * Returns the whole order list in one unpaged reply. getOnlineOrdersMine and
     * getStoreOrdersMine, by contrast, page through searchCriteria.
     */
    @GET("V1/extend/orders/mine")
    @Headers("Content-Type: application/json")
    suspend fun getOrdersMine(
        @Header("Authorization") bearerToken: String,
    ): Response<List<OrderElementDTO>>

    @POST("V1/guest-carts/{cartId}/billing-address")
    @Headers("Content-Type: application/json")
    suspend fun saveBillingInformationGuestCart(
        @Path("cartId") cartId: String,
        @Body param: BillingInformationParam
    ): Response<Any>

    /**
     * Declared as a GET with an untyped reply, so success can only be judged from the response
     * status.
     */
    @GET("V1/extend/orders/cancel_request/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getOrderCancelRequest(
        @Header("Authorization") bearerToken: String,
        @Path("orderId") orderId: String,
    ): Response<Any>

    /**
     * Online order detail parses into OrderConfirmationDTO, while getStoreOrderDetail reads a
     * different path into OrdersStoreItem. Each id must therefore go to the call for its own kind
     * of order.
     */
    @GET("V1/extend/orders/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getOrderDetail(
        @Header("Authorization") bearerToken: String,
        @Path("orderId") orderId: String,
    ): Response<OrderConfirmationDTO>

    @GET("V1/extend/store/orders/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getStoreOrderDetail(
        @Header("Authorization") bearerToken: String,
        @Path("orderId") orderId: String,
    ): Response<OrdersStoreItem>

    /**
     * Takes EstimateShippingByAddressIdRequest, where estimateShippingMethod below takes
     * EstimateShippingRequest. Both reply with the same list of shipping methods.
     */
    @POST("V1/extend/carts/mine/estimate-shipping-methods-by-address-id")
    @Headers("Content-Type: application/json")
    suspend fun estimateMineShippingMethodsByAddressId(
        @Header("Authorization") bearerToken: String,
        @Body request: EstimateShippingByAddressIdRequest
    ): Response<List<MagentoShippingMethodDTO>>

    /**
     * Unlike most mine calls, the token is nullable here. A null token drops the Authorization
     * header even though the path still says carts/mine. getCartTotalInformationGuest posts the
     * same TotalInformationRequest under the guest path.
     */
    @POST("V1/extend/carts/mine/totals-information")
    @Headers("Content-Type: application/json")
    suspend fun getCartTotalInformationMine(
        @Header("Authorization") bearerToken: String?,
        @Body param: TotalInformationRequest
    ): Response<MagentoCartTotalsDTO>

    @POST("V1/extend/guest-carts/{cartId}/totals-information")
    @Headers("Content-Type: application/json")
    suspend fun getCartTotalInformationGuest(
        @Path("cartId") cartId: String,
        @Body param: TotalInformationRequest
    ): Response<MagentoCartTotalsDTO>

    @POST("V1/extend/carts/mine/estimate-shipping-methods")
    @Headers("Content-Type: application/json")
    suspend fun estimateShippingMethod(
        @Header("Authorization") bearerToken: String,
        @Body request: EstimateShippingRequest
    ): Response<List<MagentoShippingMethodDTO>>

    /**
     * Guest twin of estimateShippingMethod, keyed by cartId and sent with no token.
     */
    @POST("V1/extend/guest-carts/{cartId}/estimate-shipping-methods")
    @Headers("Content-Type: application/json")
    suspend fun estimateShippingMethodGuestCart(
        @Path("cartId") cartId: String,
        @Body request: EstimateShippingRequest
    ): Response<List<MagentoShippingMethodDTO>>

    @GET("V1/applepay/auth")
    @Headers("Content-Type: application/json")
    suspend fun getBraintreeAuthToken(): Response<MagentoBraintreeTokenResponseDTO>

    @GET("V1/raffle/list")
    @Headers("Content-Type: application/json")
    suspend fun getRaffleList(
        @Header("Authorization") bearerToken: String
    ): Response<List<MagentoRaffleItemDTO>>

    @GET("V1/raffle/online/list")
    @Headers("Content-Type: application/json")
    suspend fun getRaffleOnlineList(
        @Header("Authorization") bearerToken: String
    ): Response<RaffleOnlineResponse>

    @GET("V1/raffle/archive/list")
    @Headers("Content-Type: application/json")
    suspend fun getRaffleArchiveList(
        @Header("Authorization") bearerToken: String
    ): Response<List<MagentoRaffleItemDTO>>

    /**
     * Paged form of the raffle archive, on a different path from getRaffleArchiveList, which
     * fetches its list in one unpaged reply. Here the page comes wrapped in RaffleItemPageDTO
     * rather than as a bare list.
     */
    @GET("V1/raffle/archive")
    @Headers("Content-Type: application/json")
    suspend fun getRaffleArchiveNew(
        @Header("Authorization") bearerToken: String,
        @Query("searchCriteria[currentPage]") page: Int,
        @Query("searchCriteria[pageSize]") pageCount: Int,
    ): Response<RaffleItemPageDTO>

    @GET("V1/newrelease/collection")
    @Headers("Content-Type: application/json")
    suspend fun getNewReleasesNew(): Response<NewReleasesCollectionResponse>

    /**
     * All SKUs travel in a single skus parameter, so any joining of several SKUs into one string
     * must happen before this call. Retrofit percent-encodes the result, and both new-release
     * calls share NewReleasesCollectionResponse.
     */
    @GET("V1/newrelease/collectionbysku")
    @Headers("Content-Type: application/json")
    suspend fun getNewReleasesFromSkus(@Query("skus") skus: String): Response<NewReleasesCollectionResponse>

    /**
     * Requires a non-null token. The reply is one status DTO rather than a raffle list.
     */
    @GET("V1/raffle/isactives")
    @Headers("Content-Type: application/json")
    suspend fun checkUserHaveActiveRaffle(@Header("Authorization") authorizationToken: String): Response<MagentoActiveRaffleStatusDTO>

    /**
     * saveProfileInformation and updateAddressBookItems PUT to the same extend/customers/me/ path,
     * and getProfileInformation reads it with GET. Only the body type distinguishes a profile save
     * from an address-book update.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/extend/customers/me/")
    suspend fun saveProfileInformation(
        @Header("Authorization") bearerToken: String,
        @Body request: MagentoUserRequest
    ): Response<MagentoUserDTO?>

    @Headers("Content-Type: application/json")
    @PUT("V1/extend/customers/me/")
    suspend fun updateAddressBookItems(
        @Header("Authorization") bearerToken: String,
        @Body request: AddAddressBookParam
    ): Response<MagentoUserDTO>

    /**
     * Sent without a token; the AddressCorrectionRequest body is the only input.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/vertex-address-validation/vertex-address")
    suspend fun vertextAddressValidate(@Body request: AddressCorrectionRequest): Response<AddressCorrectionResponse>

    /**
     * Paged with searchCriteria, like getStoreOrdersMine. Each page is a separate call, for
     * example currentPage 1 and then 2 with the same pageSize.
     */
    @GET("V1/extend/online/orders/mine")
    @Headers("Content-Type: application/json")
    suspend fun getOnlineOrdersMine(
        @Header("Authorization") bearerToken: String,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int,
    ): Response<OrdersOnlineResponse>

    /**
     * cartId is nullable in the signature, but Retrofit throws IllegalArgumentException on a null
     * path value, so a guest cart id must already exist. getPickUpProductsMine is the token-based
     * twin.
     */
    @GET("V1/extend/pickup/products/{cartId}/quote")
    @Headers("Content-Type: application/json")
    suspend fun getPickUpProductsGuest(
        @Path("cartId") cartId: String?
    ): Response<MagentoPickUpInventoryByProductsDTO>

    @GET("V1/extend/pickup/products/mine/quote")
    @Headers("Content-Type: application/json")
    suspend fun getPickUpProductsMine(
        @Header("Authorization") bearerToken: String
    ): Response<MagentoPickUpInventoryByProductsDTO>

    /**
     * The guest and customer store searches post the same GetPickUpStoreInventoryParams. The
     * customer form adds only the Authorization header and a customer segment in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/storelocator/pickup/stores/")
    suspend fun getPickUpStoresGuest(
        @Body params: GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
    ): Response<MagentoPickUpInventoryByProductsDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/storelocator/customer/pickup/stores/")
    suspend fun getPickUpStoresCustomer(
        @Header("Authorization") bearerToken: String,
        @Body params: GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
    ): Response<MagentoPickUpInventoryByProductsDTO>

    /**
     * Only a customer form exists for changing the pickup store. It replies with the same pickup
     * inventory type as the store searches above.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/storelocator/customer/pickup/change")
    suspend fun changePickUpStoreCustomer(
        @Header("Authorization") bearerToken: String,
        @Body params: ChangePickUpStoreUseCase.ChangePickUpStoreParams
    ): Response<MagentoPickUpInventoryByProductsDTO>

    @GET("V1/directory/countries")
    @Headers("Content-Type: application/json")
    suspend fun getCountries(): Response<List<MagentoCountriesDTO>>

    /**
     * POST carts/mine/items is declared four times here: this method, addGiftCardItemToMineCart,
     * putQTYForCartItem and updateCartQTY. The guest-carts/{cartId}/items path is declared four
     * times as well. Only the body type, and for updateCartQTY an extra query, sets them apart, so
     * adding an item and changing a quantity reach the same endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/items")
    suspend fun addItemToMineCart(
        @Header("Authorization") bearerToken: String,
        @Body cartItem: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/items")
    suspend fun addItemToGuestCart(
        @Path("cartId") cartId: String,
        @Body cartItem: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/items")
    suspend fun addGiftCardItemToMineCart(
        @Header("Authorization") bearerToken: String,
        @Body cartItem: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/items")
    suspend fun addGiftCardItemToGuestCart(
        @Path("cartId") cartId: String,
        @Body cartItem: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    /**
     * Saving shipping information returns cart totals, so the totals arrive in the same reply. The
     * guest twin below posts the same ShippingInformationParam keyed by cartId.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/carts/mine/shipping-information")
    suspend fun saveShippingInformationCartMine(
        @Header("Authorization") bearerToken: String,
        @Body param: ShippingInformationParam
    ): Response<MagentoCartTotalsDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/extend/guest-carts/{cartId}/shipping-information")
    suspend fun saveShippingInformationGuestCart(
        @Path("cartId") cartId: String,
        @Body param: ShippingInformationParam
    ): Response<MagentoCartTotalsDTO>

    /**
     * The coupon code is a percent-encoded path segment, so the PUT carries no body. The matching
     * deleteCouponCode names no code at all.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/carts/mine/coupons/{couponCode}")
    suspend fun applyCouponCode(
        @Header("Authorization") bearerToken: String,
        @Path("couponCode") couponCode: String,
    ): Response<Boolean>

    /**
     * Guest twin with two path segments, cartId and then couponCode, each encoded separately.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/guest-carts/{cartId}/coupons/{couponCode}")
    suspend fun applyCouponCodeForGuest(
        @Path("cartId") cartId: String,
        @Path("couponCode") couponCode: String,
    ): Response<Boolean>

    @DELETE("V1/carts/mine/coupons")
    @Headers("Content-Type: application/json")
    suspend fun deleteCouponCode(
        @Header("Authorization") bearerToken: String,
    ): Response<Boolean>

    @DELETE("V1/guest-carts/{cartId}/coupons")
    @Headers("Content-Type: application/json")
    suspend fun deleteCouponCodeForGuest(
        @Path("cartId") cartId: String,
    ): Response<Boolean>

    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/items")
    suspend fun putQTYForCartItem(
        @Header("Authorization") bearerToken: String,
        @Body request: CartUpdateRequest
    ): Response<MagentoAddToCartItemDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/items")
    suspend fun putQTYForGuestCartItem(
        @Path("cartId") cartId: String,
        @Body request: CartUpdateRequest
    ): Response<MagentoAddToCartItemDTO>

    /**
     * Same POST as putQTYForCartItem plus a cartId query. When cartId is null, Retrofit leaves the
     * parameter out and the request matches putQTYForCartItem exactly; otherwise ?cartId=... is
     * appended.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/items")
    suspend fun updateCartQTY(
        @Header("Authorization") token: String,
        @Query("cartId") cartId: String?,
        @Body body: CartUpdateRequest
    ): Response<MagentoAddToCartItemDTO>

    /**
     * cartId is nullable but fills a path segment. A null value therefore makes Retrofit throw
     * IllegalArgumentException, where updateCartQTY would simply drop its query.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/items")
    suspend fun updateCartQTYForGuest(
        @Path("cartId") cartId: String?,
        @Body body: CartUpdateRequest
    ): Response<MagentoAddToCartItemDTO>

    /**
     * A separately named method, not a third overload, that posts
     * CartAddItemToCartUseCase.AddToCartParam to the same fastcart/create path as
     * getFastShoppingCart.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/fastcart/create")
    suspend fun addItemToFastMineCart(
        @Header("Authorization") bearerToken: String,
        @Body addToCartParam: CartAddItemToCartUseCase.AddToCartParam
    ): Response<MagentoCartTotalsDTO>

    /**
     * Guest twin of addItemToFastMineCart, keyed by cartId and sent with no token.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    suspend fun addItemToFastGuestCart(
        @Path("cartId") cartId: String,
        @Body addToCartParam: CartAddItemToCartUseCase.AddToCartParam
    ): Response<MagentoCartTotalsDTO>

    /**
     * The two social sign-ins take different request types: JWTTokenParam here and
     * SocialTokenParam for Facebook. Both return the same MagentoTokenDTO as getCustomerToken, so
     * later calls handle the token the same way whichever sign-in produced it.
     */
    @POST("V1/sociallogin/google/")
    @Headers("Content-Type: application/json")
    suspend fun getTokenByGoogle(@Body request: JWTTokenParam): Response<MagentoTokenDTO>

    @POST("V1/sociallogin/gettokenbyfacebook/")
    @Headers("Content-Type: application/json")
    suspend fun getTokenByFacebook(@Body request: SocialTokenParam): Response<MagentoTokenDTO>

    /**
     * entityId goes out as a query parameter, as in ?entityId=N. unregisterInRaffleById, by
     * contrast, puts an entity id in the path.
     */
    @GET("V1/raffle/view")
    @Headers("Content-Type: application/json")
    suspend fun getRaffleById(
        @Header("Authorization") authorizationToken: String,
        @Query("entityId") entityId: Int
    ): Response<MagentoRaffleItemDTO>

    /**
     * Parameter order is reversed from most methods here: code first, token second. Retrofit maps
     * arguments by annotation, so only positional Kotlin calls must follow this order.
     */
    @GET("V1/raffle/active/{code}")
    @Headers("Content-Type: application/json")
    suspend fun getRaffleListActiveFromList(
        @Path("code") code: String,
        @Header("Authorization") authorizationToken: String
    ): Response<MagentoRaffleItemDTO>

    /**
     * Guest gift-card calls live under carts/guest-carts/{cartId}, not under the
     * guest-carts/{cartId} prefix the other guest calls use. Applying a card posts it in the body;
     * removing one names it in the path.
     */
    @POST("V1/carts/guest-carts/{cartId}/giftCards")
    @Headers("Content-Type: application/json")
    suspend fun applyGiftCardGuest(
        @Path("cartId") cartId: String,
        @Body giftCard: ApplyGiftCardParam
    ): Response<Boolean>

    @DELETE("V1/carts/guest-carts/{cartId}/giftCards/{giftCardCode}")
    @Headers("Content-Type: application/json")
    suspend fun deleteGiftCardGuest(
        @Path("cartId") cartId: String,
        @Path("giftCardCode") giftCardCode: String,
    ): Response<Boolean>

    @POST("V1/carts/mine/giftCards")
    @Headers("Content-Type: application/json")
    suspend fun applyGiftCardMine(
        @Header("Authorization") bearerToken: String,
        @Body giftCard: ApplyGiftCardParam
    ): Response<Boolean>

    /**
     * Removes a card by the code in the path. Retrofit percent-encodes that code, so the caller
     * passes it raw.
     */
    @DELETE("V1/carts/mine/giftCards/{giftCardCode}")
    @Headers("Content-Type: application/json")
    suspend fun deleteGiftCard(
        @Header("Authorization") bearerToken: String,
        @Path("giftCardCode") giftCardCode: String,
    ): Response<Boolean>

    /**
     * Returns archived orders in one unpaged list of OldSystemOrderArchiveDTO, a type kept apart
     * from the current order types.
     */
    @GET("V1/orderarchive/getOrders")
    @Headers("Content-Type: application/json")
    suspend fun getOlderKarmaloopOrders(
        @Header("Authorization") bearerToken: String,
    ): Response<List<OldSystemOrderArchiveDTO>>

    /**
     * GET on the path that saveProfileInformation and updateAddressBookItems PUT to, trailing
     * slash included.
     */
    @GET("V1/extend/customers/me/")
    @Headers("Content-Type: application/json")
    suspend fun getProfileInformation(
        @Header("Authorization") bearerToken: String,
    ): Response<MagentoUserDTO>

    /**
     * Subscribe and unsubscribe send only the token, so they act on the token owner.
     * getSubscribeToNewsLetterStatus instead names an e-mail address in its path.
     */
    @POST("V1/extend/newsletter/subscribe")
    @Headers("Content-Type: application/json")
    suspend fun subscribeToNewsLetter(
        @Header("Authorization") bearerToken: String,
    ): Response<Any>

    @POST("V1/extend/newsletter/unsubscribe")
    @Headers("Content-Type: application/json")
    suspend fun unsubscribeToNewLetter(
        @Header("Authorization") bearerToken: String,
    ): Response<Any>

    /**
     * Paged like getOnlineOrdersMine. Store orders come back as OrdersStoreResponse, and one of
     * them can be read in detail through getStoreOrderDetail.
     */
    @GET("V1/extend/store/orders/mine")
    @Headers("Content-Type: application/json")
    suspend fun getStoreOrdersMine(
        @Header("Authorization") bearerToken: String,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int,
    ): Response<OrdersStoreResponse>

    /**
     * itemId is an Int placed in the path, so 42 gives .../items/42. The reply is the cart totals,
     * taken from the extend path rather than the stock carts path.
     */
    @DELETE("V1/extend/carts/mine/items/{itemId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteItemFromMineCart(
        @Header("Authorization") bearerToken: String,
        @Path("itemId") itemId: Int
    ): Response<MagentoCartTotalsDTO>

    @DELETE("V1/extend/guest-carts/{cartId}/items/{itemId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteItemFromGuestCart(
        @Path("cartId") cartId: String,
        @Path("itemId") itemId: Int
    ): Response<MagentoCartTotalsDTO>

    /**
     * Checkout cards here and subscription cards below both parse into SubscriptionCardsDTO lists,
     * but from different paths.
     */
    @GET("V1/extend/stores/cards")
    @Headers("Content-Type: application/json")
    suspend fun getCheckoutCardsList(
        @Header("Authorization") authorizationToken: String
    ): Response<List<SubscriptionCardsDTO>>

    @GET("V1/extend/subscription/cards")
    @Headers("Content-Type: application/json")
    suspend fun getSubscriptionCardsList(
        @Header("Authorization") authorizationToken: String
    ): Response<List<SubscriptionCardsDTO>>

    /**
     * The customer token goes in the header and everything else about the merge goes in
     * CartMergingUseCase.MergeParam. The reply is a full MagentoShoppingCartDTO, the same type
     * getUserShoppingCart returns.
     */
    @POST("V1/carts/mine/merge")
    @Headers("Content-Type: application/json")
    suspend fun mergeGuestAndMineCart(
        @Header("Authorization") bearerToken: String,
        @Body param: CartMergingUseCase.MergeParam
    ): Response<MagentoShoppingCartDTO>

    /**
     * The body type is declared nullable, so a successful reply can still yield a null body that
     * the caller has to check.
     */
    @GET("V1/extend/wishlist/items")
    @Headers("Content-Type: application/json")
    suspend fun getWishlistShortList(
        @Header("Authorization") bearerToken: String,
    ): Response<WishListShortResponse?>

    /**
     * A POST, not a DELETE, to extend/customers/me/delete. The reply is the shared BaseResponse,
     * which the consignment delete, price and status calls also use.
     */
    @POST("V1/extend/customers/me/delete")
    @Headers("Content-Type: application/json")
    suspend fun deleteUserAccount(
        @Header("Authorization") bearerToken: String,
    ): Response<BaseResponse>

    /**
     * Subscribe, update and unsubscribe each post a PushRequest with the token and differ only in
     * path, so the caller picks the action by choosing the method.
     */
    @POST("V1/push/subscribe")
    @Headers("Content-Type: application/json")
    suspend fun pushSubscribe(
        @Header("Authorization") bearerToken: String,
        @Body request: PushRequest
    ): Response<Any>

    @POST("V1/push/update")
    @Headers("Content-Type: application/json")
    suspend fun pushUpdate(
        @Header("Authorization") bearerToken: String,
        @Body request: PushRequest,
    ): Response<Any>

    @POST("V1/push/unsubscribe")
    @Headers("Content-Type: application/json")
    suspend fun pushUnsubscribe(
        @Header("Authorization") bearerToken: String,
        @Body request: PushRequest
    ): Response<Any>

    /**
     * Sends no body, so the activation applies to whichever customer the token identifies.
     */
    @POST("V1/extend/loyaltycardactivate")
    @Headers("Content-Type: application/json")
    suspend fun activateLoyaltyCard(
        @Header("Authorization") bearerToken: String,
    ): Response<Any>

    /**
     * The lookups by category id, page id and URL key all parse into MagentoCMSPageDTO, as the
     * block calls above do. Each key is percent-encoded as one path segment.
     */
    @GET("V1/extend/cmsBlockByCategory/{id}")
    @Headers("Content-Type: application/json")
    suspend fun getCmsPageByCategoryId(@Path("id") categoryId: String): Response<MagentoCMSPageDTO>

    @GET("V1/extend/cmsPage/{pageId}")
    @Headers("Content-Type: application/json")
    suspend fun getCmsPageById(@Path("pageId") pageId: String): Response<MagentoCMSPageDTO>

    @GET("V1/extend/cmsPageByUrlKey/{key}")
    @Headers("Content-Type: application/json")
    suspend fun getCmsPageByKey(@Path("key") key: String): Response<MagentoCMSPageDTO>

    /**
     * Posts the same RaffleCreateWithAttrRequest as registerRaffleOnline, but without the location
     * and source headers.
     */
    @POST("V1/extend/product/online")
    @Headers("Content-Type: application/json")
    suspend fun registerProductOnline(
        @Header("Authorization") bearerToken: String,
        @Body request: RaffleCreateWithAttrRequest
    ): Response<Any>

    /**
     * The three extra headers are optional. A null lat, long or source_action is dropped, so a
     * request without them carries only Authorization and Content-Type. The values are Strings, so
     * the caller does any number formatting.
     */
    @POST("V1/raffle/online")
    @Headers("Content-Type: application/json")
    suspend fun registerRaffleOnline(
        @Header("Authorization") bearerToken: String,
        @Header("lat") lat: String?,
        @Header("long") lng: String?,
        @Header("source_action") sourceAction: String?,
        @Body request: RaffleCreateWithAttrRequest
    ): Response<Any>

    /**
     * One of three confirm calls posting RafflePushParam, together with pushConfirmOnlineProduct
     * and pushConfirmWinRaffleOnline. They differ in path and in whether the token may be null;
     * only the win confirmation accepts null.
     */
    @POST("V1/raffle/online/confirm_register")
    @Headers("Content-Type: application/json")
    suspend fun pushConfirmRaffleOnline(
        @Header("Authorization") bearerToken: String,
        @Body param: RafflePushParam
    ): Response<Boolean>

    /**
     * entityId fills the path, so 7 gives raffle/delete/7. The reply is a Boolean body.
     */
    @DELETE("V1/raffle/delete/{entityId}")
    @Headers("Content-Type: application/json")
    suspend fun unregisterInRaffleById(
        @Header("Authorization") bearerToken: String,
        @Path("entityId") entityId: Int
    ): Response<Boolean>

    /**
     * Sent without a token; the ParseMerchandiseUrlParam body alone determines the reply.
     */
    @POST("V1/extend/parseUrl")
    @Headers("Content-Type: application/json")
    suspend fun parseMerchandisingUrl(@Body param: ParseMerchandiseUrlParam): Response<List<MagentoBlueFootDTO>>

    /**
     * Follows the same encoded = true rule as getProductDetailBySKU: the SKU is inserted without
     * escaping, so a slash in it must already be sent as %2F.
     */
    @GET("V1/extend/products/{sku}/links/related")
    @Headers("Content-Type: application/json")
    suspend fun getRelatedProductLinks(
        @Path(
            value = "sku",
            encoded = true
        ) sku: String
    ): Response<List<MagentoProductDTO>>

    /**
     * Parses into the same OrderTrackInfo list type as getConsignmentTicketTrackingInfo, with the
     * orderId in the path.
     */
    @GET("V1/extend/track/mine/order/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getOrderTrackInfo(
        @Header("Authorization") bearerToken: String,
        @Path("orderId") orderId: String,
    ): Response<List<OrderTrackInfo>>

    /**
     * Takes no token. storeId is one percent-encoded path segment.
     */
    @GET("V1/extend/store/events/{storeId}")
    @Headers("Content-Type: application/json")
    suspend fun getStoreEvents(
        @Path("storeId") storeId: String,
    ): Response<MagentoEventsListDTO>

    /**
     * Every green-rewards call sends a uid header next to Authorization. Because uid is a non-null
     * String, that header is present on each of these requests.
     */
    @GET("V1/extend/rewards/steps/status")
    @Headers("Content-Type: application/json")
    suspend fun getGreenRewardsStepsStatus(
        @Header("Authorization") bearerToken: String,
        @Header("uid") uid: String,
    ): Response<GreenRewardsStatusResponse>

    @GET("V1/extend/rewards/steps/awards")
    @Headers("Content-Type: application/json")
    suspend fun getGreenRewardsAwards(
        @Header("Authorization") bearerToken: String,
        @Header("uid") uid: String,
    ): Response<GreenRewardsAwardsResponse>

    @POST("V1/extend/rewards/steps/history")
    @Headers("Content-Type: application/json")
    suspend fun greenRewardsSendSteps(
        @Header("Authorization") bearerToken: String,
        @Header("uid") uid: String,
        @Body request: GreenRewardsSetStepRequest
    ): Response<Any>

    @POST("V1/extend/rewards/steps/enroll")
    @Headers("Content-Type: application/json")
    suspend fun greenRewardsEnroll(
        @Header("Authorization") bearerToken: String,
        @Header("uid") uid: String,
        @Body request: GreenRewardsEnrollRequest
    ): Response<Any>

    /**
     * The body is a raw String rather than a DTO, so how it is written depends on the converter
     * the Retrofit instance was built with. The reserve-increment calls take their body the same
     * way.
     */
    @POST("V1/extend/rewards/steps/claim")
    @Headers("Content-Type: application/json")
    suspend fun greenRewardsClaim(
        @Header("Authorization") bearerToken: String,
        @Header("uid") uid: String,
        @Body body: String
    ): Response<Any>

    /**
     * Posts no body, only the two headers.
     */
    @POST("V1/extend/rewards/steps/cancel")
    @Headers("Content-Type: application/json")
    suspend fun greenRewardsCancel(
        @Header("Authorization") bearerToken: String,
        @Header("uid") uid: String,
    ): Response<Any>

    /**
     * Both loyalty-card calls run without a token and share SeldetraLoyaltyValidateResponse as the
     * reply type.
     */
    @POST("V1/extend/loyalty/customers")
    @Headers("Content-Type: application/json")
    suspend fun seldetraLoyaltyCardCustomerRegister(
        @Body request: SeldetraLoyaltyCustomerRegisterRequest
    ): Response<SeldetraLoyaltyValidateResponse>

    @POST("V1/extend/loyalty/customer/validate")
    @Headers("Content-Type: application/json")
    suspend fun seldetraLoyaltyCardValidate(
        @Body request: SeldetraLoyaltyValidateRequest
    ): Response<SeldetraLoyaltyValidateResponse>

    /**
     * The mine and guest forms take the same String body and reply type; only the way the cart is
     * addressed differs.
     */
    @POST("V1/extend/carts/mine/reserve-increment")
    @Headers("Content-Type: application/json")
    suspend fun reserveIncrementId(
        @Header("Authorization") bearerToken: String,
        @Body body: String
    ): Response<ReserveIncrementIdResponse>

    @POST("V1/extend/guest-carts/{cartId}/reserve-increment")
    @Headers("Content-Type: application/json")
    suspend fun reserveIncrementIdForGuest(
        @Path("cartId") cartId: String,
        @Body body: String
    ): Response<ReserveIncrementIdResponse>

    /**
     * Posts SalesTokenActivateRequest with the token and reads a Boolean body.
     */
    @POST("V1/salestoken/activate")
    @Headers("Content-Type: application/json")
    suspend fun activateSalesToken(
        @Header("Authorization") bearerToken: String,
        @Body request: SalesTokenActivateRequest
    ): Response<Boolean>

    // Consignment (tickets, gallery, returns, payouts, seller profile): the checkout holds no paths for these
    // calls; each path below is derived from the method's name in the V1/extend/... pattern of the calls above.
    @GET("V1/extend/consignment/config")
    @Headers("Content-Type: application/json")
    suspend fun loadConsignmentConfig(): Response<ConsignmentConfigResponse>

    /**
     * Options, profile, ticket lists, balance and transactions all take only the token, while the
     * config read above takes none.
     */
    @GET("V1/extend/consignment/options")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentOptions(@Header("Authorization") token: String): Response<ConsignmentOptionsResponse>

    @GET("V1/extend/consignment/profile")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentProfile(@Header("Authorization") token: String): Response<ConsignmentProfileResponse>

    /**
     * GET and POST share this path. The POST writes ConsignmentProfileRequest and replies with the
     * same profile type the GET returns.
     */
    @POST("V1/extend/consignment/profile")
    @Headers("Content-Type: application/json")
    suspend fun setConsignmentProfile(
        @Header("Authorization") token: String,
        @Body request: ConsignmentProfileRequest
    ): Response<ConsignmentProfileResponse>

    /**
     * Takes no token. The profile is looked up by userName, percent-encoded as one segment, and
     * the reply has the same type as the signed-in profile.
     */
    @GET("V1/extend/consignment/profile/public/{userName}")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentPublicProfile(@Path("userName") userName: String): Response<ConsignmentProfileResponse>

    /**
     * Shares its path with loadSellerProducts. This method sends no searchCriteria, so the
     * server's own defaults decide how much comes back, while loadSellerProducts sends currentPage
     * and pageSize.
     */
    @GET("V1/extend/consignment/seller/{sellerId}/products")
    @Headers("Content-Type: application/json")
    suspend fun loadAllSellerProducts(
        @Header("Authorization") token: String,
        @Path("sellerId") sellerId: String
    ): Response<MagentoProductsWithFilterDTO>

    @GET("V1/extend/consignment/seller/{sellerId}/products")
    @Headers("Content-Type: application/json")
    suspend fun loadSellerProducts(
        @Header("Authorization") token: String,
        @Path("sellerId") sellerId: String,
        @Query("searchCriteria[currentPage]") page: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int
    ): Response<MagentoProductsWithFilterDTO>

    @GET("V1/extend/consignment/tickets")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentTicketsList(@Header("Authorization") token: String): Response<TicketListResponse>

    @GET("V1/extend/consignment/tickets/archive")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentArchiveTicketsList(@Header("Authorization") token: String): Response<TicketListResponse>

    /**
     * ticketId is a String path segment. The same id addresses the ticket's tracking and its
     * deletion.
     */
    @GET("V1/extend/consignment/ticket/{ticketId}")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentTicket(
        @Header("Authorization") token: String,
        @Path("ticketId") ticketId: String
    ): Response<TicketResponse>

    @GET("V1/extend/consignment/ticket/{ticketId}/tracking")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentTicketTrackingInfo(
        @Header("Authorization") token: String,
        @Path("ticketId") ticketId: String
    ): Response<List<OrderTrackInfo>>

    /**
     * onboarding is an optional query. Null omits it, true sends ?onboarding=true and false sends
     * ?onboarding=false, so a caller must pass null, not false, to leave the flag out.
     */
    @POST("V1/extend/consignment/ticket")
    @Headers("Content-Type: application/json")
    suspend fun createConsignmentTicket(
        @Header("Authorization") token: String,
        @Body request: CreateTicketRequest,
        @Query("onboarding") onboarding: Boolean?
    ): Response<TicketResponse>

    /**
     * The same CreateTicketRequest is posted here for review, to saveTicketToGallery, and with PUT
     * to ticketGalleryUpdate, and all three reply with CreateTicketResponse.
     * createConsignmentTicket also takes this request but replies with TicketResponse.
     */
    @POST("V1/extend/consignment/ticket/review")
    @Headers("Content-Type: application/json")
    suspend fun submitTicketForReview(
        @Header("Authorization") userToken: String,
        @Body crateTicketRequest: CreateTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * A DELETE with the ticket id in the path, replying with BaseResponse.
     */
    @DELETE("V1/extend/consignment/ticket/{ticketId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteConsignmentTicket(
        @Header("Authorization") token: String,
        @Path("ticketId") ticketId: String
    ): Response<BaseResponse>

    /**
     * Price and status changes post their own request types to separate paths, and both reply with
     * BaseResponse.
     */
    @POST("V1/extend/consignment/ticket/price")
    @Headers("Content-Type: application/json")
    suspend fun consignmentTicketPriceUpdate(
        @Header("Authorization") tokenAuthorization: String,
        @Body consignmentTicketPriceChangeRequest: ConsignmentTicketPriceChangeRequest
    ): Response<BaseResponse>

    @POST("V1/extend/consignment/ticket/status")
    @Headers("Content-Type: application/json")
    suspend fun consignmentTicketChangeStatus(
        @Header("Authorization") tokenAuthorization: String,
        @Body consignmentTicketStatusRequest: ConsignmentTicketStatusRequest
    ): Response<BaseResponse>

    @Multipart
    @POST("V1/extend/consignment/ticket/image")
    suspend fun uploadImageForTicket(
        @Header("Authorization") token: String,
        @Part image: MultipartBody.Part
    ): Response<List<ImageUploadResponse>>

    /**
     * The reply is untyped, so success is read from the status alone.
     */
    @POST("V1/extend/consignment/ticket/inbound/tracking")
    @Headers("Content-Type: application/json")
    suspend fun trackingCodeInboundShipment(
        @Header("Authorization") token: String,
        @Body request: InboundShipmentRequest
    ): Response<Any>

    /**
     * Paged with searchCriteria; the caller advances page and keeps pageSize as plain Ints.
     */
    @GET("V1/extend/consignment/gallery/tickets")
    @Headers("Content-Type: application/json")
    suspend fun getTicketsListFromGallery(
        @Header("Authorization") token: String,
        @Query("searchCriteria[currentPage]") page: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int
    ): Response<TicketListResponse>

    @POST("V1/extend/consignment/gallery/ticket")
    @Headers("Content-Type: application/json")
    suspend fun saveTicketToGallery(
        @Header("Authorization") userToken: String,
        @Body crateTicketRequest: CreateTicketRequest
    ): Response<CreateTicketResponse>

    @PUT("V1/extend/consignment/gallery/ticket")
    @Headers("Content-Type: application/json")
    suspend fun ticketGalleryUpdate(
        @Header("Authorization") token: String,
        @Body request: CreateTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * Publishes with PublishTicketRequest rather than the full CreateTicketRequest that the other
     * gallery calls send.
     */
    @POST("V1/extend/consignment/gallery/publish")
    @Headers("Content-Type: application/json")
    suspend fun publishTicketFromGallery(
        @Header("Authorization") token: String,
        @Body request: PublishTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * POST creates a return and PUT updates one, on the same path with the same
     * ReturnServiceRequest; both reply with TicketResponse.
     */
    @POST("V1/extend/consignment/return")
    @Headers("Content-Type: application/json")
    suspend fun createConsignmentReturn(
        @Header("Authorization") token: String,
        @Body request: ReturnServiceRequest
    ): Response<TicketResponse>

    @PUT("V1/extend/consignment/return")
    @Headers("Content-Type: application/json")
    suspend fun updateConsignmentReturn(
        @Header("Authorization") token: String,
        @Body request: ReturnServiceRequest
    ): Response<TicketResponse>

    @GET("V1/extend/consignment/balance")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentBalance(@Header("Authorization") token: String): Response<ConsignmentBalanceResponse>

    @GET("V1/extend/consignment/transactions")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentTransactions(@Header("Authorization") token: String): Response<ConsignmentTransactionsResponse>

    /**
     * Reads one transaction by the id in the path and returns a single CTItem.
     */
    @GET("V1/extend/consignment/transaction/{transactionId}")
    @Headers("Content-Type: application/json")
    suspend fun getConsignmentTransaction(
        @Header("Authorization") token: String,
        @Path("transactionId") transactionId: String
    ): Response<CTItem>

    /**
     * The payout balance comes from its own path and type, separate from getConsignmentBalance.
     */
    @GET("V1/extend/consignment/payout/balance")
    @Headers("Content-Type: application/json")
    suspend fun consignmentPayoutBalance(@Header("Authorization") token: String): Response<PayoutBalanceResponse>

    @GET("V1/extend/consignment/payout/forms")
    @Headers("Content-Type: application/json")
    suspend fun consignmentPayoutPaymentForms(@Header("Authorization") token: String): Response<PayoutPaymentFormsResponse>

    /**
     * A payout method is added by POST with its details in the body.
     * consignmentPayoutDeletePaymentMethod removes one by DELETE with only methodId in the path.
     */
    @POST("V1/extend/consignment/payout/method")
    @Headers("Content-Type: application/json")
    suspend fun consignmentPayoutMethod(
        @Header("Authorization") token: String,
        @Body request: PayoutAddMethodRequest
    ): Response<Any>

    @DELETE("V1/extend/consignment/payout/method/{methodId}")
    @Headers("Content-Type: application/json")
    suspend fun consignmentPayoutDeletePaymentMethod(
        @Header("Authorization") token: String,
        @Path("methodId") methodId: String
    ): Response<Any>

    /**
     * Posts PayoutCompleteRequest. The reply is untyped, so success has to be judged from the
     * status code.
     */
    @POST("V1/extend/consignment/payout/complete")
    @Headers("Content-Type: application/json")
    suspend fun consignmentPayoutComplete(
        @Header("Authorization") tokenAuthorization: String,
        @Body payoutCompleteRequest: PayoutCompleteRequest
    ): Response<Any>
}
