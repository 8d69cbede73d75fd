/*
 * Declares the Room queries for the raffle table, and Room generates their implementation.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.raffle.model.Raffle
import com.seldetra.core.android.raffle.model.RaffleWithStore

/**
 * Data Access Object for the Raffle table.
 */
@Dao
interface RaffleDao {

  @Query("SELECT * FROM raffle")
  suspend fun getRaffles(): List<Raffle>

  /**
   * Reads the same rows as getRaffles but maps them into RaffleWithStore.
   */
  @Query(value = "SELECT * FROM raffle")
  suspend fun getRafflesWithStore(): List<RaffleWithStore>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertRaffle(raffle: Raffle)

  @Query("DELETE FROM raffle where raffle.id = :id")
  suspend fun deleteRaffle(id: Int)

  /**
   * Returns the number of rows removed, whereas deleteRaffle returns nothing.
   */
  @Query("DELETE FROM raffle")
  suspend fun deleteAllRaffles(): Int

}
