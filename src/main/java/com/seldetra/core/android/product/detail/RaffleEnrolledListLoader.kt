package com.seldetra.core.android.product.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData

internal class RaffleEnrolledListLoader(
    private val viewModel: ProductDetailViewModel
) {
    // Hands the enrolled raffle list flow to the live data scope as its source.
    suspend operator fun <T> invoke(scope: LiveDataScope<T>) {
        // The cast is unchecked, so callers must use a scope whose T matches the element type of
        // the enrolled raffle list.
        @Suppress("UNCHECKED_CAST")
        scope.emitSource(viewModel.raffleRepository.getRaffleEnrolledList().asLiveData() as LiveData<T>)
    }
}
