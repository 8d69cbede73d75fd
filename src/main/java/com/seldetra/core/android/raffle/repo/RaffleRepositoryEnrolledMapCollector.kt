/*
 * Turns each list of enrolled raffles into RaffleItems and splits them around a cutoff one day
 * before now. Expired items are deleted through the repository, and only the active ones are
 * emitted downstream. Both try blocks rethrow CancellationException so cancellation still stops
 * collection.
 */
package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.extenstion.convertRaffleTimeToMs
import com.seldetra.core.android.raffle.model.RaffleEnrolled
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

internal class RaffleRepositoryEnrolledMapCollector(
    private val unsafeFlow: FlowCollector<List<RaffleItem>>,
    private val repository: RaffleRepository
): FlowCollector<List<RaffleEnrolled>>{

    override suspend fun emit(value: List<RaffleEnrolled>) {
        unsafeFlow.emit(
            try {
                val enrolledList = value

                // Worked example: at 12:00 today the cutoff is 12:00 yesterday, so a raffle that
                // expired at 10:00 today still counts as active.
                val dateTime =  DateTime.now().minusDays(1).millis

                val enrolledRaffles = enrolledList.map { enrolled->
                    raffleEnrolledToRaffleItem(enrolled)
                }

                // A null expiration falls back to the cutoff itself, which is neither below nor
                // above it. Those items, and items expiring exactly at the cutoff, are neither
                // deleted nor emitted.
                val expired = enrolledRaffles.filter {enrolled ->
                    (enrolled.expirationDateFormatted?.convertRaffleTimeToMs() ?: dateTime) < dateTime
                }

                val active = enrolledRaffles.filter {enrolled ->
                    (enrolled.expirationDateFormatted?.convertRaffleTimeToMs() ?: dateTime )> dateTime
                }

                // Any failure in mapping or time parsing emits an empty list, not an error. A
                // failed delete still lets the active list through.
                try {
                    repository.deleteExpireEnrolledRaffle(expired)
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation is not swallowed as if it were a failed
                    // delete.
                    throw e
                } catch (e: Exception) {
                    // Expired entries remain stored and are deleted on a later emission.
                }

                 active
            }catch (e: CancellationException)
            {
                // Rethrown so that cancellation does not turn into an emitted empty list.
                throw e
            }catch (e: Exception)
            {
                emptyList()
            }
        )
    }
}
