/*
 * Stores, lists and deletes NotificationMessage rows through Room. Each public method asks
 * performSuspending for a connection: read-only outside a transaction for the listing, and
 * writable inside one for the rest. It then hands that connection to a companion helper that
 * prepares the SQL, binds arguments, steps and closes the statement. Inserts reuse one
 * EntityInsertAdapter owned by the instance, and its placeholder order, the SELECT column order
 * and the reader's fixed indexes 0 to 20 must all stay aligned. Deletes report their count through
 * getTotalChangedRows, read on the same connection right after the statement runs.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.notifications.model.NotificationMessage
import kotlin.reflect.KClass
import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.getTotalChangedRows

/**
 * Room DAO for the notification_message table. Every method runs one statement on a connection
 * from performSuspending and closes it before returning.
 */
public class NotificationDao_Impl(
    private val db: RoomDatabase,
) : NotificationDao {
    /**
     * Created once with the DAO and used by every insertNotificationMessage call; createQuery
     * supplies the SQL and bind fills its 21 placeholders from one message.
     */
    private val insertAdapterOfNotificationMessage: EntityInsertAdapter<NotificationMessage> = object : EntityInsertAdapter<NotificationMessage>() {
        // nullif(?, 0) turns an id of 0 into NULL, so a message built with id 0 is not stored
        // under key 0; if id is the table's integer primary key, SQLite then assigns the next free
        // row id. A non-zero id is kept, and OR REPLACE makes a clash on a unique or primary key
        // delete the old row before writing this one. trimMargin strips everything up to and
        // including the leading pipe, leaving one line of SQL.
        override fun createQuery(): String = """
                |INSERT OR REPLACE INTO `notification_message` (`id`,`title`,`body_text`,`save_date`,`expiration_date`,`image_url`,`user_email`,`type`,`deep_link`,`token_for_buy`,`sales_token_start_date`,`sales_token_expiration_date`,`use_start_time_sales_token`,`use_sales_token`,`raffle_id`,`token`,`is_from_image`,`priority`,`show_timer`,`important`,`important_showing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
            """.trimMargin()

        override fun bind(statement: SQLiteStatement, entity: NotificationMessage) {
            // id is a non-null Int and is bound with no null check, and a value of 0 here reaches
            // the nullif in the SQL. Every other field is nullable and gets bindNull when absent.
            statement.bindLong(1, entity.id.toLong())
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpTitle)
            }
            val _tmpBodyText: String? = entity.bodyText
            if (_tmpBodyText == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpBodyText)
            }
            val _tmpSaveDate: Long? = entity.saveDate
            if (_tmpSaveDate == null) {
                statement.bindNull(4)
            } else {
                // Dates are already Long, so they bind as they are without widening, unlike the
                // Int fields at placeholders 18 to 21.
                statement.bindLong(4, _tmpSaveDate)
            }
            val _tmpExpirationDate: Long? = entity.expirationDate
            if (_tmpExpirationDate == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpExpirationDate)
            }
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpImageUrl)
            }
            val _tmpUserEmail: String? = entity.userEmail
            if (_tmpUserEmail == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpUserEmail)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpType)
            }
            val _tmpDeepLink: String? = entity.deepLink
            if (_tmpDeepLink == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpDeepLink)
            }
            val _tmpTokenForBuy: String? = entity.tokenForBuy
            if (_tmpTokenForBuy == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpTokenForBuy)
            }
            // The sales token dates and flags are Strings on the entity, so they are bound with
            // bindText rather than as integers.
            val _tmpSalesTokenStartDate: String? = entity.salesTokenStartDate
            if (_tmpSalesTokenStartDate == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpSalesTokenStartDate)
            }
            val _tmpSalesTokenExpirationDate: String? = entity.salesTokenExpirationDate
            if (_tmpSalesTokenExpirationDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpSalesTokenExpirationDate)
            }
            val _tmpUseStartTimeSalesToken: String? = entity.useStartTimeSalesToken
            if (_tmpUseStartTimeSalesToken == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpUseStartTimeSalesToken)
            }
            val _tmpUseSalesToken: String? = entity.useSalesToken
            if (_tmpUseSalesToken == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpUseSalesToken)
            }
            val _tmpRaffleId: String? = entity.raffleId
            if (_tmpRaffleId == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpRaffleId)
            }
            val _tmpToken: String? = entity.token
            if (_tmpToken == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, _tmpToken)
            }
            val _tmpIsFromImage: String? = entity.isFromImage
            if (_tmpIsFromImage == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpIsFromImage)
            }
            val _tmpPriority: Int? = entity.priority
            if (_tmpPriority == null) {
                statement.bindNull(18)
            } else {
                // The Int is widened to Long because integer binds are 64-bit; the reader narrows
                // it back with toInt.
                statement.bindLong(18, _tmpPriority.toLong())
            }
            val _tmpShowTimer: Int? = entity.showTimer
            if (_tmpShowTimer == null) {
                statement.bindNull(19)
            } else {
                statement.bindLong(19, _tmpShowTimer.toLong())
            }
            val _tmpImportant: Int? = entity.important
            if (_tmpImportant == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, _tmpImportant.toLong())
            }
            val _tmpImportantShowing: Int? = entity.importantShowing
            if (_tmpImportantShowing == null) {
                statement.bindNull(21)
            } else {
                statement.bindLong(21, _tmpImportantShowing.toLong())
            }
        }
    }

    // writable, inside a transaction
    override suspend fun insertNotificationMessage(notificationMessage: NotificationMessage) = performSuspending(
        db,
        false,
        true
    ) { __temp_connection_0 ->
        insertMessageInConnection(this@NotificationDao_Impl, notificationMessage, __temp_connection_0)
    }

    // read-only, outside a transaction
    override suspend fun getAllNotificationMessages(): List<NotificationMessage> = performSuspending(
        db,
        true,
        false
    ) { __temp_connection_1 ->
        queryAllNotificationMessages(__temp_connection_1)
    }

    // writable, inside a transaction
    override suspend fun deleteAllMessages(): Int = performSuspending(
        db,
        false,
        true
    ) { __temp_connection_2 ->
        deleteAllMessagesInConnection(__temp_connection_2)
    }

    // writable, inside a transaction
    override suspend fun deleteMessage(
        saveDate: Long,
        title: String,
        text: String,
    ): Int = performSuspending(
        db,
        false,
        true
    ) { __temp_connection_3 ->
        deleteMessageInConnection(saveDate, title, text, __temp_connection_3)
    }

    /**
     * Helpers take the connection and, where needed, the DAO instance as parameters, since a
     * companion object has no this through which to reach the insert adapter.
     */
    companion object {
        private fun insertMessageInConnection(
            this_: NotificationDao_Impl,
            notificationMessage: NotificationMessage,
            connection: SQLiteConnection,
        ) = executeInsertMessage(this_, notificationMessage, connection)

        /**
         * Explicit columns in table order fix each column's position to match the constant indexes
         * 0 to 20 in executeQueryNotificationMessages; a new column must be added in both places.
         */
        private fun queryAllNotificationMessages(connection: SQLiteConnection): List<NotificationMessage> = executeQueryNotificationMessages("SELECT `notification_message`.`id` AS `id`, `notification_message`.`title` AS `title`, `notification_message`.`body_text` AS `body_text`, `notification_message`.`save_date` AS `save_date`, `notification_message`.`expiration_date` AS `expiration_date`, `notification_message`.`image_url` AS `image_url`, `notification_message`.`user_email` AS `user_email`, `notification_message`.`type` AS `type`, `notification_message`.`deep_link` AS `deep_link`, `notification_message`.`token_for_buy` AS `token_for_buy`, `notification_message`.`sales_token_start_date` AS `sales_token_start_date`, `notification_message`.`sales_token_expiration_date` AS `sales_token_expiration_date`, `notification_message`.`use_start_time_sales_token` AS `use_start_time_sales_token`, `notification_message`.`use_sales_token` AS `use_sales_token`, `notification_message`.`raffle_id` AS `raffle_id`, `notification_message`.`token` AS `token`, `notification_message`.`is_from_image` AS `is_from_image`, `notification_message`.`priority` AS `priority`, `notification_message`.`show_timer` AS `show_timer`, `notification_message`.`important` AS `important`, `notification_message`.`important_showing` AS `important_showing` FROM notification_message", connection)

        /**
         * Has no WHERE clause, so every message is removed; the result is 0 for an empty table.
         */
        private fun deleteAllMessagesInConnection(connection: SQLiteConnection): Int = executeDeleteAllMessages("DELETE FROM notification_message", connection)

        /**
         * The SQL repeats the interface's query with positional ? marks in place of :saveDate,
         * :title and :text, which are bound in that order as 1, 2 and 3.
         */
        private fun deleteMessageInConnection(
            saveDate: Long,
            title: String,
            text: String,
            connection: SQLiteConnection,
        ): Int = executeDeleteMessage("DELETE FROM notification_message WHERE notification_message.save_date = ? AND notification_message.title = ? AND notification_message.body_text = ?", saveDate, title, text, connection)

        /**
         * Returns an empty list because every field binds directly as a Long or a String, so no
         * type converter class is needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun executeInsertMessage(
            this_: NotificationDao_Impl,
            notificationMessage: NotificationMessage,
            _connection: SQLiteConnection,
        ) {
            // Binds the single message and steps the statement once. insertNotificationMessage
            // opened a transaction, so a failure leaves the table unchanged.
            return this_.insertAdapterOfNotificationMessage.insert(_connection, notificationMessage)
        }

        /**
         * Steps through every row and builds one NotificationMessage per row, in the order SQLite
         * returns them; no rows give an empty list. The statement is closed in finally even if a
         * read throws.
         */
        private fun executeQueryNotificationMessages(_sql: String, _connection: SQLiteConnection): List<NotificationMessage> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The 0-based read indexes are one less than the 1-based insert placeholders:
                // save_date is placeholder 4 on insert and column 3 here.
                val _columnIndexOfId: Int = 0
                val _columnIndexOfTitle: Int = 1
                val _columnIndexOfBodyText: Int = 2
                val _columnIndexOfSaveDate: Int = 3
                val _columnIndexOfExpirationDate: Int = 4
                val _columnIndexOfImageUrl: Int = 5
                val _columnIndexOfUserEmail: Int = 6
                val _columnIndexOfType: Int = 7
                val _columnIndexOfDeeplink: Int = 8
                val _columnIndexOfTokenForBuy: Int = 9
                val _columnIndexOfSalesTokenStartDate: Int = 10
                val _columnIndexOfSalesTokenExpirationDate: Int = 11
                val _columnIndexOfUseStartTimeSalesToken: Int = 12
                val _columnIndexOfUseSalesToken: Int = 13
                val _columnIndexOfRaffleId: Int = 14
                val _columnIndexOfToken: Int = 15
                val _columnIndexOfFromImage: Int = 16
                val _columnIndexOfPriority: Int = 17
                val _columnIndexOfShowTimer: Int = 18
                val _columnIndexOfImportant: Int = 19
                val _columnIndexOfImportantShowing: Int = 20
                val _result: MutableList<NotificationMessage> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpId: Int
                    // id is read as non-null with no isNull check. toInt keeps the low 32 bits, so
                    // a row id of 2147483648 would come back as -2147483648.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpBodyText: String?
                    if (_stmt.isNull(_columnIndexOfBodyText)) {
                        _tmpBodyText = null
                    } else {
                        _tmpBodyText = _stmt.getText(_columnIndexOfBodyText)
                    }
                    val _tmpSaveDate: Long?
                    if (_stmt.isNull(_columnIndexOfSaveDate)) {
                        _tmpSaveDate = null
                    } else {
                        // save_date stays a Long here; it is also one of the three values
                        // deleteMessage matches on.
                        _tmpSaveDate = _stmt.getLong(_columnIndexOfSaveDate)
                    }
                    val _tmpExpirationDate: Long?
                    if (_stmt.isNull(_columnIndexOfExpirationDate)) {
                        _tmpExpirationDate = null
                    } else {
                        _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpUserEmail: String?
                    if (_stmt.isNull(_columnIndexOfUserEmail)) {
                        _tmpUserEmail = null
                    } else {
                        _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
                    }
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpDeepLink: String?
                    if (_stmt.isNull(_columnIndexOfDeeplink)) {
                        _tmpDeepLink = null
                    } else {
                        _tmpDeepLink = _stmt.getText(_columnIndexOfDeeplink)
                    }
                    val _tmpTokenForBuy: String?
                    if (_stmt.isNull(_columnIndexOfTokenForBuy)) {
                        _tmpTokenForBuy = null
                    } else {
                        _tmpTokenForBuy = _stmt.getText(_columnIndexOfTokenForBuy)
                    }
                    val _tmpSalesTokenStartDate: String?
                    if (_stmt.isNull(_columnIndexOfSalesTokenStartDate)) {
                        _tmpSalesTokenStartDate = null
                    } else {
                        _tmpSalesTokenStartDate = _stmt.getText(_columnIndexOfSalesTokenStartDate)
                    }
                    val _tmpSalesTokenExpirationDate: String?
                    if (_stmt.isNull(_columnIndexOfSalesTokenExpirationDate)) {
                        _tmpSalesTokenExpirationDate = null
                    } else {
                        _tmpSalesTokenExpirationDate = _stmt.getText(_columnIndexOfSalesTokenExpirationDate)
                    }
                    val _tmpUseStartTimeSalesToken: String?
                    if (_stmt.isNull(_columnIndexOfUseStartTimeSalesToken)) {
                        _tmpUseStartTimeSalesToken = null
                    } else {
                        _tmpUseStartTimeSalesToken = _stmt.getText(_columnIndexOfUseStartTimeSalesToken)
                    }
                    val _tmpUseSalesToken: String?
                    if (_stmt.isNull(_columnIndexOfUseSalesToken)) {
                        _tmpUseSalesToken = null
                    } else {
                        _tmpUseSalesToken = _stmt.getText(_columnIndexOfUseSalesToken)
                    }
                    val _tmpRaffleId: String?
                    if (_stmt.isNull(_columnIndexOfRaffleId)) {
                        _tmpRaffleId = null
                    } else {
                        _tmpRaffleId = _stmt.getText(_columnIndexOfRaffleId)
                    }
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    val _tmpIsFromImage: String?
                    if (_stmt.isNull(_columnIndexOfFromImage)) {
                        _tmpIsFromImage = null
                    } else {
                        _tmpIsFromImage = _stmt.getText(_columnIndexOfFromImage)
                    }
                    // isNull is checked before getLong because SQLite's integer read returns 0 for
                    // a NULL column, so a missing priority would otherwise be indistinguishable
                    // from a stored 0.
                    val _tmpPriority: Int?
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfPriority)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfPriority)
                    }
                    _tmpPriority = _tmp?.toInt()
                    val _tmpShowTimer: Int?
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfShowTimer)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfShowTimer)
                    }
                    _tmpShowTimer = _tmp_1?.toInt()
                    val _tmpImportant: Int?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfImportant)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfImportant)
                    }
                    _tmpImportant = _tmp_2?.toInt()
                    val _tmpImportantShowing: Int?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfImportantShowing)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfImportantShowing)
                    }
                    _tmpImportantShowing = _tmp_3?.toInt()
                    // Arguments are positional and follow the NotificationMessage constructor's
                    // order, which here matches the column order.
                    _result.add(
                        NotificationMessage(
                            _tmpId,
                            _tmpTitle,
                            _tmpBodyText,
                            _tmpSaveDate,
                            _tmpExpirationDate,
                            _tmpImageUrl,
                            _tmpUserEmail,
                            _tmpType,
                            _tmpDeepLink,
                            _tmpTokenForBuy,
                            _tmpSalesTokenStartDate,
                            _tmpSalesTokenExpirationDate,
                            _tmpUseStartTimeSalesToken,
                            _tmpUseSalesToken,
                            _tmpRaffleId,
                            _tmpToken,
                            _tmpIsFromImage,
                            _tmpPriority,
                            _tmpShowTimer,
                            _tmpImportant,
                            _tmpImportantShowing,
                        )
                    )
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Runs the DELETE with a single step, since it returns no rows, and reads the changed-row
         * count before the finally block closes the statement.
         */
        private fun executeDeleteAllMessages(_sql: String, _connection: SQLiteConnection): Int {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
                // number of rows changed by the statement
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun executeDeleteMessage(
            _sql: String,
            saveDate: Long,
            title: String,
            text: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders are 1-based and follow the order of the WHERE clause: save date,
                // then title, then body text.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, saveDate)
                _argIndex = 2
                // The match uses SQL equality, so only a row with exactly this title and body text
                // is affected. A row whose stored title or body_text is NULL is never removed this
                // way, since NULL = value is never true.
                _stmt.bindText(_argIndex, title)
                _argIndex = 3
                _stmt.bindText(_argIndex, text)
                // step runs the delete, and the count read next covers every row that matched all
                // three values. Messages saved with the same date, title and text are removed
                // together, so the result can exceed 1.
                _stmt.step()
                // number of rows changed by the statement
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }
}
