/*
 * Loads the coupon-cancel explanation from a CMS block fetched through the category repository and
 * exposes it as LiveData HTML containing {coupon_name} and {coupon_cost} placeholders.
 * loadCancelRewardsConfig raises the inherited loading flag, then collects the repository flow,
 * clearing the flag on every non-loading result. Only a success result writes the text, falling
 * back to a built-in template when no usable block comes back; other results leave the previous
 * text untouched.
 */
package com.seldetra.core.android.profile.couponsCancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CouponsCancelViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Holds the template text; written only by the success branch below.
     */
    private val _rewardsCouponsCancel = MutableLiveData<String>()
    /**
     * Returns the loaded text, or the same built-in template when nothing has loaded yet.
     */
    fun getCmsTextCancelCoupons(): String {
        return _rewardsCouponsCancel.value
            ?: "<h2 style=\"text-align: center;\">Coupon Information</h2>\n<p style=\"text-align: center;\">Coupon for {coupon_name}</p>\n<p style=\"text-align: center;\">Cost: {coupon_cost} points</p>\n<p style=\"text-align: center;\">Use it in the Acme Store</p>\n<p style=\"text-align: center;\">&nbsp;</p>\n<p style=\"text-align: center;\">*if you cancel the coupon, the points will be returned after 24 hours.</p>"
    }

    val rewardsCouponsCancel : LiveData<String> get() = _rewardsCouponsCancel

    fun loadCancelRewardsConfig() {
        // Set before launching so observers show progress at once; setting value requires the main
        // thread.
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier("reward_coupon_cancel").collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Only the first block is used; an empty list gives null and so the
                        // default template.
                        val cmsBlock = result.data.getOrNull(0)
                        val cmsTextCouponsCancel = cmsBlock?.item?.textarea
                            ?: "<h2 style=\"text-align: center;\">Coupon Information</h2>\n<p style=\"text-align: center;\">Coupon for {coupon_name}</p>\n<p style=\"text-align: center;\">Cost: {coupon_cost} points</p>\n<p style=\"text-align: center;\">Use it in the Acme Store</p>\n<p style=\"text-align: center;\">&nbsp;</p>\n<p style=\"text-align: center;\">*if you cancel the coupon, the points will be returned after 24 hours.</p>"
                        _rewardsCouponsCancel.value = cmsTextCouponsCancel
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                    is BaseResult.Error -> {
                        // Errors only stop the progress indicator; no text is emitted, so the
                        // fragment keeps whatever its text view already shows.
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
