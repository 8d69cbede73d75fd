/*
 * Runs a loyalty card activation as a series of results sent to a flow collector. It records a
 * started or retry analytics event, emits Loading, asks the service to activate the card, waits
 * delayTimeMillis, then reads the profile to learn whether the card is now active. An activation
 * error body is only parsed and tracked, and the profile read still decides the emitted status.
 * Emissions go through a wrapper that flags collector failures, so the outer catch can tell them
 * apart from network or parsing errors.
 */
package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading first, then at least one further result on every path; any other exception, including a
 * null token, ends in a single Error. Cancellation and collector failures are rethrown.
 */
internal suspend fun ProfileRepository.activateLoyaltyCardFlow(
    isRetry: Boolean,
    token: String?,
    delayTimeMillis: Long,
    collector: FlowCollector<BaseResult<LoyaltyCardStatus>>
) {
    var downstreamFailed = false
    // Wraps the collector so that a throw from downstream sets downstreamFailed; without the flag,
    // the catch below would try to emit an Error to the same collector that just failed.
    val guarded = object : FlowCollector<BaseResult<LoyaltyCardStatus>> {
        override suspend fun emit(value: BaseResult<LoyaltyCardStatus>) {
            try {
                collector.emit(value)
            } catch (t: Throwable) {
                downstreamFailed = true
                throw t
            }
        }
    }
    try {
        if (isRetry) {
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.RETRY)
        } else {
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.STARTED)
        }
        guarded.emit(BaseResult.Loading(null))
        val activateLoyaltyCardResponse = magentoService.activateLoyaltyCard(token!!)
        activateLoyaltyCardResponse.body()
        activateLoyaltyCardResponse.errorBody()?.let {
            errorHandler.parseError(activateLoyaltyCardResponse)
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED_IN_ACTIVATION)
        }
        // The profile is fetched only after this wait, so a delay of zero reads it straight after
        // the activation call.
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
                guarded.emit(BaseResult.Success(LoyaltyCardStatus.ACTIVATED))
                analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.ACTIVATED)
            } else {
                guarded.emit(BaseResult.Success(LoyaltyCardStatus.NOT_ACTIVATED))
                analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED)
            }
        }
        // A profile error body yields RequireAuthorization only for code 401; for example, a 401
        // response emits Loading, RequireAuthorization, then NOT_ACTIVATED from the check below,
        // since an error response has no body to set the flag.
        profileResponse.errorBody()?.let {
            val error = errorHandler.parseError(profileResponse)
            if (error.code == 401) {
                guarded.emit(BaseResult.RequireAuthorization(error.message))
            }
            analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED_IN_PROFILE)
        }
        if (!isLoyaltyCardActivationChecked) {
            guarded.emit(BaseResult.Success(LoyaltyCardStatus.NOT_ACTIVATED))
        }
    } catch (e: Exception) {
        if (e is CancellationException || downstreamFailed) throw e
        // Falls back to "Network Error" when the parsed error carries no message.
        val msg = errorHandler.parseError(e).message ?: "Network Error"
        collector.emit(BaseResult.Error(e, msg))
    }
}
