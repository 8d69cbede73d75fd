/*
 * Implements SalesTokenDao over a RoomDatabase by running fixed SQL against the sales_token table
 * on connections handed out by performSuspending or performBlocking. Two adapters are built once
 * in init. They hold the insert and update statements and bind a SalesToken's 17 properties to
 * them in column order, and insertSalesToken and updateSalesToken pass entities to them.
 * getSalesTokens reads every row back into SalesToken objects, and the two delete methods report
 * how many rows they removed. Every write runs in a transaction, the read runs read-only without
 * one, and each statement prepared here is closed in a finally block.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.SalesToken
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier"])
public class SalesTokenDao_Impl(
  __db: RoomDatabase,
) : SalesTokenDao {
  /**
   * Database that every method runs against; the adapters keep no connection of their own and
   * receive one on each call.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter that holds the INSERT OR REPLACE statement and the binding of all 17 columns;
   * in this class only insertSalesToken uses it.
   */
  private val __insertAdapterOfSalesToken: EntityInsertAdapter<SalesToken>

  /**
   * Update adapter whose statement matches a row by id; in this class only updateSalesToken uses
   * it.
   */
  private val __updateAdapterOfSalesToken: EntityDeleteOrUpdateAdapter<SalesToken>
  init {
    this.__db = __db
    this.__insertAdapterOfSalesToken = object : EntityInsertAdapter<SalesToken>() {
      // nullif(?, 0) turns a bound id of 0 into NULL instead of storing 0, and any other id is
      // written as given. OR REPLACE then removes a conflicting row rather than failing, so a
      // second insert with id 7 overwrites the stored row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `sales_token` (`id`,`title`,`message`,`raffle_id`,`type`,`user_id`,`token_for_buy`,`st_push_massage`,`st_push_message_short`,`is_show_banner`,`sku`,`expiration_date`,`finish_alert_timeout`,`is_online`,`finish_alert_message`,`image`,`configurable_sku`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and must follow the column list in createQuery exactly: position
      // 1 is id and 17 is configurable_sku. A null property is bound as SQL NULL rather than
      // skipped, so under REPLACE it clears whatever the old row held.
      protected override fun bind(statement: SQLiteStatement, entity: SalesToken) {
        // id is a non-null Int and is widened to Long with no null check.
        statement.bindLong(1, entity.id.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMessage)
        }
        val _tmpRaffleId: String? = entity.raffleId
        if (_tmpRaffleId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRaffleId)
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
        val _tmpTokenForBuy: String? = entity.tokenForBuy
        if (_tmpTokenForBuy == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTokenForBuy)
        }
        // salesTokenPushMessage goes to the column spelled st_push_massage, which is the name the
        // insert, update and select all use.
        val _tmpSalesTokenPushMessage: String? = entity.salesTokenPushMessage
        if (_tmpSalesTokenPushMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSalesTokenPushMessage)
        }
        val _tmpSalesTokenPushMessageShort: String? = entity.salesTokenPushMessageShort
        if (_tmpSalesTokenPushMessageShort == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSalesTokenPushMessageShort)
        }
        // SQLite has no boolean type, so isShowBanner is stored as 1 for true, 0 for false and
        // NULL when unset; getSalesTokens reverses this mapping.
        val _tmp: Int?
        val _tmp_1: Boolean? = entity.isShowBanner
        if (_tmp_1 == null) {
          _tmp = null
        } else {
          _tmp = if (_tmp_1) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp.toLong())
        }
        val _tmpSku: String? = entity.sku
        if (_tmpSku == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSku)
        }
        val _tmpExpirationDate: String? = entity.expirationDate
        if (_tmpExpirationDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpExpirationDate)
        }
        // finishAlertTimeout is an Int widened to Long for bindLong; null is kept as NULL, not 0.
        val _tmpFinishAlertTimeout: Int? = entity.finishAlertTimeout
        if (_tmpFinishAlertTimeout == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpFinishAlertTimeout.toLong())
        }
        // isOnline uses the same 1/0/NULL encoding as isShowBanner.
        val _tmp_2: Int?
        val _tmp_3: Boolean? = entity.isOnline
        if (_tmp_3 == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmp_3) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_2.toLong())
        }
        val _tmpFinishAlertMessage: String? = entity.finishAlertMessage
        if (_tmpFinishAlertMessage == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpFinishAlertMessage)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpImage)
        }
        val _tmpConfigurableSKU: String? = entity.configurableSKU
        if (_tmpConfigurableSKU == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpConfigurableSKU)
        }
      }
    }
    this.__updateAdapterOfSalesToken = object : EntityDeleteOrUpdateAdapter<SalesToken>() {
      // UPDATE OR ABORT makes any constraint conflict abort this statement with an error instead
      // of replacing rows. Rows are matched only by id, and id is both set and matched, so an
      // update never changes a token's id. A token whose id is absent from the table changes
      // nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `sales_token` SET `id` = ?,`title` = ?,`message` = ?,`raffle_id` = ?,`type` = ?,`user_id` = ?,`token_for_buy` = ?,`st_push_massage` = ?,`st_push_message_short` = ?,`is_show_banner` = ?,`sku` = ?,`expiration_date` = ?,`finish_alert_timeout` = ?,`is_online` = ?,`finish_alert_message` = ?,`image` = ?,`configurable_sku` = ? WHERE `id` = ?"

      // Binds the same 17 values in the same order as the insert adapter, plus the WHERE id as
      // parameter 18, so a column change has to be made in both blocks.
      protected override fun bind(statement: SQLiteStatement, entity: SalesToken) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMessage)
        }
        val _tmpRaffleId: String? = entity.raffleId
        if (_tmpRaffleId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRaffleId)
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
        val _tmpTokenForBuy: String? = entity.tokenForBuy
        if (_tmpTokenForBuy == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTokenForBuy)
        }
        val _tmpSalesTokenPushMessage: String? = entity.salesTokenPushMessage
        if (_tmpSalesTokenPushMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSalesTokenPushMessage)
        }
        val _tmpSalesTokenPushMessageShort: String? = entity.salesTokenPushMessageShort
        if (_tmpSalesTokenPushMessageShort == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSalesTokenPushMessageShort)
        }
        val _tmp: Int?
        val _tmp_1: Boolean? = entity.isShowBanner
        if (_tmp_1 == null) {
          _tmp = null
        } else {
          _tmp = if (_tmp_1) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp.toLong())
        }
        val _tmpSku: String? = entity.sku
        if (_tmpSku == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSku)
        }
        val _tmpExpirationDate: String? = entity.expirationDate
        if (_tmpExpirationDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpExpirationDate)
        }
        val _tmpFinishAlertTimeout: Int? = entity.finishAlertTimeout
        if (_tmpFinishAlertTimeout == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpFinishAlertTimeout.toLong())
        }
        val _tmp_2: Int?
        val _tmp_3: Boolean? = entity.isOnline
        if (_tmp_3 == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmp_3) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_2.toLong())
        }
        val _tmpFinishAlertMessage: String? = entity.finishAlertMessage
        if (_tmpFinishAlertMessage == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpFinishAlertMessage)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpImage)
        }
        val _tmpConfigurableSKU: String? = entity.configurableSKU
        if (_tmpConfigurableSKU == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpConfigurableSKU)
        }
        // Parameter 18 is the WHERE id. For id 7, both SET `id` = 7 and WHERE `id` = 7 are bound,
        // so row 7 is rewritten in place.
        statement.bindLong(18, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write (isReadOnly false) inside a transaction, and suspends instead of blocking the
   * caller.
   */
  public override suspend fun insertSalesToken(token: SalesToken): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSalesToken.insert(_connection, token)
  }

  /**
   * Unlike the other methods this one does not suspend: performBlocking runs the update on the
   * calling thread and returns only when it is done. Each vararg token is updated by its own run
   * of the statement inside one transaction, so an exception rolls them all back. An empty call
   * updates no rows, and no count is passed back to the caller.
   */
  public override fun updateSalesToken(vararg salesToken: SalesToken): Unit = performBlocking(__db,
      false, true) { _connection ->
    __updateAdapterOfSalesToken.handleMultiple(_connection, salesToken)
  }

  public override suspend fun getSalesTokens(): List<SalesToken> {
    val _sql: String = "SELECT `sales_token`.`id` AS `id`, `sales_token`.`title` AS `title`, `sales_token`.`message` AS `message`, `sales_token`.`raffle_id` AS `raffle_id`, `sales_token`.`type` AS `type`, `sales_token`.`user_id` AS `user_id`, `sales_token`.`token_for_buy` AS `token_for_buy`, `sales_token`.`st_push_massage` AS `st_push_massage`, `sales_token`.`st_push_message_short` AS `st_push_message_short`, `sales_token`.`is_show_banner` AS `is_show_banner`, `sales_token`.`sku` AS `sku`, `sales_token`.`expiration_date` AS `expiration_date`, `sales_token`.`finish_alert_timeout` AS `finish_alert_timeout`, `sales_token`.`is_online` AS `is_online`, `sales_token`.`finish_alert_message` AS `finish_alert_message`, `sales_token`.`image` AS `image`, `sales_token`.`configurable_sku` AS `configurable_sku` FROM sales_token"
    // Read-only access without a transaction; an empty table yields an empty list, not null.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices follow the order of the projection above.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTitle: Int = 1
        val _columnIndexOfMessage: Int = 2
        val _columnIndexOfRaffleId: Int = 3
        val _columnIndexOfType: Int = 4
        val _columnIndexOfUserId: Int = 5
        val _columnIndexOfTokenForBuy: Int = 6
        val _columnIndexOfSalesTokenPushMessage: Int = 7
        val _columnIndexOfSalesTokenPushMessageShort: Int = 8
        val _columnIndexOfIsShowBanner: Int = 9
        val _columnIndexOfSku: Int = 10
        val _columnIndexOfExpirationDate: Int = 11
        val _columnIndexOfFinishAlertTimeout: Int = 12
        val _columnIndexOfIsOnline: Int = 13
        val _columnIndexOfFinishAlertMessage: Int = 14
        val _columnIndexOfImage: Int = 15
        val _columnIndexOfConfigurableSKU: Int = 16
        val _result: MutableList<SalesToken> = mutableListOf()
        while (_stmt.step()) {
          val _item: SalesToken
          val _tmpId: Int
          // The id is read as a Long and narrowed with toInt, which keeps the low 32 bits, so a
          // stored 4294967297 would come back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpMessage: String?
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          }
          val _tmpRaffleId: String?
          if (_stmt.isNull(_columnIndexOfRaffleId)) {
            _tmpRaffleId = null
          } else {
            _tmpRaffleId = _stmt.getText(_columnIndexOfRaffleId)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpTokenForBuy: String?
          if (_stmt.isNull(_columnIndexOfTokenForBuy)) {
            _tmpTokenForBuy = null
          } else {
            _tmpTokenForBuy = _stmt.getText(_columnIndexOfTokenForBuy)
          }
          val _tmpSalesTokenPushMessage: String?
          if (_stmt.isNull(_columnIndexOfSalesTokenPushMessage)) {
            _tmpSalesTokenPushMessage = null
          } else {
            _tmpSalesTokenPushMessage = _stmt.getText(_columnIndexOfSalesTokenPushMessage)
          }
          val _tmpSalesTokenPushMessageShort: String?
          if (_stmt.isNull(_columnIndexOfSalesTokenPushMessageShort)) {
            _tmpSalesTokenPushMessageShort = null
          } else {
            _tmpSalesTokenPushMessageShort = _stmt.getText(_columnIndexOfSalesTokenPushMessageShort)
          }
          val _tmpIsShowBanner: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsShowBanner)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsShowBanner).toInt()
          }
          // Any nonzero stored value reads as true, so a stored 2 gives true just like 1; NULL
          // stays null rather than becoming false.
          _tmpIsShowBanner = _tmp?.let { it != 0 }
          val _tmpSku: String?
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpFinishAlertTimeout: Int?
          if (_stmt.isNull(_columnIndexOfFinishAlertTimeout)) {
            _tmpFinishAlertTimeout = null
          } else {
            // Same Long-to-Int narrowing as id, applied only when the column is not NULL.
            _tmpFinishAlertTimeout = _stmt.getLong(_columnIndexOfFinishAlertTimeout).toInt()
          }
          val _tmpIsOnline: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsOnline)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          }
          // Decoded the same way as isShowBanner: nonzero gives true, 0 gives false, NULL gives
          // null.
          _tmpIsOnline = _tmp_1?.let { it != 0 }
          val _tmpFinishAlertMessage: String?
          if (_stmt.isNull(_columnIndexOfFinishAlertMessage)) {
            _tmpFinishAlertMessage = null
          } else {
            _tmpFinishAlertMessage = _stmt.getText(_columnIndexOfFinishAlertMessage)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpConfigurableSKU: String?
          if (_stmt.isNull(_columnIndexOfConfigurableSKU)) {
            _tmpConfigurableSKU = null
          } else {
            _tmpConfigurableSKU = _stmt.getText(_columnIndexOfConfigurableSKU)
          }
          // Arguments are positional and must match the SalesToken constructor's order; swapping
          // two String columns here would still compile and would silently mix up fields.
          _item = SalesToken(_tmpId,_tmpTitle,_tmpMessage,_tmpRaffleId,_tmpType,_tmpUserId,_tmpTokenForBuy,_tmpSalesTokenPushMessage,_tmpSalesTokenPushMessageShort,_tmpIsShowBanner,_tmpSku,_tmpExpirationDate,_tmpFinishAlertTimeout,_tmpIsOnline,_tmpFinishAlertMessage,_tmpImage,_tmpConfigurableSKU)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a getter or the constructor throws
        // partway through the loop.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllSalesTokens(): Int {
    val _sql: String = "DELETE FROM sales_token"
    // Deletes every row in one transaction and returns that DELETE's changed-row count, for
    // example 3 when three tokens were stored and 0 on an empty table.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // step runs the DELETE once; it yields no rows, so its result is ignored and the count is
        // read from the connection afterward.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSalesToken(id: Int): Int {
    val _sql: String = "DELETE FROM sales_token WHERE sales_token.id = ?"
    // Returns the number of rows whose id equals the argument, so 0 when no token has that id.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps to a value bound directly with
     * bindText or bindLong.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
