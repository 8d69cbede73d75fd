/*
 * Common parent of review view models: extends CoroutinesViewModel and takes a ReviewsRepository
 * in its constructor.
 */
package com.seldetra.core.android.reviews.ui.viewmodel

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.reviews.repo.ReviewsRepository

abstract class ReviewV2BaseViewModel(
    private val reviewsRepository: ReviewsRepository
): CoroutinesViewModel()
