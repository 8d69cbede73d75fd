/*
 * Implements SearchHistoryDao over a RoomDatabase with fixed SQL on the search_history table. An
 * insert adapter built once in init binds a SearchHistory's four properties, and
 * insertSearchHistoryItem uses it. The other methods prepare their own statement, run it through
 * performSuspending and close it in a finally block. Writes run in transactions, and the single
 * read runs read-only without one.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.search.model.SearchHistory
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier"])
public class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchHistory: EntityInsertAdapter<SearchHistory>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchHistory = object : EntityInsertAdapter<SearchHistory>() {
      // nullif turns an id of 0 into NULL rather than storing 0; any other id is written as given,
      // and OR REPLACE overwrites a conflicting row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `search_history` (`id`,`create_at`,`text`,`email`) VALUES (nullif(?, 0),?,?,?)"

      // All four properties are bound with no null checks, so createAt, bodyText and email must be
      // non-null; bodyText is written to the column named text.
      protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.createAt)
        statement.bindText(3, entity.bodyText)
        statement.bindText(4, entity.email)
      }
    }
  }

  public override suspend fun insertSearchHistoryItem(history: SearchHistory): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchHistory.insert(_connection, history)
  }

  public override suspend fun deleteSearchHistoryItem(text: String): Int {
    val _sql: String = "DELETE FROM search_history WHERE search_history.text = ?"
    // Matches the text column exactly and returns how many rows held that text, 0 when none did.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, text)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLastSearchHistoryItems(): List<SearchHistory> {
    // LIMIT 5 caps the result at five rows, ordered newest first by the stored create_at values,
    // which are written with bindText.
    val _sql: String = "SELECT `search_history`.`id` AS `id`, `search_history`.`create_at` AS `create_at`, `search_history`.`text` AS `text`, `search_history`.`email` AS `email` FROM search_history ORDER BY search_history.create_at DESC LIMIT 5"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices follow the order of the projection above.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfCreateAt: Int = 1
        val _columnIndexOfBodyText: Int = 2
        val _columnIndexOfEmail: Int = 3
        val _result: MutableList<SearchHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistory
          val _tmpId: Int
          // Every column is read without an isNull check, in line with the non-null properties of
          // SearchHistory.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreateAt: String
          _tmpCreateAt = _stmt.getText(_columnIndexOfCreateAt)
          val _tmpBodyText: String
          _tmpBodyText = _stmt.getText(_columnIndexOfBodyText)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          _item = SearchHistory(_tmpId,_tmpCreateAt,_tmpBodyText,_tmpEmail)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllSearchHistory(): Int {
    val _sql: String = "DELETE FROM search_history"
    // Returns the number of rows this DELETE removed, 0 on an empty table.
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
     * No type converters are needed because all four columns are bound directly as text or long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
