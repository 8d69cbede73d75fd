/*
 * Declares access to the wish_list_short table: inserts that replace conflicting rows, a
 * full-table read as a one-off list or as a Flow, and deletes by sku or of every row, where each
 * delete returns the number of rows removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.product.repo.model.WishListShort
import kotlinx.coroutines.flow.Flow

@Dao
interface WishListShortDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWishListShort(wls: WishListShort)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWishListShorts(list: List<WishListShort>)

    @Query("SELECT * FROM wish_list_short")
    suspend fun getWishListShorts(): List<WishListShort>

    @Query("SELECT * FROM wish_list_short")
    fun getWishListShortsAsFlow(): Flow<List<WishListShort>>

    /**
     * Removes every row whose sku matches and returns 0 when none match.
     */
    @Query("DELETE FROM wish_list_short WHERE wish_list_short.sku = :sku")
    suspend fun deleteWishListShort(sku: String): Int

    @Query("DELETE FROM wish_list_short")
    suspend fun deleteAllWishListShorts(): Int
}
