/*
 * Declares the Room queries for raffle_push_data, which RafflePushDataDao_Impl implements.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.raffle.model.RafflePushData

/**
 * Data Access Object for the RafflePushData table.
 */
@Dao
interface RafflePushDataDao {

  @Query("SELECT * FROM raffle_push_data")
  suspend fun getRafflePushData(): List<RafflePushData>

  /**
   * Replaces any stored row with the same primary key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertRafflePushDate(data: RafflePushData)

  /**
   * Returns how many rows matched raffleId, or 0 if none did.
   */
  @Query("DELETE FROM raffle_push_data WHERE raffle_push_data.raffle_id = :raffleId")
  suspend fun deleteRafflePushDate(raffleId: String): Int

}
