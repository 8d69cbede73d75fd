/*
 * Declares the Room queries for the online_product table, which OnlineProductDao_Impl carries out
 * by binding and mapping rows column by column.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.seldetra.core.android.raffle.model.OnlineProduct

@Dao
public interface OnlineProductDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertOnlineRequest(product: OnlineProduct)

  /**
   * Each product is matched to a row by its primary key. A product whose key is not in the table
   * changes nothing.
   */
  @Update
  public suspend fun updateOnlineProduct(products: Array<OnlineProduct>)

  /**
   * Both deletes return the number of rows removed, which is 0 when nothing matched.
   */
  @Query("DELETE FROM online_product")
  public suspend fun deleteAllRequests(): Int

  @Query("DELETE FROM online_product WHERE online_product.id = :id")
  public suspend fun deleteRequest(id: Int): Int

  @Query("SELECT * FROM online_product")
  public suspend fun getOnlineRequests(): List<OnlineProduct>

  @Query("SELECT * FROM online_product WHERE online_product.parent_sku = :parentSku")
  public suspend fun getOnlineRequest(parentSku: String): OnlineProduct?
}
