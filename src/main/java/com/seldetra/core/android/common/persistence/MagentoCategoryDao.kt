/*
 * Room access for magento_category, supporting reading all rows, inserting a list that replaces
 * conflicting rows, and a full refresh. updateMagentoCategories deletes every category and then
 * inserts the given list in one transaction, so categories missing from the new list are removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.seldetra.core.android.product.repo.model.MagentoCategory

@Dao
interface MagentoCategoryDao {
    @Query("SELECT * FROM magento_category")
    suspend fun getMagentoCategory(): List<MagentoCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMagentoCategories(magentoCategory: List<MagentoCategory>)

    /**
     * An empty list leaves the table empty. If the insert fails, the delete is rolled back.
     */
    @Transaction
    suspend fun updateMagentoCategories(magentoCategory: List<MagentoCategory>) {
        deleteAllCategories()
        insertMagentoCategories(magentoCategory)
    }

    /**
     * Returns the number of category rows removed.
     */
    @Query("DELETE FROM magento_category")
    suspend fun deleteAllCategories(): Int
}
