/*
 * Stores and loads category rows through Room. Each public method asks performSuspending for a
 * connection: read-only for the query, and writable inside a transaction for the insert and the
 * delete. It then hands that connection to a companion helper that prepares, binds, steps and
 * closes the SQL statement. Inserts go through one EntityInsertAdapter held by the instance, and
 * its bind order must match both its INSERT column list and the fixed column indexes the SELECT
 * reader uses. The update method instead wraps the interface's default body in a single
 * transaction.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.product.repo.model.MagentoCategory
import kotlin.reflect.KClass
import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.getTotalChangedRows

/**
 * Room DAO for the magento_category table. Each method runs its SQL on a connection passed in by
 * performSuspending, and every statement it prepares is closed before the call returns.
 */
public class MagentoCategoryDao_Impl(
    private val db: RoomDatabase,
) : MagentoCategoryDao {
    /**
     * Built once per DAO instance and reused for every insert call; it pairs the INSERT text from
     * createQuery with bind, which fills the twelve placeholders from one entity.
     */
    private val insertAdapterOfMagentoCategory: EntityInsertAdapter<MagentoCategory> = object : EntityInsertAdapter<MagentoCategory>() {
        // With OR REPLACE, a row that clashes with an existing row on a unique or primary key
        // makes SQLite delete the old row before inserting this one, so re-inserting a category
        // overwrites it instead of failing. The column list order fixes the placeholder numbers 1
        // to 12 that bind uses.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `magento_category` (`uuid`,`id`,`title`,`image_url`,`level`,`link`,`position`,`parent_id`,`parent_uuid`,`display_mode`,`landing_page`,`category_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based: uuid is 1 and category_type is 12. Each nullable property is
        // checked and bound as SQL NULL when absent, so a category whose title is null stores NULL
        // in slot 3. uuid, position, parent_uuid and category_type are non-null and bound
        // directly.
        override fun bind(statement: SQLiteStatement, entity: MagentoCategory) {
            statement.bindText(1, entity.uuid)
            val _tmpId: Int? = entity.id
            if (_tmpId == null) {
                statement.bindNull(2)
            } else {
                // Int values are widened to Long because the statement binds integers as 64-bit;
                // the reader narrows them back with toInt.
                statement.bindLong(2, _tmpId.toLong())
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpTitle)
            }
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpImageUrl)
            }
            val _tmpLevel: Int? = entity.level
            if (_tmpLevel == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpLevel.toLong())
            }
            val _tmpLink: String? = entity.link
            if (_tmpLink == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpLink)
            }
            statement.bindLong(7, entity.position.toLong())
            val _tmpParentId: Int? = entity.parentId
            if (_tmpParentId == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpParentId.toLong())
            }
            // parentUUId is bound with no null branch, unlike parentId above, so of the two parent
            // fields only parentId may be missing.
            statement.bindText(9, entity.parentUUId)
            val _tmpDisplayMode: String? = entity.displayMode
            if (_tmpDisplayMode == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpDisplayMode)
            }
            val _tmpLandingPage: Int? = entity.landingPage
            if (_tmpLandingPage == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpLandingPage.toLong())
            }
            statement.bindText(12, entity.categoryType)
        }
    }

    // read-only, outside a transaction
    override suspend fun getMagentoCategory(): List<MagentoCategory> = performSuspending(
        db,
        true,
        false
    ) { __temp_connection_0 ->
        queryAllMagentoCategories(__temp_connection_0)
    }

    // writable, inside a transaction
    override suspend fun insertMagentoCategories(magentoCategory: List<MagentoCategory>) = performSuspending(
        db,
        false,
        true
    ) { __temp_connection_1 ->
        insertCategoriesInConnection(this@MagentoCategoryDao_Impl, magentoCategory, __temp_connection_1)
    }

    // writable, inside a transaction
    override suspend fun deleteAllCategories(): Int = performSuspending(
        db,
        false,
        true
    ) { __temp_connection_2 ->
        deleteAllCategoriesInConnection(__temp_connection_2)
    }

    /**
     * Runs the interface's own default body of updateMagentoCategories inside performInTransactionSuspending, not
     * through performSuspending like the other methods.
     */
    override suspend fun updateMagentoCategories(magentoCategory: List<MagentoCategory>) = performInTransactionSuspending(db) {
        super.updateMagentoCategories(magentoCategory)
    }

    companion object {
        /**
         * Columns are named one by one rather than with SELECT *, so their order is fixed and
         * matches the constant indexes 0 to 11 in executeQueryCategories. Adding or reordering a
         * column here means changing those indexes too.
         */
        private fun queryAllMagentoCategories(connection: SQLiteConnection): List<MagentoCategory> = executeQueryCategories("SELECT `magento_category`.`uuid` AS `uuid`, `magento_category`.`id` AS `id`, `magento_category`.`title` AS `title`, `magento_category`.`image_url` AS `image_url`, `magento_category`.`level` AS `level`, `magento_category`.`link` AS `link`, `magento_category`.`position` AS `position`, `magento_category`.`parent_id` AS `parent_id`, `magento_category`.`parent_uuid` AS `parent_uuid`, `magento_category`.`display_mode` AS `display_mode`, `magento_category`.`landing_page` AS `landing_page`, `magento_category`.`category_type` AS `category_type` FROM magento_category", connection)

        /**
         * Companion helpers have no instance, so the DAO is passed in as this_ to reach its insert
         * adapter.
         */
        private fun insertCategoriesInConnection(
            this_: MagentoCategoryDao_Impl,
            magentoCategory: List<MagentoCategory>,
            connection: SQLiteConnection,
        ) = executeInsertCategories(this_, magentoCategory, connection)

        /**
         * Has no WHERE clause, so every row is removed; the returned count is 0 when the table was
         * already empty.
         */
        private fun deleteAllCategoriesInConnection(connection: SQLiteConnection): Int = executeDeleteAllCategories("DELETE FROM magento_category", connection)

        /**
         * Returns an empty list because every column is bound and read directly as text or
         * integer, so no type converter classes are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Prepares the SELECT, steps through every row and returns the rows in the order SQLite
         * yields them; an empty table gives an empty list. The finally block closes the statement
         * even when reading a row throws.
         */
        private fun executeQueryCategories(_sql: String, _connection: SQLiteConnection): List<MagentoCategory> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Read indexes are 0-based while bind placeholders are 1-based, so position is
                // placeholder 7 on insert but column 6 here.
                val _columnIndexOfUuid: Int = 0
                val _columnIndexOfId: Int = 1
                val _columnIndexOfTitle: Int = 2
                val _columnIndexOfImageUrl: Int = 3
                val _columnIndexOfLevel: Int = 4
                val _columnIndexOfLink: Int = 5
                val _columnIndexOfPosition: Int = 6
                val _columnIndexOfParentId: Int = 7
                val _columnIndexOfParentUUId: Int = 8
                val _columnIndexOfDisplayMode: Int = 9
                val _columnIndexOfLandingPage: Int = 10
                val _columnIndexOfCategoryType: Int = 11
                val _result: MutableList<MagentoCategory> = mutableListOf()
                while (_stmt.step()) {
                    var _tmpId: Int?
                    val _tmpUuid: String
                    // uuid, parent_uuid and category_type are read with no isNull check, because
                    // MagentoCategory holds them as non-null Strings.
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfId)
                    }
                    // toInt keeps only the low 32 bits, so a stored 4294967297 would read back as
                    // 1; values written through bind came from Int, so they fit.
                    _tmpId = _tmp?.toInt()
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    var _tmpLevel: Int?
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfLevel)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfLevel)
                    }
                    _tmpLevel = _tmp_1?.toInt()
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpPosition: Int
                    // position has no null branch, matching the non-null bind at placeholder 7.
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    var _tmpParentId: Int?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfParentId)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfParentId)
                    }
                    _tmpParentId = _tmp_2?.toInt()
                    val _tmpParentUUId: String
                    _tmpParentUUId = _stmt.getText(_columnIndexOfParentUUId)
                    val _tmpDisplayMode: String?
                    if (_stmt.isNull(_columnIndexOfDisplayMode)) {
                        _tmpDisplayMode = null
                    } else {
                        _tmpDisplayMode = _stmt.getText(_columnIndexOfDisplayMode)
                    }
                    var _tmpLandingPage: Int?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfLandingPage)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfLandingPage)
                    }
                    _tmpLandingPage = _tmp_3?.toInt()
                    val _tmpCategoryType: String
                    _tmpCategoryType = _stmt.getText(_columnIndexOfCategoryType)
                    // Constructor arguments are positional, so their order must follow
                    // MagentoCategory's constructor, which here lines up with the column order.
                    _result.add(
                        MagentoCategory(
                            _tmpUuid,
                            _tmpId,
                            _tmpTitle,
                            _tmpImageUrl,
                            _tmpLevel,
                            _tmpLink,
                            _tmpPosition,
                            _tmpParentId,
                            _tmpParentUUId,
                            _tmpDisplayMode,
                            _tmpLandingPage,
                            _tmpCategoryType,
                        )
                    )
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun executeInsertCategories(
            this_: MagentoCategoryDao_Impl,
            magentoCategory: List<MagentoCategory>,
            _connection: SQLiteConnection,
        ) {
            // The adapter binds and steps the prepared statement once per list element. Because
            // insertMagentoCategories asked for a transaction, a failure on one element rolls back
            // the rows already written in that call.
            return this_.insertAdapterOfMagentoCategory.insert(_connection, magentoCategory)
        }

        private fun executeDeleteAllCategories(_sql: String, _connection: SQLiteConnection): Int {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE yields no rows, so one step runs it to completion. The changed-row
                // count must be read next on this same connection, before any other write changes
                // it.
                _stmt.step()
                // number of rows changed by the statement
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }
}
