/*
 * Supplies ReviewV2ReviewsViewModel to Dagger. create wraps a repository provider, and each get
 * fetches a repository and builds a new view model through newInstance.
 */
package com.seldetra.core.android.reviews.ui.viewmodel;

import com.seldetra.core.android.reviews.repo.ReviewsRepository;

import dagger.internal.Provider;

public final class ReviewV2ReviewsViewModel_Factory implements Provider {
    /**
     * Untyped, so get casts its result to ReviewsRepository; a provider of another type throws
     * ClassCastException there.
     */
    private final Provider reviewsRepositoryProvider;

    private ReviewV2ReviewsViewModel_Factory(Provider provider) {
        this.reviewsRepositoryProvider = provider;
    }

    public static ReviewV2ReviewsViewModel_Factory create(Provider provider) {
        return new ReviewV2ReviewsViewModel_Factory(provider);
    }

    /**
     * Returns a new instance on every call.
     */
    public static ReviewV2ReviewsViewModel newInstance(ReviewsRepository reviewsRepository) {
        return new ReviewV2ReviewsViewModel(reviewsRepository);
    }

    @Override
    public ReviewV2ReviewsViewModel get() {
        return newInstance((ReviewsRepository) this.reviewsRepositoryProvider.get());
    }
}
