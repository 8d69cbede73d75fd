/*
 * Room data access for three tables: enrollment rows, their steps, and challenges, with steps and
 * challenges tied to an enrollment through greenRewardsId. Inserts, lookups, updates and deletes
 * are single annotated statements. The two transactional helpers first empty a whole table and
 * then insert one row, so the enrollment or challenge table afterwards holds just that row.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps

@Dao
interface GreenRewardsDao {
    /**
     * With no conflict strategy given, Room uses abort, so inserting a row whose key already
     * exists throws; the Long returned is the new row id.
     */
    @Insert
    suspend fun insertGreenRewards(rewards: GreenRewards) : Long

    @Insert
    suspend fun insetGreenRewardsStep(steps: List<GreenRewardsSteps>)

    @Insert
    suspend fun insertGreenRewardsChallenge(challenge: GreenRewardsChallenge) : Long

    @Query("SELECT * FROM green_rewards_enroll WHERE id = :id ")
    suspend fun getGreenRewardsEnroll(id: String): List<GreenRewards>

    @Query("SELECT * FROM green_rewards_steps WHERE greenRewardsId = :id ")
    suspend fun getGreenRewardsSteps(id: String): List<GreenRewardsSteps>

    @Query("SELECT * FROM green_rewards_challenge WHERE greenRewardsId = :id ")
    suspend fun getGreenRewardsChallenges(id: String): List<GreenRewardsChallenge>

    @Update
    suspend fun updateGreenRewards(vararg rewards: GreenRewards)

    @Update
    suspend fun updateGreenRewardsStep(vararg steps: GreenRewardsSteps)

    /**
     * This calls the no-argument deleteGreenRewards overload, so every enrollment row is removed,
     * not just the one matching rewards. The transaction rolls the delete back if the insert
     * fails. Step rows are left as they are.
     */
    @Transaction
    suspend fun updateAllGreensRewards(rewards: GreenRewards) {
        deleteGreenRewards()
        insertGreenRewards(rewards)
    }

    /**
     * Every challenge row is cleared before the single challenge is inserted, inside one
     * transaction.
     */
    @Transaction
    suspend fun updateAllGreensRewardsChallenges(challenge: GreenRewardsChallenge) {
        deleteGreenRewardsChallenges()
        insertGreenRewardsChallenge(challenge)
    }

    /**
     * Returns how many rows were deleted, which is 0 when no row has this id.
     */
    @Query("DELETE FROM green_rewards_enroll WHERE id = :id")
    suspend fun deleteGreenRewards(id: String) : Int

    @Query("DELETE FROM green_rewards_enroll")
    suspend fun deleteGreenRewards() : Int

    @Query("DELETE FROM green_rewards_challenge")
    suspend fun deleteGreenRewardsChallenges() : Int

    @Query("DELETE FROM green_rewards_steps WHERE greenRewardsId = :id")
    suspend fun deleteGreenRewardsSteps(id: String) : Int

    @Query("DELETE FROM green_rewards_steps")
    suspend fun deleteGreenRewardsSteps() : Int
}
