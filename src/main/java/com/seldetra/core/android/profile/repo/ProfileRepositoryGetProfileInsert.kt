/*
 * Passes the given UserProfile straight to userDao.insertUserProfile with no other work.
 */
package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.raffle.model.UserProfile

internal suspend fun ProfileRepository.insertProfileFromGet(userProfileDBO: UserProfile) {
    userDao.insertUserProfile(userProfileDBO)
}
