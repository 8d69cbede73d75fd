/*
 * Hands the given seller profile to the repository's user DAO for insertion.
 */
package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.raffle.model.SellerProfile

internal suspend fun ConsignmentRepository.saveSellerProfile(sellerProfile: SellerProfile) {
    userDao.insertSellerProfile(
        sellerProfile
    )
}
