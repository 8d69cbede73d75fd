/*
 * Implements NotifyProductDao on a RoomDatabase. Writes go through one insert adapter built in the
 * constructor. Reads run a fixed SELECT and map each row into a NotifyProduct. Every call borrows
 * a connection through performSuspending, so callers must be inside a coroutine.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.product.model.NotifyProduct
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class NotifyProductDao_Impl(
  __db: RoomDatabase,
) : NotifyProductDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNotifyProduct: EntityInsertAdapter<NotifyProduct>
  init {
    this.__db = __db
    this.__insertAdapterOfNotifyProduct = object : EntityInsertAdapter<NotifyProduct>() {
      // Parameter 1 is sku and parameter 2 is date. If a row clashes on a key or unique column,
      // that row is deleted and this one is inserted in its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `notify_product` (`sku`,`date`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotifyProduct) {
        statement.bindText(1, entity.sku)
        if (entity.date == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.date!!)
        }
      }
    }
  }

  /**
   * The flags false, true ask for a writable connection inside a transaction.
   */
  public override suspend fun insertNotifyProduct(product: NotifyProduct): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotifyProduct.insert(_connection, product)
  }

  public override suspend fun getNotifyProducts(): List<NotifyProduct> {
    val _sql: String = "SELECT `notify_product`.`sku` AS `sku`, `notify_product`.`date` AS `date` FROM notify_product"
    // This read uses a read-only connection with no transaction. The list is empty when the table
    // has no rows, and the statement is closed in finally even if mapping a row throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        buildList {
          while (_stmt.step()) {
            val _item: NotifyProduct
            val _tmpSku: String
            _tmpSku = _stmt.getText(0)
            val _tmpDate: String?
            if (_stmt.isNull(1)) {
              _tmpDate = null
            } else {
              _tmpDate = _stmt.getText(1)
            }
            _item = NotifyProduct(_tmpSku,_tmpDate)
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
