package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading first, then at least one further result on every path; any exception, including a
 * null token, ends in a single Error.
 */
internal suspend fun ProfileRepository.activateLoyaltyCardFlow(
    isRetry: Boolean,
    token: String?,
    delayTimeMillis: Long,
    collector: FlowCollector<BaseResult<LoyaltyCardStatus>>
) {
    try {
        if (isRetry) {
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.RETRY)
        } else {
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.STARTED)
        }
        collector.emit(BaseResult.Loading(null))
        val activateLoyaltyCardResponse = magentoService.activateLoyaltyCard(token!!)
        activateLoyaltyCardResponse.body()
        // An activation error body is only logged and tracked; the profile is still read so the
        // final status reflects the server's flag.
        activateLoyaltyCardResponse.errorBody()?.let {
            errorHandler.parseError(activateLoyaltyCardResponse)
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED_IN_ACTIVATION)
        }
        // Sets how long after the activation call the profile is read.
        delay(delayTimeMillis)
        var isLoyaltyCardActivationChecked = false
        val profileResponse = magentoService.getProfileInformation(token!!)

        val magentoResult = profileResponse.body()?.let {
            MagentoUserMapper().apply(it)
        }
        // When the activation state is unknown (no profile body or no flag),
        // NOT_ACTIVATED is emitted at the end.
        magentoResult?.loyaltyCardActive?.let {
            isLoyaltyCardActivationChecked = true
            if (it == true) {
                collector.emit(BaseResult.Success(LoyaltyCardStatus.ACTIVATED))
                analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.ACTIVATED)
            } else {
                collector.emit(BaseResult.Success(LoyaltyCardStatus.NOT_ACTIVATED))
                analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED)
            }
        }
        // After a 401, RequireAuthorization is followed by NOT_ACTIVATED, since an error response
        // leaves the flag unchecked.
        profileResponse.errorBody()?.let {
            val error = errorHandler.parseError(profileResponse)
            if (error.code == 401) {
                collector.emit(BaseResult.RequireAuthorization(error.message))
            }
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED_IN_PROFILE)
        }
        if (!isLoyaltyCardActivationChecked) {
            collector.emit(BaseResult.Success(LoyaltyCardStatus.NOT_ACTIVATED))
        }
    } catch (e: Exception) {
        // Falls back to "Network Error" when the parsed error has no message.
        val msg = errorHandler.parseError(e).message ?: "Network Error"
        collector.emit(BaseResult.Error(e, msg))
    }
}
