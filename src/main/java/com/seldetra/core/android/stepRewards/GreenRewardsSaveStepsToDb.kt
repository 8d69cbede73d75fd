/*
 * Emits Loading, merges the step records into one total per date, sends the stored enrollment to
 * the server when it is not yet synced, then saves the totals locally and emits Success(true). Any
 * exception, including a null email or token, becomes an Error; with no stored enrollment the flow
 * ends after Loading alone.
 */
package com.seldetra.core.android.stepRewards

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsEnrollRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun GreenRewardsRepository.saveStepsToDbFlow(
    records: List<GreenRewardsSetStepItem>,
    email: String?,
    token: String?,
    uid: String
): Flow<BaseResult<Boolean>> = flow {
    try {
        emit(BaseResult.Loading(null))

        // One entry per date, with the steps of all records of that date summed up
        val totalStepsData = records
            .map { it.date }
            .distinct()
            .map { date ->
                GreenRewardsSetStepItem(
                    date = date,
                    steps = records
                        .filter { it.date == date }
                        .sumOf { it.steps }
                )
            }

        val rewards = greenRewardsDao.getGreenRewardsEnroll(email!!)?.getOrNull(0) ?: return@flow

        // A null isSynced counts as not synced, so the enroll call is still made.
        if (rewards.isSynced != true) {
            val response = magentoService.greenRewardsEnroll(
                token!!,
                uid,
                GreenRewardsEnrollRequest(rewards.enrollDate ?: "")
            )

            // A failed enroll does not stop the flow: the steps are still saved, and the
            // enrollment stays unsynced for the next call.
            if (!response.isSuccessful) {
                errorHandler.parseError(response)
            } else {
                analyticsHelper.eventGreenRewardsEnroll()
                greenRewardsDao.updateGreenRewards(rewards.copy(isSynced = true))
            }
        }

        // Each date's total is stored under the enrollment's userId and marked unsynced.
        greenRewardsDao.insetGreenRewardsStep(
            totalStepsData.map { stepItem ->
                GreenRewardsSteps(
                    date = stepItem.date,
                    steps = stepItem.steps,
                    userId = rewards.userId,
                    isSynced = false
                )
            }
        )

        emit(BaseResult.Success(true))
    } catch (e: Exception) {
        // Falls back to "Network Error" when the parsed error has no message.
        emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
    }
}
