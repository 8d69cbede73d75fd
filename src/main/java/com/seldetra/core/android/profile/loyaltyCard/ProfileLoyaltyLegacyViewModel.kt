/*
 * Loads a user's loyalty profile, reward history, coupons and green rewards through three
 * repositories, and publishes each result into its own LiveData for observers. Each load method
 * sets a busy flag, launches a coroutine in viewModelScope, collects a result flow, and maps each
 * result variant onto flags and data holders. Profile, history, coupon generation and card
 * activation all drive the same inherited _isLoading flag. Active coupons and reissue drive
 * _isLoadingCoupons. When two calls on one flag overlap, whichever call finishes first clears that
 * flag. Getters hand out the holders typed as read-only LiveData, and paging flows are cached in
 * viewModelScope.
 */
package com.seldetra.core.android.profile.loyaltyCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.cachedIn
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponType
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import kotlinx.coroutines.launch

/**
 * The three repositories are the only data sources. Every remote call goes through one of them and
 * comes back as a flow of result variants.
 */
class ProfileLoyaltyLegacyViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    private val _rewardsHistoryLiveData = MutableLiveData<List<RewardsHistoryItem>>()
    /**
     * Written by setLoyaltyCardStatus from outside and by activateCard, so the last writer wins.
     */
    private val _loyaltyCardStatus = MutableLiveData<LoyaltyCardStatus>()

    private val _activeCoupons = MutableLiveData<List<CouponResponse>>()
    /**
     * Only setListType writes this. Nothing in this class reads it back.
     */
    private val _listType = MutableLiveData<CouponType>()
    private val _generatedCoupons = MutableLiveData<List<CouponResponse>>()
    /**
     * Busy flag for the active-coupon and reissue calls, kept apart from the inherited _isLoading
     * so coupon loading can show its own progress.
     */
    var _isLoadingCoupons = MutableLiveData<Boolean>()
    /**
     * Holds null both before any reissue and after a failed one. Observers cannot tell those two
     * states apart from the value alone.
     */
    private val _couponReissued = MutableLiveData<CouponResponse?>()
    /**
     * Starts as null, so observers get null until loadGreenRewards receives a Success.
     */
    private val _greenRewards = MutableLiveData<GreenRewards?>(null)

    /**
     * Only ever set to true here. Nothing in this class resets it to false.
     */
    private val _restoreGreenRewards = MutableLiveData<Boolean>()

    /**
     * cachedIn returns a new shared flow on each call. Two calls therefore keep two separate
     * caches, each alive until viewModelScope is cancelled.
     */
    fun fetchActiveCoupons() = couponsRepository.activeCouponsPager.cachedIn(
        viewModelScope
    )

    fun fetchHistoryCoupons() = couponsRepository.historyCouponsPager.cachedIn(
        viewModelScope
    )

    /**
     * The flag is set before the coroutine starts, so the UI shows busy even before the repository
     * emits Loading. Only Success replaces the generated list. Every other outcome just clears the
     * flag and keeps the previous list.
     */
    fun generateCoupons() {
        _isLoading.value = true
        viewModelScope.launch {
            couponsRepository.generateCoupons().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _generatedCoupons.value = result.data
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

    fun getActiveCoupons(): LiveData<List<CouponResponse>> {
        return _activeCoupons
    }

    fun getCouponReissued(): LiveData<CouponResponse?> {
        return _couponReissued
    }

    fun getGeneratedCoupons(): LiveData<List<CouponResponse>> {
        return _generatedCoupons
    }

    fun getGreenRewards(): LiveData<GreenRewards?> {
        return _greenRewards
    }

    fun getListType(): LiveData<CouponType> {
        return _listType
    }

    fun getLoyaltyCardStatus(): LiveData<LoyaltyCardStatus> {
        return _loyaltyCardStatus
    }

    fun getRestoreGreenRewards(): LiveData<Boolean> {
        return _restoreGreenRewards
    }

    fun getRewardsHistoryLiveData(): LiveData<List<RewardsHistoryItem>> {
        return _rewardsHistoryLiveData
    }

    /**
     * Reads the current snapshot rather than observing. It returns null until loadUserProfile has
     * delivered a Success.
     */
    fun getUserProfile() = getUserProfileLiveData().value

    fun getUserProfileLiveData(): LiveData<MagentoUser> {
        return _userProfileLiveData
    }

    fun isLoadingCoupons(): LiveData<Boolean> {
        return _isLoadingCoupons
    }

    /**
     * Success overwrites _activeCoupons with the whole returned list. Error, update and
     * authorization results only clear the coupon flag, so the previous list stays visible.
     */
    fun loadCoupons() {
        _isLoadingCoupons.value = true

        viewModelScope.launch {
            // The argument is fixed at 1, so repeated calls always request the same data.
            couponsRepository.getCustomerActiveCoupons(1)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoadingCoupons.value = true
                        }
                        is BaseResult.Success -> {
                            _isLoadingCoupons.value = false
                            _activeCoupons.value = result.data
                        }
                        is BaseResult.Error -> {
                            _isLoadingCoupons.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoadingCoupons.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoadingCoupons.value = false
                        }
                    }
                }
        }
    }

    /**
     * Sets no busy flag at all. Only Success and RequireRestoreGreenRewards change state, and all
     * other variants are ignored, leaving _greenRewards at its last value.
     */
    fun loadGreenRewards() {
        viewModelScope.launch {
            greenRewardsRepository.getGreenRewards().collect { result ->
                when (result) {
                    is GreenRewardsResult.Loading -> {
                    }
                    is GreenRewardsResult.Success -> {
                        _greenRewards.value = result.data
                    }
                    is GreenRewardsResult.RequireRestoreGreenRewards -> {
                        // Signals observers that rewards must be restored before they can be
                        // shown. The flag is left at true afterwards.
                        _restoreGreenRewards.value = true
                    }
                    is GreenRewardsResult.Error -> {
                    }
                    is GreenRewardsResult.RequireAppUpdate -> {
                    }
                    is GreenRewardsResult.RequireAuthorization -> {
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as loadUserProfile but with no authorization message. A
     * RequireAuthorization result only clears _isLoading.
     */
    fun loadRewardHistory() {
        _isLoading.value = true

        viewModelScope.launch {
            profileRepository.getRewardHistory().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _rewardsHistoryLiveData.value = result.data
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

    /**
     * Among the methods here, this is the only one that reports missing authorization to
     * observers. The other loaders treat RequireAuthorization like an error and just clear their
     * flag.
     */
    fun loadUserProfile() {
        _isLoading.value = true

        viewModelScope.launch {
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // _unauthorized is inherited. Observers receive this fixed message text
                        // when the profile call needs sign-in.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Every non-success outcome writes null explicitly. An observer waiting on a failed reissue
     * therefore still gets a new emission instead of seeing the last coupon again.
     */
    fun reissuedCoupon(code: String) {
        _isLoadingCoupons.value = true

        viewModelScope.launch {
            couponsRepository.couponReissued(code).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = null
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = null
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = null
                    }
                }
            }
        }
    }

    /**
     * Lets the screen choose which coupon list to show. The value is only stored for observers.
     */
    fun setListType(listType: CouponType) {
        _listType.value = listType
    }

    fun setLoyaltyCardStatus(status: LoyaltyCardStatus) {
        _loyaltyCardStatus.value = status
    }

    /**
     * Marks the card IN_ACTIVATING before the request, so observers see progress at once. On
     * Success the status is replaced by the one the repository returns.
     */
    fun activateCard() {
        _isLoading.value = true
        _loyaltyCardStatus.value = LoyaltyCardStatus.IN_ACTIVATING

        viewModelScope.launch {
            profileRepository.activateLoyaltyCard().collect { response ->
                when (response) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _loyaltyCardStatus.value = response.data
                    }
                    is BaseResult.Error -> {
                        // The status is not rolled back here, so after an error, update or
                        // authorization result it stays IN_ACTIVATING until a caller sets it
                        // again.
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
}
