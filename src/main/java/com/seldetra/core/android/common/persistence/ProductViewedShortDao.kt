/*
 * Declares Room access to product_viewed_short: an insert that replaces on conflict, a read of all
 * rows, and deletes by sku or of every row.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.product.repo.model.ProductViewedShort

@Dao
public interface ProductViewedShortDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertProductViewed(product: ProductViewedShort)

  @Query("SELECT * FROM product_viewed_short")
  public suspend fun getProductViewedShort(): List<ProductViewedShort>

  /**
   * Returns how many rows were removed, so 0 means no row had that sku.
   */
  @Query("DELETE FROM product_viewed_short WHERE product_viewed_short.sku = :sku")
  public suspend fun deleteViewedProduct(sku: String): Int

  @Query("DELETE FROM product_viewed_short")
  public suspend fun deleteAllViewedProduct(): Int
}
