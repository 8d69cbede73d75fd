/*
 * Declares Room access to the notify_product table: read all rows, and insert one NotifyProduct,
 * replacing any row it clashes with on a key.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.product.model.NotifyProduct

public interface NotifyProductDao {
    @Query(value = "SELECT * FROM notify_product")
    public abstract suspend fun getNotifyProducts(): List<NotifyProduct>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract suspend fun insertNotifyProduct(notifyProduct: NotifyProduct)
}
