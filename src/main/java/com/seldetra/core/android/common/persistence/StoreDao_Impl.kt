/*
 * Maps Store objects to and from the `store` SQLite table through Room's connection-based API.
 * Each public suspend method passes a block to performSuspending, which chooses read-only or
 * writable access and whether a transaction wraps the block. The block calls a private companion
 * function that does the work on the SQLiteConnection it is given. Both write paths share one
 * EntityInsertAdapter, whose 35 bound parameters follow the column list of its INSERT OR REPLACE
 * text. The read runs one SELECT over the same 35 columns in the same order and builds each Store
 * by position, and the delete clears the table and reports how many rows it removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.store.model.Store
import kotlin.reflect.KClass

/**
 * Implements StoreDao on top of the given RoomDatabase, which supplies the connection and any
 * transaction for every call. Beyond that database, the instance holds only the insert adapter
 * built below.
 */
@Suppress("UNCHECKED_CAST")
public class StoreDao_Impl(
  private val __db: RoomDatabase,
) : StoreDao {
  /**
   * One adapter serves both insertStore and insertStores, so both write paths use the same SQL
   * text and the same binding order. The adapter holds no connection of its own; it works on
   * whichever connection each call passes in.
   */
  private val insertAdapterOfStore: EntityInsertAdapter<Store> = object : EntityInsertAdapter<Store>() {
    // OR REPLACE turns each write into an upsert: a row that clashes with an existing row on a
    // unique or primary-key constraint replaces that row instead of failing. The 35 placeholders
    // match the 35 listed columns, and bind fills them in that same order.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `store` (`store_locator_id`,`store_name`,`phone`,`address`,`latitude`,`longitude`,`state`,`city`,`zipcode`,`sort_order`,`image_small`,`image_large`,`store_code`,`time_zone`,`monday_status`,`tuesday_status`,`wednesday_status`,`thursday_status`,`friday_status`,`saturday_status`,`sunday_status`,`monday_open`,`tuesday_open`,`wednesday_open`,`thursday_open`,`friday_open`,`saturday_open`,`sunday_open`,`monday_close`,`tuesday_close`,`wednesday_close`,`thursday_close`,`friday_close`,`saturday_close`,`sunday_close`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills the placeholders using SQLite's 1-based indices, in the order of the column list in
    // createQuery. Each nullable property is read into a local, then bound with bindNull when null
    // or with the typed bind otherwise. If a column is added or moved, createQuery, this method
    // and the SELECT in getStoresOnConnection must change together, or values land in the wrong
    // columns.
    protected override fun bind(statement: SQLiteStatement, entity: Store) {
      // storeLocatorId is the only property bound without a null check, because it is a non-null
      // Int. It is widened to Long because SQLiteStatement binds integers as 64-bit values.
      statement.bindLong(1, entity.storeLocatorId.toLong())
      // The value is read once into a local so that the null check and the bind see the same
      // value. For example, a Store whose storeName is null writes NULL into `store_name`.
      val _tmpStoreName: String? = entity.storeName
      if (_tmpStoreName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpStoreName)
      }
      val _tmpPhone: String? = entity.phone
      if (_tmpPhone == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpPhone)
      }
      val _tmpAddress: String? = entity.address
      if (_tmpAddress == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpAddress)
      }
      // Coordinates are bound as REAL. A missing latitude stays NULL rather than becoming 0.0, so
      // a reader can tell an absent value from a real zero.
      val _tmpLatitude: Double? = entity.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(5)
      } else {
        statement.bindDouble(5, _tmpLatitude)
      }
      val _tmpLongitude: Double? = entity.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(6)
      } else {
        statement.bindDouble(6, _tmpLongitude)
      }
      val _tmpState: String? = entity.state
      if (_tmpState == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpState)
      }
      val _tmpCity: String? = entity.city
      if (_tmpCity == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpCity)
      }
      val _tmpZipcode: String? = entity.zipcode
      if (_tmpZipcode == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpZipcode)
      }
      // sort_order and the seven *_status columns are Int? values. They are widened to Long for
      // bindLong here and narrowed back with toInt() when read.
      val _tmpSortOrder: Int? = entity.sortOrder
      if (_tmpSortOrder == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpSortOrder.toLong())
      }
      val _tmpImageSmall: String? = entity.image_small
      if (_tmpImageSmall == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpImageSmall)
      }
      // The property read here is image_larger, and the column it fills at index 12 is
      // `image_large`. The SELECT reads that column back as the twelfth Store constructor
      // argument.
      val _tmpImageLarge: String? = entity.image_larger
      if (_tmpImageLarge == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpImageLarge)
      }
      val _tmpStoreCode: String? = entity.storeCode
      if (_tmpStoreCode == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpStoreCode)
      }
      val _tmpTimeZone: String? = entity.timeZone
      if (_tmpTimeZone == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpTimeZone)
      }
      // Parameters 15 to 21 hold the per-day status integers, starting with Monday. The same
      // Monday-to-Sunday order repeats for the opening times (22 to 28) and the closing times (29
      // to 35).
      val _tmpMondayStatus: Int? = entity.mondayStatus
      if (_tmpMondayStatus == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpMondayStatus.toLong())
      }
      val _tmpTuesdayStatus: Int? = entity.tuesdayStatus
      if (_tmpTuesdayStatus == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpTuesdayStatus.toLong())
      }
      val _tmpWednesdayStatus: Int? = entity.wednesdayStatus
      if (_tmpWednesdayStatus == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpWednesdayStatus.toLong())
      }
      val _tmpThursdayStatus: Int? = entity.thursdayStatus
      if (_tmpThursdayStatus == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmpThursdayStatus.toLong())
      }
      val _tmpFridayStatus: Int? = entity.fridayStatus
      if (_tmpFridayStatus == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmpFridayStatus.toLong())
      }
      val _tmpSaturdayStatus: Int? = entity.saturdayStatus
      if (_tmpSaturdayStatus == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpSaturdayStatus.toLong())
      }
      val _tmpSundayStatus: Int? = entity.sundayStatus
      if (_tmpSundayStatus == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpSundayStatus.toLong())
      }
      // Opening and closing times are bound as text exactly as the Store holds them. Nothing here
      // parses them or converts them to another time zone.
      val _tmpMondayOpen: String? = entity.mondayOpen
      if (_tmpMondayOpen == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpMondayOpen)
      }
      val _tmpTuesdayOpen: String? = entity.tuesdayOpen
      if (_tmpTuesdayOpen == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpTuesdayOpen)
      }
      val _tmpWednesdayOpen: String? = entity.wednesdayOpen
      if (_tmpWednesdayOpen == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpWednesdayOpen)
      }
      val _tmpThursdayOpen: String? = entity.thursdayOpen
      if (_tmpThursdayOpen == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpThursdayOpen)
      }
      val _tmpFridayOpen: String? = entity.fridayOpen
      if (_tmpFridayOpen == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpFridayOpen)
      }
      val _tmpSaturdayOpen: String? = entity.saturdayOpen
      if (_tmpSaturdayOpen == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpSaturdayOpen)
      }
      val _tmpSundayOpen: String? = entity.sundayOpen
      if (_tmpSundayOpen == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpSundayOpen)
      }
      val _tmpMondayClose: String? = entity.mondayClose
      if (_tmpMondayClose == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpMondayClose)
      }
      val _tmpTuesdayClose: String? = entity.tuesdayClose
      if (_tmpTuesdayClose == null) {
        statement.bindNull(30)
      } else {
        statement.bindText(30, _tmpTuesdayClose)
      }
      val _tmpWednesdayClose: String? = entity.wednesdayClose
      if (_tmpWednesdayClose == null) {
        statement.bindNull(31)
      } else {
        statement.bindText(31, _tmpWednesdayClose)
      }
      val _tmpThursdayClose: String? = entity.thursdayClose
      if (_tmpThursdayClose == null) {
        statement.bindNull(32)
      } else {
        statement.bindText(32, _tmpThursdayClose)
      }
      val _tmpFridayClose: String? = entity.fridayClose
      if (_tmpFridayClose == null) {
        statement.bindNull(33)
      } else {
        statement.bindText(33, _tmpFridayClose)
      }
      val _tmpSaturdayClose: String? = entity.saturdayClose
      if (_tmpSaturdayClose == null) {
        statement.bindNull(34)
      } else {
        statement.bindText(34, _tmpSaturdayClose)
      }
      val _tmpSundayClose: String? = entity.sundayClose
      if (_tmpSundayClose == null) {
        statement.bindNull(35)
      } else {
        statement.bindText(35, _tmpSundayClose)
      }
    }
  }

  /**
   * Runs the single-row insert on a writable connection inside a transaction; those are the false
   * and true arguments to performSuspending. `this` is the enclosing DAO, passed explicitly
   * because the helper lives in the companion object and needs its adapter.
   */
  public override suspend fun insertStore(store: Store) {
    performSuspending(__db, false, true) { _connection ->
      insertStoreOnConnection(this, _connection, store)
    }
  }

  /**
   * Uses the same settings as insertStore, but the whole list is written inside one transaction.
   * If any store fails, the stores written before it in that call are rolled back too. An empty
   * list writes nothing.
   */
  public override suspend fun insertStores(stores: List<Store>) {
    performSuspending(__db, false, true) { _connection ->
      insertStoresOnConnection(this, _connection, stores)
    }
  }

  /**
   * Runs with read-only access and no explicit transaction, because the work is a single SELECT
   * statement.
   */
  public override suspend fun getStores(): List<Store> =
      performSuspending(__db, true, false) { _connection -> getStoresOnConnection(_connection) }

  /**
   * Runs as a writable, transactional call and returns how many rows the DELETE removed. For
   * example, it returns 12 if twelve stores were saved, and 0 on an empty table.
   */
  public override suspend fun deleteAllStores(): Int = performSuspending(__db, false,
      true) { _connection -> deleteAllStoresOnConnection(_connection) }

  /**
   * Holds the per-operation helpers. The helpers that need the insert adapter take the DAO
   * instance as a parameter, because companion functions cannot reach instance fields otherwise.
   */
  public companion object {
    /**
     * Names no type-converter classes, because every Store field here is bound and read directly
     * as a Long, Double or text value.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    /**
     * The adapter prepares the INSERT on db, binds store through bind, and steps the statement
     * once.
     */
    private fun insertStoreOnConnection(impl: StoreDao_Impl, db: SQLiteConnection, store: Store) {
      impl.insertAdapterOfStore.insert(db, store)
    }

    /**
     * The adapter binds and steps its statement once for each element, in list order. Because of
     * OR REPLACE, a later duplicate in the same list overwrites an earlier one.
     */
    private fun insertStoresOnConnection(impl: StoreDao_Impl, db: SQLiteConnection, stores: List<Store>) {
      impl.insertAdapterOfStore.insert(db, stores)
    }

    /**
     * Returns every row of `store` as a Store. The query has no ORDER BY, so rows come in whatever
     * order SQLite yields them; sort_order is read but not applied. An empty table gives an empty
     * list.
     */
    private fun getStoresOnConnection(db: SQLiteConnection): List<Store> {
      // Columns are named and aliased in the same order as the INSERT column list. That ordering
      // is what keeps the fixed column indices below in step with bind.
      val _sql: String = "SELECT `store`.`store_locator_id` AS `store_locator_id`, `store`.`store_name` AS `store_name`, `store`.`phone` AS `phone`, `store`.`address` AS `address`, `store`.`latitude` AS `latitude`, `store`.`longitude` AS `longitude`, `store`.`state` AS `state`, `store`.`city` AS `city`, `store`.`zipcode` AS `zipcode`, `store`.`sort_order` AS `sort_order`, `store`.`image_small` AS `image_small`, `store`.`image_large` AS `image_large`, `store`.`store_code` AS `store_code`, `store`.`time_zone` AS `time_zone`, `store`.`monday_status` AS `monday_status`, `store`.`tuesday_status` AS `tuesday_status`, `store`.`wednesday_status` AS `wednesday_status`, `store`.`thursday_status` AS `thursday_status`, `store`.`friday_status` AS `friday_status`, `store`.`saturday_status` AS `saturday_status`, `store`.`sunday_status` AS `sunday_status`, `store`.`monday_open` AS `monday_open`, `store`.`tuesday_open` AS `tuesday_open`, `store`.`wednesday_open` AS `wednesday_open`, `store`.`thursday_open` AS `thursday_open`, `store`.`friday_open` AS `friday_open`, `store`.`saturday_open` AS `saturday_open`, `store`.`sunday_open` AS `sunday_open`, `store`.`monday_close` AS `monday_close`, `store`.`tuesday_close` AS `tuesday_close`, `store`.`wednesday_close` AS `wednesday_close`, `store`.`thursday_close` AS `thursday_close`, `store`.`friday_close` AS `friday_close`, `store`.`saturday_close` AS `saturday_close`, `store`.`sunday_close` AS `sunday_close` FROM store"
      val _stmt: SQLiteStatement = db.prepare(_sql)
      // The finally block closes the prepared statement whether the loop completes or a read
      // throws.
      try {
        // Result columns are 0-based, unlike the 1-based bind indices; zipcode, for example, is
        // bound at 9 but read at 8. These are fixed positions in the SELECT list, not names looked
        // up at run time, so reordering the SELECT means renumbering all of them.
        val _columnIndexOfStoreLocatorId: Int = 0
        val _columnIndexOfStoreName: Int = 1
        val _columnIndexOfPhone: Int = 2
        val _columnIndexOfAddress: Int = 3
        val _columnIndexOfLatitude: Int = 4
        val _columnIndexOfLongitude: Int = 5
        val _columnIndexOfState: Int = 6
        val _columnIndexOfCity: Int = 7
        val _columnIndexOfZipcode: Int = 8
        val _columnIndexOfSortOrder: Int = 9
        val _columnIndexOfImageSmall: Int = 10
        val _columnIndexOfImageLarge: Int = 11
        val _columnIndexOfStoreCode: Int = 12
        val _columnIndexOfTimeZone: Int = 13
        val _columnIndexOfMondayStatus: Int = 14
        val _columnIndexOfTuesdayStatus: Int = 15
        val _columnIndexOfWednesdayStatus: Int = 16
        val _columnIndexOfThursdayStatus: Int = 17
        val _columnIndexOfFridayStatus: Int = 18
        val _columnIndexOfSaturdayStatus: Int = 19
        val _columnIndexOfSundayStatus: Int = 20
        val _columnIndexOfMondayOpen: Int = 21
        val _columnIndexOfTuesdayOpen: Int = 22
        val _columnIndexOfWednesdayOpen: Int = 23
        val _columnIndexOfThursdayOpen: Int = 24
        val _columnIndexOfFridayOpen: Int = 25
        val _columnIndexOfSaturdayOpen: Int = 26
        val _columnIndexOfSundayOpen: Int = 27
        val _columnIndexOfMondayClose: Int = 28
        val _columnIndexOfTuesdayClose: Int = 29
        val _columnIndexOfWednesdayClose: Int = 30
        val _columnIndexOfThursdayClose: Int = 31
        val _columnIndexOfFridayClose: Int = 32
        val _columnIndexOfSaturdayClose: Int = 33
        val _columnIndexOfSundayClose: Int = 34
        // Gets one Store added for each row that step produces.
        val _result: MutableList<Store> = mutableListOf()
        // step() moves to the next row and returns false once no rows remain, which ends the loop.
        // On an empty table it returns false on the first call.
        while (_stmt.step()) {
          val _item: Store
          val _tmpStoreLocatorId: Int
          // The id column is read without an isNull check because the field is non-null. The
          // 64-bit value from getLong is narrowed with toInt().
          _tmpStoreLocatorId = _stmt.getLong(_columnIndexOfStoreLocatorId).toInt()
          // Each nullable column is checked with isNull before it is read, so a stored NULL comes
          // back as Kotlin null. This mirrors the bindNull calls on insert.
          val _tmpStoreName: String?
          if (_stmt.isNull(_columnIndexOfStoreName)) {
            _tmpStoreName = null
          } else {
            _tmpStoreName = _stmt.getText(_columnIndexOfStoreName)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          // Coordinates are read with getDouble, matching the bindDouble used on insert, so a
          // stored REAL comes back as the same Double.
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpZipcode: String?
          if (_stmt.isNull(_columnIndexOfZipcode)) {
            _tmpZipcode = null
          } else {
            _tmpZipcode = _stmt.getText(_columnIndexOfZipcode)
          }
          // Integer columns are read as Long and narrowed with toInt(), reversing the widening
          // done in bind.
          val _tmpSortOrder: Int?
          if (_stmt.isNull(_columnIndexOfSortOrder)) {
            _tmpSortOrder = null
          } else {
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          }
          val _tmpImageSmall: String?
          if (_stmt.isNull(_columnIndexOfImageSmall)) {
            _tmpImageSmall = null
          } else {
            _tmpImageSmall = _stmt.getText(_columnIndexOfImageSmall)
          }
          val _tmpImageLarge: String?
          if (_stmt.isNull(_columnIndexOfImageLarge)) {
            _tmpImageLarge = null
          } else {
            _tmpImageLarge = _stmt.getText(_columnIndexOfImageLarge)
          }
          val _tmpStoreCode: String?
          if (_stmt.isNull(_columnIndexOfStoreCode)) {
            _tmpStoreCode = null
          } else {
            _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
          }
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMondayStatus: Int?
          if (_stmt.isNull(_columnIndexOfMondayStatus)) {
            _tmpMondayStatus = null
          } else {
            _tmpMondayStatus = _stmt.getLong(_columnIndexOfMondayStatus).toInt()
          }
          val _tmpTuesdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfTuesdayStatus)) {
            _tmpTuesdayStatus = null
          } else {
            _tmpTuesdayStatus = _stmt.getLong(_columnIndexOfTuesdayStatus).toInt()
          }
          val _tmpWednesdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfWednesdayStatus)) {
            _tmpWednesdayStatus = null
          } else {
            _tmpWednesdayStatus = _stmt.getLong(_columnIndexOfWednesdayStatus).toInt()
          }
          val _tmpThursdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfThursdayStatus)) {
            _tmpThursdayStatus = null
          } else {
            _tmpThursdayStatus = _stmt.getLong(_columnIndexOfThursdayStatus).toInt()
          }
          val _tmpFridayStatus: Int?
          if (_stmt.isNull(_columnIndexOfFridayStatus)) {
            _tmpFridayStatus = null
          } else {
            _tmpFridayStatus = _stmt.getLong(_columnIndexOfFridayStatus).toInt()
          }
          val _tmpSaturdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfSaturdayStatus)) {
            _tmpSaturdayStatus = null
          } else {
            _tmpSaturdayStatus = _stmt.getLong(_columnIndexOfSaturdayStatus).toInt()
          }
          val _tmpSundayStatus: Int?
          if (_stmt.isNull(_columnIndexOfSundayStatus)) {
            _tmpSundayStatus = null
          } else {
            _tmpSundayStatus = _stmt.getLong(_columnIndexOfSundayStatus).toInt()
          }
          val _tmpMondayOpen: String?
          if (_stmt.isNull(_columnIndexOfMondayOpen)) {
            _tmpMondayOpen = null
          } else {
            _tmpMondayOpen = _stmt.getText(_columnIndexOfMondayOpen)
          }
          val _tmpTuesdayOpen: String?
          if (_stmt.isNull(_columnIndexOfTuesdayOpen)) {
            _tmpTuesdayOpen = null
          } else {
            _tmpTuesdayOpen = _stmt.getText(_columnIndexOfTuesdayOpen)
          }
          val _tmpWednesdayOpen: String?
          if (_stmt.isNull(_columnIndexOfWednesdayOpen)) {
            _tmpWednesdayOpen = null
          } else {
            _tmpWednesdayOpen = _stmt.getText(_columnIndexOfWednesdayOpen)
          }
          val _tmpThursdayOpen: String?
          if (_stmt.isNull(_columnIndexOfThursdayOpen)) {
            _tmpThursdayOpen = null
          } else {
            _tmpThursdayOpen = _stmt.getText(_columnIndexOfThursdayOpen)
          }
          val _tmpFridayOpen: String?
          if (_stmt.isNull(_columnIndexOfFridayOpen)) {
            _tmpFridayOpen = null
          } else {
            _tmpFridayOpen = _stmt.getText(_columnIndexOfFridayOpen)
          }
          val _tmpSaturdayOpen: String?
          if (_stmt.isNull(_columnIndexOfSaturdayOpen)) {
            _tmpSaturdayOpen = null
          } else {
            _tmpSaturdayOpen = _stmt.getText(_columnIndexOfSaturdayOpen)
          }
          val _tmpSundayOpen: String?
          if (_stmt.isNull(_columnIndexOfSundayOpen)) {
            _tmpSundayOpen = null
          } else {
            _tmpSundayOpen = _stmt.getText(_columnIndexOfSundayOpen)
          }
          val _tmpMondayClose: String?
          if (_stmt.isNull(_columnIndexOfMondayClose)) {
            _tmpMondayClose = null
          } else {
            _tmpMondayClose = _stmt.getText(_columnIndexOfMondayClose)
          }
          val _tmpTuesdayClose: String?
          if (_stmt.isNull(_columnIndexOfTuesdayClose)) {
            _tmpTuesdayClose = null
          } else {
            _tmpTuesdayClose = _stmt.getText(_columnIndexOfTuesdayClose)
          }
          val _tmpWednesdayClose: String?
          if (_stmt.isNull(_columnIndexOfWednesdayClose)) {
            _tmpWednesdayClose = null
          } else {
            _tmpWednesdayClose = _stmt.getText(_columnIndexOfWednesdayClose)
          }
          val _tmpThursdayClose: String?
          if (_stmt.isNull(_columnIndexOfThursdayClose)) {
            _tmpThursdayClose = null
          } else {
            _tmpThursdayClose = _stmt.getText(_columnIndexOfThursdayClose)
          }
          val _tmpFridayClose: String?
          if (_stmt.isNull(_columnIndexOfFridayClose)) {
            _tmpFridayClose = null
          } else {
            _tmpFridayClose = _stmt.getText(_columnIndexOfFridayClose)
          }
          val _tmpSaturdayClose: String?
          if (_stmt.isNull(_columnIndexOfSaturdayClose)) {
            _tmpSaturdayClose = null
          } else {
            _tmpSaturdayClose = _stmt.getText(_columnIndexOfSaturdayClose)
          }
          val _tmpSundayClose: String?
          if (_stmt.isNull(_columnIndexOfSundayClose)) {
            _tmpSundayClose = null
          } else {
            _tmpSundayClose = _stmt.getText(_columnIndexOfSundayClose)
          }
          // The Store is built by position, so the arguments must follow the Store constructor's
          // parameter order. The compiler checks only the types: swapping two String? arguments,
          // such as state and city, would still compile and would silently swap the data.
          _item =
              Store(_tmpStoreLocatorId,_tmpStoreName,_tmpPhone,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpState,_tmpCity,_tmpZipcode,_tmpSortOrder,_tmpImageSmall,_tmpImageLarge,_tmpStoreCode,_tmpTimeZone,_tmpMondayStatus,_tmpTuesdayStatus,_tmpWednesdayStatus,_tmpThursdayStatus,_tmpFridayStatus,_tmpSaturdayStatus,_tmpSundayStatus,_tmpMondayOpen,_tmpTuesdayOpen,_tmpWednesdayOpen,_tmpThursdayOpen,_tmpFridayOpen,_tmpSaturdayOpen,_tmpSundayOpen,_tmpMondayClose,_tmpTuesdayClose,_tmpWednesdayClose,_tmpThursdayClose,_tmpFridayClose,_tmpSaturdayClose,_tmpSundayClose)
          _result.add(_item)
        }
        // A return inside try still runs the finally block, so the statement is closed after the
        // list is built.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Deletes every row of `store`, since the statement has no WHERE clause, and returns the
     * number of rows removed.
     */
    private fun deleteAllStoresOnConnection(db: SQLiteConnection): Int {
      val _sql: String = "DELETE FROM store"
      val _stmt: SQLiteStatement = db.prepare(_sql)
      try {
        // A DELETE returns no rows, so one step() runs it to completion, and its Boolean result is
        // ignored.
        _stmt.step()
        // getTotalChangedRows asks the connection how many rows the most recent statement changed.
        // It runs on the same connection, right after this DELETE, so it reports the DELETE's
        // count.
        return getTotalChangedRows(db)
      } finally {
        _stmt.close()
      }
    }
  }
}
