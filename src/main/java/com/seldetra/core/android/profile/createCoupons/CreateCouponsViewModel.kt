/*
 * Exposes a user profile, a list of generated coupons and the result of redeeming a coupon to the
 * UI as read-only LiveData. Each public action sets a loading flag at once, then launches a
 * coroutine that collects a repository Flow. Every BaseResult case maps onto that flag and, on
 * success, onto the matching data holder. Coupon generation and redemption share
 * _isLoadingCoupons, so whichever emits a final result first clears the flag for both. The profile
 * load uses the inherited _isLoading instead.
 */
package com.seldetra.core.android.profile.createCoupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class CreateCouponsViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository
) : CoroutinesViewModel() {

    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    /**
     * Only the private backing field is writable, so observers can read but never post a profile.
     */
    val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData

    private val _generatedCoupons = MutableLiveData<List<CouponResponse>>()
    val generatedCoupons: LiveData<List<CouponResponse>> get() =_generatedCoupons

    private val _isLoadingCoupons = MutableLiveData<Boolean>()
    val isLoadingCoupons: LiveData<Boolean> get() =_isLoadingCoupons

    private val _redeemCoupon = MutableLiveData<CouponResponse>()
    val redeemCoupon: LiveData<CouponResponse> get() = _redeemCoupon
    fun generateCoupons(){
        // The flag is set before launching so progress shows even before the Flow's first
        // emission, which need not be Loading.
        _isLoadingCoupons.value = true
        viewModelScope.launch {
            couponsRepository.generateCoupons().collect {
                // Every non-success case only clears the flag, leaving _generatedCoupons holding
                // its previous list.
                when(it){
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.value = false
                        _generatedCoupons.value = it.data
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

    fun loadUserProfile() {
        // This uses the inherited general flag rather than _isLoadingCoupons, so a profile load
        // never toggles the coupon progress state.
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository
                .getProfileInformation()
                .collect { result ->
                    when(result){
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
                            // The same fixed sign-in text is posted on every authorization
                            // failure, so observers react to each new value, not its content.
                            _unauthorized.value = "You need to sign in."
                        }
                    }
                }
        }
    }

    /**
     * The code is passed unchanged as couponCode, so an empty or blank string reaches the
     * repository as is.
     */
    fun redeemCoupon(code: String){
        _isLoadingCoupons.value = true
        viewModelScope.launch {
            couponsRepository.couponRedeemed(couponCode = code).collect{
                when(it) {
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.value = false
                        // Each success replaces the previously redeemed coupon, so observers only
                        // ever see the latest redemption.
                        _redeemCoupon.value = it.data
                    }
                    is BaseResult.Error -> {
                        _isLoadingCoupons.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoadingCoupons.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoadingCoupons.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

}
