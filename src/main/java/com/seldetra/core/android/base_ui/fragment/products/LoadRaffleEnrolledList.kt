package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

// Mirrors the repository's enrolled raffle list as live data.
internal fun BaseProductDetailViewModel.loadRaffleEnrolledList() = liveData {
    // The repository flow is collected only while this live data has active observers.
    emitSource(raffleRepository.getRaffleEnrolledList().asLiveData())
}
