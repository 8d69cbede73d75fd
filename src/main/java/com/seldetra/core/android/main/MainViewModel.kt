/*
 * Drives the app's main screen: most public methods launch a coroutine in viewModelScope, collect
 * a repository Flow of Resource values, post SUCCESS data to a LiveData, write ERROR messages to
 * the shared error value and ignore LOADING. Remote config is applied first from the cache by
 * initRemoteConfig and then by loadRemoteConfig, and applyRemoteConfig copies present fields into
 * UserStore. The home page interval stored there later sets the CMS ticker period. Stored online
 * raffle requests and the active raffle list live in two LiveData, and whenever either loads,
 * handleActiveOnlineRaffleList prunes the requests through the repository. Cart actions go out on
 * an event bus, and the deep-link add-to-cart path chains a product lookup, the add, a cart
 * refresh and a delayed counter reload.
 */
package com.seldetra.core.android.main

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase.AddToCartParam
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.eventBus.common.CommonBusEvent
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import com.seldetra.core.android.common.network.Resource
import com.seldetra.core.android.common.network.data
import com.seldetra.core.android.common.network.message
import com.seldetra.core.android.common.network.status
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.common.network.model.raffle.RaffleOnlineItem
import com.seldetra.core.android.common.tickerFlow
import com.seldetra.core.android.data_store.repository.AppPreferencesDSRepository
import com.seldetra.core.android.data_store.repository.ConsentStatus
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each request runs in viewModelScope, so every running collection and ticker started here is
 * cancelled when the view model is cleared.
 */
class MainViewModel(
    private val categoryRepository: CategoryRepository,
    private val storeRepository: StoreRepository,
    private val raffleRepository: RaffleRepository,
    private val notificationRepository: NotificationRepository,
    private val mainRepository: MainRepository,
    private val wishListRepository: WishListRepository,
    private val productRepository: ProductRepository,
    private val productConfig: ProductConfig,
    private val cartEventBus: CartEventBus,
    private val cartRepository: CartRepository,
    private val commonEventBust: CommonEventBus,
    private val userConsentDSRepository: UserConsentDSRepository,
    private val appPreferencesDSRepository: AppPreferencesDSRepository,
) : CoroutinesViewModel() {

    /**
     * _isError is only a getter that returns _errorMessage, which is not declared in this class.
     * Every ERROR branch below writes the Resource message through it, so all failures share one
     * observable and the latest failure replaces any earlier one.
     */
    private val _isError get() = _errorMessage

    /**
     * Most outputs below are typed Any, so observers must cast to whatever the repository emitted.
     * Each private MutableLiveData is exposed read-only through the public LiveData next to it.
     * All three category loaders write this value, so the last one to succeed wins.
     */
    private val _categoriesLiveData = MutableLiveData<Any>()
    val categoriesLiveData: LiveData<Any> = _categoriesLiveData

    /**
     * setConfirmRaffle writes this directly and confirmPushRaffle writes it after the server
     * confirms. In both cases it holds the RafflePushData passed in, not the server reply.
     */
    private val _raffleConfirm = MutableLiveData<Any>()
    val raffleConfirm: LiveData<Any> = _raffleConfirm

    private val _winConfirm = MutableLiveData<Any>()
    val winConfirm: LiveData<Any> = _winConfirm

    private val _onlineProductConfirm = MutableLiveData<Any>()
    val onlineProductConfirm: LiveData<Any> = _onlineProductConfirm

    private val _pushSubscribeConfirm = MutableLiveData<Any>()
    val pushSubscribeConfirm: LiveData<Any> = _pushSubscribeConfirm

    private val _pushUnregisterConfirm = MutableLiveData<Any>()
    val pushUnregisterConfirm: LiveData<Any> = _pushUnregisterConfirm

    /**
     * This is internal rather than private, so other code in this module can post the cart count
     * directly.
     */
    internal val _updatedCartCounter = MutableLiveData<Any>()
    val updatedCartCounter: LiveData<Any> = _updatedCartCounter

    private val _salesTokenActivationStatus = MutableLiveData<Any>()
    val salesTokenActivationStatus: LiveData<Any> = _salesTokenActivationStatus

    private val _salesTokenReActivationStatus = MutableLiveData<Any>()
    val salesTokenReActivationStatus: LiveData<Any> = _salesTokenReActivationStatus

    /**
     * The version check sets this to true on every tick. LiveData dispatches each setValue, so
     * observers are notified every time even though the value never changes. The same holds for
     * _checkOnlineActiveList and _checkNewCMSVersion.
     */
    private val _checkVersionInfo = MutableLiveData<Boolean>()
    val checkVersionInfo: LiveData<Boolean> = _checkVersionInfo

    /**
     * This receives the result of both removeAllProductRequest and removeProductRequest, including
     * removals started by handleActiveOnlineRaffleList. None of those removals change
     * onlineProductsLiveData.
     */
    private val _onlineProductRemoved = MutableLiveData<Any>()
    val onlineProductRemoved: LiveData<Any> = _onlineProductRemoved

    /**
     * removeSalesToken and removeAllSalesTokens share this value, and it holds the count each one
     * returns.
     */
    private val _salesTokenRemoved = MutableLiveData<Any>()
    val salesTokenRemoved: LiveData<Any> = _salesTokenRemoved

    /**
     * This and _activeOnlineList are the two inputs of handleActiveOnlineRaffleList. Each stays
     * null until its first successful load.
     */
    private val _onlineProductsLiveData = MutableLiveData<List<OnlineProduct>?>()
    val onlineProductsLiveData: LiveData<List<OnlineProduct>?> = _onlineProductsLiveData

    private val _salesTokenLiveData = MutableLiveData<Any>()
    val salesTokenLiveData: LiveData<Any> = _salesTokenLiveData

    private val _checkOnlineActiveList = MutableLiveData<Any>()
    val checkOnlineActiveList: LiveData<Any> = _checkOnlineActiveList

    private val _checkNewCMSVersion = MutableLiveData<Any>()
    val checkNewCMSVersion: LiveData<Any> = _checkNewCMSVersion

    private val _activeOnlineList = MutableLiveData<List<RaffleOnlineItem>?>()
    val activeOnlineList: LiveData<List<RaffleOnlineItem>?> = _activeOnlineList

    private val _braintreeAuthToken = MutableLiveData<String>()
    val braintreeAuthToken: LiveData<String> = _braintreeAuthToken

    private val _needRefreshPaymentToken = MutableLiveData<Boolean>()
    val needRefreshPaymentToken: LiveData<Boolean> = _needRefreshPaymentToken

    private val _rafflePushData = MutableLiveData<Any>()
    val rafflePushData: LiveData<Any> = _rafflePushData

    /**
     * applyRemoteConfig posts the whole response here each time it runs, so observers can fire
     * twice at startup: once for the cached copy and once for the fresh load.
     */
    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>()
    val remoteConfig: LiveData<RemoteConfigResponse?> = _remoteConfig

    /**
     * Only loadRemoteConfig sets this, and only to true. Whatever an earlier config put into
     * UserStore stays in place.
     */
    private val _remoteConfigFail = MutableLiveData<Any>()
    val remoteConfigFail: LiveData<Any> = _remoteConfigFail

    /**
     * This holds true or false for the outcome of addToCartFromDeepLink. A successful detail load
     * that carries no data sets neither.
     */
    private val _productAddedFromCart = MutableLiveData<Any>()
    val productAddedFromCart: LiveData<Any> = _productAddedFromCart

    /**
     * This is internal so other code in the module can post the product to add. No method of this
     * class writes it directly.
     */
    internal val _productForAddingToCart = MutableLiveData<ProductItem>()
    val productForAddingToCart: LiveData<ProductItem> = _productForAddingToCart

    /**
     * The link's SKU and size are Compose state rather than LiveData, so composables that read
     * skuFromLink or sizeFromLink recompose when loadProductFromAddingForLink changes them. Both
     * start as empty strings, and a missing size is also stored as an empty string.
     */
    private val skuFromLinkState = mutableStateOf("")
    val skuFromLink: String get() = skuFromLinkState.value

    private val sizeFromLinkState = mutableStateOf("")
    val sizeFromLink: String get() = sizeFromLinkState.value

    /**
     * The repository's own consent values are passed through here. setConsentStatus writes back
     * through the same repository.
     */
    val consentV1 = userConsentDSRepository.consentV1
    val consentStatus = userConsentDSRepository.consentStatus

    /**
     * The event is emitted from a new coroutine, so the call returns before any listener handles
     * it. refreshRaffleDetail and the other bus methods below work the same way.
     */
    fun refreshCart() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.RefreshCart)
        }
    }

    fun refreshRaffleDetail() {
        viewModelScope.launch {
            commonEventBust.emit(CommonBusEvent.RefreshRaffleDetail)
        }
    }

    // Application initialize
    fun initRemoteConfig() {
        viewModelScope.launch {
            // Only the cached main config is read here. When none exists nothing is applied, and
            // loadRemoteConfig supplies the first values.
            appPreferencesDSRepository.getCachedMainConfig()?.let {
                applyRemoteConfig(it)
            }
        }
    }

    fun loadRemoteConfig() {
        viewModelScope.launch {
            // Each SUCCESS that carries data is applied in full, so a fresh config overwrites what
            // initRemoteConfig applied. A SUCCESS without data is ignored. ERROR leaves earlier
            // values in place and only raises remoteConfigFail.
            appPreferencesDSRepository.getMainConfig()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let { config ->
                            applyRemoteConfig(config)
                        }
                        Resource.Status.ERROR -> _remoteConfigFail.value = true
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    /**
     * Each field is copied into UserStore only when it is non-null, so a field missing from this
     * response keeps the value an earlier config stored. For example, a response with
     * search.siteID set but search.baseUrl null updates the site id and leaves the stored base URL
     * unchanged.
     */
    private fun applyRemoteConfig(it: RemoteConfigResponse) {
        _remoteConfig.value = it
        it.data?.appLogoLight?.let { value ->
            UserStore.setSpecialLogoUrlLight(value)
        }
        it.data?.appLogoDark?.let { value ->
            UserStore.setSpecialLogoUrlDark(value)
        }
        it.data?.storeLocator?.isLoyaltyEnabled?.let { value ->
            UserStore.setIsStoresLoyaltyEnabled(value)
        }
        it.data?.search?.baseUrl?.let { value ->
            UserStore.setSearchSpringSearchUrl(value)
        }
        it.data?.search?.siteID?.let { id ->
            UserStore.setSearchSpringSiteId(id)
        }
        it.data?.search?.recommendUrl?.let { url ->
            UserStore.setSearchSpringRecommendUrl(url)
        }
        it.data?.search?.searchType?.let { searchType ->
            UserStore.setSearchSelectedType(searchType)
        }
        it.data?.product?.recommendationsType?.let { recommendationsType ->
            UserStore.setProductSelectedRecommendationType(recommendationsType)
        }
        it.data?.product?.recommendationsTag?.let { recommendationsTag ->
            UserStore.setSearchSpringRecommendTag(recommendationsTag)
        }
        it.data?.order?.cancelRequestConfirmation?.let { message ->
            UserStore.setCancelOrderConfirmationMessage(message)
        }
        it.data?.account?.isCouponsEnabled?.let { value ->
            UserStore.setAccountCouponsIsEnabled(value)
        }
        it.data?.expediteShipping?.icon?.let { value ->
            UserStore.setExpediteShippingIcon(value)
        }
        // Unlike the fields above, these two are written whenever homePage is present. A null
        // isNative stores true, and a null updateInterval stores 600, which checkNewCMSHomeVersion
        // later turns into a 600000 ms ticker period.
        it.data?.homePage?.let { homePage ->
            UserStore.setHomePageIsNative(homePage.isNative ?: true)
            UserStore.setHomePageUpdateInterval(homePage.updateInterval ?: 600)
            // Page types map onto the athletic and fashion home page slots
            homePage.pages?.forEach { page ->
                when (page.type) {
                    "dalvomex", "karmaloop", "athletic" -> {
                        // A page type outside both groups is skipped. When several pages map to
                        // the same slot, the last one in the list overwrites the ids.
                        UserStore.setHomePageAthleticPageId(page.pageId)
                        UserStore.setHomePageAthleticBlockId(page.blockId)
                    }
                    "kazbah", "fashion" -> {
                        UserStore.setHomePageFashionPageId(page.pageId)
                        UserStore.setHomePageFashionBlockId(page.blockId)
                    }
                }
            }
        }
        it.data?.raffle?.winTemplateOnline?.let { value ->
            UserStore.setWinTemplateOnline(value)
        }
        it.data?.raffle?.winTemplateStore?.let { value ->
            UserStore.setWinTemplateStore(value)
        }
        it.data?.rewardsPrograms?.greenRewards?.isEnabled?.let { value ->
            UserStore.setGreenRewardsEnabled(value)
        }
        it.data?.liveActivity?.isEnabled?.let { value ->
            UserStore.setLiveActivityEnabled(value)
        }
        it.data?.account?.loyaltyActivationDelay?.let { activationDelay ->
            UserStore.setLoyaltyActivationDelay(activationDelay.toInt())
        }
        it.data?.checkout?.isSavedCardsEnabled?.let { enabled ->
            UserStore.setEnableSavedCards(enabled)
        }
    }

    // Categories
    fun loadCategories(fromDB: Boolean, isAthletic: Boolean) {
        // The loader is chosen by application name. Any name other than the three listed does
        // nothing, not even setting the loading flag. loadCategoriesDalvomex takes no isAthletic,
        // so that flag is dropped for that name.
        when (UserStore.getInternalApplicationName()) {
            "Karmaloop" -> loadCategoriesKarmaloop(fromDB, isAthletic)
            "Dalvomex" -> loadCategoriesDalvomex(fromDB)
            "Seldetra" -> loadCategoriesSeldetra(fromDB, isAthletic)
        }
    }

    private fun loadCategoriesKarmaloop(fromDB: Boolean, isAthletic: Boolean) {
        // The type string selects the category set. isAthletic true picks a value that
        // applyRemoteConfig treats as an athletic page type, and false picks one it treats as
        // fashion.
        val type = if (isAthletic) "karmaloop" else "kazbah"
        // The loading flag is set before the coroutine starts and cleared on the first emission of
        // any status, LOADING included, so it can drop before data arrives. The other two loaders
        // behave the same way.
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .loadCategoriesKarmaloop(fromDB, type)
                .collect {
                    _isLoading.value = false
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let {
                            _categoriesLiveData.value = it
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> Unit
                    }
                }
        }
    }

    private fun loadCategoriesDalvomex(fromDB: Boolean) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .loadCategoriesDALVOMEX(fromDB)
                .collect {
                    _isLoading.value = false
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let { data ->
                            _categoriesLiveData.value = data
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> Unit
                    }
                }
        }
    }

    private fun loadCategoriesSeldetra(fromDB: Boolean, isAthletic: Boolean) {
        // These type strings are the same keys used for the Seldetra home page slots.
        val type = if (isAthletic) "athletic" else "fashion"
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .loadCategoriesSeldetra(fromDB, type)
                .collect {
                    _isLoading.value = false
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let { data ->
                            _categoriesLiveData.value = data
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> Unit
                    }
                }
        }
    }

    // Store
    fun preLoadStoreLocator() {
        // Only failures are surfaced here. A successful preload posts nothing.
        viewModelScope.launch {
            storeRepository
                .preloadStoreLocators()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {}
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    // Raffle push
    fun loadRafflePushData() {
        viewModelScope.launch {
            // Push data is posted on success. A SUCCESS without data leaves the previous value in
            // place.
            raffleRepository
                .loadRafflePushData()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let { data ->
                            _rafflePushData.value = data
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun removeRafflePushData(raffleId: String) {
        viewModelScope.launch {
            // The empty collect still runs the flow until it completes, and every emission, errors
            // included, is dropped. removeAllEnrolledRaffles, updatePush, removeWishListShort,
            // clearAllGreenRewardsData and the viewed-product methods work the same way.
            raffleRepository
                .deleteRafflePushData(raffleId)
                .collect {}
        }
    }

    fun removeAllEnrolledRaffles() {
        viewModelScope.launch {
            raffleRepository
                .removeAllEnrolledRaffles()
                .collect {}
        }
    }

    /**
     * The push data goes straight to raffleConfirm with no server call, so observers react exactly
     * as they do after confirmPushRaffle succeeds.
     */
    fun setConfirmRaffle(rafflePushData: RafflePushData) {
        _raffleConfirm.value = rafflePushData
    }

    // Push notifications
    fun unregisterPush(token: String, uid: String, authToken: String) {
        // The three push calls differ in what they expose. Unsubscribe and subscribe each post
        // their non-null result to a separate LiveData, while updatePush drops its result.
        viewModelScope.launch {
            notificationRepository
                .pushUnsubscribe(token, uid, authToken)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let {
                            _pushUnregisterConfirm.value = it
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun registerPush(token: String, uid: String) {
        viewModelScope.launch {
            notificationRepository
                .pushSubscribe(token, uid)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let {
                            _pushSubscribeConfirm.value = it
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun updatePush(token: String, uid: String) {
        viewModelScope.launch {
            notificationRepository
                .pushUpdate(token, uid)
                .collect {}
        }
    }

    // Online raffle products
    fun loadOnlineProductRequests() {
        viewModelScope.launch {
            // After a successful load the pruning handler runs at once. If the active list has not
            // loaded yet, the handler returns without removing anything, and the next successful
            // loadOnlineRaffleList repeats the check.
            raffleRepository
                .getOnlineProductRequests()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let {
                            _onlineProductsLiveData.value = it
                            handleActiveOnlineRaffleList()
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun removeAllProductRequest() {
        viewModelScope.launch {
            // The repository's result is posted. The list in onlineProductsLiveData is left as it
            // was.
            raffleRepository
                .removeAllProductRequest()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let {
                            _onlineProductRemoved.value = it
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun removeProductRequest(onlineProduct: OnlineProduct) {
        // Each call starts its own coroutine, so several removals started by
        // handleActiveOnlineRaffleList can run at once, each posting to onlineProductRemoved when
        // it succeeds.
        viewModelScope.launch {
            raffleRepository
                .removeProductRequest(onlineProduct)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            it.data?.let {
                                _onlineProductRemoved.value = it
                            }
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    /**
     * Only the push token and uid go to the server. On a SUCCESS that carries data, observers
     * receive the RafflePushData passed in, not the response, and a SUCCESS without data posts
     * nothing.
     */
    fun confirmOnlineProduct(rafflePushData: RafflePushData, pushToken: String, uid: String) {
        viewModelScope.launch {
            raffleRepository
                .confirmOnlineProduct(pushToken, uid)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            it.data?.let {
                                _onlineProductConfirm.value = rafflePushData
                            }
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun confirmPushRaffle(rafflePushData: RafflePushData, pushToken: String, uid: String) {
        viewModelScope.launch {
            raffleRepository
                .confirmRaffle(pushToken, uid)
                .collect {
                    when (it.status) {
                        // Unlike confirmOnlineProduct, any SUCCESS posts the push data, whether or
                        // not the response carries data. confirmPushWinRaffle does the same with
                        // winConfirm.
                        Resource.Status.SUCCESS -> _raffleConfirm.value = rafflePushData
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> Unit
                    }
                }
        }
    }

    fun confirmPushWinRaffle(rafflePushData: RafflePushData, pushToken: String, uid: String) {
        viewModelScope.launch {
            raffleRepository
                .confirmRaffleWin(pushToken, uid)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> _winConfirm.value = rafflePushData
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> Unit
                    }
                }
        }
    }

    fun loadOnlineRaffleList() {
        viewModelScope.launch {
            raffleRepository
                .getOnlineProductActiveList()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // The value is stored even when it is null. The handler then leaves
                            // the stored requests in place.
                            _activeOnlineList.value = it.data
                            handleActiveOnlineRaffleList()
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun checkActiveOnlineRaffle(interval: Int) {
        viewModelScope.launch {
            // interval is in seconds and becomes a millisecond period, so 30 gives 30000 ms. Each
            // call starts another ticker that runs until viewModelScope ends, so two calls give
            // two independent tickers.
            tickerFlow(interval * 1000L)
                .collect {
                    _checkOnlineActiveList.value = true
                }
        }
    }

    // Drops requests whose raffle is stopped or no longer active
    fun handleActiveOnlineRaffleList() {
        // Reads whatever both lists hold at call time, so it runs after either one loads. While the
        // active list is still null nothing is removed. If it is empty, no request can match and
        // every stored request is removed.
        val activeList = _activeOnlineList.value ?: return
        // Example: there are stored requests for SKUs A and B, and the active list holds A in
        // STATE_STOP and C. A matches and is stopped, so it is removed. B matches nothing, so it
        // is removed too. C has no request and is ignored.
        _onlineProductsLiveData.value?.forEach {
            var isActive = false
            activeList?.forEach { item ->
                if (item.productSku == it.productSku) {
                    // A stopped match is removed here and isActive is still set, so the check
                    // below does not remove the same request again.
                    if (item.state == OnlineRaffleState.STATE_STOP) {
                        removeProductRequest(it)
                    }
                    isActive = true
                }
            }
            if (!isActive) {
                removeProductRequest(it)
            }
        }
    }

    // Get sales token
    fun getSalesToken() {
        // The loaded tokens are posted here. removeSalesToken, removeAllSalesTokens and
        // hideBannerSalesToken call this again after a change so the list is reloaded.
        viewModelScope.launch {
            notificationRepository.loadSalesTokens()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            it.data?.let { data ->
                                _salesTokenLiveData.value = data
                            }
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun activateSalesToken(salesToken: String, raffleId: String) {
        viewModelScope.launch {
            notificationRepository
                .activateSalesToken(salesToken, raffleId)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            it.data?.let {
                                _salesTokenActivationStatus.value = it
                            }
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun reActivateSalesToken(salesToken: String) {
        viewModelScope.launch {
            // Passing null as the raffle id is what separates this from activateSalesToken. The
            // result goes to its own LiveData, so observers can tell a reactivation from a first
            // activation.
            notificationRepository
                .activateSalesToken(salesToken, null)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            it.data?.let {
                                _salesTokenReActivationStatus.value = it
                            }
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun removeSalesToken(salesToken: SalesToken, hasPurchase: Boolean) {
        viewModelScope.launch {
            notificationRepository
                .removeSaleToken(salesToken, hasPurchase)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            it.data?.let {
                                _salesTokenRemoved.value = it
                                // The reload runs only for a positive count. Removing one token
                                // posts 1 and reloads, while 0 posts 0 and keeps the current list.
                                if (it > 0) getSalesToken()
                            }
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun hideBannerSalesToken(salesToken: SalesToken) {
        viewModelScope.launch {
            notificationRepository
                .hideBannerSaleToken(salesToken)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // Only a data value of exactly true reloads the tokens. False or null
                            // leaves the list as it is.
                            if (it.data == true) getSalesToken()
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun removeAllSalesTokens() {
        viewModelScope.launch {
            notificationRepository
                .removeAllSaleTokens()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            it.data?.let {
                                _salesTokenRemoved.value = it
                                if (it > 0) getSalesToken()
                            }
                        }
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    // Wish list
    fun loadWishListShortList() {
        viewModelScope.launch {
            wishListRepository
                .loadWishListShortList()
                .collect {
                    when (it.status) {
                        // Success posts nothing here, and only failures surface as an error.
                        Resource.Status.SUCCESS -> {}
                        Resource.Status.ERROR -> _isError.value = it.message
                        Resource.Status.LOADING -> {}
                    }
                }
        }
    }

    fun removeWishListShort() {
        viewModelScope.launch {
            wishListRepository
                .removeAllWishList()
                .collect {}
        }
    }

    fun checkVersionInfo() {
        viewModelScope.launch {
            // 5 * 60 * 1000 gives a tick every 300000 ms, which is five minutes.
            tickerFlow(5 * 60 * 1000L)
                .collect {
                    _checkVersionInfo.value = true
                }
        }
    }

    fun checkNewCMSHomeVersion() {
        // The interval is read once, when this method is called, and converted from seconds, so
        // the default 600 gives 600000 ms. A later config with a different interval does not
        // change a ticker that is already running.
        val checkDelay = UserStore.getHomePageUpdateInterval() * 1000L
        viewModelScope.launch {
            tickerFlow(checkDelay)
                .collect {
                    _checkNewCMSVersion.value = true
                }
        }
    }

    fun fetchBraintreeAuthToken() {
        viewModelScope.launch {
            mainRepository.getBraintreeAuthToken()
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> it.data?.let {
                            _braintreeAuthToken.value = it
                        }
                        Resource.Status.LOADING -> Unit
                        // A failure goes to the shared error message, so a missing token has no
                        // signal of its own.
                        Resource.Status.ERROR -> _isError.value = it.message
                    }
                }
        }
    }

    // Green rewards
    fun clearAllGreenRewardsData() {
        viewModelScope.launch {
            mainRepository.removeAllGreenRewardsData()
                .collect {}
        }
    }

    // add to cart from deep link
    fun loadProductFromAddingForLink(sku: String, selectedSize: String?) {
        // The SKU and size are stored before the request starts, so the UI can read them while the
        // product loads or after the load fails. The collector receives the raw selectedSize,
        // which may still be null, along with this view model.
        setSkuFromLink(sku)
        setSizeFromLink(selectedSize ?: "")
        viewModelScope.launch {
            productRepository.loadProductDetail(sku)
                .collect(LoadProductFromAddingForLinkCollector(selectedSize, this@MainViewModel))
        }
    }

    private fun setSkuFromLink(sku: String) {
        skuFromLinkState.value = sku
    }

    private fun setSizeFromLink(size: String) {
        sizeFromLinkState.value = size
    }

    // Add product to viewed list
    fun addViewedProduct(sku: String) {
        viewModelScope.launch {
            mainRepository.addViewedProduct(sku)
                .collect {}
        }
    }

    fun removeFromViewedProduct(sku: String) {
        viewModelScope.launch {
            mainRepository.removeFromViewedProduct(sku)
                .collect {}
        }
    }

    // Cart mini icon
    fun loadAndUpdateProductCounter() {
        viewModelScope.launch {
            // The cart total is requested 3000 ms after the call. In addToCartFromDeepLink this
            // means the counter reloads about three seconds after a successful add, while the cart
            // refresh event goes out straight away.
            delay(3000)
            cartRepository
                .getCartTotal(null, null)
                .collect(LoadAndUpdateProductCounterCollector(this@MainViewModel))
        }
    }

    fun closeAddToCartDialog() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.CloseAddToCartDialog)
        }
    }

    fun showMergeCartStart() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.CartMergeStart)
        }
    }

    fun showMergeCartResult(products: List<CartProductItem>?) {
        viewModelScope.launch {
            // A null product list is passed on unchanged inside CartMergeComplete.
            cartEventBus.emit(CartBusEvent.CartMergeComplete(products))
        }
    }

    fun showMergeCartError() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.CartMergeError)
        }
    }

    // Consent
    fun setConsentStatus(newConsentStatus: ConsentStatus) {
        viewModelScope.launch {
            // The write runs in a new coroutine, so the call returns before the repository has
            // stored the new status.
            userConsentDSRepository.setConsentStatus(newConsentStatus)
        }
    }

    /**
     * Unlike loadProductFromAddingForLink, this method does not set skuFromLink or sizeFromLink.
     * The add uses the SKU from the loaded detail rather than the requested one, a quantity of 1,
     * an empty size when none is given, and the size option id from productConfig.
     */
    fun addToCartFromDeepLink(sku: String, size: String?) {
        viewModelScope.launch {
            productRepository.loadProductDetail(sku)
                .collect { detail ->
                    when (detail.status) {
                        // A SUCCESS without data skips the add and leaves productAddedFromCart
                        // untouched. A failed detail load sets it to false, just like a failed
                        // add.
                        Resource.Status.SUCCESS -> detail.data?.let { prod ->
                            productRepository
                                .addItemToCart(
                                    AddToCartParam.forAddToCardParam(prod.sku, size ?: "", 1, productConfig.sizeOptionId)
                                )
                                .collect {
                                    // The inner collect suspends the outer one, so the next detail
                                    // emission is handled only after the add flow completes, and
                                    // the dialog close below waits for both flows.
                                    when (it.status) {
                                        // On success the cart refresh and the delayed counter reload
                                        // are each started in their own coroutine.
                                        // productAddedFromCart is set without waiting for them.
                                        Resource.Status.SUCCESS -> {
                                            this@MainViewModel.let { mvm ->
                                                mvm.refreshCart()
                                                mvm.loadAndUpdateProductCounter()
                                                mvm._productAddedFromCart.value = true
                                            }
                                        }
                                        Resource.Status.ERROR -> _productAddedFromCart.value = false
                                        Resource.Status.LOADING -> {}
                                    }
                                }
                        }
                        Resource.Status.ERROR -> _productAddedFromCart.value = false
                        Resource.Status.LOADING -> {}
                    }
                }
            // The add-to-cart sheet closes on every outcome of the add.
            closeAddToCartDialog()
        }
    }
}
