/*
 * Declares the Room queries that read, write and clear rows of the sale_token table.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.seldetra.core.android.raffle.model.SalesToken

/**
 * Data Access Object for the Sales Token table.
 */
@Dao
interface SalesTokenDao {

  @Query("SELECT * FROM sale_token")
  suspend fun getSalesTokens(): List<SalesToken>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertSalesToken(salesToken: SalesToken)

  @Query("DELETE FROM sale_token where sale_token.id = :id")
  suspend fun deleteSalesToken(id: Int): Int

  @Query("DELETE FROM sale_token")
  suspend fun deleteAllSalesTokens(): Int


  /**
   * This is not a suspend function, so it runs on the caller's thread. Each passed token updates
   * the row with its primary key, and REPLACE resolves constraint conflicts by replacing the
   * clashing row.
   */
  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun updateSalesToken(vararg salesToken: SalesToken)
}
