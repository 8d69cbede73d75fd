/*
 * Stores and reads short records of viewed products in the product_viewed_short table through
 * Room's SQLite driver API. Every method runs its SQL inside performSuspending on the shared
 * RoomDatabase. The insert goes through a prebuilt insert adapter. The read and the two deletes
 * prepare a statement, step it and close it in a finally block. Writes run in a transaction, and
 * the read runs read-only.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.product.repo.model.ProductViewedShort
import kotlin.reflect.KClass

/**
 * Implementation of ProductViewedShortDao.
 */
internal class ProductViewedShortDao_Impl(
  private val __db: RoomDatabase
) : ProductViewedShortDao {
  private val __insertAdapterOfProductViewedShort: EntityInsertAdapter<ProductViewedShort> = object : EntityInsertAdapter<ProductViewedShort>() {
    // nullif turns an id of 0 into NULL, so a new entity with id 0 gets a key chosen by SQLite. OR
    // REPLACE overwrites any row that already has the same key.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_viewed_short` (`id`,`sku`) VALUES (nullif(?, 0),?)"

    protected override fun bind(statement: SQLiteStatement, entity: ProductViewedShort) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.sku)
    }
  }

  public override suspend fun insertProductViewed(pvs: ProductViewedShort): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfProductViewedShort.insert(_connection, pvs)
  }

  public override suspend fun getProductViewedShort(): List<ProductViewedShort> {
    val _sql: String = "SELECT `product_viewed_short`.`id` AS `id`, `product_viewed_short`.`sku` AS `sku` FROM product_viewed_short"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ProductViewedShort> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProductViewedShort
          val _tmpId: Int
          // The stored 64-bit integer is narrowed to Int to match the entity's id type.
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpSku: String
          _tmpSku = _stmt.getText(1)
          _item = ProductViewedShort(_tmpId,_tmpSku)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteViewedProduct(sku: String): Int {
    val _sql: String = "DELETE FROM product_viewed_short WHERE product_viewed_short.sku = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sku)
        _stmt.step()
        // Returns how many rows the DELETE removed, for example 0 when no row has that sku.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllViewedProduct(): Int {
    val _sql: String = "DELETE FROM product_viewed_short"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because both columns are plain integer and text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
