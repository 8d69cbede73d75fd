/*
 * Adapts a CouponsRepository to a no-argument Kotlin function. Each invoke passes the stored
 * repository to one of two static CouponsRepository methods, chosen by the kind fixed at
 * construction.
 */
package com.seldetra.core.android.profile.repo;

import kotlin.jvm.functions.Function0;

public final class CouponsRepositoryLambda implements Function0 {
    public final int kind;
    public final CouponsRepository repository;

    public CouponsRepositoryLambda(CouponsRepository couponsRepository, int i) {
        this.kind = i;
        this.repository = couponsRepository;
    }

    @Override
    public final Object invoke() {
        // The kind selects which of the merged lambdas runs.
        switch (this.kind) {
            case 0:
                return CouponsRepository.createActivePagingSource(this.repository);
            // Any kind other than 0, negatives included, lands here.
            default:
                return CouponsRepository.createHistoryPagingSource(this.repository);
        }
    }
}
