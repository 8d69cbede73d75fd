/*
 * Declares the store table's operations: single and list inserts that replace conflicting rows, a
 * read of every row, and a delete-all that returns the number of rows removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.store.model.Store

@Dao
interface StoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStore(stores: Store)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStores(stores: List<Store>)

    @Query("SELECT * FROM store")
    suspend fun getStores(): List<Store>

    @Query("DELETE FROM store")
    suspend fun deleteAllStores() : Int
}
