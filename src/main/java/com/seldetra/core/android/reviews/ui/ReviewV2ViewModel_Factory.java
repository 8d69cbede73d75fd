package com.seldetra.core.android.reviews.ui;

import com.seldetra.core.android.reviews.repo.ReviewsRepository;

import pp.c_2;

/**
 * Builds a new ReviewV2ViewModel on each get(). The repository comes from its provider at that
 * moment, so view models share it only if the provider does.
 */
public final class ReviewV2ViewModel_Factory implements c_2 {
    private final c_2 reviewsRepositoryProvider;

    private ReviewV2ViewModel_Factory(c_2 reviewsRepositoryProvider) {
        this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    }

    @Override
    public ReviewV2ViewModel get() {
        return newInstance((ReviewsRepository) this.reviewsRepositoryProvider.get());
    }

    public static ReviewV2ViewModel_Factory create(c_2 reviewsRepositoryProvider) {
        return new ReviewV2ViewModel_Factory(reviewsRepositoryProvider);
    }

    public static ReviewV2ViewModel newInstance(ReviewsRepository reviewsRepository) {
        return new ReviewV2ViewModel(reviewsRepository);
    }
}
