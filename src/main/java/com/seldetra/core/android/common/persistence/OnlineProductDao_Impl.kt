/*
 * Implements OnlineProductDao against a RoomDatabase for the online_product table. The constructor
 * builds an insert adapter and an update adapter once. Each write method hands them a connection
 * from performSuspending in a writable transaction, while reads borrow a read-only connection with
 * no transaction. Both adapters bind the same ten columns in the same order, id through
 * sales_token_state, so a change to the columns must be made in both bind methods and in both read
 * paths. Reads turn SQL NULL into Kotlin null for every column except id.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.OnlineProduct
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class OnlineProductDao_Impl(
  __db: RoomDatabase,
) : OnlineProductDao {
  /**
   * Every method shares this database, and each call takes its own connection from it through
   * performSuspending.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfOnlineProduct: EntityInsertAdapter<OnlineProduct>

  /**
   * These adapters are reused across calls. Each one builds its SQL from createQuery and fills the
   * placeholders through bind for every entity.
   */
  private val __updateAdapterOfOnlineProduct: EntityDeleteOrUpdateAdapter<OnlineProduct>
  init {
    this.__db = __db
    this.__insertAdapterOfOnlineProduct = object : EntityInsertAdapter<OnlineProduct>() {
      // The first placeholder is wrapped in nullif, so an id of 0 is stored as NULL and SQLite
      // assigns a fresh key when id is an INTEGER PRIMARY KEY. A nonzero id that matches an
      // existing row, or any other clash on a key or unique column, deletes that row and inserts
      // this one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `online_product` (`id`,`parent_sku`,`title`,`selected_size`,`code`,`date_release`,`product_sku`,`brand`,`image`,`sales_token_state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OnlineProduct) {
        // id is non-null and is bound as a number. The other nine values bind NULL when the
        // property is null.
        statement.bindLong(1, entity.id.toLong())
        if (entity.parentSku == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.parentSku!!)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.title!!)
        }
        if (entity.selectedSize == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.selectedSize!!)
        }
        if (entity.code == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.code!!)
        }
        if (entity.dateRelease == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.dateRelease!!)
        }
        if (entity.productSku == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.productSku!!)
        }
        if (entity.brand == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.brand!!)
        }
        if (entity.image == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.image!!)
        }
        if (entity.salesTokenState == null) {
          statement.bindNull(10)
        } else {
          // salesTokenState is widened from Int to Long for binding, and the reads narrow it back
          // with toInt.
          statement.bindLong(10, entity.salesTokenState!!.toLong())
        }
      }
    }
    this.__updateAdapterOfOnlineProduct = object : EntityDeleteOrUpdateAdapter<OnlineProduct>() {
      // OR ABORT means a constraint clash with another row stops the statement with an error
      // instead of replacing that row. The WHERE clause uses parameter 11, which takes the same id
      // written to parameter 1, so the key itself is left unchanged.
      protected override fun createQuery(): String = "UPDATE OR ABORT `online_product` SET `id` = ?,`parent_sku` = ?,`title` = ?,`selected_size` = ?,`code` = ?,`date_release` = ?,`product_sku` = ?,`brand` = ?,`image` = ?,`sales_token_state` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OnlineProduct) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.parentSku == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.parentSku!!)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.title!!)
        }
        if (entity.selectedSize == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.selectedSize!!)
        }
        if (entity.code == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.code!!)
        }
        if (entity.dateRelease == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.dateRelease!!)
        }
        if (entity.productSku == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.productSku!!)
        }
        if (entity.brand == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.brand!!)
        }
        if (entity.image == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.image!!)
        }
        if (entity.salesTokenState == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.salesTokenState!!.toLong())
        }
        // The WHERE key is bound last. An id with no matching row updates nothing and raises no
        // error.
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  public override suspend fun insertOnlineRequest(product: OnlineProduct): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOnlineProduct.insert(_connection, product)
  }

  /**
   * handleMultiple runs the UPDATE once per element inside one transaction. If one update aborts,
   * the exception rolls back the earlier ones. The changed-row count is dropped because this
   * method returns Unit.
   */
  public override suspend fun updateOnlineProduct(products: Array<OnlineProduct>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfOnlineProduct.handleMultiple(_connection, products)
  }

  public override suspend fun deleteAllRequests(): Int {
    val _sql: String = "DELETE FROM online_product"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Returns the number of rows the DELETE just removed, taken from this connection's change
        // count. An empty table gives 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteRequest(id: Int): Int {
    val _sql: String = "DELETE FROM online_product WHERE online_product.id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only parameter is the id. If no row has that id, the call returns 0 rather than
        // failing.
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOnlineRequests(): List<OnlineProduct> {
    val _sql: String = "SELECT `online_product`.`id` AS `id`, `online_product`.`parent_sku` AS `parent_sku`, `online_product`.`title` AS `title`, `online_product`.`selected_size` AS `selected_size`, `online_product`.`code` AS `code`, `online_product`.`date_release` AS `date_release`, `online_product`.`product_sku` AS `product_sku`, `online_product`.`brand` AS `brand`, `online_product`.`image` AS `image`, `online_product`.`sales_token_state` AS `sales_token_state` FROM online_product"
    // The statement is closed in finally, so it is released even if step or row mapping throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // buildList collects rows until step returns false, so an empty table yields an empty
        // list.
        buildList {
          while (_stmt.step()) {
            val _item: OnlineProduct
            val _tmpId: Int
            // Columns are read by position 0 to 9, which matches the order of the aliased SELECT
            // list above. Reordering that list means changing every index here. id is read as a
            // Long and narrowed to Int.
            _tmpId = _stmt.getLong(0).toInt()
            val _tmpParentSku: String?
            if (_stmt.isNull(1)) {
              _tmpParentSku = null
            } else {
              _tmpParentSku = _stmt.getText(1)
            }
            val _tmpTitle: String?
            if (_stmt.isNull(2)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(2)
            }
            val _tmpSelectedSize: String?
            if (_stmt.isNull(3)) {
              _tmpSelectedSize = null
            } else {
              _tmpSelectedSize = _stmt.getText(3)
            }
            val _tmpCode: String?
            if (_stmt.isNull(4)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(4)
            }
            val _tmpDateRelease: String?
            if (_stmt.isNull(5)) {
              _tmpDateRelease = null
            } else {
              _tmpDateRelease = _stmt.getText(5)
            }
            val _tmpProductSku: String?
            if (_stmt.isNull(6)) {
              _tmpProductSku = null
            } else {
              _tmpProductSku = _stmt.getText(6)
            }
            val _tmpBrand: String?
            if (_stmt.isNull(7)) {
              _tmpBrand = null
            } else {
              _tmpBrand = _stmt.getText(7)
            }
            val _tmpImage: String?
            if (_stmt.isNull(8)) {
              _tmpImage = null
            } else {
              _tmpImage = _stmt.getText(8)
            }
            val _tmpSalesTokenState: Int?
            if (_stmt.isNull(9)) {
              _tmpSalesTokenState = null
            } else {
              _tmpSalesTokenState = _stmt.getLong(9).toInt()
            }
            _item = OnlineProduct(_tmpId,_tmpParentSku,_tmpTitle,_tmpSelectedSize,_tmpCode,_tmpDateRelease,_tmpProductSku,_tmpBrand,_tmpImage,_tmpSalesTokenState)
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOnlineRequest(parentSku: String): OnlineProduct? {
    // SELECT * leaves the column order to the table definition, which is why the indexes below are
    // looked up by name instead of fixed positions.
    val _sql: String = "SELECT * FROM online_product WHERE online_product.parent_sku = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // parentSku is bound as text to the only placeholder. The query compares with =, so a row
        // whose parent_sku is NULL never matches.
        _stmt.bindText(_argIndex, parentSku)
        // Each lookup throws if the result lacks that column, so a table missing any of these ten
        // columns makes the call fail before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParentSku: Int = getColumnIndexOrThrow(_stmt, "parent_sku")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSelectedSize: Int = getColumnIndexOrThrow(_stmt, "selected_size")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfDateRelease: Int = getColumnIndexOrThrow(_stmt, "date_release")
        val _columnIndexOfProductSku: Int = getColumnIndexOrThrow(_stmt, "product_sku")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSalesTokenState: Int = getColumnIndexOrThrow(_stmt, "sales_token_state")
        val _result: OnlineProduct?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpParentSku: String?
          if (_stmt.isNull(_columnIndexOfParentSku)) {
            _tmpParentSku = null
          } else {
            _tmpParentSku = _stmt.getText(_columnIndexOfParentSku)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSelectedSize: String?
          if (_stmt.isNull(_columnIndexOfSelectedSize)) {
            _tmpSelectedSize = null
          } else {
            _tmpSelectedSize = _stmt.getText(_columnIndexOfSelectedSize)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpDateRelease: String?
          if (_stmt.isNull(_columnIndexOfDateRelease)) {
            _tmpDateRelease = null
          } else {
            _tmpDateRelease = _stmt.getText(_columnIndexOfDateRelease)
          }
          val _tmpProductSku: String?
          if (_stmt.isNull(_columnIndexOfProductSku)) {
            _tmpProductSku = null
          } else {
            _tmpProductSku = _stmt.getText(_columnIndexOfProductSku)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSalesTokenState: Int?
          if (_stmt.isNull(_columnIndexOfSalesTokenState)) {
            _tmpSalesTokenState = null
          } else {
            _tmpSalesTokenState = _stmt.getLong(_columnIndexOfSalesTokenState).toInt()
          }
          _result = OnlineProduct(_tmpId,_tmpParentSku,_tmpTitle,_tmpSelectedSize,_tmpCode,_tmpDateRelease,_tmpProductSku,_tmpBrand,_tmpImage,_tmpSalesTokenState)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The empty list means none of these columns needs a type converter, since every value is bound
   * and read as text or integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
