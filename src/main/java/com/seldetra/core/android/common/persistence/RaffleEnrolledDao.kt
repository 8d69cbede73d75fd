/*
 * Declares Room reads, replace-on-conflict inserts and deletes for the raffles_enrolled table.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.raffle.model.RaffleEnrolled
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for the Raffle Enrolled table.
 */
@Dao
interface RaffleEnrolledDao {

  @Query("SELECT * FROM raffles_enrolled")
  suspend fun getRafflesEnrolled(): List<RaffleEnrolled>

  /**
   * Unlike the one-shot read above, this Flow emits the whole table again each time Room sees
   * raffles_enrolled change, so collectors stay current.
   */
  @Query("SELECT * FROM raffles_enrolled")
  fun getRafflesEnrolledAsFlow(): Flow<List<RaffleEnrolled>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertRaffleEnrolled(raffleEnrolled: RaffleEnrolled)

  @Query("DELETE FROM raffles_enrolled where raffles_enrolled.id = :id")
  suspend fun deleteRaffleEnrolled(id: Int)

  /**
   * Returns the count of deleted rows.
   */
  @Query("DELETE FROM raffles_enrolled")
  suspend fun deleteAllRafflesEnrolled(): Int

}
