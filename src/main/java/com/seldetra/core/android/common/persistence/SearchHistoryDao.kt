/*
 * Declares the queries on search_history: inserts replace on conflict, the deletes return how many
 * rows they removed, and the read returns the five latest entries by create_at.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.search.model.SearchHistory

@Dao
interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistoryItem(history: SearchHistory)

    @Query("DELETE FROM search_history WHERE search_history.text = :text")
    suspend fun deleteSearchHistoryItem(text: String): Int

    /**
     * Returns at most five rows, newest create_at first; an empty table gives an empty list.
     */
    @Query("SELECT * FROM search_history ORDER BY search_history.create_at DESC LIMIT 5")
    suspend fun getLastSearchHistoryItems(): List<SearchHistory>

    @Query("DELETE FROM search_history")
    suspend fun deleteAllSearchHistory(): Int
}
