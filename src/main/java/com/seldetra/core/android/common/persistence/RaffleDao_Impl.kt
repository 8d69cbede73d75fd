/*
 * Stores Raffle rows in the SQLite table raffle and reads them back, either alone or paired with
 * the Store whose store_locator_id equals the raffle's store_id. Writes go through one insert
 * adapter that binds a Raffle's 35 properties into an INSERT OR REPLACE statement. Reads step a
 * SELECT of the same 35 columns and rebuild each Raffle field by field, turning 0/1 integers back
 * into booleans and state text back into RaffleState. Every public method runs its SQL through
 * performSuspending on the database given to the constructor, which supplies the connection. The
 * joined read walks its result twice: first to gather store keys, then, after a batched store
 * lookup fills a shared LongSparseArray, to build RaffleWithStore pairs.
 */
package com.seldetra.core.android.common.persistence

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.Raffle
import com.seldetra.core.android.raffle.model.RaffleState
import com.seldetra.core.android.raffle.model.RaffleWithStore
import com.seldetra.core.android.store.model.Store
import kotlin.reflect.KClass

/**
 * Implements RaffleDao over one RoomDatabase. Apart from the insert adapter built once in init, it
 * keeps no state between calls, so its methods do not depend on being called in any particular
 * order.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class RaffleDao_Impl(
  __db: RoomDatabase,
) : RaffleDao {
  /**
   * The database every method hands to performSuspending. It is assigned only in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insertRaffle call. It holds the INSERT SQL and the code that
   * binds a Raffle's properties to that SQL's placeholders.
   */
  private val __insertAdapterOfRaffle: EntityInsertAdapter<Raffle>

  init {
    this.__db = __db
    // createQuery's column list and bind's parameter indexes must stay in step: the n-th column
    // named in the INSERT receives placeholder n. Adding a column to the raffle table means adding
    // its name to the list, one more ?, and a bind call using the next index.
    this.__insertAdapterOfRaffle = object : EntityInsertAdapter<Raffle>() {
      // OR REPLACE makes an insert that conflicts with an existing row's primary key or unique
      // constraint overwrite that row instead of failing. So inserting two Raffles that clash on
      // such a constraint leaves only the second.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `raffle` (`raffle_id`,`id`,`code`,`label_status`,`customer_attribute`,`product_name`,`error_message`,`product_image`,`date_release`,`status_code`,`token`,`expiration_date`,`release_time`,`instructions`,`pickup_date_start`,`pickup_date_end`,`required`,`radius`,`pickup_information`,`is_used_sales_token`,`store_code`,`product_id`,`pickup_time_end`,`sku`,`pickup_time_start`,`color`,`brand`,`is_registered`,`error_code`,`card_image`,`share_text`,`share_url`,`state`,`store_id`,`is_virtual`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based, as SQLite host parameters are. Each nullable property binds
      // SQL NULL when it is null, so a null in the Raffle stays NULL in the row rather than
      // becoming 0 or an empty string.
      protected override fun bind(statement: SQLiteStatement, entity: Raffle) {
        // raffleID is the only property bound without a null check, because it is a non-nullable
        // Int. It widens to Long for bindLong with no loss.
        statement.bindLong(1, entity.raffleID.toLong())
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpId.toLong())
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCode)
        }
        val _tmpLabelStatus: String? = entity.labelStatus
        if (_tmpLabelStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabelStatus)
        }
        val _tmpCustomerAttribute: String? = entity.customerAttribute
        if (_tmpCustomerAttribute == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomerAttribute)
        }
        val _tmpProductName: String? = entity.productName
        if (_tmpProductName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProductName)
        }
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpErrorMessage)
        }
        val _tmpProductImage: String? = entity.productImage
        if (_tmpProductImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpProductImage)
        }
        val _tmpDateRelease: String? = entity.dateRelease
        if (_tmpDateRelease == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDateRelease)
        }
        val _tmpStatusCode: String? = entity.statusCode
        if (_tmpStatusCode == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStatusCode)
        }
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpToken)
        }
        val _tmpExpirationDate: String? = entity.expirationDate
        if (_tmpExpirationDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpExpirationDate)
        }
        val _tmpReleaseTime: String? = entity.releaseTime
        if (_tmpReleaseTime == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpReleaseTime)
        }
        val _tmpInstructions: String? = entity.instructions
        if (_tmpInstructions == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpInstructions)
        }
        val _tmpPickupDateStart: String? = entity.pickupDateStart
        if (_tmpPickupDateStart == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPickupDateStart)
        }
        val _tmpPickupDateEnd: String? = entity.pickupDateEnd
        if (_tmpPickupDateEnd == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPickupDateEnd)
        }
        // Booleans are stored as integers: true binds 1, false binds 0 and null binds NULL. The
        // readers reverse this and treat any nonzero value as true.
        val _tmp: Int? = entity.locationRequired?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp.toLong())
        }
        // The radius binds as a REAL through bindDouble, so a fractional value such as 2.5 is kept
        // exactly as given.
        val _tmpRadius: Double? = entity.locationRadius
        if (_tmpRadius == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, _tmpRadius)
        }
        val _tmpPickUpInformation: String? = entity.pickUpInformation
        if (_tmpPickUpInformation == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpPickUpInformation)
        }
        val _tmp_1: Int? = entity.isUsedSalesToken?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmp_1.toLong())
        }
        val _tmpStoreCode: String? = entity.storeCode
        if (_tmpStoreCode == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpStoreCode)
        }
        val _tmpProductId: Int? = entity.productId
        if (_tmpProductId == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpProductId.toLong())
        }
        // Property and column names differ here. pickUpTimeDescription is written to
        // pickup_time_end (parameter 23) and pickUpTimeDescriptionLarge to pickup_time_start
        // (parameter 25). The readers use the same pairing, so a round trip returns each value to
        // the property it came from.
        val _tmpPickUpTimeDescription: String? = entity.pickUpTimeDescription
        if (_tmpPickUpTimeDescription == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpPickUpTimeDescription)
        }
        val _tmpSku: String? = entity.sku
        if (_tmpSku == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpSku)
        }
        val _tmpPickUpTimeDescriptionLarge: String? = entity.pickUpTimeDescriptionLarge
        if (_tmpPickUpTimeDescriptionLarge == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpPickUpTimeDescriptionLarge)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpColor)
        }
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpBrand)
        }
        val _tmp_2: Int? = entity.isRegistered?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmp_2.toLong())
        }
        val _tmpErrorCode: Int? = entity.errorCode
        if (_tmpErrorCode == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpErrorCode.toLong())
        }
        val _tmpCardImage: String? = entity.cardImage
        if (_tmpCardImage == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpCardImage)
        }
        val _tmpShareText: String? = entity.shareText
        if (_tmpShareText == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpShareText)
        }
        val _tmpShareUrl: String? = entity.shareUrl
        if (_tmpShareUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpShareUrl)
        }
        // The enum is stored as text through __RaffleState_enumToString; for example,
        // WIN_COMPLETED is written as the string WIN_COMPLETED. Reading it back works only for
        // names that __RaffleState_stringToEnum also lists.
        val _tmpState: RaffleState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, __RaffleState_enumToString(_tmpState))
        }
        // store_id is the value getRafflesWithStore matches against store.store_locator_id. A null
        // here makes that raffle come back with no Store.
        val _tmpStoreId: Int? = entity.storeId
        if (_tmpStoreId == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpStoreId.toLong())
        }
        val _tmp_3: Int? = entity.isVirtual?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmp_3.toLong())
        }
      }
    }
  }

  /**
   * Runs the adapter's insert for this one Raffle with the read-only flag false and the
   * transaction flag true. That means a writable connection, with the bind and execute happening
   * inside a transaction.
   */
  public override suspend fun insertRaffle(raffle: Raffle): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRaffle.insert(_connection, raffle)
  }

  /**
   * Returns every raffle with its Store, using two passes over one statement. The read-only and
   * transaction flags are both true, so the raffle rows and the store rows are read inside the
   * same transaction. A raffle whose store_id is null, or matches no store row, gets a null Store;
   * an empty table gives an empty list.
   */
  public override suspend fun getRafflesWithStore(): List<RaffleWithStore> = performSuspending(__db,
      true, true) { _connection ->
    val _sql: String =
        "SELECT `raffle`.`raffle_id` AS `raffle_id`, `raffle`.`id` AS `id`, `raffle`.`code` AS `code`, `raffle`.`label_status` AS `label_status`, `raffle`.`customer_attribute` AS `customer_attribute`, `raffle`.`product_name` AS `product_name`, `raffle`.`error_message` AS `error_message`, `raffle`.`product_image` AS `product_image`, `raffle`.`date_release` AS `date_release`, `raffle`.`status_code` AS `status_code`, `raffle`.`token` AS `token`, `raffle`.`expiration_date` AS `expiration_date`, `raffle`.`release_time` AS `release_time`, `raffle`.`instructions` AS `instructions`, `raffle`.`pickup_date_start` AS `pickup_date_start`, `raffle`.`pickup_date_end` AS `pickup_date_end`, `raffle`.`required` AS `required`, `raffle`.`radius` AS `radius`, `raffle`.`pickup_information` AS `pickup_information`, `raffle`.`is_used_sales_token` AS `is_used_sales_token`, `raffle`.`store_code` AS `store_code`, `raffle`.`product_id` AS `product_id`, `raffle`.`pickup_time_end` AS `pickup_time_end`, `raffle`.`sku` AS `sku`, `raffle`.`pickup_time_start` AS `pickup_time_start`, `raffle`.`color` AS `color`, `raffle`.`brand` AS `brand`, `raffle`.`is_registered` AS `is_registered`, `raffle`.`error_code` AS `error_code`, `raffle`.`card_image` AS `card_image`, `raffle`.`share_text` AS `share_text`, `raffle`.`share_url` AS `share_url`, `raffle`.`state` AS `state`, `raffle`.`store_id` AS `store_id`, `raffle`.`is_virtual` AS `is_virtual` FROM raffle"
    // The statement is closed in the finally block whether reading finishes normally or throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // 33 is the 0-based position of store_id in the SELECT list above, where raffle_id is 0 and
      // is_virtual is 34. Reordering that SELECT means changing this number too.
      val _itemKeyIndex: Int = 33
      // Each key maps to null until the store fetch fills it in. LongSparseArray keeps one entry
      // per key, so ten raffles sharing store_id 7 cause a single lookup of store 7. The 10 is
      // only the starting capacity.
      val _collectionStore: LongSparseArray<Store?> = LongSparseArray<Store?>(10)
      // The first pass reads only the store_id column, to collect the distinct keys; no Raffle is
      // built yet.
      while (_stmt.step()) {
        val _tmpKey: Long? = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getLong(_itemKeyIndex)
        if (_tmpKey != null) {
          _collectionStore.put(_tmpKey, null)
        }
      }
      // reset rewinds the statement to before its first row, so the second loop reads the same
      // rows again from the start. Without it, step would return false at once and the result
      // would be empty.
      _stmt.reset()
      // Fills each collected key's value with its Store, and leaves null where no store row
      // matches. This has to finish before the second pass, which only looks stores up and never
      // queries.
      __fetchRelationshipstoreAscomSeldetraCoreAndroidStoreModelStore(_connection, _collectionStore)
      val _result: MutableList<RaffleWithStore> = mutableListOf()
      // The second pass builds a Raffle from all 35 columns. Columns are read by fixed 0-based
      // position in SELECT order, unlike bind's 1-based parameters.
      while (_stmt.step()) {
        val _tmpRaffle: Raffle
        val _tmpRaffleID: Int
        // raffle_id is read without a null check because the matching Raffle property is
        // non-nullable.
        _tmpRaffleID = _stmt.getLong(0).toInt()
        val _tmpId: Int?
        if (_stmt.isNull(1)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(1).toInt()
        }
        val _tmpCode: String?
        if (_stmt.isNull(2)) {
          _tmpCode = null
        } else {
          _tmpCode = _stmt.getText(2)
        }
        val _tmpLabelStatus: String?
        if (_stmt.isNull(3)) {
          _tmpLabelStatus = null
        } else {
          _tmpLabelStatus = _stmt.getText(3)
        }
        val _tmpCustomerAttribute: String?
        if (_stmt.isNull(4)) {
          _tmpCustomerAttribute = null
        } else {
          _tmpCustomerAttribute = _stmt.getText(4)
        }
        val _tmpProductName: String?
        if (_stmt.isNull(5)) {
          _tmpProductName = null
        } else {
          _tmpProductName = _stmt.getText(5)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(6)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(6)
        }
        val _tmpProductImage: String?
        if (_stmt.isNull(7)) {
          _tmpProductImage = null
        } else {
          _tmpProductImage = _stmt.getText(7)
        }
        val _tmpDateRelease: String?
        if (_stmt.isNull(8)) {
          _tmpDateRelease = null
        } else {
          _tmpDateRelease = _stmt.getText(8)
        }
        val _tmpStatusCode: String?
        if (_stmt.isNull(9)) {
          _tmpStatusCode = null
        } else {
          _tmpStatusCode = _stmt.getText(9)
        }
        val _tmpToken: String?
        if (_stmt.isNull(10)) {
          _tmpToken = null
        } else {
          _tmpToken = _stmt.getText(10)
        }
        val _tmpExpirationDate: String?
        if (_stmt.isNull(11)) {
          _tmpExpirationDate = null
        } else {
          _tmpExpirationDate = _stmt.getText(11)
        }
        val _tmpReleaseTime: String?
        if (_stmt.isNull(12)) {
          _tmpReleaseTime = null
        } else {
          _tmpReleaseTime = _stmt.getText(12)
        }
        val _tmpInstructions: String?
        if (_stmt.isNull(13)) {
          _tmpInstructions = null
        } else {
          _tmpInstructions = _stmt.getText(13)
        }
        val _tmpPickupDateStart: String?
        if (_stmt.isNull(14)) {
          _tmpPickupDateStart = null
        } else {
          _tmpPickupDateStart = _stmt.getText(14)
        }
        val _tmpPickupDateEnd: String?
        if (_stmt.isNull(15)) {
          _tmpPickupDateEnd = null
        } else {
          _tmpPickupDateEnd = _stmt.getText(15)
        }
        val _tmpLocationRequired: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(16)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(16).toInt()
        }
        // Integer columns become Boolean by comparison with zero: 0 gives false, 1 or any other
        // nonzero number gives true, and NULL stays null.
        _tmpLocationRequired = _tmp?.let { it != 0 }
        val _tmpLocationRadius: Double?
        if (_stmt.isNull(17)) {
          _tmpLocationRadius = null
        } else {
          _tmpLocationRadius = _stmt.getDouble(17)
        }
        val _tmpPickUpInformation: String?
        if (_stmt.isNull(18)) {
          _tmpPickUpInformation = null
        } else {
          _tmpPickUpInformation = _stmt.getText(18)
        }
        val _tmpIsUsedSalesToken: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(19)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(19).toInt()
        }
        _tmpIsUsedSalesToken = _tmp_1?.let { it != 0 }
        val _tmpStoreCode: String?
        if (_stmt.isNull(20)) {
          _tmpStoreCode = null
        } else {
          _tmpStoreCode = _stmt.getText(20)
        }
        val _tmpProductId: Int?
        if (_stmt.isNull(21)) {
          _tmpProductId = null
        } else {
          _tmpProductId = _stmt.getLong(21).toInt()
        }
        val _tmpPickUpTimeDescription: String?
        if (_stmt.isNull(22)) {
          _tmpPickUpTimeDescription = null
        } else {
          _tmpPickUpTimeDescription = _stmt.getText(22)
        }
        val _tmpSku: String?
        if (_stmt.isNull(23)) {
          _tmpSku = null
        } else {
          _tmpSku = _stmt.getText(23)
        }
        val _tmpPickUpTimeDescriptionLarge: String?
        if (_stmt.isNull(24)) {
          _tmpPickUpTimeDescriptionLarge = null
        } else {
          _tmpPickUpTimeDescriptionLarge = _stmt.getText(24)
        }
        val _tmpColor: String?
        if (_stmt.isNull(25)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getText(25)
        }
        val _tmpBrand: String?
        if (_stmt.isNull(26)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _stmt.getText(26)
        }
        val _tmpIsRegistered: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(27)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(27).toInt()
        }
        _tmpIsRegistered = _tmp_2?.let { it != 0 }
        val _tmpErrorCode: Int?
        if (_stmt.isNull(28)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getLong(28).toInt()
        }
        val _tmpCardImage: String?
        if (_stmt.isNull(29)) {
          _tmpCardImage = null
        } else {
          _tmpCardImage = _stmt.getText(29)
        }
        val _tmpShareText: String?
        if (_stmt.isNull(30)) {
          _tmpShareText = null
        } else {
          _tmpShareText = _stmt.getText(30)
        }
        val _tmpShareUrl: String?
        if (_stmt.isNull(31)) {
          _tmpShareUrl = null
        } else {
          _tmpShareUrl = _stmt.getText(31)
        }
        val _tmpState: RaffleState?
        val _tmp_3: String?
        if (_stmt.isNull(32)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(32)
        }
        // State text is converted with __RaffleState_stringToEnum. Text that names no RaffleState
        // throws IllegalArgumentException, which ends this method without returning any rows.
        _tmpState = _tmp_3?.let { __RaffleState_stringToEnum(it) }
        val _tmpStoreId: Int?
        if (_stmt.isNull(33)) {
          _tmpStoreId = null
        } else {
          _tmpStoreId = _stmt.getLong(33).toInt()
        }
        val _tmpIsVirtual: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(34)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(34).toInt()
        }
        _tmpIsVirtual = _tmp_4?.let { it != 0 }
        // Arguments are positional and must follow the order of the Raffle constructor's
        // parameters.
        _tmpRaffle =
            Raffle(_tmpRaffleID,_tmpId,_tmpCode,_tmpLabelStatus,_tmpCustomerAttribute,_tmpProductName,_tmpErrorMessage,_tmpProductImage,_tmpDateRelease,_tmpStatusCode,_tmpToken,_tmpExpirationDate,_tmpReleaseTime,_tmpInstructions,_tmpPickupDateStart,_tmpPickupDateEnd,_tmpLocationRequired,_tmpLocationRadius,_tmpPickUpInformation,_tmpIsUsedSalesToken,_tmpStoreCode,_tmpProductId,_tmpPickUpTimeDescription,_tmpSku,_tmpPickUpTimeDescriptionLarge,_tmpColor,_tmpBrand,_tmpIsRegistered,_tmpErrorCode,_tmpCardImage,_tmpShareText,_tmpShareUrl,_tmpState,_tmpStoreId,_tmpIsVirtual)
        // The key is read again for each row rather than reused from the first pass, because that
        // pass kept only the distinct keys, not which row each came from.
        val _tmpKey_1: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        }
        val _tmpStoreRelation: Store?
        if (_tmpKey_1 != null) {
          _tmpStoreRelation = _collectionStore.get(_tmpKey_1)
        } else {
          _tmpStoreRelation = null
        }
        _result.add(RaffleWithStore(_tmpRaffle, _tmpStoreRelation))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every raffle row in one pass, without its store. The read-only flag is true and the
   * transaction flag is false, so no transaction is opened. An empty table returns an empty list.
   */
  public override suspend fun getRaffles(): List<Raffle> = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String =
        "SELECT `raffle`.`raffle_id` AS `raffle_id`, `raffle`.`id` AS `id`, `raffle`.`code` AS `code`, `raffle`.`label_status` AS `label_status`, `raffle`.`customer_attribute` AS `customer_attribute`, `raffle`.`product_name` AS `product_name`, `raffle`.`error_message` AS `error_message`, `raffle`.`product_image` AS `product_image`, `raffle`.`date_release` AS `date_release`, `raffle`.`status_code` AS `status_code`, `raffle`.`token` AS `token`, `raffle`.`expiration_date` AS `expiration_date`, `raffle`.`release_time` AS `release_time`, `raffle`.`instructions` AS `instructions`, `raffle`.`pickup_date_start` AS `pickup_date_start`, `raffle`.`pickup_date_end` AS `pickup_date_end`, `raffle`.`required` AS `required`, `raffle`.`radius` AS `radius`, `raffle`.`pickup_information` AS `pickup_information`, `raffle`.`is_used_sales_token` AS `is_used_sales_token`, `raffle`.`store_code` AS `store_code`, `raffle`.`product_id` AS `product_id`, `raffle`.`pickup_time_end` AS `pickup_time_end`, `raffle`.`sku` AS `sku`, `raffle`.`pickup_time_start` AS `pickup_time_start`, `raffle`.`color` AS `color`, `raffle`.`brand` AS `brand`, `raffle`.`is_registered` AS `is_registered`, `raffle`.`error_code` AS `error_code`, `raffle`.`card_image` AS `card_image`, `raffle`.`share_text` AS `share_text`, `raffle`.`share_url` AS `share_url`, `raffle`.`state` AS `state`, `raffle`.`store_id` AS `store_id`, `raffle`.`is_virtual` AS `is_virtual` FROM raffle"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<Raffle> = mutableListOf()
      // Each row is mapped column by column by fixed SELECT position, with the same null, boolean
      // and enum handling as the second pass of getRafflesWithStore.
      while (_stmt.step()) {
        val _item: Raffle
        val _tmpRaffleID: Int
        _tmpRaffleID = _stmt.getLong(0).toInt()
        val _tmpId: Int?
        if (_stmt.isNull(1)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(1).toInt()
        }
        val _tmpCode: String?
        if (_stmt.isNull(2)) {
          _tmpCode = null
        } else {
          _tmpCode = _stmt.getText(2)
        }
        val _tmpLabelStatus: String?
        if (_stmt.isNull(3)) {
          _tmpLabelStatus = null
        } else {
          _tmpLabelStatus = _stmt.getText(3)
        }
        val _tmpCustomerAttribute: String?
        if (_stmt.isNull(4)) {
          _tmpCustomerAttribute = null
        } else {
          _tmpCustomerAttribute = _stmt.getText(4)
        }
        val _tmpProductName: String?
        if (_stmt.isNull(5)) {
          _tmpProductName = null
        } else {
          _tmpProductName = _stmt.getText(5)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(6)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(6)
        }
        val _tmpProductImage: String?
        if (_stmt.isNull(7)) {
          _tmpProductImage = null
        } else {
          _tmpProductImage = _stmt.getText(7)
        }
        val _tmpDateRelease: String?
        if (_stmt.isNull(8)) {
          _tmpDateRelease = null
        } else {
          _tmpDateRelease = _stmt.getText(8)
        }
        val _tmpStatusCode: String?
        if (_stmt.isNull(9)) {
          _tmpStatusCode = null
        } else {
          _tmpStatusCode = _stmt.getText(9)
        }
        val _tmpToken: String?
        if (_stmt.isNull(10)) {
          _tmpToken = null
        } else {
          _tmpToken = _stmt.getText(10)
        }
        val _tmpExpirationDate: String?
        if (_stmt.isNull(11)) {
          _tmpExpirationDate = null
        } else {
          _tmpExpirationDate = _stmt.getText(11)
        }
        val _tmpReleaseTime: String?
        if (_stmt.isNull(12)) {
          _tmpReleaseTime = null
        } else {
          _tmpReleaseTime = _stmt.getText(12)
        }
        val _tmpInstructions: String?
        if (_stmt.isNull(13)) {
          _tmpInstructions = null
        } else {
          _tmpInstructions = _stmt.getText(13)
        }
        val _tmpPickupDateStart: String?
        if (_stmt.isNull(14)) {
          _tmpPickupDateStart = null
        } else {
          _tmpPickupDateStart = _stmt.getText(14)
        }
        val _tmpPickupDateEnd: String?
        if (_stmt.isNull(15)) {
          _tmpPickupDateEnd = null
        } else {
          _tmpPickupDateEnd = _stmt.getText(15)
        }
        val _tmpLocationRequired: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(16)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(16).toInt()
        }
        _tmpLocationRequired = _tmp?.let { it != 0 }
        val _tmpLocationRadius: Double?
        if (_stmt.isNull(17)) {
          _tmpLocationRadius = null
        } else {
          _tmpLocationRadius = _stmt.getDouble(17)
        }
        val _tmpPickUpInformation: String?
        if (_stmt.isNull(18)) {
          _tmpPickUpInformation = null
        } else {
          _tmpPickUpInformation = _stmt.getText(18)
        }
        val _tmpIsUsedSalesToken: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(19)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(19).toInt()
        }
        _tmpIsUsedSalesToken = _tmp_1?.let { it != 0 }
        val _tmpStoreCode: String?
        if (_stmt.isNull(20)) {
          _tmpStoreCode = null
        } else {
          _tmpStoreCode = _stmt.getText(20)
        }
        val _tmpProductId: Int?
        if (_stmt.isNull(21)) {
          _tmpProductId = null
        } else {
          _tmpProductId = _stmt.getLong(21).toInt()
        }
        val _tmpPickUpTimeDescription: String?
        if (_stmt.isNull(22)) {
          _tmpPickUpTimeDescription = null
        } else {
          _tmpPickUpTimeDescription = _stmt.getText(22)
        }
        val _tmpSku: String?
        if (_stmt.isNull(23)) {
          _tmpSku = null
        } else {
          _tmpSku = _stmt.getText(23)
        }
        val _tmpPickUpTimeDescriptionLarge: String?
        if (_stmt.isNull(24)) {
          _tmpPickUpTimeDescriptionLarge = null
        } else {
          _tmpPickUpTimeDescriptionLarge = _stmt.getText(24)
        }
        val _tmpColor: String?
        if (_stmt.isNull(25)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getText(25)
        }
        val _tmpBrand: String?
        if (_stmt.isNull(26)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _stmt.getText(26)
        }
        val _tmpIsRegistered: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(27)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(27).toInt()
        }
        _tmpIsRegistered = _tmp_2?.let { it != 0 }
        val _tmpErrorCode: Int?
        if (_stmt.isNull(28)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getLong(28).toInt()
        }
        val _tmpCardImage: String?
        if (_stmt.isNull(29)) {
          _tmpCardImage = null
        } else {
          _tmpCardImage = _stmt.getText(29)
        }
        val _tmpShareText: String?
        if (_stmt.isNull(30)) {
          _tmpShareText = null
        } else {
          _tmpShareText = _stmt.getText(30)
        }
        val _tmpShareUrl: String?
        if (_stmt.isNull(31)) {
          _tmpShareUrl = null
        } else {
          _tmpShareUrl = _stmt.getText(31)
        }
        val _tmpState: RaffleState?
        val _tmp_3: String?
        if (_stmt.isNull(32)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(32)
        }
        // As in getRafflesWithStore, an unrecognised state string throws, and no list is returned
        // at all.
        _tmpState = _tmp_3?.let { __RaffleState_stringToEnum(it) }
        val _tmpStoreId: Int?
        if (_stmt.isNull(33)) {
          _tmpStoreId = null
        } else {
          _tmpStoreId = _stmt.getLong(33).toInt()
        }
        val _tmpIsVirtual: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(34)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(34).toInt()
        }
        _tmpIsVirtual = _tmp_4?.let { it != 0 }
        _item =
            Raffle(_tmpRaffleID,_tmpId,_tmpCode,_tmpLabelStatus,_tmpCustomerAttribute,_tmpProductName,_tmpErrorMessage,_tmpProductImage,_tmpDateRelease,_tmpStatusCode,_tmpToken,_tmpExpirationDate,_tmpReleaseTime,_tmpInstructions,_tmpPickupDateStart,_tmpPickupDateEnd,_tmpLocationRequired,_tmpLocationRadius,_tmpPickUpInformation,_tmpIsUsedSalesToken,_tmpStoreCode,_tmpProductId,_tmpPickUpTimeDescription,_tmpSku,_tmpPickUpTimeDescriptionLarge,_tmpColor,_tmpBrand,_tmpIsRegistered,_tmpErrorCode,_tmpCardImage,_tmpShareText,_tmpShareUrl,_tmpState,_tmpStoreId,_tmpIsVirtual)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row of raffle and returns how many rows were removed. An empty table returns 0.
   */
  public override suspend fun deleteAllRaffles(): Int = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM raffle"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step executes the DELETE, which produces no result rows.
      _stmt.step()
      // getTotalChangedRows reports the rows changed by the most recent statement on this
      // connection, so it has to run right after this DELETE and on the same connection. For
      // example, a table holding three raffles returns 3.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the row whose raffle_id equals raffleId. When no row matches, nothing changes and no
   * error is raised. The method returns Unit, so callers cannot tell whether a row was actually
   * removed.
   */
  public override suspend fun deleteRaffle(raffleId: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM raffle WHERE raffle.raffle_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The single ? in the WHERE clause is parameter 1, so raffleId is bound there after widening
      // to Long.
      _stmt.bindLong(_argIndex, raffleId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets each key's value in _map to the Store whose store_locator_id equals that key, leaving
   * null for keys with no store row. It changes the caller's map in place and returns nothing;
   * getRafflesWithStore then reads the results from that same map.
   */
  private fun __fetchRelationshipstoreAscomSeldetraCoreAndroidStoreModelStore(_connection:
      SQLiteConnection, _map: LongSparseArray<Store?>) {
    // With no keys there is nothing to look up, so the method returns before building any SQL.
    if (_map.isEmpty()) {
      return
    }
    // Keeps every query at no more than 999 bound parameters by splitting the keys into batches.
    // Each batch re-enters this method with at most 999 keys, so it takes the single-query path
    // below.
    if (_map.size() > 999) {
      val _fetchBlock: (LongSparseArray<Store?>) -> Unit = { _map_1: LongSparseArray<Store?> ->
        this.__fetchRelationshipstoreAscomSeldetraCoreAndroidStoreModelStore(_connection, _map_1)
        Unit
      }
      // Fetch the keys in batches of 999 and copy each batch's results back into the map
      val _tmpMap: LongSparseArray<Store?> = LongSparseArray<Store?>(999)
      // For example, 2,500 keys are sent as batches of 999, 999 and 502. The loop sends the first
      // two each time _batchCount reaches 999, and the branch after the loop sends the last 502.
      val _mapSize: Int = _map.size()
      var _mapIndex: Int = 0
      var _batchCount: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpMap.put(_map.keyAt(_mapIndex), null)
        _mapIndex++
        _batchCount++
        if (_batchCount == 999) {
          _fetchBlock(_tmpMap)
          // putAll copies the batch's Stores, or nulls, back into _map under the same keys. clear
          // then empties the temporary map so the next batch starts with no keys.
          _map.putAll(_tmpMap)
          _tmpMap.clear()
          _batchCount = 0
        }
      }
      // Sends the keys left after the last full batch. It is skipped when the key count is an
      // exact multiple of 999.
      if (_batchCount > 0) {
        _fetchBlock(_tmpMap)
        _map.putAll(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The order of columns here fixes the positions 0 to 34 used below.
    _stringBuilder.append("SELECT `store_locator_id`,`store_name`,`phone`,`address`,`latitude`,`longitude`,`state`,`city`,`zipcode`,`sort_order`,`image_small`,`image_large`,`store_code`,`time_zone`,`monday_status`,`tuesday_status`,`wednesday_status`,`thursday_status`,`friday_status`,`saturday_status`,`sunday_status`,`monday_open`,`tuesday_open`,`wednesday_open`,`thursday_open`,`friday_open`,`saturday_open`,`sunday_open`,`monday_close`,`tuesday_close`,`wednesday_close`,`thursday_close`,`friday_close`,`saturday_close`,`sunday_close` FROM `store` WHERE `store_locator_id` IN (")
    val _inputSize: Int = _map.size()
    // appendPlaceholders writes one ? per key, separated by commas, so with keys 4 and 9 the SQL
    // ends IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Each key fills one placeholder in the map's index order. IN does not depend on that order,
    // only on every key being bound.
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      // getColumnIndex finds store_locator_id in the result by name. A value of -1 means the
      // column is absent; the method then returns and leaves every value in the map null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "store_locator_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions match the SELECT list built above. They are fixed numbers rather than
      // looked up by name, so that list and these constants must change together.
      val _columnIndexOfStorelocatorId: Int = 0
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
      while (_stmt.step()) {
        // store_locator_id is read as the map key. Only keys the caller asked for are filled, so
        // any row for another store is skipped.
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmp: Store
          val _tmpStorelocatorId: Int
          // store_locator_id is read without a null check because the Store property it fills is
          // non-nullable.
          _tmpStorelocatorId = _stmt.getLong(_columnIndexOfStorelocatorId).toInt()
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
          // Arguments are positional and must follow the order of the Store constructor's
          // parameters.
          _tmp =
              Store(_tmpStorelocatorId,_tmpStoreName,_tmpPhone,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpState,_tmpCity,_tmpZipcode,_tmpSortOrder,_tmpImageSmall,_tmpImageLarge,_tmpStoreCode,_tmpTimeZone,_tmpMondayStatus,_tmpTuesdayStatus,_tmpWednesdayStatus,_tmpThursdayStatus,_tmpFridayStatus,_tmpSaturdayStatus,_tmpSundayStatus,_tmpMondayOpen,_tmpTuesdayOpen,_tmpWednesdayOpen,_tmpThursdayOpen,_tmpFridayOpen,_tmpSaturdayOpen,_tmpSundayOpen,_tmpMondayClose,_tmpTuesdayClose,_tmpWednesdayClose,_tmpThursdayClose,_tmpFridayClose,_tmpSaturdayClose,_tmpSundayClose)
          // put replaces the key's null value with the built Store. If several rows shared one
          // key, the last one read would be kept.
          _map.put(_tmpKey, _tmp)
        }
      }
    } finally {
      // Runs on every exit, including the early return when the key column is missing, so the
      // statement is always closed.
      _stmt.close()
    }
  }

  /**
   * Maps each RaffleState to the text stored in the state column. The when has no else branch, so
   * adding a constant to RaffleState stops this from compiling until a branch is added here. The
   * matching branch must also be added to __RaffleState_stringToEnum, or rows holding the new
   * value cannot be read.
   */
  private fun __RaffleState_enumToString(_value: RaffleState): String = when (_value) {
    RaffleState.REGISTERED -> "REGISTERED"
    RaffleState.CONFIRM_IN_PROCESSING -> "CONFIRM_IN_PROCESSING"
    RaffleState.CONFIRM_COMPLETED -> "CONFIRM_COMPLETED"
    RaffleState.WIN_IN_PROCESSING -> "WIN_IN_PROCESSING"
    RaffleState.WIN_COMPLETED -> "WIN_COMPLETED"
    RaffleState.EXPIRED -> "EXPIRED"
    RaffleState.REMOVED -> "REMOVED"
  }

  /**
   * The inverse of __RaffleState_enumToString. Matching is exact and case-sensitive, so lowercase
   * registered, or any other unlisted text, throws IllegalArgumentException instead of returning
   * null.
   */
  private fun __RaffleState_stringToEnum(_value: String): RaffleState = when (_value) {
    "REGISTERED" -> RaffleState.REGISTERED
    "CONFIRM_IN_PROCESSING" -> RaffleState.CONFIRM_IN_PROCESSING
    "CONFIRM_COMPLETED" -> RaffleState.CONFIRM_COMPLETED
    "WIN_IN_PROCESSING" -> RaffleState.WIN_IN_PROCESSING
    "WIN_COMPLETED" -> RaffleState.WIN_COMPLETED
    "EXPIRED" -> RaffleState.EXPIRED
    "REMOVED" -> RaffleState.REMOVED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports that this DAO needs no registered type converters, because booleans and RaffleState
   * are converted inline by the code above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
