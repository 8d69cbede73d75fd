/*
 * Exposes the app's backend calls as suspend functions, each forwarding its arguments to the
 * injected MagentoService and returning that service's retrofit2.Response unchanged. MagentoClient
 * keeps no state apart from the service reference, so nothing here orders the calls; any ordering
 * is up to the callers, such as getting a customer token before the token-taking methods or a cart
 * id before the guest cart methods. Customer operations take a token string, guest cart operations
 * take a cart id, and a few catalog, CMS, config and auth calls take neither. The calls cover
 * consignment tickets and payouts, raffles, rewards, coupons, carts, orders, stores, CMS content,
 * products and loyalty cards. Because results stay raw Responses, checking the HTTP status and
 * reading the body are left to whoever calls these methods.
 */
package com.seldetra.core.android.common.network.magento

import ab.A_2

import com.seldetra.core.android.base_ui.interactor.AddressBookUpdateItemsUseCase
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartMergingUseCase
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase
import com.seldetra.core.android.common.arch.network.BaseResponse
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
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.common.network.model.product.ParseMerchandiseUrlParam
import com.seldetra.core.android.common.network.model.profile.JWTTokenParam
import com.seldetra.core.android.common.network.model.profile.LoginPassParam
import com.seldetra.core.android.common.network.model.profile.MagentoLoginParam
import com.seldetra.core.android.common.network.model.profile.PasswordResetRequest
import com.seldetra.core.android.common.network.model.profile.SocialTokenParam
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

import retrofit2.Response

/**
 * The class only delegates to the service passed to its constructor and adds no caching, retries
 * or error mapping. A failing call therefore reaches the caller as the service reports it: either
 * as an unsuccessful Response or as an exception thrown out of the suspend call.
 */
class MagentoClient(
    private val magentoService: MagentoService
) {

    /**
     * The caller has to check isSuccessful before using the BaseResponse. Response.body() is null
     * for an error response, so reading the body without that check can yield null.
     */
    suspend fun deleteUserAccount(token: String): Response<BaseResponse> =
        magentoService.deleteUserAccount(token)

    /**
     * The token and ticketId are forwarded in the order they arrive. Nothing here validates the
     * id, so an empty or unknown ticketId reaches the service as it is and any rejection comes
     * back in the Response.
     */
    suspend fun deleteTicketByid(token:String, ticketId: String): Response<BaseResponse> =
        magentoService.deleteConsignmentTicket(token, ticketId)

    /**
     * This call shares ConsignmentProfileResponse with getConsignmentProfile and
     * setConsignmentUserName. A change to that model affects all three calls.
     */
    suspend fun getConsignmentPublicProfile(token:String): Response<ConsignmentProfileResponse> =
        magentoService.getConsignmentPublicProfile(token)

    suspend fun getConsignmentProfile(token:String): Response<ConsignmentProfileResponse> =
        magentoService.getConsignmentProfile(token)

    /**
     * Despite the user-name wording, the whole ConsignmentProfileRequest goes to the service's
     * setConsignmentProfile. The caller gets the resulting profile back in the same response type
     * that the profile getters use.
     */
    suspend fun setConsignmentUserName(token: String, request: ConsignmentProfileRequest): Response<ConsignmentProfileResponse> =
        magentoService.setConsignmentProfile(token, request)

    suspend fun getConsignmentOptions(token: String): Response<ConsignmentOptionsResponse> =
            magentoService.getConsignmentOptions(token)

    suspend fun getConsignmentBalance(token: String): Response<ConsignmentBalanceResponse> =
            magentoService.getConsignmentBalance(token)

    /**
     * This returns a single transaction, looked up by id, as a CTItem. getConsignmentTransactions
     * below returns the whole ConsignmentTransactionsResponse for the token instead.
     */
    suspend fun getConsignmentTransaction(token: String, transactionId: String): Response<CTItem> =
            magentoService.getConsignmentTransaction(token, transactionId)

    suspend fun getConsignmentTransactions(token: String): Response<ConsignmentTransactionsResponse> =
            magentoService.getConsignmentTransactions(token)

    /**
     * Status changes and price changes (next method) both answer with the generic BaseResponse.
     * Success is read from the response, not from a returned ticket.
     */
    suspend fun changeConsignmentTicketStatus(token: String, request: ConsignmentTicketStatusRequest): Response<BaseResponse> =
        magentoService.consignmentTicketChangeStatus(token, request)

    suspend fun changeConsignmentTicketPrice(token: String, request: ConsignmentTicketPriceChangeRequest): Response<BaseResponse> =
        magentoService.consignmentTicketPriceUpdate(token, request)

    /**
     * Archived tickets and the current list (getTicketList) share TicketListResponse. A caller
     * tells them apart only by which method it called.
     */
    suspend fun getArchiveTicketsList(token: String): Response<TicketListResponse> =
        magentoService.getConsignmentArchiveTicketsList(token)

    suspend fun getTicketList(token: String): Response<TicketListResponse> =
        magentoService.getConsignmentTicketsList(token)

    suspend fun getTicketById(token:String, ticketId: String): Response<TicketResponse> =
            magentoService.getConsignmentTicket(token, ticketId)

    /**
     * The update and create return calls take the same ReturnServiceRequest and answer with a
     * TicketResponse. They differ only in the service endpoint they forward to.
     */
    suspend fun updateConsignmentReturn(token: String, request: ReturnServiceRequest): Response<TicketResponse> =
            magentoService.updateConsignmentReturn(token, request)

    suspend fun createConsignmentReturn(token: String, request: ReturnServiceRequest): Response<TicketResponse> =
            magentoService.createConsignmentReturn(token, request)

    /**
     * The Response<Any> leaves the body untyped, as it is for the payout calls below. Callers can
     * rely on the status code or must cast the body themselves.
     */
    suspend fun setTrackInboundShipment(token: String, request: InboundShipmentRequest): Response<Any> =
            magentoService.trackingCodeInboundShipment(token, request)

    suspend fun payoutAddMethod(token: String, request: PayoutAddMethodRequest): Response<Any> =
        magentoService.consignmentPayoutMethod(token, request)

    suspend fun payoutComplete(token: String, request: PayoutCompleteRequest): Response<Any> =
        magentoService.consignmentPayoutComplete(token, request)

    /**
     * The payout method is picked by its methodId string, which is forwarded together with the
     * token and is not checked here.
     */
    suspend fun payoutDeletePaymentMethod(token: String, methodId: String): Response<Any> =
        magentoService.consignmentPayoutDeletePaymentMethod(token, methodId)

    suspend fun payoutLoadBalance(token: String): Response<PayoutBalanceResponse> =
        magentoService.consignmentPayoutBalance(token)

    suspend fun payoutLoadPaymentsForm(token: String): Response<PayoutPaymentFormsResponse> =
        magentoService.consignmentPayoutPaymentForms(token)

    /**
     * This takes no token, and the ticket category data arrives as a MagentoCMSPageDTO, the same
     * type the CMS page calls return.
     */
    suspend fun getTicketCategory(): Response<MagentoCMSPageDTO> =
            magentoService.getTicketCategory()

    /**
     * Four methods send a CreateTicketRequest and answer with a CreateTicketResponse: create,
     * submitTicketForReview, saveTicketToGallery and ticketFromGalleryUpdate. Only the target
     * service endpoint differs, so a change to the request model affects all four.
     */
    suspend fun createConsignmentTicket(token: String, request: CreateTicketRequest): Response<CreateTicketResponse> =
        magentoService.createConsignmentTicket(token, request)

    suspend fun submitTicketForReview(token: String, request: CreateTicketRequest): Response<CreateTicketResponse> =
        magentoService.submitTicketForReview(token, request)

    /**
     * The page and pageSize values are forwarded in the same order they are received, with no
     * bounds check. A zero or negative value is passed through unchanged.
     */
    suspend fun getTicketFromGaller(token: String, page: Int, pageSize: Int): Response<TicketListResponse> =
        magentoService.getTicketsListFromGallery(token, page, pageSize)

    /**
     * Publishing a gallery ticket uses its own PublishTicketRequest instead of
     * CreateTicketRequest, but it returns the same CreateTicketResponse.
     */
    suspend fun publishTicketFromGallery(token: String, request: PublishTicketRequest): Response<CreateTicketResponse> =
        magentoService.publishTicketFromGallery(token, request)

    suspend fun saveTicketToGallery(token: String, request: CreateTicketRequest): Response<CreateTicketResponse> =
        magentoService.saveTicketToGallery(token, request)

    suspend fun ticketFromGalleryUpdate(token: String, request: CreateTicketRequest): Response<CreateTicketResponse> =
        magentoService.ticketGalleryUpdate(token, request)

    /**
     * The image argument is forwarded untouched, and the answer is a list of ImageUploadResponse,
     * not a single item.
     */
    suspend fun uploadTicketImage(token: String, image: A_2): Response<List<ImageUploadResponse>> =
        magentoService.uploadImageForTicket(token, image)

    /**
     * No token is needed, so address correction can run for guests; the request goes to the
     * service's vertextAddressValidate.
     */
    suspend fun getCorrectedAddress(request: AddressCorrectionRequest): Response<AddressCorrectionResponse> =
            magentoService.vertextAddressValidate(request)

    /**
     * This uses a block body, but like the expression-bodied methods it just returns the service's
     * Response.
     */
    suspend fun getRaffleOnlineList(token: String): Response<RaffleOnlineResponse> {
        return magentoService.getRaffleOnlineList(token)

    }

    /**
     * The guest variant identifies the cart by cartId. getPickUpProductsStatusCustomer uses the
     * customer token instead, and both return MagentoPickUpInventoryByProductsDTO.
     */
    suspend fun getPickUpProductStatusGuest(cartId: String): Response<MagentoPickUpInventoryByProductsDTO> {
        return magentoService.getPickUpProductsGuest(cartId)
    }

    /**
     * The arguments are reordered for the service: token, then the nullable sku and raffleId, then
     * the request last. A null sku or raffleId is passed through as null.
     */
    suspend fun registerRaffleOnline(token: String,  request: RaffleCreateWithAttrRequest, sku: String?, raffleId: String?): Response<Any> =
            magentoService.registerRaffleOnline(token, sku, raffleId, request)

    suspend fun getPickUpProductsStatusCustomer(token: String): Response<MagentoPickUpInventoryByProductsDTO> {
        return magentoService.getPickUpProductsMine(token)
    }

    /**
     * This exchanges a JWTTokenParam for a MagentoTokenDTO. getTokenByFacebook and
     * getCustomerToken give the same token type from other credentials.
     */
    suspend fun getJWTTokenGoogle(param: JWTTokenParam): Response<MagentoTokenDTO> =
            magentoService.getTokenByGoogle(param)

    suspend fun saveProfileInformation(token: String, request: MagentoUserRequest): Response<MagentoUserDTO> =
            magentoService.saveProfileInformation(token, request)

    suspend fun registerOnlineProduct(token: String, request: RaffleCreateWithAttrRequest): Response<Any> =
            magentoService.registerProductOnline(token, request)

    /**
     * All SKUs travel in one String. Joining several SKUs into the format the service expects is
     * the caller's job.
     */
    suspend fun loadNewReleasesFromSkus(skus: String): Response<NewReleasesCollectionResponse> =
            magentoService.getNewReleasesFromSkus(skus)

    /**
     * Subscribe, unsubscribe and update all send a PushRequest and answer with an untyped
     * Response<Any>.
     */
    suspend fun pushSubscribe(token: String, request: PushRequest): Response<Any> =
            magentoService.pushSubscribe(token, request)

    suspend fun pushUnsubscribe(token: String, request: PushRequest): Response<Any> =
            magentoService.pushUnsubscribe(token, request)

    suspend fun pushUpdate(token: String, request: PushRequest): Response<Any> =
            magentoService.pushUpdate(token, request)

    suspend fun getUserShoppingCart(token: String): Response<MagentoShoppingCartDTO> =
            magentoService.getUserShoppingCart(token)

    /**
     * Resetting the customer cart answers with a plain String body, unlike the cart getters, which
     * return MagentoShoppingCartDTO.
     */
    suspend fun resetUserShoppingCart(token: String): Response<String> =
            magentoService.resetUserShoppingCart(token)

    suspend fun getGuestShoppingCart(id: String): Response<MagentoShoppingCartDTO> =
            magentoService.getGuestShoppingCart(id)

    /**
     * The raffle is looked up by an Int id, while the list-based lookup
     * (getRaffleListActiveFromList) takes a String listId.
     */
    suspend fun getRaffleById(token: String, id: Int): Response<MagentoRaffleItemDTO> =
            magentoService.getRaffleById(token, id)

    suspend fun checkUserHaveActiveRaffle(token: String): Response<MagentoActiveRaffleStatusDTO> =
            magentoService.checkUserHaveActiveRaffle(token)

    suspend fun getRaffleList(token: String): Response<List<MagentoRaffleItemDTO>> =
            magentoService.getRaffleList(token)

    /**
     * The green rewards calls pair the customer token with a String id. Enroll and step reporting
     * also send a request body.
     */
    suspend fun getGreenRewardsAwards(token: String, id:String): Response<GreenRewardsAwardsResponse> =
            magentoService.getGreenRewardsAwards(token, id)

    suspend fun greenRewardsEnroll(token: String, id:String, request: GreenRewardsEnrollRequest): Response<Any> =
            magentoService.greenRewardsEnroll(token, id, request)

    suspend fun greenRewardsSendSteps(token: String, id:String, request:GreenRewardsSetStepRequest): Response<Any>  =
            magentoService.greenRewardsSendSteps(token, id, request)

    suspend fun greenRewardsCancel(token: String, id:String, requestTime:String): Response<Any>  =
            magentoService.greenRewardsCancel(token, id)

    /**
     * Claiming sends requestTime as the third argument, after the token and id.
     */
    suspend fun greenRewardsClaim(token: String, id:String, requestTime:String): Response<Any>  =
            magentoService.greenRewardsClaim(token, id, requestTime)

    /**
     * The parameters arrive as listId then token but are forwarded as token then listId. Keep that
     * swap in mind if either signature changes.
     */
    suspend fun getRaffleListActiveFromList(listId: String, token: String): Response<MagentoRaffleItemDTO> =
            magentoService.getRaffleListActiveFromList(token, listId)

    suspend fun getRaffleArchiveList(token: String): Response<List<MagentoRaffleItemDTO>> =
            magentoService.getRaffleArchiveList(token)

    /**
     * This is the paged version of getRaffleArchiveList. It returns a RaffleItemPageDTO, and page
     * and pageSize are forwarded in that order.
     */
    suspend fun getRaffleArchiveFull(token: String, page: Int, pageSize: Int): Response<RaffleItemPageDTO> =
        magentoService.getRaffleArchiveNew(token, page, pageSize)

    suspend fun getOrdersMine(token: String): Response<List<OrderElementDTO>> =
            magentoService.getOrdersMine(token)

    /**
     * Older orders use OldSystemOrderArchiveDTO, a different model from the OrderElementDTO list
     * returned by getOrdersMine.
     */
    suspend fun getOlderKarmaloopOrders(token: String): Response<List<OldSystemOrderArchiveDTO>> =
            magentoService.getOlderKarmaloopOrders(token)

    /**
     * Forwarding order is token, pageSize, page, which reverses this method's page, pageSize
     * order. getStoreOrdersMine does the same, so keep the swap if either signature changes.
     */
    suspend fun getOnlineOrdersMine(token: String, page: Int, pageSize: Int): Response<OrdersOnlineResponse> =
        magentoService.getOnlineOrdersMine(token, pageSize, page)

    suspend fun getStoreOrdersMine(token: String, page: Int, pageSize: Int): Response<OrdersStoreResponse> =
        magentoService.getStoreOrdersMine(token, pageSize, page)

    suspend fun getHistoryCoupons(token: String, page: Int, pageSize: Int): Response<CouponsResponse> =
            magentoService.getHistoryCoupons(token, pageSize)

    suspend fun getActiveCoupons(token: String, page: Int, pageSize: Int): Response<CouponsResponse> =
            magentoService.getActiveCoupons(token, pageSize)

    /**
     * The parameter list ends with a trailing comma, which Kotlin allows; only the token is sent.
     */
    suspend fun generateCoupons(token: String,): Response<CouponsResponse> =
            magentoService.couponsGenerate(token)

    /**
     * The redeem, reissue and reserve calls each act on one coupon code for the token and return a
     * single CouponResponse. The reissue call forwards to the service's getReissuedCoupons.
     */
    suspend fun couponRedeemed(token: String, couponCode: String): Response<CouponResponse> =
            magentoService.couponRedeemed(token, couponCode)

    suspend fun couponReissued(token: String, couponCode: String): Response<CouponResponse> =
            magentoService.getReissuedCoupons(token, couponCode)

    suspend fun couponReserved(token: String, couponCode: String): Response<CouponResponse> =
            magentoService.couponReserved(token, couponCode)

    /**
     * Customer totals are keyed by token. getCartTotalGuest returns the same MagentoCartTotalsDTO
     * keyed by a cart id.
     */
    suspend fun getCartTotal(token: String): Response<MagentoCartTotalsDTO> =
            magentoService.getCartTotals(token)

    /**
     * Sign-up returns the created MagentoUserDTO, not a token. A separate getCustomerToken call is
     * what produces a MagentoTokenDTO.
     */
    suspend fun signUp(param: MagentoLoginParam): Response<MagentoUserDTO> =
            magentoService.signUp(param)

    /**
     * The Response<Boolean> body reports the reset outcome. As with every call here, it is null
     * when the response is unsuccessful.
     */
    suspend fun resetPassword(request: PasswordResetRequest): Response<Boolean> =
            magentoService.resetPassword(request)

    suspend fun getTokenByFacebook(param: SocialTokenParam): Response<MagentoTokenDTO> =
            magentoService.getTokenByFacebook(param)

    suspend fun getCustomerToken(param: LoginPassParam): Response<MagentoTokenDTO> =
            magentoService.getCustomerToken(param)

    /**
     * No arguments are sent; the Braintree auth token comes back in
     * MagentoBraintreeTokenResponseDTO.
     */
    suspend fun getBraintreeAuthToken(): Response<MagentoBraintreeTokenResponseDTO> =
            magentoService.getBraintreeAuthToken()

    /**
     * One ParseMerchandiseUrlParam yields a list of MagentoBlueFootDTO, which may be empty.
     */
    suspend fun parseMerchandiseURl(param: ParseMerchandiseUrlParam): Response<List<MagentoBlueFootDTO>> =
            magentoService.parseMerchandisingUrl(param)

    suspend fun getCountries(): Response<List<MagentoCountriesDTO>> =
        magentoService.getCountries()

    suspend fun getWishListShort(token: String): Response<WishListShortResponse> =
            magentoService.getWishlistShortList(token)

    /**
     * The parameter type comes from AddressBookUpdateItemsUseCase, so changes to
     * AddAddressBookParam alter what this call sends. The updated user comes back as a
     * MagentoUserDTO.
     */
    suspend fun updateAddressBookItems(
            token: String,
            param: AddressBookUpdateItemsUseCase.AddAddressBookParam
    ): Response<MagentoUserDTO> = magentoService.updateAddressBookItems(token, param)

    /**
     * Both config loads (this one and loadConsignmentConfig) take no token, so they can run before
     * any login.
     */
    suspend fun loadAppConfig(): Response<RemoteConfigResponse> = magentoService.loadAppConfig()

    suspend fun loadConsignmentConfig(): Response<ConsignmentConfigResponse> = magentoService.loadConsignmentConfig()

    /**
     * This forwards to the service's getOrderCancelRequest and answers with an untyped
     * Response<Any>.
     */
    suspend fun getCancelOrderRequest(token: String, orderId: String): Response<Any> =
            magentoService.getOrderCancelRequest(token, orderId)

    suspend fun getOrderDetail(token: String, orderId: String): Response<OrderConfirmationDTO> =
            magentoService.getOrderDetail(token, orderId)

    suspend fun getStoreEvents(token: String): Response<MagentoEventsListDTO> =
            magentoService.getStoreEvents(token)

    /**
     * Store orders come back as OrdersStoreItem. getOrderDetail returns OrderConfirmationDTO for
     * online orders.
     */
    suspend fun getStoreOrderDetail(token: String, orderId: String): Response<OrdersStoreItem> =
        magentoService.getStoreOrderDetail(token, orderId)

    /**
     * Order tracking and consignment ticket tracking (next method) share the List<OrderTrackInfo>
     * result type.
     */
    suspend fun getOrderTrackInfo(token: String, orderId: String): Response<List<OrderTrackInfo>> =
            magentoService.getOrderTrackInfo(token, orderId)

    suspend fun getConsignmentTicketTrackingInfo(token: String, ticket: String): Response<List<OrderTrackInfo>> =
            magentoService.getConsignmentTicketTrackingInfo(token, ticket)

    suspend fun getStoreLocatorByStoreCode(storeCode: String): Response<List<StoreLocatorItemsDTO>> =
            magentoService.getStoreLocatorByStoreCode(storeCode)

    suspend fun getStoreLocatorByIdGuest(storeId: String): Response<List<StoreLocatorItemsDTO>> =
            magentoService.getStoreLocatorByIdGuest(storeId)

        /**
         * A null filters map is forwarded as null, not replaced by an empty map.
         */
        suspend fun getStoresGuest(
        filters: Map<String, String>?
    ): Response<List<StoreLocatorItemsDTO>> = magentoService.getStoreLocatorGuest(filters)

    /**
     * Cart recovery for a customer (token) and for a guest (recoveryGuestShoppingCart, by cartId)
     * both answer with MagentoCartTotalsDTO.
     */
    suspend fun recoveryShoppingCartMine(token: String) : Response<MagentoCartTotalsDTO> =
            magentoService.recoveryShoppingCartMine(token)

    /**
     * GreenPonits
     */
    suspend fun getGreenRewardsStatus(token: String, id: String): Response<GreenRewardsStatusResponse> =
            magentoService.getGreenRewardsStepsStatus(token, id)

    /**
     * Green point history uses the same List<RewardsHistoryItemDTO> result as the rewards and
     * Sunbit history calls below.
     */
    suspend fun getGreenRewardsHistory(token: String): Response<List<RewardsHistoryItemDTO>> =
            magentoService.getGreenPointHistory(token)

    /**
     * Rewards
     */
    suspend fun getRewardsHistory(token: String): Response<List<RewardsHistoryItemDTO>> =
            magentoService.getRewardHistory(token)

    /**
     * Sunbit
     */
    suspend fun getSunbitHistory(token: String): Response<List<RewardsHistoryItemDTO>> =
            magentoService.getSunbitHistory(token)

    /**
     * The customer add-to-cart calls take a token, and the guest ones take a cartId. Regular items
     * use CartAddItemToCartUseCase.CartItemParam, while gift cards use
     * CartGiftCardToCartUseCase.CartItemParam.
     */
    suspend fun addItemToMineCart(
            token: String,
            param: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO> = magentoService.addItemToMineCart(token, param)

    /**
     * This merge takes the guest cartId and a MergeParam and returns the merged
     * MagentoShoppingCartDTO.
     */
    suspend fun mergeGuestAndMineCart(
            cartId: String,
            param: CartMergingUseCase.MergeParam
    ): Response<MagentoShoppingCartDTO> = magentoService.mergeGuestAndMineCart(cartId, param)

    /**
     * getFastShoppingCart and getFastGuestShoppingCart are each overloaded on the param type.
     * Kotlin chooses the regular-item or gift-card version at compile time from the static type of
     * param.
     */
    suspend fun getFastShoppingCart(
            token: String,
            param: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO> = magentoService.getFastShoppingCart(token, param)

    suspend fun getFastGuestShoppingCart(
            cartId: String,
            param: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO> = magentoService.getFastGuestShoppingCart(cartId, param)

    suspend fun addItemToGuestCart(
            cartId: String,
            param: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO> = magentoService.addItemToGuestCart(cartId, param)

    /**
     * This is the gift-card overload: same name, token and return type as the regular-item one,
     * with only the param class differing.
     */
    suspend fun getFastShoppingCart(
            token: String,
            param: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO> = magentoService.getFastShoppingCart(token, param)

    suspend fun getFastGuestShoppingCart(
            cartId: String,
            param: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO> = magentoService.getFastGuestShoppingCart(cartId, param)

    suspend fun addGiftCardItemToMineCart(
            token: String,
            param: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO> = magentoService.addGiftCardItemToMineCart(token, param)

    suspend fun addGiftCardItemToGuestCart(
            cartId: String,
            param: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO> = magentoService.addGiftCardItemToGuestCart(cartId, param)

    suspend fun recoveryGuestShoppingCart(cartId: String): Response<MagentoCartTotalsDTO> =
            magentoService.recoveryGuestShoppingCart(cartId)

    suspend fun getCartTotalGuest(cartId: String): Response<MagentoCartTotalsDTO> =
            magentoService.getGuestCartTotals(cartId)

    /**
     * The service payload is built from storeCode through ChangePickUpStoreParams.forStoreCode.
     * The token, received second, is forwarded first.
     */
    suspend fun changePickUpStoreCustomer(storeCode: String, token: String): Response<MagentoPickUpInventoryByProductsDTO> =
            magentoService.changePickUpStoreCustomer(token, ChangePickUpStoreUseCase.ChangePickUpStoreParams
                .forStoreCode(storeCode))

    /**
     * The same NewReleasesCollectionResponse type as loadNewReleasesFromSkus, but this call sends
     * no SKUs.
     */
    suspend fun loadNewReleasesCollections(): Response<NewReleasesCollectionResponse> =
            magentoService.getNewReleasesNew()


    suspend fun getCMSPageByUrlKey(urlKey: String): Response<MagentoCMSPageDTO> =
            magentoService.getCmsPageByKey(urlKey)

    /**
     * Its urlKey argument is passed to the service's getCmsPageById. getCMSPageByUrlKey uses
     * getCmsPageByKey instead.
     */
    suspend fun getCmsPageById(urlKey: String): Response<MagentoCMSPageDTO> =
            magentoService.getCmsPageById(urlKey)

    /**
     * CMS blocks come back as MagentoCMSPageDTO, the same type as CMS pages.
     */
    suspend fun getCMSBlockByIdentifier(identifier: String): Response<MagentoCMSPageDTO> =
            magentoService.getCMSBlockByIdentifier(identifier)

    suspend fun getProfileInformation(token: String): Response<MagentoUserDTO> =
            magentoService.getProfileInformation(token)

    suspend fun getProductDetailBySKU(sku: String): Response<MagentoProductDTO> =
            magentoService.getProductDetailBySKU(sku)

    /**
     * The nullable filters map is forwarded as it is, so null and empty maps reach the service
     * differently.
     */
    suspend fun getProductsByCategoryWithFilters(
            filters: Map<String, String>?
    ): Response<MagentoProductsWithFilterDTO> =
            magentoService.getProductsByCategoryWithFilters(filters)

    suspend fun getProductRelatedLinks(parentSku: String): Response<List<MagentoProductDTO>> =
            magentoService.getRelatedProductLinks(parentSku)

    /**
     * The nullable Int id is forwarded, and a null id is passed through unchanged.
     */
    suspend fun loadLegacyCategories(id: Int?): Response<MagentoExtendCategoryDTO> =
        magentoService.getExtendListCategories(id)

    /**
     * Page, pageSize and the search term are forwarded in that order to the guest search endpoint,
     * which needs no token.
     */
    suspend fun getProductBySearchTermWithFilter(page: Int, pageSize: Int, term: String): Response<MagentoProductsWithFilterDTO> =
            magentoService.getProductBySearchTermWithFilterForGuest(page, pageSize, term)

    suspend fun getNextopiaSearchProductsResultWithFilter() {
        magentoService.getNextopiaSearchProductsResultWithFilter()
    }

    /**
     * Only the card number is sent, with no customer token.
     */
    suspend fun activateLoyaltyCard(cardNumber: String): Response<Any> =
        magentoService.activateLoyaltyCard(cardNumber)

    /**
     * The raffle registration is identified by an Int named orderId, and the Boolean body carries
     * the outcome.
     */
    suspend fun unregisteredInRaffleById(token: String, orderId: Int): Response<Boolean> =
        magentoService.unregisterInRaffleById(token, orderId)

    /**
     * The three push confirmations share RafflePushParam and a Boolean result, differing only in
     * their service endpoint.
     */
    suspend fun pushConfirmRaffleOnline(token: String, params: RafflePushParam): Response<Boolean> =
        magentoService.pushConfirmRaffleOnline(token, params)

    suspend fun pushConfirmWinRaffleOnline(token: String, params: RafflePushParam): Response<Boolean> =
        magentoService.pushConfirmWinRaffleOnline(token, params)

    suspend fun pushConfirmOnlineProduct(token: String, params: RafflePushParam): Response<Boolean> =
        magentoService.pushConfirmOnlineProduct(token, params)

    /**
     * These seller calls take sellerId before token, unlike most methods here where the token
     * comes first.
     */
    suspend fun loadAllSellerProducts(sellerId: String, token: String): Response<MagentoProductsWithFilterDTO> =
        magentoService.loadAllSellerProducts(sellerId, token)

    /**
     * The paged variant forwards sellerId, token, page and pageSize in that order. The parameter
     * list ends with a trailing comma, which Kotlin allows.
     */
    suspend fun loadSellerProducts(
        sellerId: String,
        token: String,
        page: Int,
        pageSize: Int,
    ): Response<MagentoProductsWithFilterDTO> =
        magentoService.loadSellerProducts(sellerId, token, page, pageSize)

    /**
     * The sales token activation needs the customer token plus a SalesTokenActivateRequest, and
     * its Boolean body reports the result.
     */
    suspend fun activateSalesToken(token: String, request: SalesTokenActivateRequest): Response<Boolean> =
        magentoService.activateSalesToken(token, request)

    /**
     * No arguments are sent, and the body is a plain String.
     */
    suspend fun createGuestCard(): Response<String> =
        magentoService.createGuestCard()

    /**
     * Validation and customer registration for the loyalty card both return a
     * SeldetraLoyaltyValidateResponse, and neither sends a token.
     */
    suspend fun seldetraLoyaltyCardValidate(request: SeldetraLoyaltyValidateRequest): Response<SeldetraLoyaltyValidateResponse> =
        magentoService.seldetraLoyaltyCardValidate(request)

    suspend fun seldetraLoyaltyCardCustomerRegister(request: SeldetraLoyaltyCustomerRegisterRequest): Response<SeldetraLoyaltyValidateResponse> =
        magentoService.seldetraLoyaltyCardCustomerRegister(request)
}
