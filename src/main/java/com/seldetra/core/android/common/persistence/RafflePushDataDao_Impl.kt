/*
 * Persists push data for raffles in the raffle_push_data table through Room's SQLite driver API.
 * Inserts go through an insert adapter whose bind step writes each field to its numbered
 * placeholder. The read walks the result set column by column back into RafflePushData, and the
 * delete binds the raffle id and reports the changed row count. The state enum is stored as its
 * name through a private pair of converter functions, so both directions must list the same
 * constants. All statements run inside performSuspending on the shared database, with writes in a
 * transaction.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import kotlin.reflect.KClass

internal class RafflePushDataDao_Impl(
  private val __db: RoomDatabase
) : RafflePushDataDao {
  /**
   * Built once and reused for every insert; the column order in its SQL fixes the placeholder
   * indexes 1 to 10 that bind uses.
   */
  private val __insertAdapterOfRafflePushData: EntityInsertAdapter<RafflePushData> = object : EntityInsertAdapter<RafflePushData>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `raffle_push_data` (`raffle_id`,`state`,`title`,`message`,`type`,`user_id`,`token`,`token_for_buy`,`create_at`,`expiration_date`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(
      statement: SQLiteStatement,
      entity: RafflePushData,
    ) {
      // raffleID is the only field bound without a null check, since it is typed as a non-null
      // String.
      statement.bindText(1, entity.raffleID)
      // Absent nullable fields are bound as SQL NULL, so reading them back gives null. state is
      // written as its constant name, so CONFIRMED becomes the text CONFIRMED.
      val _tmpState: RafflePushState? = entity.state
      if (_tmpState == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, __RafflePushState_enumToString(_tmpState))
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitle)
      }
      val _tmpMessage: String? = entity.message
      if (_tmpMessage == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpMessage)
      }
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpType)
      }
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpUserId)
      }
      val _tmpToken: String? = entity.token
      if (_tmpToken == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpToken)
      }
      val _tmpTokenForBuy: String? = entity.tokenForBuy
      if (_tmpTokenForBuy == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpTokenForBuy)
      }
      // Timestamps are stored unchanged as integers.
      val _tmpCreateAt: Long? = entity.createAt
      if (_tmpCreateAt == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpCreateAt)
      }
      val _tmpExpirationDate: Long? = entity.expirationDate
      if (_tmpExpirationDate == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpExpirationDate)
      }
    }
  }

  public override suspend fun insertRafflePushDate(data: RafflePushData): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfRafflePushData.insert(_connection, data)
  }

  public override suspend fun getRafflePushData(): List<RafflePushData> {
    val _sql: String = "SELECT `raffle_push_data`.`raffle_id` AS `raffle_id`, `raffle_push_data`.`state` AS `state`, `raffle_push_data`.`title` AS `title`, `raffle_push_data`.`message` AS `message`, `raffle_push_data`.`type` AS `type`, `raffle_push_data`.`user_id` AS `user_id`, `raffle_push_data`.`token` AS `token`, `raffle_push_data`.`token_for_buy` AS `token_for_buy`, `raffle_push_data`.`create_at` AS `create_at`, `raffle_push_data`.`expiration_date` AS `expiration_date` FROM raffle_push_data"
    // Opens the connection read-only and without a transaction, since the query only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<RafflePushData> = mutableListOf()
        // Each step moves to the next row. Column indexes 0 to 9 follow the order of the select
        // list above, not the table definition.
        while (_stmt.step()) {
          val _item: RafflePushData
          val _tmpRaffleID: String
          _tmpRaffleID = _stmt.getText(0)
          val _tmpState: RafflePushState?
          if (_stmt.isNull(1)) {
            _tmpState = null
          } else {
            // An unknown text in state makes the converter throw, which aborts the whole read; the
            // finally block still closes the statement.
            _tmpState = __RafflePushState_stringToEnum(_stmt.getText(1))
          }
          val _tmpTitle: String?
          if (_stmt.isNull(2)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(2)
          }
          val _tmpMessage: String?
          if (_stmt.isNull(3)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(3)
          }
          val _tmpType: String?
          if (_stmt.isNull(4)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(4)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(5)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(5)
          }
          val _tmpToken: String?
          if (_stmt.isNull(6)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(6)
          }
          val _tmpTokenForBuy: String?
          if (_stmt.isNull(7)) {
            _tmpTokenForBuy = null
          } else {
            _tmpTokenForBuy = _stmt.getText(7)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(8)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(8)
          }
          val _tmpExpirationDate: Long?
          if (_stmt.isNull(9)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getLong(9)
          }
          // Arguments go positionally into the RafflePushData constructor, in the same order as
          // the selected columns.
          _item =
              RafflePushData(_tmpRaffleID,_tmpState,_tmpTitle,_tmpMessage,_tmpType,_tmpUserId,_tmpToken,_tmpTokenForBuy,_tmpCreateAt,_tmpExpirationDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteRafflePushDate(raffleId: String): Int {
    val _sql: String = "DELETE FROM raffle_push_data WHERE raffle_push_data.raffle_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, raffleId)
        _stmt.step()
        // Reports the rows this DELETE removed, using SQLite's change count on the same
        // connection; for example, 1 when one row had that raffle id.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when covers each constant without an else, so adding a constant to RafflePushState stops
   * this from compiling until a mapping is added.
   */
  private fun __RafflePushState_enumToString(_value: RafflePushState): String = when (_value) {
    RafflePushState.IN_PROCESSING -> "IN_PROCESSING"
    RafflePushState.CONFIRMED -> "CONFIRMED"
  }

  /**
   * Reverses the mapping above. The match is exact and case-sensitive, so a lower-case confirmed
   * throws IllegalArgumentException.
   */
  private fun __RafflePushState_stringToEnum(_value: String): RafflePushState = when (_value) {
    "IN_PROCESSING" -> RafflePushState.IN_PROCESSING
    "CONFIRMED" -> RafflePushState.CONFIRMED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Reports no type converter classes, since the private functions above handle the enum.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
