/*
 * Declares the user and seller profile store. Suspend calls insert profiles, read them by user id
 * and delete them, the two deletes returning an Int, while each AsFlow variant returns a Flow of
 * the list instead of one result.
 */
package com.seldetra.core.android.common.persistence

import com.seldetra.core.android.raffle.model.SellerProfile
import com.seldetra.core.android.raffle.model.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserDao {

  suspend fun insertUserProfile(user: UserProfile)

  suspend fun insertSellerProfile(user: SellerProfile)

  suspend fun getUserProfile(userId: String): List<UserProfile>

  fun getUserProfileAsFlow(userId: String): Flow<List<UserProfile>>

  suspend fun getSellerProfile(userId: String): List<SellerProfile>

  fun getSellerProfileAsFlow(userId: String): Flow<List<SellerProfile>>

  suspend fun deleteAllUser(): Int

  suspend fun deleteAllUserProfiles(): Int
}
