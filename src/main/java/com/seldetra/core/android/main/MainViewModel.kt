package com.seldetra.core.android.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase.AddToCartParam
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus
import com.seldetra.core.android.common.tickerFlow
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.SalesToken
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Every dependency is resolved from Koin when this class is constructed, so a missing definition
 * fails at creation rather than at first use.
 */
class MainViewModel : ViewModel(), KoinComponent {

    private val pzConfig: PzConfig = get()

    // cart
    private val productRepository: ProductRepository = get()
    /**
     * This is a private var that this class never reassigns, so both add-to-cart paths send the
     * default ProductConfig's sizeOptionId.
     */
    private var productConfig = ProductConfig()
    private var _productAddedFromCart = MutableLiveData<Boolean>()
    val productAddedFromCartLiveData: LiveData<Boolean>
        get() = _productAddedFromCart

    // main event
    private val event = MainEvent.invoke()
    val observeMainEvent: LiveData<MainEvent> get() = event

    // Add to cart bottom dialog
    private var _addToCartDialogBottomPayload =
        MutableLiveData<AddToCartParam>()
    val addToCartDialogBottomPayload: LiveData<AddToCartParam> get() = _addToCartDialogBottomPayload

    // loading
    val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    //Raffle
    private val _checkSaleTokenInfoLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val checkSaleTokenInfoLiveData: LiveData<Boolean> get() = _checkSaleTokenInfoLiveData

    private val _salesTokenActivationStatus: MutableLiveData<SalesTokenActivateStatus?> =
        MutableLiveData()
    val salesTokenActivationStatus: LiveData<SalesTokenActivateStatus?>
        get() = _salesTokenActivationStatus

    private val _salesTokenLiveData: MutableLiveData<List<SalesToken>?> = MutableLiveData()
    val salesTokenLiveData: LiveData<List<SalesToken>?>
        get() = _salesTokenLiveData

    private val _onlineProductConfirm: MutableLiveData<RafflePushData?> = MutableLiveData()
    val onlineProductConfirm: LiveData<RafflePushData?>
        get() = _onlineProductConfirm

    private val _raffleConfirm: MutableLiveData<RafflePushData?> = MutableLiveData()
    val raffleConfirm: LiveData<RafflePushData?>
        get() = _raffleConfirm

    private val _winConfirm: MutableLiveData<RafflePushData?> = MutableLiveData()
    val winConfirm: LiveData<RafflePushData?>
        get() = _winConfirm

    private val _checkOnlineActiveList = MutableLiveData<Boolean>(false)
    val checkOnlineActiveList: LiveData<Boolean>
        get() = _checkOnlineActiveList

    private val _checkVersionInfo = MutableLiveData<Boolean?>()
    val checkVersionInfo: MutableLiveData<Boolean?>
        get() = _checkVersionInfo

    private val _checkNewCMSVersion = MutableLiveData<Boolean?>()
    val checkNewCMSVersion: MutableLiveData<Boolean?>
        get() = _checkNewCMSVersion

    private val _salesTokenRemoved = MutableLiveData<Boolean>()
    val salesTokenRemoved: LiveData<Boolean>
        get() = _salesTokenRemoved

    private val _braintreeAuthToken = MutableLiveData<String>()
    val braintreeAuthToken: LiveData<String> get() = _braintreeAuthToken

    private val fetchBraintreeAuthTokenUseCase: FetchBraintreeAuthTokenUseCase = get()
    private val getSalesTokenUseCase: GetSalesTokenUseCase = get()
    private val activateSalesTokenUseCase: ActivateSalesTokenUseCase = get()
    private val hideBannerSaleTokenUseCase: HideBannerSaleTokenUseCase = get()
    private val addViewedProductUseCase: AddViewedProductUseCase = get()
    private val clearAllGreenRewardDataUseCase: ClearAllGreenRewardDataUseCase = get()

    /**
     * The two calls launch separate coroutines, so their results can arrive in either order.
     */
    fun initMainContent() {
        getSalesToken()
        activateSalesToken()
    }

    fun activateSalesToken() {
        // Collection runs in viewModelScope, on the main dispatcher, so setting value directly
        // works here. Cancellation happens when the ViewModel is cleared.
        viewModelScope.launch {
            // Only a Success result is published, and it may be null. Every other result is
            // ignored, and the shared loading flag is never touched.
            activateSalesTokenUseCase.execute(NoParam).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        // do nothing
                    }
                    is BaseResult.Success -> {
                        _salesTokenActivationStatus.value = result.data
                    }
                    is BaseResult.Error -> {
                        //Silent Error - Won't do anything
                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    /**
     * Loading sets the shared flag and every outcome clears it. If hideBannerSalesToken runs at
     * the same time, whichever finishes first turns the flag off.
     */
    private fun getSalesToken() {
        viewModelScope.launch {
            getSalesTokenUseCase.execute(NoParam).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // A null or empty list is published as is.
                        _salesTokenLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun systemHasInstalledUpdate() {
        pzConfig.checkInstallPending = true
    }

    /**
     * A null tokenId is passed through unchanged to the use case.
     */
    fun hideBannerSalesToken(tokenId: Int?) {
        viewModelScope.launch {
            hideBannerSaleTokenUseCase.execute(
                HideBannerSaleTokenUseCase.HideParam(
                    tokenId = tokenId,
                ),
            )
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            // Only success signals removal. Failures just clear the loading flag.
                            _salesTokenRemoved.value = true
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }


    fun fetchBraintreeAuthToken() {
        viewModelScope.launch {
            // Loading does not raise the shared flag, but the three failure outcomes clear it.
            // Success only publishes the token.
            fetchBraintreeAuthTokenUseCase.execute(NoParam)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {}
                        is BaseResult.Success -> {
                            _braintreeAuthToken.value = result.data
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    private val confirmOnlineParticipantsUseCase: ConfirmOnlineParticipantsUseCase = get()

    /**
     * This and the two confirm functions below send the same request through the same use case.
     * They differ only in which LiveData receives the push data on success. A null rafflePushData
     * sends a null entryConfirmationId.
     */
    fun confirmOnlineProduct(rafflePushData: RafflePushData?) {
        viewModelScope.launch {
            confirmOnlineParticipantsUseCase.execute(ConfirmOnlineParticipantsUseCase.ConfirmRaffleParam(entryConfirmationId = rafflePushData?.id))
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> { /* Do nothing */
                        }
                        is BaseResult.Success -> {
                            // Unlike the other two confirm functions, failures here leave the
                            // loading flag alone.
                            _onlineProductConfirm.value = rafflePushData
                        }
                        is BaseResult.RequireAppUpdate -> {

                        }
                        is BaseResult.Error -> {

                        }
                        is BaseResult.RequireAuthorization -> {

                        }
                    }
                }
        }
    }

    fun confirmPushWinRaffle(rafflePushData: RafflePushData?) {
        viewModelScope.launch {
            confirmOnlineParticipantsUseCase.execute(ConfirmOnlineParticipantsUseCase.ConfirmRaffleParam(entryConfirmationId = rafflePushData?.id))
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> { /* do nothing */
                        }
                        is BaseResult.Success -> {
                            _winConfirm.value = rafflePushData
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }

        }
    }

    fun confirmPushRaffle(rafflePushData: RafflePushData?) {
        viewModelScope.launch {
            confirmOnlineParticipantsUseCase.execute(param = ConfirmOnlineParticipantsUseCase.ConfirmRaffleParam(entryConfirmationId = rafflePushData?.id))
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> { /* do nothing */
                        }
                        is BaseResult.Success -> {
                            _raffleConfirm.value = rafflePushData
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * The expression body returns the launched Job, which lets a caller cancel or join it.
     * addToCartFromDeepLink repeats this flow, so changes to one need matching changes in the
     * other.
     */
    fun addProductToCart(sku: String, sizeFR: String) =
        viewModelScope.launch {
            val addToCartParam =
                AddToCartParam.forAddToCardParam(
                    sku,
                    sizeFR,
                    1,
                    productConfig.sizeOptionId
                )
            // The dialog is closed on every outcome except Loading. Only Success also reports the
            // item as added.
            productRepository.addItemToCart(addToCartParam).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _productAddedFromCart.value = true
                        closeAddToCartDialog()
                    }
                    is BaseResult.Error -> closeAddToCartDialog()
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.RequireAppUpdate -> {
                        closeAddToCartDialog()
                    }
                    is BaseResult.RequireAuthorization -> {
                        closeAddToCartDialog()
                    }
                }
            }
        }

    /**
     * Generates a no-argument overload so Java callers can use the null default.
     */
    @JvmOverloads
    fun closeAddToCartDialog(data: ProductItem? = null) {
        // Every call inside this class passes null.
        _addToCartDialogBottomPayload.value =
            AddToCartParam.forDismissOrOpenDialog(data)
    }

    /**
     * Fire-and-forget: no outcome is published and failures are dropped.
     */
    fun addViewedProduct(id: Int) {
        viewModelScope.launch {
            addViewedProductUseCase.execute(
                AddViewedProductUseCase.ProductViewed(
                    productId = id
                )
            )
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            // do nothing
                        }
                        is BaseResult.Success -> {
                            // do nothing
                        }
                        is BaseResult.Error -> {
                            //Silent Error - Won't do anything
                        }
                        is BaseResult.RequireAppUpdate -> {

                        }
                        is BaseResult.RequireAuthorization -> {

                        }
                    }
                }
        }
    }

    /**
     * Fire-and-forget: no outcome is published and failures are dropped.
     */
    fun clearAllGreenRewardsData() {
        viewModelScope.launch {
            clearAllGreenRewardDataUseCase.execute(NoParam)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            // do nothing
                        }
                        is BaseResult.Success -> {
                            // do nothing
                        }
                        is BaseResult.Error -> {
                            //Silent Error - Won't do anything
                        }
                        is BaseResult.RequireAppUpdate -> {

                        }
                        is BaseResult.RequireAuthorization -> {

                        }
                    }
                }
        }
    }

    /**
     * This runs until the ViewModel is cleared. Each call starts another ticker alongside any
     * earlier ones. Setting true again still notifies active observers, so every tick reaches
     * them.
     */
    fun checkActiveOnlineRaffle(time: Long) {
        viewModelScope.launch {
            tickerFlow(time).collect {
                _checkOnlineActiveList.value = true
            }
        }
    }

    fun checkNewCMSHomeVersion(time: Long) {
        viewModelScope.launch {
            tickerFlow(time).collect {
                // the first tick only marks the version as seen, later ticks request a check
                if (checkNewCMSVersion.value == null) {
                    _checkNewCMSVersion.value = false
                } else {
                    _checkNewCMSVersion.value = true
                }
            }
        }
    }

    /**
     * Like checkActiveOnlineRaffle, repeated calls stack up tickers, and each tick re-notifies
     * observers with true.
     */
    fun checkVersionInfo(time: Long) {
        viewModelScope.launch {
            tickerFlow(time).collect {
                _checkVersionInfo.value = true
            }
        }
    }

    /**
     * This returns Unit, unlike addProductToCart. It uses the same quantity of 1, the default
     * sizeOptionId, and the same close-on-every-outcome rule.
     */
    fun addToCartFromDeepLink(sku: String, selectedSize: String) {
        viewModelScope.launch {
            val addToCartParam =
                AddToCartParam.forAddToCardParam(sku, selectedSize, 1, productConfig.sizeOptionId)
            productRepository.addItemToCart(addToCartParam).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _productAddedFromCart.value = true
                        closeAddToCartDialog()
                    }
                    is BaseResult.Error -> closeAddToCartDialog()
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.RequireAppUpdate -> closeAddToCartDialog()
                    is BaseResult.RequireAuthorization -> closeAddToCartDialog()
                }
            }
        }
    }

}
