/*
 * Room access for cached address items in loqate_retrieve_item, with lookup by id and an insert
 * that replaces a conflicting row.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem

@Dao
interface LoqateRetrieveItemDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM loqate_retrieve_item WHERE id = :id")
    suspend fun getLoqateRetrieveItem(id: String): LoqateRetrieveItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLoqateRetrieveItem(loqateRetrieveItems: LoqateRetrieveItem)
}
