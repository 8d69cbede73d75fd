/*
 * Holds loyalty-card screen state as LiveData: user profile, card status, rewards balance text,
 * barcode text and barcode image. Two methods start coroutines that collect result flows from the
 * profile repository. Each result updates the loading flag, and a Success result also stores the
 * profile or the card status. Only the profile load reacts to a sign-in requirement, by posting a
 * message. Setters let callers push the barcode, balance and status values directly.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class LoyaltyCardSharedView(
    private val profileRepository: ProfileRepository,
    @Suppress("UnusedPrivateMember") private val couponsRepository: CouponsRepository
) : CoroutinesViewModel() {

    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    val userProfileLiveData: LiveData<MagentoUser> = _userProfileLiveData
    /**
     * Returns null until loadUserProfile has received a Success result.
     */
    fun getUserProfile(): MagentoUser? = userProfileLiveData.value

    fun loadUserProfile() {
        // Set before launching so loading shows at once, before the flow emits its first Loading.
        _isLoading.value = true
        viewModelScope.launch {
            // Emissions are handled in order until the flow completes, and a later Success
            // overwrites the profile set by an earlier one.
            profileRepository.getProfileInformation().collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = it.data
                    }
                    is BaseResult.Error -> {
                        // An Error only clears loading, so any earlier profile value stays
                        // visible.
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only the profile load posts this message; activateCard just clears
                        // loading for the same result.
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    private val _loyaltyCardStatus = MutableLiveData<LoyaltyCardStatus>()
    val loyaltyCardStatus: LiveData<LoyaltyCardStatus> = _loyaltyCardStatus

    private val _rewardsBalanceText = MutableLiveData<String>()
    val rewardsBalanceText: LiveData<String> = _rewardsBalanceText

    private val _barcodeTextValue = MutableLiveData<String>()
    val barcodeTextValue: LiveData<String> = _barcodeTextValue

    private val _barcodeImage = MutableLiveData<Bitmap>()
    val barcodeImage: LiveData<Bitmap> = _barcodeImage

    fun setBarcodeTextValue(text: String) {
        _barcodeTextValue.value = text
    }

    fun setBarcodeBitmap(image: Bitmap) {
        _barcodeImage.value = image
    }

    fun activateCard(isRetry: Boolean) {
        _isLoading.value = true
        // Set before the request, so if the flow ends in Error, RequireAuthorization or
        // RequireAppUpdate, the status stays IN_ACTIVATING until setLoyaltyCardStatus or a later
        // Success replaces it.
        _loyaltyCardStatus.value = LoyaltyCardStatus.IN_ACTIVATING

        viewModelScope.launch {
            profileRepository.activateLoyaltyCard(isRetry).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _loyaltyCardStatus.value = it.data
                    }
                    is BaseResult.Error -> {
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

    /**
     * Shares the same LiveData as activateCard, so whichever writes last wins.
     */
    fun setLoyaltyCardStatus(status: LoyaltyCardStatus) {
        _loyaltyCardStatus.value = status
    }

    fun setBalanceText(text: String) {
        _rewardsBalanceText.value = text
    }
}
