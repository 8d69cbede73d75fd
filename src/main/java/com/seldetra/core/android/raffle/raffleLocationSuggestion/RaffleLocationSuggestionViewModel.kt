/*
 * Hilt-injected view model holding a raffle repository, which the location suggestion fragment
 * obtains through its viewModels delegate.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.raffle.repo.RaffleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RaffleLocationSuggestionViewModel @Inject constructor(
    private val raffleRepository: RaffleRepository
) : CoroutinesViewModel()
