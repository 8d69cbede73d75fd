/*
 * Implements WishListShortDao on a RoomDatabase for the wish_list_short table, which holds an
 * integer id and a sku in each row. Inserts use one adapter built in init, and single and list
 * inserts both run read-write inside a transaction. One-off reads run read-only, while the Flow
 * read uses createFlow, which reruns the query whenever wish_list_short changes. Reads name their
 * columns with aliases, so each row is read by fixed position rather than by name lookup.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.product.repo.model.WishListShort
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "RedundantSuppression")
public class WishListShortDao_Impl(
  __db: RoomDatabase,
) : WishListShortDao {
  private val __db: RoomDatabase

  private val insertAdapterOfWishListShort: EntityInsertAdapter<WishListShort>

  init {
    this.__db = __db
    // Replaces on conflict. nullif turns an id of 0 into NULL and writes any other id unchanged,
    // so WishListShort(0, sku) is inserted with a NULL id while WishListShort(7, sku) is written
    // with id 7.
    this.insertAdapterOfWishListShort = object : EntityInsertAdapter<WishListShort>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `wish_list_short` (`id`,`sku`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: WishListShort) {
        // id is bound even when it is 0; the SQL, not this code, decides to store NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.sku)
      }
    }
  }

  public override suspend fun insertWishListShort(wls: WishListShort): Unit {
    return performSuspending(__db, false, true) { _connection ->
        runInsertWishListShort(this, wls, _connection)
      }
  }

  /**
   * The whole list is written in one transaction, so if any element fails, no element from that
   * call is kept.
   */
  public override suspend fun insertWishListShorts(list: List<WishListShort>): Unit {
    return performSuspending(__db, false, true) { _connection ->
        runInsertWishListShorts(this, list, _connection)
      }
  }

  /**
   * The SELECT lists id first and then sku, and the reader depends on that order by index.
   */
  public override suspend fun getWishListShorts(): List<WishListShort> =
      performSuspending(__db, true, false) { _connection ->
        runQueryWishListShorts("SELECT `wish_list_short`.`id` AS `id`, `wish_list_short`.`sku` AS `sku` FROM wish_list_short",
            _connection)
      }

  public override fun getWishListShortsAsFlow(): Flow<List<WishListShort>> =
      createFlow(__db, false, arrayOf("wish_list_short")) { _connection ->
        runQueryWishListShortsFlow("SELECT `wish_list_short`.`id` AS `id`, `wish_list_short`.`sku` AS `sku` FROM wish_list_short",
            _connection)
      }

  /**
   * Returns how many rows had this sku, or 0 when none matched.
   */
  public override suspend fun deleteWishListShort(sku: String): Int =
      performSuspending(__db, false, true) { _connection ->
        runDeleteWishListShortBySku("DELETE FROM wish_list_short WHERE wish_list_short.sku = ?", sku, _connection)
      }

  public override suspend fun deleteAllWishListShorts(): Int = performSuspending(__db, false,
      true) { _connection -> runDeleteAllWishListShorts("DELETE FROM wish_list_short", _connection) }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    private fun runInsertWishListShort(
      `this`: WishListShortDao_Impl,
      wls: WishListShort,
      connection: SQLiteConnection,
    ) {
        `this`.insertAdapterOfWishListShort.insert(connection, wls)
    }

    private fun runInsertWishListShorts(
      `this`: WishListShortDao_Impl,
      list: List<WishListShort>,
      connection: SQLiteConnection,
    ) {
        // One call covers all the elements, each bound and executed in turn on this connection.
        `this`.insertAdapterOfWishListShort.insert(connection, list)
    }

    private fun runQueryWishListShorts(sql: String, connection: SQLiteConnection):
        List<WishListShort> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        val _result: MutableList<WishListShort>
        try {
          _result = mutableListOf<WishListShort>()
          while (_stmt.step()) {
            val _item: WishListShort
            val _tmpId: Int
            // Index 0 is id and index 1 is sku, fixed by the aliased SELECT; the Long is narrowed
            // to Int to fit the entity.
            _tmpId = _stmt.getLong(0).toInt()
            val _tmpSku: String
            _tmpSku = _stmt.getText(1)
            _item = WishListShort(_tmpId,_tmpSku)
            _result.add(_item)
          }
        } finally {
          // Released even when a read throws.
          _stmt.close()
        }
        return _result
    }

    /**
     * Reads rows the same way as runQueryWishListShorts; createFlow calls it again after each
     * change to wish_list_short.
     */
    private fun runQueryWishListShortsFlow(sql: String, connection: SQLiteConnection):
        List<WishListShort> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        val _result: MutableList<WishListShort>
        try {
          _result = mutableListOf<WishListShort>()
          while (_stmt.step()) {
            val _item: WishListShort
            val _tmpId: Int
            _tmpId = _stmt.getLong(0).toInt()
            val _tmpSku: String
            _tmpSku = _stmt.getText(1)
            _item = WishListShort(_tmpId,_tmpSku)
            _result.add(_item)
          }
        } finally {
          _stmt.close()
        }
        return _result
    }

    private fun runDeleteWishListShortBySku(
      sql: String,
      sku: String,
      connection: SQLiteConnection,
    ): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
          var _argIndex: Int = 1
          // The sku is the only placeholder.
          _stmt.bindText(_argIndex, sku)
          _stmt.step()
          // Counted right after step, so the result is the number of rows this DELETE removed.
          return getTotalChangedRows(connection)
        } finally {
          _stmt.close()
        }
    }

    private fun runDeleteAllWishListShorts(sql: String, connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
          _stmt.step()
          return getTotalChangedRows(connection)
        } finally {
          _stmt.close()
        }
    }
  }
}
