/*
 * Provides the paged stream of archived raffle items that the archive page collects, loading them
 * from RaffleArchiveDataSource over the repository eight at a time.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import kotlinx.coroutines.flow.Flow

class RaffleArchiveViewModel(
    private val raffleRepository: RaffleRepository,
) : CoroutinesViewModel() {

    /**
     * The factory builds a new data source each time Paging asks for one, and cachedIn keeps
     * loaded pages in viewModelScope so a new collector reuses them instead of reloading.
     */
    val data: Flow<PagingData<RaffleItem>> = Pager(
        config = PagingConfig(
            pageSize = 8,
            initialLoadSize = 8
        ),
        pagingSourceFactory = { RaffleArchiveDataSource(raffleRepository) }
    ).flow
        .cachedIn(viewModelScope)
}
