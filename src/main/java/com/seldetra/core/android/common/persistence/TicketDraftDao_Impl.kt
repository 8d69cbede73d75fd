/*
 * Persists draft tickets, draft products and draft images in three SQLite tables through Room. It
 * turns entity objects into bound statement parameters, and query rows back into entities. Each
 * public method hands a block to performSuspending with the shared RoomDatabase, which supplies a
 * connection. Inserts go through one of three insert adapters that own the SQL text and the
 * binding order, while deletes and reads prepare their own statements inline. Writes run as
 * non-read-only work inside a transaction, and reads run as read-only work outside one. Every
 * prepared statement is closed in a finally block, so a failing bind or step does not leave it
 * open.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.TicketDraftData
import com.seldetra.core.android.raffle.model.TicketDraftImage
import com.seldetra.core.android.raffle.model.TicketDraftProduct
import kotlin.reflect.KClass
import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.getTotalChangedRows

/**
 * Implements TicketDraftDao over a single RoomDatabase. Besides the database and the three
 * adapters it keeps no state, so each call is independent of earlier ones.
 */
public class TicketDraftDao_Impl(
    db: RoomDatabase
) : TicketDraftDao {
    /**
     * Assigned once in init and passed to every performSuspending call; it is the only route this
     * class has to a connection.
     */
    private val __db: RoomDatabase

    /**
     * Adapter for ticket_draft_data rows, used only by insertTicketDraftData to build, bind and
     * run the insert and report the resulting row id.
     */
    private val __insertAdapterOfTicketDraftData: EntityInsertAdapter<TicketDraftData> = object : EntityInsertAdapter<TicketDraftData>() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity does not write the literal
        // key 0, while any other id is written as given. With OR REPLACE, a conflicting row, for
        // example an existing row with id 7 when inserting id 7, is deleted and the new values are
        // written in its place instead of the insert failing.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ticket_draft_data` (`id`,`email`,`super_type`,`type`,`store_code`,`created_at`,`updated_at`,`ticket_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        // Parameter positions 1 to 8 follow the column list in createQuery exactly, so adding or
        // reordering a column means changing both together.
        protected override fun bind(statement: SQLiteStatement, entity: TicketDraftData) {
            // id is non-null and is always bound, even when it is 0, because the nullif in the SQL
            // handles the 0 case.
            statement.bindLong(1, entity.id.toLong())
            // Each nullable field is bound as SQL NULL when absent rather than skipped, so every
            // placeholder gets a value and the stored column becomes NULL.
            val _tmpEmail: String? = entity.email
            if (_tmpEmail == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpEmail)
            }
            val _tmpSuperType: String? = entity.superType
            if (_tmpSuperType == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpSuperType)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpType)
            }
            val _tmpStoreCode: String? = entity.storeCode
            if (_tmpStoreCode == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpStoreCode)
            }
            val _tmpCreatedAt: String? = entity.createdAt
            if (_tmpCreatedAt == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpCreatedAt)
            }
            val _tmpUpdatedAt: String? = entity.updatedAt
            if (_tmpUpdatedAt == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpUpdatedAt)
            }
            // Int values are widened to Long for bindLong; the read path narrows them back with
            // toInt, so any Int round-trips unchanged.
            val _tmpTicketId: Int? = entity.ticketId
            if (_tmpTicketId == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpTicketId.toLong())
            }
        }
    }

    /**
     * Adapter for ticket_draft_product rows, used only by insertTicketDraftProduct. It follows the
     * same nullif id handling and OR REPLACE conflict rule as the draft data adapter.
     */
    private val __insertAdapterOfTicketDraftProduct: EntityInsertAdapter<TicketDraftProduct> = object : EntityInsertAdapter<TicketDraftProduct>() {
        // Has thirteen placeholders; the first is wrapped in nullif(?, 0) so an id of 0 becomes
        // NULL, and the rest map one to one onto brand through product_id in the listed order.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ticket_draft_product` (`id`,`brand`,`color`,`condition`,`description`,`gender`,`name`,`price`,`size`,`status`,`created_at`,`updated_at`,`product_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binding positions 1 to 13 must stay aligned with the column list above and with the
        // fixed read indexes 0 to 12 in getTicketDraftProduct.
        protected override fun bind(statement: SQLiteStatement, entity: TicketDraftProduct) {
            statement.bindLong(1, entity.id.toLong())
            val _tmpBrand: String? = entity.brand
            if (_tmpBrand == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpBrand)
            }
            val _tmpColor: String? = entity.color
            if (_tmpColor == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpColor)
            }
            val _tmpCondition: String? = entity.condition
            if (_tmpCondition == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpCondition)
            }
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDescription)
            }
            val _tmpGender: String? = entity.gender
            if (_tmpGender == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpGender)
            }
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpName)
            }
            // price is stored as text, so it is written exactly as the string on the entity with
            // no numeric conversion.
            val _tmpPrice: String? = entity.price
            if (_tmpPrice == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpPrice)
            }
            val _tmpSize: String? = entity.size
            if (_tmpSize == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpSize)
            }
            // Apart from the ids, status is the only integer field on the product; null stays NULL
            // and any other value is widened to Long.
            val _tmpStatus: Int? = entity.status
            if (_tmpStatus == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpStatus.toLong())
            }
            val _tmpCreatedAt: String? = entity.createdAt
            if (_tmpCreatedAt == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpCreatedAt)
            }
            val _tmpUpdatedAt: String? = entity.updatedAt
            if (_tmpUpdatedAt == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpUpdatedAt)
            }
            // A null productId is stored as NULL, not 0, so a draft with no linked product reads
            // back with null.
            val _tmpProductId: Int? = entity.productId
            if (_tmpProductId == null) {
                statement.bindNull(13)
            } else {
                statement.bindLong(13, _tmpProductId.toLong())
            }
        }
    }

    /**
     * Adapter for ticket_draft_images rows, used only by insertTicketDraftImage, with the same
     * nullif and OR REPLACE handling of id.
     */
    private val __insertAdapterOfTicketDraftImage: EntityInsertAdapter<TicketDraftImage> = object : EntityInsertAdapter<TicketDraftImage>() {
        // Nine placeholders; product_draft_id comes second and is filled from productRaftId.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ticket_draft_images` (`id`,`product_draft_id`,`device_path`,`name`,`path`,`file`,`url`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: TicketDraftImage) {
            // As in the other adapters, an id of 0 is passed through here and turned into NULL by
            // the SQL.
            statement.bindLong(1, entity.id.toLong())
            // productRaftId is written to the product_draft_id column as given; nothing in this
            // class checks that a product row with that id exists.
            val _tmpProductRaftId: Int? = entity.productRaftId
            if (_tmpProductRaftId == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmpProductRaftId.toLong())
            }
            val _tmpDevicePath: String? = entity.devicePath
            if (_tmpDevicePath == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDevicePath)
            }
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpName)
            }
            val _tmpPath: String? = entity.path
            if (_tmpPath == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpPath)
            }
            val _tmpFile: String? = entity.file
            if (_tmpFile == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpFile)
            }
            val _tmpUrl: String? = entity.url
            if (_tmpUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpUrl)
            }
            val _tmpCreatedAt: String? = entity.createdAt
            if (_tmpCreatedAt == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpCreatedAt)
            }
            val _tmpUpdatedAt: String? = entity.updatedAt
            if (_tmpUpdatedAt == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpUpdatedAt)
            }
        }
    }

    /**
     * Assigns the val declared above. Every adapter call and query reads it, and construction
     * guarantees it is set before any method runs.
     */
    init {
        this.__db = db
    }

    /**
     * Runs as writable work inside a transaction and returns the row id SQLite reports for the
     * written row, so a caller that passed id 0 learns the key the row received.
     */
    public override suspend fun insertTicketDraftData(data: TicketDraftData): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfTicketDraftData.insertAndReturnId(_connection, data)
        }

    /**
     * Follows the same pattern as insertTicketDraftData for products: the adapter binds all
     * thirteen columns, and the id of the written row is returned.
     */
    public override suspend fun insertTicketDraftProduct(product: TicketDraftProduct): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfTicketDraftProduct.insertAndReturnId(_connection, product)
        }

    /**
     * Follows the same pattern for images; a replaced row and a new row both report the id of the
     * row now stored.
     */
    public override suspend fun insertTicketDraftImage(image: TicketDraftImage): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfTicketDraftImage.insertAndReturnId(_connection, image)
        }

    /**
     * Returns how many rows the DELETE removed, so a result of 0 means no ticket_draft_data row
     * had that id.
     */
    public override suspend fun deleteTicketDraftData(id: String): Int {
        val _sql: String = "DELETE FROM ticket_draft_data WHERE ticket_draft_data.id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The try ensures the statement is closed even if binding or stepping throws.
            try {
                var _argIndex: Int = 1
                // Placeholders are 1-based, so the single argument goes to index 1.
                _stmt.bindText(_argIndex, id)
                // A single step runs the whole DELETE; its boolean result is ignored because a
                // DELETE produces no rows.
                _stmt.step()
                // Read on the same connection right after the step, so the count reflects this
                // DELETE; it becomes the block's value and the method's result.
                getTotalChangedRows(_connection)
            } finally {
                // Releases the statement whether the delete succeeded or threw, while the
                // connection itself stays managed by performSuspending.
                _stmt.close()
            }
        }
    }

    /**
     * Works like deleteTicketDraftData but against ticket_draft_product; a result of 0 means no
     * product draft had that id.
     */
    public override suspend fun deleteTicketDraftProduct(id: String): Int {
        val _sql: String = "DELETE FROM ticket_draft_product WHERE ticket_draft_product.id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Works like deleteTicketDraftData but against ticket_draft_images; it deletes only from the
     * images table and leaves any product row alone.
     */
    public override suspend fun deleteTicketDraftImage(id: String): Int {
        val _sql: String = "DELETE FROM ticket_draft_images WHERE ticket_draft_images.id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Loads every ticket_draft_data row with no filter and no ORDER BY, so list order is whatever
     * SQLite returns; an empty table yields an empty list.
     */
    public override suspend fun getTicketDraftData(): List<TicketDraftData> {
        val _sql: String =
            "SELECT `ticket_draft_data`.`id` AS `id`, `ticket_draft_data`.`email` AS `email`, `ticket_draft_data`.`super_type` AS `super_type`, `ticket_draft_data`.`type` AS `type`, `ticket_draft_data`.`store_code` AS `store_code`, `ticket_draft_data`.`created_at` AS `created_at`, `ticket_draft_data`.`updated_at` AS `updated_at`, `ticket_draft_data`.`ticket_id` AS `ticket_id` FROM ticket_draft_data"
        // The arguments true, false mark this as read-only work outside a transaction, unlike the
        // writes above.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are fixed rather than looked up because the SELECT names every column in
                // this order; changing the SELECT means changing these numbers.
                val _columnIndexOfId: Int = 0
                val _columnIndexOfEmail: Int = 1
                val _columnIndexOfSuperType: Int = 2
                val _columnIndexOfType: Int = 3
                val _columnIndexOfStoreCode: Int = 4
                val _columnIndexOfCreatedAt: Int = 5
                val _columnIndexOfUpdatedAt: Int = 6
                val _columnIndexOfTicketId: Int = 7
                val _result: MutableList<TicketDraftData> = mutableListOf()
                // step returns true while a row is available and false after the last one, so each
                // iteration builds exactly one entity.
                while (_stmt.step()) {
                    val _item: TicketDraftData
                    val _tmpId: Int
                    // id is read without a null check because the entity field is a non-null Int.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmpSuperType: String?
                    if (_stmt.isNull(_columnIndexOfSuperType)) {
                        _tmpSuperType = null
                    } else {
                        _tmpSuperType = _stmt.getText(_columnIndexOfSuperType)
                    }
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpStoreCode: String?
                    if (_stmt.isNull(_columnIndexOfStoreCode)) {
                        _tmpStoreCode = null
                    } else {
                        _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
                    }
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    }
                    val _tmpTicketId: Int?
                    if (_stmt.isNull(_columnIndexOfTicketId)) {
                        _tmpTicketId = null
                    } else {
                        // Stored integers come back as Long and are narrowed to Int to match the
                        // entity; for example, a stored 42 becomes the Int 42.
                        _tmpTicketId = _stmt.getLong(_columnIndexOfTicketId).toInt()
                    }
                    // Arguments are positional and follow the same order as the SELECT columns,
                    // from id through ticketId.
                    _item = TicketDraftData(_tmpId, _tmpEmail, _tmpSuperType, _tmpType, _tmpStoreCode,
                        _tmpCreatedAt, _tmpUpdatedAt, _tmpTicketId)
                    _result.add(_item)
                }
                // The list is the block's value and therefore the method's result, returned only
                // after every row has been read.
                _result
            } finally {
                // Closing in finally frees the statement even if converting a row fails.
                _stmt.close()
            }
        }
    }

    /**
     * Uses the same read pattern as getTicketDraftData for ticket_draft_product: all rows, no
     * ordering, and an empty list when there are none.
     */
    public override suspend fun getTicketDraftProduct(): List<TicketDraftProduct> {
        val _sql: String =
            "SELECT `ticket_draft_product`.`id` AS `id`, `ticket_draft_product`.`brand` AS `brand`, `ticket_draft_product`.`color` AS `color`, `ticket_draft_product`.`condition` AS `condition`, `ticket_draft_product`.`description` AS `description`, `ticket_draft_product`.`gender` AS `gender`, `ticket_draft_product`.`name` AS `name`, `ticket_draft_product`.`price` AS `price`, `ticket_draft_product`.`size` AS `size`, `ticket_draft_product`.`status` AS `status`, `ticket_draft_product`.`created_at` AS `created_at`, `ticket_draft_product`.`updated_at` AS `updated_at`, `ticket_draft_product`.`product_id` AS `product_id` FROM ticket_draft_product"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Positions 0 to 12 mirror the thirteen aliased columns in the SELECT and the
                // product adapter's binding positions 1 to 13, shifted by one.
                val _columnIndexOfId: Int = 0
                val _columnIndexOfBrand: Int = 1
                val _columnIndexOfColor: Int = 2
                val _columnIndexOfCondition: Int = 3
                val _columnIndexOfDescription: Int = 4
                val _columnIndexOfGender: Int = 5
                val _columnIndexOfName: Int = 6
                val _columnIndexOfPrice: Int = 7
                val _columnIndexOfSize: Int = 8
                val _columnIndexOfStatus: Int = 9
                val _columnIndexOfCreatedAt: Int = 10
                val _columnIndexOfUpdatedAt: Int = 11
                val _columnIndexOfProductId: Int = 12
                val _result: MutableList<TicketDraftProduct> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TicketDraftProduct
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpBrand: String?
                    if (_stmt.isNull(_columnIndexOfBrand)) {
                        _tmpBrand = null
                    } else {
                        _tmpBrand = _stmt.getText(_columnIndexOfBrand)
                    }
                    val _tmpColor: String?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor)
                    }
                    val _tmpCondition: String?
                    if (_stmt.isNull(_columnIndexOfCondition)) {
                        _tmpCondition = null
                    } else {
                        _tmpCondition = _stmt.getText(_columnIndexOfCondition)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpGender: String?
                    if (_stmt.isNull(_columnIndexOfGender)) {
                        _tmpGender = null
                    } else {
                        _tmpGender = _stmt.getText(_columnIndexOfGender)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpPrice: String?
                    if (_stmt.isNull(_columnIndexOfPrice)) {
                        _tmpPrice = null
                    } else {
                        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
                    }
                    val _tmpSize: String?
                    if (_stmt.isNull(_columnIndexOfSize)) {
                        _tmpSize = null
                    } else {
                        _tmpSize = _stmt.getText(_columnIndexOfSize)
                    }
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        // status is read as a Long and narrowed to Int; a NULL status stays null
                        // instead of becoming 0.
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                    }
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    }
                    val _tmpProductId: Int?
                    if (_stmt.isNull(_columnIndexOfProductId)) {
                        _tmpProductId = null
                    } else {
                        _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
                    }
                    // Thirteen values are passed positionally in column order; swapping two String
                    // fields here would still compile but would fill the wrong fields.
                    _item = TicketDraftProduct(_tmpId, _tmpBrand, _tmpColor, _tmpCondition,
                        _tmpDescription, _tmpGender, _tmpName, _tmpPrice, _tmpSize, _tmpStatus,
                        _tmpCreatedAt, _tmpUpdatedAt, _tmpProductId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Uses the same read pattern for ticket_draft_images; rows are not grouped or filtered by
     * product_draft_id, so callers receive every stored image.
     */
    public override suspend fun getTicketDraftImage(): List<TicketDraftImage> {
        val _sql: String =
            "SELECT `ticket_draft_images`.`id` AS `id`, `ticket_draft_images`.`product_draft_id` AS `product_draft_id`, `ticket_draft_images`.`device_path` AS `device_path`, `ticket_draft_images`.`name` AS `name`, `ticket_draft_images`.`path` AS `path`, `ticket_draft_images`.`file` AS `file`, `ticket_draft_images`.`url` AS `url`, `ticket_draft_images`.`created_at` AS `created_at`, `ticket_draft_images`.`updated_at` AS `updated_at` FROM ticket_draft_images"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = 0
                // product_draft_id sits at index 1 and is read back into productRaftId.
                val _columnIndexOfProductRaftId: Int = 1
                val _columnIndexOfDevicePath: Int = 2
                val _columnIndexOfName: Int = 3
                val _columnIndexOfPath: Int = 4
                val _columnIndexOfFile: Int = 5
                val _columnIndexOfUrl: Int = 6
                val _columnIndexOfCreatedAt: Int = 7
                val _columnIndexOfUpdatedAt: Int = 8
                val _result: MutableList<TicketDraftImage> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TicketDraftImage
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpProductRaftId: Int?
                    if (_stmt.isNull(_columnIndexOfProductRaftId)) {
                        _tmpProductRaftId = null
                    } else {
                        _tmpProductRaftId = _stmt.getLong(_columnIndexOfProductRaftId).toInt()
                    }
                    val _tmpDevicePath: String?
                    if (_stmt.isNull(_columnIndexOfDevicePath)) {
                        _tmpDevicePath = null
                    } else {
                        _tmpDevicePath = _stmt.getText(_columnIndexOfDevicePath)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpPath: String?
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null
                    } else {
                        _tmpPath = _stmt.getText(_columnIndexOfPath)
                    }
                    val _tmpFile: String?
                    if (_stmt.isNull(_columnIndexOfFile)) {
                        _tmpFile = null
                    } else {
                        _tmpFile = _stmt.getText(_columnIndexOfFile)
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    }
                    // Nine positional values in column order, from id through updatedAt.
                    _item = TicketDraftImage(_tmpId, _tmpProductRaftId, _tmpDevicePath, _tmpName,
                        _tmpPath, _tmpFile, _tmpUrl, _tmpCreatedAt, _tmpUpdatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list because every field above is bound and read directly as text or
         * integer, so no type converters are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
