/*
 * Syncs a user's step records with the server as a cold flow: it merges old and new records into
 * one total per date, sends the stored enrollment if it is not yet marked synced, saves the totals
 * through the DAO, then sends them only when UserStore holds no last-sync value or it is not the
 * same day as now. It emits Loading first, then Success or Error, though some paths emit only
 * Loading.
 */
package com.seldetra.core.android.stepRewards

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsEnrollRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepRequest
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.isSameDayOfMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

fun GreenRewardsRepository.syncStepsDataFlow(
    oldRecords: List<GreenRewardsSetStepItem>,
    newRecords: List<GreenRewardsSetStepItem>,
    email: String?,
    token: String?,
    uid: String,
    pattern: DateTimeFormatter
): Flow<BaseResult<Boolean>> = flow {
    try {
        emit(BaseResult.Loading(null))
        // merge records, summing the steps of each date
        val mergedList = oldRecords + newRecords
        // distinct keeps first-seen date order, e.g. old [(d1,100)] plus new [(d1,50),(d2,30)]
        // gives [(d1,150),(d2,30)].
        val expectedDates = mergedList.map { it.date }.distinct()
        val expectedSteps = expectedDates.map { expectedDate ->
            GreenRewardsSetStepItem(
                expectedDate,
                mergedList.filter { it.date == expectedDate }.sumOf { it.steps }
            )
        }
        val updatedStepsItem = GreenRewardsSetStepRequest(expectedSteps)
        // With no enrollment row the flow ends after Loading, with neither Success nor Error.
        val greenRewardsDb = greenRewardsDao.getGreenRewardsEnroll(email!!)?.getOrNull(0) ?: return@flow
        // A failed enroll is parsed but does not stop saving or sending steps.
        if (greenRewardsDb.isSynced != true) {
            val response = magentoService.greenRewardsEnroll(
                token!!,
                uid,
                GreenRewardsEnrollRequest(greenRewardsDb.enrollDate ?: "")
            )
            if (response.isSuccessful) {
                analyticsHelper.eventGreenRewardsEnroll()
                greenRewardsDao.updateGreenRewards(
                    greenRewardsDb.copy(
                        isSynced = true
                    )
                )
            } else {
                errorHandler.parseError(response)
            }
        }
        // save locally
        greenRewardsDao.insetGreenRewardsStep(expectedSteps.map {
            // Each merged total is stored under the enrollment's userId.
            GreenRewardsSteps(0, it.date, it.steps, greenRewardsDb.userId, false)
        })
        // check sync time
        val lastSyncStepData = UserStore.getLastSyncStepData()
        val isSameDay = lastSyncStepData?.isSameDayOfMonth(DateTime.now()) ?: false
        // If the last sync was on the same day, nothing follows Loading.
        if (lastSyncStepData.isNullOrBlank() || !isSameDay) {
            val date = pattern.print(DateTime.now())
            // api call sync step
            val response = magentoService.greenRewardsSendSteps(token!!, uid, updatedStepsItem)
            if (response.isSuccessful) {
                analyticsHelper.eventGreenRewardsSyncSteps()
                // The date is saved only on success, so a failed send is retried on the next call.
                UserStore.setLastSyncStepData(date)
                emit(BaseResult.Success(true))
            } else {
                val errorMessage = errorHandler.parseError(response).message
                emit(BaseResult.Error(Exception(errorMessage), errorMessage ?: "Network Error"))
            }
        }
    } catch (exception: Exception) {
        val errorMessage = errorHandler.parseError(exception).message
        emit(BaseResult.Error(exception, errorMessage ?: "Network Error"))
    }
}
