/*
 * Backs the available-coupons screen with LiveData state and paged coupon streams. Each load
 * method launches a coroutine in viewModelScope that collects one repository flow of BaseResult.
 * It then maps the Loading, Success, Error, RequireAuthorization and RequireAppUpdate cases onto
 * private mutable fields. The screen reads those fields through the read-only getters. The two
 * pagers are cached in the same scope, so their paged data outlives a single collector.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch
import java.security.SecureRandom
import java.util.Random

class LoyaltyAvailableCouponsViewModel(
    private val couponsRepository: CouponsRepository,
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {
    var _isLoadingCoupons = MutableLiveData<Boolean>()
    private val _couponReissued = MutableLiveData<CouponResponse?>()
    private val _userProfileLiveData = MutableLiveData<MagentoUser?>()
    /**
     * The number carries no meaning beyond changing on each refresh call.
     */
    private val _refreshKey = MutableLiveData<Int>()
    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()

    val couponReissued: LiveData<CouponResponse?>
        get() = _couponReissued
    val userProfileLiveData: LiveData<MagentoUser?>
        get() = _userProfileLiveData
    val refreshKey: LiveData<Int>
        get() = _refreshKey
    val isLoadingCoupons: LiveData<Boolean>
        get() = _isLoadingCoupons
    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    /**
     * Each call wraps the repository pager with cachedIn anew, so a second call builds a separate
     * cache rather than sharing the first. Each cache lasts until viewModelScope is cancelled.
     */
    fun fetchActiveCoupons() = couponsRepository.activeCouponsPager
        .cachedIn(viewModelScope)

    fun fetchHistoryCoupons() = couponsRepository.historyCouponsPager
        .cachedIn(viewModelScope)

    fun loadUserProfile() {
        // viewModelScope runs on the main dispatcher, which lets collect set LiveData values
        // directly. The collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Loading, Error and app-update results do nothing here, so the profile keeps its last
            // value when a load fails.
            profileRepository.getProfileInformation()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                        }

                        is BaseResult.Success -> {
                            _userProfileLiveData.value = result.data
                        }

                        is BaseResult.Error -> {
                        }

                        is BaseResult.RequireAuthorization -> {
                            // _unauthorized is declared in CoroutinesViewModel, not here, and this
                            // message is the only thing this method sends to it.
                            _unauthorized.value = "You need to sign in."
                        }

                        is BaseResult.RequireAppUpdate -> {
                        }
                    }
                }
        }

    }

    fun refresh() {
        // setValue notifies observers even when the random number repeats, so every call produces
        // an update on refreshKey.
        val random: Random = SecureRandom()
        _refreshKey.value = random.nextInt()
    }

    fun reissuedCoupon(code: String) {
        // This is set before launching so that observers see the loading state at once, before the
        // flow emits anything.
        _isLoadingCoupons.value = true
        viewModelScope.launch {
            couponsRepository.couponReissued(code)
                .collect { result ->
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
                            // Error, authorization and app-update results all post null, so
                            // observers of couponReissued cannot tell these outcomes apart. They
                            // only learn that no coupon came back.
                            _couponReissued.value = null
                        }

                        is BaseResult.RequireAuthorization -> {
                            _isLoadingCoupons.value = false
                            _couponReissued.value = null
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _isLoadingCoupons.value = false
                            _couponReissued.value = null
                        }
                    }
                }

        }
    }

    fun loadCmsBlock(id: String) {
        // _isLoading is declared in CoroutinesViewModel. It is raised before the coroutine starts
        // for the same reason as in reissuedCoupon.
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true

                        }

                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _blockListItems.value = result.data

                        }

                        is BaseResult.Error -> {
                            // The failure branches only clear the loading flag, so blockListItem
                            // keeps whatever list an earlier call delivered.
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }
}
