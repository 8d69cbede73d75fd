/*
 * Manages a user's enrollment in a step-rewards program, its current challenge, recorded steps and
 * awards by combining a local DAO keyed by the user's email with remote calls through
 * MagentoService. Each public method reads the token and email from UserStore when it is called,
 * then returns a cold Flow that runs on Dispatchers.IO, emits Loading first and then one or more
 * Success, Error or RequireAuthorization results. Enrollment records are stored with isSynced =
 * false and are only pushed to the server later, when loadActiveChallenge finds one unsynced.
 * loadActiveChallenge is the central path: it syncs enrollment, fetches status from the server,
 * re-enrolls when the server reports another uid, and picks the active challenge from the server
 * or from the remote config, then persists it and emits it.
 */
package com.seldetra.core.android.stepRewards

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.common.arch.network.ActiveChallengeResult
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsEnrollRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.common.network.model.greenRewards.greenRewardsChallengeResponseToChallenge
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.persistence.GreenRewardsDao
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Repository for the rewards program; the DAO holds the enrollment, challenge and step records,
 * the service does the remote enroll, status, cancel and awards calls, and every failure is turned
 * into a message through errorHandler.
 */
class GreenRewardsRepository(
    val greenRewardsDao: GreenRewardsDao,
    val magentoService: MagentoService,
    val errorHandler: ErrorHandler,
    val analyticsHelper: AnalyticsHelper
) : Repository {

    companion object {
        /**
         * Status value written to UserStore by enrollToGreenRewardsForOnBoarding and compared in
         * getGreenRewards to decide whether a missing local enrollment must be restored.
         */
        private const val enabled = "enabled"
    }

    /**
     * One collection can emit several results in sequence, for example RequireChangeChallenge for
     * an expired stored challenge followed by Success for a new one, so collectors must handle
     * each emission and not only the first.
     */
    fun loadActiveChallenge(uid: String, config: RemoteConfigResponse?): Flow<ActiveChallengeResult<GreenRewardsChallenge>> {
        val token = UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        // Date-only format used when a challenge from the remote config is given fresh start and
        // finish dates, so the stored dates carry no time of day.
        val timeFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)


        return flow {
            // Declared outside the try so that the catch block can still fall back to the stored
            // challenge; it stays null if the failure happens before the DAO read.
            var existChallenge: GreenRewardsChallenge? = null
            try {
                emit(ActiveChallengeResult.Loading(null))
                // Only the first stored challenge for this email is considered; a null or empty
                // list leaves existChallenge null.
                existChallenge = greenRewardsDao.getGreenRewardsChallenges(email!!)?.getOrNull(0)

                // An enrollment saved offline is pushed to the server here; a failed push is
                // parsed but not emitted, the record stays unsynced and the next call retries it.
                greenRewardsDao.getGreenRewardsEnroll(email!!)?.getOrNull(0)?.let {
                    if (it.isSynced != true) {
                        val response = magentoService.greenRewardsEnroll(token!!, uid, GreenRewardsEnrollRequest(it.enrollDate ?: ""))
                        if (!response.isSuccessful) {
                            errorHandler.parseError(response)
                        } else {
                            analyticsHelper.eventGreenRewardsEnroll()
                            greenRewardsDao.updateGreenRewards(it.copy(isSynced = true))
                        }
                        // The 5 second pause runs after every push attempt, successful or not,
                        // before the status request below.
                        delay(5000)
                    }
                }
                val response = magentoService.getGreenRewardsStepsStatus(token!!, uid)

                val rewardsTypeUI = response.body()
                // Retrofit leaves body() null for an unsuccessful response, so this whole branch
                // runs only on success and the errorBody branch below handles the failure.
                if (rewardsTypeUI != null) {
                    // When the server reports a different uid, all stored enrollments are replaced
                    // by a new unsynced one dated now and enrollment is sent at once; if that call
                    // fails the record stays unsynced and is retried on the next call.
                    if (rewardsTypeUI.uid != uid) {
                        analyticsHelper.eventGreenRewardsChangeUIS(rewardsTypeUI.uid ?: "", uid)
                        val enrollTime = DateTime.now()
                        // The enroll date uses the shared release-time formatter in the US locale,
                        // and falls back to the ISO text of DateTime when that formatter is null.
                        val enroll = GreenRewards(userId = email, enrollDate = RaffleItemMapper.getReleaseTimeInputFormatter()?.withLocale(Locale.US)?.print(enrollTime) ?: enrollTime.toString(), isSynced = false)
                        greenRewardsDao.updateAllGreensRewards(enroll)
                        val enrollResponse = magentoService.greenRewardsEnroll(token!!, uid, GreenRewardsEnrollRequest(enroll.enrollDate ?: ""))
                        if (!enrollResponse.isSuccessful) {
                            errorHandler.parseError(enrollResponse)
                        } else {
                            analyticsHelper.eventGreenRewardsEnroll()
                            greenRewardsDao.updateGreenRewards(enroll.copy(isSynced = true))
                        }
                    }
                    // Emitting RequireChangeChallenge does not stop the flow, so a Success for a
                    // new challenge can follow it in the same collection.
                    if (existChallenge != null) {
                        if (existChallenge.isExpireChallenge()) {
                            analyticsHelper.eventGreenRewardsComplete(existChallenge)
                            emit(ActiveChallengeResult.RequireChangeChallenge(existChallenge))
                        }
                    }
                    // findLast picks the last match in list order: with two active, unexpired
                    // fixed_steps challenges A then B, B is chosen and replaces every stored
                    // challenge.
                    val activeChallenge = rewardsTypeUI.greenRewards?.challenge?.findLast { it.active == true && it.type == "fixed_steps" && !it.isExpireChallenge() }
                    if (activeChallenge != null) {
                        val newDateRange = greenRewardsChallengeResponseToChallenge(activeChallenge)
                        greenRewardsDao.updateAllGreensRewardsChallenges(newDateRange)
                        analyticsHelper.eventGreenRewardsActiveChallenge(newDateRange)
                        emit(ActiveChallengeResult.Success(newDateRange))
                    } else {
                        // The config fallback does not check expiry; instead its dates are reset
                        // so the challenge starts today.
                        val activeChallenge = config?.data?.rewardsPrograms?.greenRewards?.challenges?.findLast { it.active == true && it.type == "fixed_steps" }
                        if (activeChallenge != null) {
                            var startDateNew = timeFormat.print(DateTime.now().withTimeAtStartOfDay())
                            // Finish is today's midnight plus duration days: with duration 7 a
                            // challenge starting on day D finishes on day D+7, and a null duration
                            // gives D+1.
                            var endDateNew = timeFormat.print(DateTime.now().withTimeAtStartOfDay().plusDays(activeChallenge.duration ?: 1))
                            val newDateRange = greenRewardsChallengeResponseToChallenge(activeChallenge).copy(startDate = startDateNew, finishDate = endDateNew)
                            greenRewardsDao.updateAllGreensRewardsChallenges(newDateRange)
                            analyticsHelper.eventGreenRewardsActiveChallenge(newDateRange)
                            emit(ActiveChallengeResult.Success(newDateRange))
                        }
                    }
                }
                // On a server error a stored challenge that has not expired is reused and no error
                // is emitted; otherwise the config challenge may be emitted and an error result
                // always follows.
                if (response.errorBody() != null) {
                    if (existChallenge != null && !existChallenge.isExpireChallenge()) {
                        analyticsHelper.eventGreenRewardsActiveChallenge(existChallenge)
                        emit(ActiveChallengeResult.Success(existChallenge))
                    } else {
                        val activeChallenge = config?.data?.rewardsPrograms?.greenRewards?.challenges?.findLast { it.active == true && it.type == "fixed_steps" }
                        if (activeChallenge != null) {
                            var startDateNew = timeFormat.print(DateTime.now().withTimeAtStartOfDay())
                            var endDateNew = timeFormat.print(DateTime.now().withTimeAtStartOfDay().plusDays(activeChallenge.duration ?: 1))
                            val newDateRange = greenRewardsChallengeResponseToChallenge(activeChallenge).copy(startDate = startDateNew, finishDate = endDateNew)
                            greenRewardsDao.updateAllGreensRewardsChallenges(newDateRange)
                            analyticsHelper.eventGreenRewardsActiveChallenge(newDateRange)
                            emit(ActiveChallengeResult.Success(newDateRange))
                        }
                        val errorResponse = errorHandler.parseError(response)
                        // A 401 asks the caller to authorize again; any other code becomes a
                        // generic network error without the parsed message.
                        if (errorResponse.code == 401) {
                            emit(ActiveChallengeResult.RequireAuthorization(errorResponse.message))
                        } else {
                            emit(ActiveChallengeResult.Error(null, "Network Error"))
                        }
                    }
                }


            } catch (e: Exception) {
                // Prefer a stored challenge that has not expired; otherwise fall back to the active challenge from the remote config before reporting the error
                val activeChallenge = config?.data?.rewardsPrograms?.greenRewards?.challenges?.findLast { it.active == true && it.type == "fixed_steps" }
                // The Error below is emitted even after this Success.
                if (existChallenge != null && !existChallenge.isExpireChallenge()) {
                    analyticsHelper.eventGreenRewardsActiveChallenge(existChallenge)
                    emit(ActiveChallengeResult.Success(existChallenge))
                } else if (activeChallenge != null) {
                    // Same date reset as above.
                    var startDateNew = timeFormat.print(DateTime.now().withTimeAtStartOfDay())
                    var endDateNew = timeFormat.print(DateTime.now().withTimeAtStartOfDay().plusDays(activeChallenge.duration ?: 1))
                    val newDateRange = greenRewardsChallengeResponseToChallenge(activeChallenge).copy(startDate = startDateNew, finishDate = endDateNew)
                    greenRewardsDao.updateAllGreensRewardsChallenges(newDateRange)
                    analyticsHelper.eventGreenRewardsActiveChallenge(newDateRange)
                    emit(ActiveChallengeResult.Success(newDateRange))
                }
                // A failure anywhere above, including a null email or token hitting the !! checks,
                // ends here after the fallbacks are tried.
                val errorResponse = errorHandler.parseError(e)
                emit(ActiveChallengeResult.Error(e, errorResponse.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads only local data: the stored enrollment is emitted if present; with no record and an
     * enabled status it asks for a restore, and otherwise only Loading is emitted.
     */
    fun getGreenRewards(): Flow<GreenRewardsResult<GreenRewards>> {
        val token = UserStore.getUserToken()
        val email = UserStore.getUserEmail()

        return flow {
            try {
                emit(GreenRewardsResult.Loading(null))
                greenRewardsDao.getGreenRewardsEnroll(email!!)?.getOrNull(0)?.let {
                    emit(GreenRewardsResult.Success(data = it))
                } ?: run {
                    if(UserStore.getGreenRewardsUserStatus() == enabled) emit(GreenRewardsResult.RequireRestoreGreenRewards(data = null))
                }
            } catch (e: Exception) {
                val errorResponse = errorHandler.parseError(e)
                emit(GreenRewardsResult.Error(e, errorResponse.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The status is set to enabled when this method is called, before and whether or not the flow
     * is collected, while the record is created only on collection.
     */
    fun enrollToGreenRewardsForOnBoarding(): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        val enrollTime = DateTime.now()
        // The record starts unsynced, so loadActiveChallenge later sends it to the server.
        val greenRewards = GreenRewards(userId = email, enrollDate = RaffleItemMapper.getReleaseTimeInputFormatter()?.withLocale(Locale.US)?.print(enrollTime) ?: enrollTime.toString(), isSynced = false)
        UserStore.setGreenRewardsUserStatus(enabled)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                // An existing enrollment is kept unchanged and no new record is inserted; both
                // branches report Success(true), so the result does not tell whether an insert
                // happened.
                greenRewardsDao.getGreenRewardsEnroll(email!!)?.getOrNull(0)?.let {
                    emit(BaseResult.Success(data = true))
                } ?: run {
                    greenRewardsDao.insertGreenRewards(greenRewards)
                    emit(BaseResult.Success(data = true))
                }
            } catch (e: Exception) {
                val errorResponse = errorHandler.parseError(e)
                emit(BaseResult.Error(e, errorResponse.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The start date is parsed when the method is called, outside the flow, so a start date that
     * does not match the pattern throws to the caller instead of producing an Error emission.
     */
    fun enrollToActiveChallenge(activeChallenge: GreenRewardsChallengeResponse): Flow<BaseResult<GreenRewardsChallenge>> {
        val token = UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        val startDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US).withLocale(Locale.US)?.parseDateTime(activeChallenge.startDate)
        // Finish is start plus duration days, default 1: a start at 08:00 with duration 3 finishes
        // three days later at 08:00, and it is printed with the release-time formatter while the
        // start keeps the server's original text.
        var endDate = startDate?.plusDays(activeChallenge.duration ?: 1)
        var endDateTime = RaffleItemMapper.getReleaseTimeInputFormatter()?.withLocale(Locale.US)?.print(endDate) ?: "$endDate"
        val challengeForSave = GreenRewardsChallenge(
            startDate = activeChallenge.startDate,
            finishDate = endDateTime,
            userId = email,
            title = activeChallenge.title,
            description = activeChallenge.description,
            code = activeChallenge.code,
            type = activeChallenge.type,
            target = activeChallenge.target,
            duration = activeChallenge.duration,
            rewardAmount = activeChallenge.rewardAmount,
            textTitle = activeChallenge.texts?.title,
            textGoal = activeChallenge.texts?.goal,
            textRewards = activeChallenge.texts?.reward,
            textSuccess = activeChallenge.texts?.success,
            textMsg0 = activeChallenge.texts?.message0,
            textMsg50 = activeChallenge.texts?.message50,
            textMsg100 = activeChallenge.texts?.message100,
            textMsg150 = activeChallenge.texts?.message150,
        )
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // All stored challenges are replaced by this one, then the first stored record is
                // read back and emitted; if that read returns null or nothing, no Success is
                // emitted.
                greenRewardsDao.updateAllGreensRewardsChallenges(challengeForSave)
                greenRewardsDao.getGreenRewardsChallenges(email!!)?.getOrNull(0)?.let {
                    emit(BaseResult.Success(data = it))
                }
            } catch (e: Exception) {
                val errorResponse = errorHandler.parseError(e)
                emit(BaseResult.Error(e, errorResponse.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The cancel analytics event fires when this method is called, even if the flow is never
     * collected.
     */
    fun cancelGreenRewardsRewards(uid: String): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        analyticsHelper.eventGreenRewardsCancel()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // The local enrollment is deleted before the server call and is not restored if
                // that call fails, so one collection may emit Success and then Error, or Success
                // twice.
                var deleteStatus = greenRewardsDao.deleteGreenRewards(email!!)
                if (deleteStatus > 0) emit(BaseResult.Success(data = true))
                val response = magentoService.greenRewardsCancel(token!!, uid)
                if (response.body() != null) {
                    emit(BaseResult.Success(data = true))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(null, "Network Error"))
                    }
                }
            } catch (e: Exception) {
                val errorResponse = errorHandler.parseError(e)
                emit(BaseResult.Error(e, errorResponse.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Keeps stored steps whose time lies in the inclusive range from currentDateTime to
     * goalDateTime, comparing instants; steps without a parsed time are dropped, and a null DAO
     * result emits nothing after Loading.
     */
    fun getGreenRewardsStep(currentDateTime: DateTime, goalDateTime: DateTime): Flow<BaseResult<List<GreenRewardsSteps>>> {
        val email = UserStore.getUserEmail()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                greenRewardsDao.getGreenRewardsSteps(email!!)?.filter {
                    (it.jodaDateTime?.isAfter(currentDateTime) == true && it.jodaDateTime?.isBefore(goalDateTime) == true) || it.jodaDateTime?.isEqual(currentDateTime) == true || it.jodaDateTime?.isEqual(goalDateTime) == true
                }?.let {
                    emit(BaseResult.Success(data = it))
                }

            } catch (e: Exception) {
                val errorResponse = errorHandler.parseError(e)
                emit(BaseResult.Error(e, errorResponse.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Delegates the work to saveStepsToDbFlow with the email and token captured at call time.
     */
    fun saveStepsToDb(uid: String, records: List<GreenRewardsSetStepItem>): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        val format = DateTimeFormat.forPattern("yyyy-MM-dd")
        return saveStepsToDbFlow(records, email, token, uid)
    }

    /**
     * Passes a US-locale date-only formatter, together with both record lists and the captured
     * credentials, to syncStepsDataFlow.
     */
    fun syncStepsData(uid: String, oldRecords: List<GreenRewardsSetStepItem>, newRecords: List<GreenRewardsSetStepItem>): Flow<BaseResult<Any>?> {
        val token = UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        val format = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)
        return syncStepsDataFlow(oldRecords, newRecords, email, token, uid, format)
    }

    /**
     * Emits the awards from a successful response, or an empty list when the body has none; an
     * error response gives RequireAuthorization on 401 and a generic error otherwise.
     */
    fun getGreenRewardsAwards(uid: String): Flow<BaseResult<List<GreenRewardsAwards>>> {
        val token = UserStore.getUserToken()
        return flow<BaseResult<List<GreenRewardsAwards>>> {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getGreenRewardsAwards(token!!, uid)
                if (response.body() != null) {
                    emit(BaseResult.Success(data = response.body()?.awards?.toList() ?: emptyList()))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(null, "Network Error"))
                    }
                }
            } catch (e: Exception) {
                val errorResponse = errorHandler.parseError(e)
                emit(BaseResult.Error(e, errorResponse.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
