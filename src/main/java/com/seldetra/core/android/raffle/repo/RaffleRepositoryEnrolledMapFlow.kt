/*
 * Cold flow: each collect call collects upstream again through a new
 * RaffleRepositoryEnrolledMapCollector, so every upstream emission is filtered and its expired
 * items are deleted.
 */
package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.raffle.model.RaffleEnrolled
import com.seldetra.core.android.raffle.model.RaffleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RaffleRepositoryEnrolledMapFlow(
    private val upstream: Flow<List<RaffleEnrolled>>,
    private val repository: RaffleRepository
) : Flow<List<RaffleItem>> {
    override suspend fun collect(collector: FlowCollector<List<RaffleItem>>) {
        upstream.collect(RaffleRepositoryEnrolledMapCollector(collector, repository))
    }
}
