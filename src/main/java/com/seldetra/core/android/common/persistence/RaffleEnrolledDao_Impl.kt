/*
 * Implements RaffleEnrolledDao on a Room database by storing each RaffleEnrolled object as one row
 * of the raffle_enrolled table, which has 35 columns. Writes go through an insert adapter built
 * once in init. Its bind step turns each nullable field into SQL NULL or a typed value, turns
 * Booleans into 1 or 0, and turns the RaffleState enum into its name text, using two private
 * functions that convert the enum in each direction. Reads run one fixed SELECT, and the mapping
 * loops take values from hard-coded column positions, so the query and the loops must stay in
 * step. The suspend methods hand their SQL to performSuspending with read-only and transaction
 * flags. getRafflesEnrolledAsFlow wraps the same query in a Flow that runs it again whenever
 * raffle_enrolled changes.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.RaffleEnrolled
import com.seldetra.core.android.raffle.model.RaffleState
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Suppresses the listed warning categories for the whole class. It has no effect at run time.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNREACHABLE_CODE")
public class RaffleEnrolledDao_Impl(
  __db: RoomDatabase,
) : RaffleEnrolledDao {
  /**
   * Database handle used by every method: performSuspending and createFlow take it to get a
   * connection. It is set once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Insert helper built once and reused by every insertRaffleEnrolled call. It holds the INSERT
   * statement text and the rules for binding fields to parameters.
   */
  private val insertAdapterOfRaffleEnrolled: EntityInsertAdapter<RaffleEnrolled>

  init {
    // Set before the adapter is built. The adapter never reads __db itself; it receives a
    // connection each time insert is called on it.
    this.__db = __db
    this.insertAdapterOfRaffleEnrolled = object : EntityInsertAdapter<RaffleEnrolled>() {
      // INSERT OR REPLACE means that a new row colliding with an existing one on the table's
      // primary or unique key replaces that row instead of failing. Inserting the same raffle
      // twice therefore leaves one row holding the latest values. The 35 placeholders are numbered
      // 1 to 35 in the order of the column list, and bind below must use exactly that numbering.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `raffle_enrolled` (`raffle_id`,`id`,`code`,`label_status`,`customer_attribute`,`product_name`,`error_message`,`product_image`,`date_release`,`status_code`,`token`,`expiration_date`,`release_time`,`instructions`,`pickup_date_start`,`pickup_date_end`,`required`,`radius`,`pickup_information`,`is_used_sales_token`,`store_code`,`product_id`,`pickup_time_end`,`sku`,`pickup_time_start`,`color`,`brand`,`is_registered`,`error_code`,`card_image`,`share_text`,`share_url`,`state`,`store_id`,`is_virtual`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called by the adapter for each entity before the statement runs. Every nullable field goes
      // through the same check: NULL is bound when the value is null, and a typed value otherwise.
      // An absent field is therefore stored as SQL NULL, never as 0 or empty text.
      protected override fun bind(statement: SQLiteStatement, entity: RaffleEnrolled) {
        // raffleID is bound with no null check, so it is a non-null field on the entity. It is
        // widened from Int to Long because the statement binds integers as 64-bit values.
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
          // bindText stores the string unchanged, so an empty string stays empty text and is read
          // back as empty text, not as null.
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
        // locationRequired is written to the column named `required`, not to a column matching its
        // own name. The Boolean is flattened into a nullable Int, giving three stored states: true
        // → 1, false → 0, null → NULL.
        val _tmpLocationRequired: Boolean? = entity.locationRequired
        val _tmp: Int?
        _tmp = if (_tmpLocationRequired == null) {
          null
        } else {
          if (_tmpLocationRequired) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp.toLong())
        }
        // locationRadius is written to the `radius` column as a floating-point value, so a
        // fractional radius such as 2.5 is stored as it is.
        val _tmpLocationRadius: Double? = entity.locationRadius
        if (_tmpLocationRadius == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, _tmpLocationRadius)
        }
        val _tmpPickUpInformation: String? = entity.pickUpInformation
        if (_tmpPickUpInformation == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpPickUpInformation)
        }
        // Same three-state Boolean encoding as locationRequired, applied to is_used_sales_token at
        // parameter 20.
        val _tmpIsUsedSalesToken: Boolean? = entity.isUsedSalesToken
        val _tmp_1: Int?
        _tmp_1 = if (_tmpIsUsedSalesToken == null) {
          null
        } else {
          if (_tmpIsUsedSalesToken) 1 else 0
        }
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
        // pickUpTimeDescription is written to the `pickup_time_end` column. The read paths take it
        // back from that same column at position 22, so the pairing matches in both directions.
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
        // pickUpTimeDescriptionLarge is written to `pickup_time_start`. It is read back from
        // position 24, which the SELECT also assigns to that column.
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
        // isRegistered uses the same 1 / 0 / NULL encoding at parameter 28.
        val _tmpIsRegistered: Boolean? = entity.isRegistered
        val _tmp_2: Int?
        _tmp_2 = if (_tmpIsRegistered == null) {
          null
        } else {
          if (_tmpIsRegistered) 1 else 0
        }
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
        // The enum is stored as text through raffleStateToString; for example, WIN_COMPLETED is
        // stored as "WIN_COMPLETED". Because the stored value is a name and not a position,
        // reordering the enum constants does not change what is stored.
        val _tmpState: RaffleState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, raffleStateToString(_tmpState))
        }
        val _tmpStoreId: Int? = entity.storeId
        if (_tmpStoreId == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpStoreId.toLong())
        }
        // isVirtual is the last column, so it binds parameter 35. Any new column appended to the
        // INSERT list would take parameter 36.
        val _tmpIsVirtual: Boolean? = entity.isVirtual
        val _tmp_3: Int?
        _tmp_3 = if (_tmpIsVirtual == null) {
          null
        } else {
          if (_tmpIsVirtual) 1 else 0
        }
        if (_tmp_3 == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmp_3.toLong())
        }
      }
    }
  }

  /**
   * Maps each RaffleState to the fixed text stored in the state column. The when expression covers
   * all seven constants with no else branch, so adding a constant to RaffleState stops this from
   * compiling until a branch is added here and in raffleStateFromString.
   */
  private fun raffleStateToString(_value: RaffleState): String {
    return when (_value) {
      RaffleState.REGISTERED -> "REGISTERED"
      RaffleState.CONFIRM_IN_PROCESSING -> "CONFIRM_IN_PROCESSING"
      RaffleState.CONFIRM_COMPLETED -> "CONFIRM_COMPLETED"
      RaffleState.WIN_IN_PROCESSING -> "WIN_IN_PROCESSING"
      RaffleState.WIN_COMPLETED -> "WIN_COMPLETED"
      RaffleState.EXPIRED -> "EXPIRED"
      RaffleState.REMOVED -> "REMOVED"
    }
  }

  /**
   * Inverse of raffleStateToString, used by both read paths. NULL column text gives null, each of
   * the seven known names gives its constant, and any other text throws IllegalArgumentException,
   * including a different letter case such as "expired". The call sits inside the row loop, so one
   * unrecognised state value makes the whole list read fail instead of skipping that row.
   */
  private fun raffleStateFromString(_value: String?): RaffleState? {
    if (_value == null) {
      return null
    } else {
      when (_value) {
        "REGISTERED" -> return RaffleState.REGISTERED
        "CONFIRM_IN_PROCESSING" -> return RaffleState.CONFIRM_IN_PROCESSING
        "CONFIRM_COMPLETED" -> return RaffleState.CONFIRM_COMPLETED
        "WIN_IN_PROCESSING" -> return RaffleState.WIN_IN_PROCESSING
        "WIN_COMPLETED" -> return RaffleState.WIN_COMPLETED
        "EXPIRED" -> return RaffleState.EXPIRED
        "REMOVED" -> return RaffleState.REMOVED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
            _value)
      }
    }
  }

  /**
   * Runs the adapter insert on a writable connection inside a transaction (isReadOnly false,
   * inTransaction true). The single INSERT OR REPLACE either completes or leaves the table
   * unchanged, and the call returns once the row is written.
   */
  public override suspend fun insertRaffleEnrolled(raffleEnrolled: RaffleEnrolled): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapterOfRaffleEnrolled.insert(_connection, raffleEnrolled)
  }

  /**
   * Removes every row whose raffle_id equals the argument. If no row matches, the DELETE changes
   * nothing and no error is raised. Like the insert, it runs writable and inside a transaction.
   */
  public override suspend fun deleteRaffleEnrolled(raffleId: Int): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM raffle_enrolled WHERE raffle_enrolled.raffle_id = ?"
    // use closes the prepared statement even if binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binds the single ? placeholder at index 1. Parameter indexes are 1-based, whereas the
      // result column positions in the reads below are 0-based.
      _stmt.bindLong(_argIndex, raffleId.toLong())
      // Stepping once executes the DELETE. It yields no rows, so the Boolean result of step is
      // ignored.
      _stmt.step()
    }
  }

  /**
   * Reads the whole table once, on a read-only connection and without a transaction (isReadOnly
   * true, inTransaction false), and returns a new list. An empty table gives an empty list.
   */
  public override suspend fun getRafflesEnrolled(): List<RaffleEnrolled> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String =
        "SELECT `raffle_enrolled`.`raffle_id` AS `raffle_id`, `raffle_enrolled`.`id` AS `id`, `raffle_enrolled`.`code` AS `code`, `raffle_enrolled`.`label_status` AS `label_status`, `raffle_enrolled`.`customer_attribute` AS `customer_attribute`, `raffle_enrolled`.`product_name` AS `product_name`, `raffle_enrolled`.`error_message` AS `error_message`, `raffle_enrolled`.`product_image` AS `product_image`, `raffle_enrolled`.`date_release` AS `date_release`, `raffle_enrolled`.`status_code` AS `status_code`, `raffle_enrolled`.`token` AS `token`, `raffle_enrolled`.`expiration_date` AS `expiration_date`, `raffle_enrolled`.`release_time` AS `release_time`, `raffle_enrolled`.`instructions` AS `instructions`, `raffle_enrolled`.`pickup_date_start` AS `pickup_date_start`, `raffle_enrolled`.`pickup_date_end` AS `pickup_date_end`, `raffle_enrolled`.`required` AS `required`, `raffle_enrolled`.`radius` AS `radius`, `raffle_enrolled`.`pickup_information` AS `pickup_information`, `raffle_enrolled`.`is_used_sales_token` AS `is_used_sales_token`, `raffle_enrolled`.`store_code` AS `store_code`, `raffle_enrolled`.`product_id` AS `product_id`, `raffle_enrolled`.`pickup_time_end` AS `pickup_time_end`, `raffle_enrolled`.`sku` AS `sku`, `raffle_enrolled`.`pickup_time_start` AS `pickup_time_start`, `raffle_enrolled`.`color` AS `color`, `raffle_enrolled`.`brand` AS `brand`, `raffle_enrolled`.`is_registered` AS `is_registered`, `raffle_enrolled`.`error_code` AS `error_code`, `raffle_enrolled`.`card_image` AS `card_image`, `raffle_enrolled`.`share_text` AS `share_text`, `raffle_enrolled`.`share_url` AS `share_url`, `raffle_enrolled`.`state` AS `state`, `raffle_enrolled`.`store_id` AS `store_id`, `raffle_enrolled`.`is_virtual` AS `is_virtual` FROM raffle_enrolled"
    // use ties the statement's lifetime to this block, so it is closed after the loop ends or when
    // a row conversion throws.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfRaffleID: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfLabelStatus: Int = 3
      val _columnIndexOfCustomerAttribute: Int = 4
      val _columnIndexOfProductName: Int = 5
      val _columnIndexOfErrorMessage: Int = 6
      val _columnIndexOfProductImage: Int = 7
      val _columnIndexOfDateRelease: Int = 8
      val _columnIndexOfStatusCode: Int = 9
      val _columnIndexOfToken: Int = 10
      val _columnIndexOfExpirationDate: Int = 11
      val _columnIndexOfReleaseTime: Int = 12
      val _columnIndexOfInstructions: Int = 13
      val _columnIndexOfPickupDateStart: Int = 14
      val _columnIndexOfPickupDateEnd: Int = 15
      val _columnIndexOfLocationRequired: Int = 16
      val _columnIndexOfLocationRadius: Int = 17
      val _columnIndexOfPickUpInformation: Int = 18
      val _columnIndexOfIsUsedSalesToken: Int = 19
      val _columnIndexOfStoreCode: Int = 20
      val _columnIndexOfProductId: Int = 21
      val _columnIndexOfPickUpTimeDescription: Int = 22
      val _columnIndexOfSku: Int = 23
      val _columnIndexOfPickUpTimeDescriptionLarge: Int = 24
      val _columnIndexOfColor: Int = 25
      val _columnIndexOfBrand: Int = 26
      val _columnIndexOfIsRegistered: Int = 27
      val _columnIndexOfErrorCode: Int = 28
      val _columnIndexOfCardImage: Int = 29
      val _columnIndexOfShareText: Int = 30
      val _columnIndexOfShareUrl: Int = 31
      val _columnIndexOfState: Int = 32
      val _columnIndexOfStoreId: Int = 33
      val _columnIndexOfIsVirtual: Int = 34
      // Filled in row order and returned as a List, so each call gives its caller a fresh list not
      // shared with any other call.
      val _result: MutableList<RaffleEnrolled> = mutableListOf()
      // step returns true while a row is available and false after the last one, so the loop
      // builds one RaffleEnrolled per row. The query has no ORDER BY, so the row order is whatever
      // SQLite returns.
      while (_stmt.step()) {
        val _item: RaffleEnrolled
        val _tmpRaffleID: Int
        // raffle_id is read with no isNull check, matching its non-null field. getLong followed by
        // toInt keeps only the low 32 bits, so a stored 4294967297 would come back as 1.
        _tmpRaffleID = _stmt.getLong(_columnIndexOfRaffleID).toInt()
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpCode: String?
        if (_stmt.isNull(_columnIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _stmt.getText(_columnIndexOfCode)
        }
        val _tmpLabelStatus: String?
        if (_stmt.isNull(_columnIndexOfLabelStatus)) {
          _tmpLabelStatus = null
        } else {
          _tmpLabelStatus = _stmt.getText(_columnIndexOfLabelStatus)
        }
        val _tmpCustomerAttribute: String?
        if (_stmt.isNull(_columnIndexOfCustomerAttribute)) {
          _tmpCustomerAttribute = null
        } else {
          _tmpCustomerAttribute = _stmt.getText(_columnIndexOfCustomerAttribute)
        }
        val _tmpProductName: String?
        if (_stmt.isNull(_columnIndexOfProductName)) {
          _tmpProductName = null
        } else {
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
        }
        val _tmpErrorMessage: String?
        if (_stmt.isNull(_columnIndexOfErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
        }
        val _tmpProductImage: String?
        if (_stmt.isNull(_columnIndexOfProductImage)) {
          _tmpProductImage = null
        } else {
          _tmpProductImage = _stmt.getText(_columnIndexOfProductImage)
        }
        val _tmpDateRelease: String?
        if (_stmt.isNull(_columnIndexOfDateRelease)) {
          _tmpDateRelease = null
        } else {
          _tmpDateRelease = _stmt.getText(_columnIndexOfDateRelease)
        }
        val _tmpStatusCode: String?
        if (_stmt.isNull(_columnIndexOfStatusCode)) {
          _tmpStatusCode = null
        } else {
          _tmpStatusCode = _stmt.getText(_columnIndexOfStatusCode)
        }
        val _tmpToken: String?
        if (_stmt.isNull(_columnIndexOfToken)) {
          _tmpToken = null
        } else {
          _tmpToken = _stmt.getText(_columnIndexOfToken)
        }
        val _tmpExpirationDate: String?
        if (_stmt.isNull(_columnIndexOfExpirationDate)) {
          _tmpExpirationDate = null
        } else {
          _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
        }
        val _tmpReleaseTime: String?
        if (_stmt.isNull(_columnIndexOfReleaseTime)) {
          _tmpReleaseTime = null
        } else {
          _tmpReleaseTime = _stmt.getText(_columnIndexOfReleaseTime)
        }
        val _tmpInstructions: String?
        if (_stmt.isNull(_columnIndexOfInstructions)) {
          _tmpInstructions = null
        } else {
          _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
        }
        val _tmpPickupDateStart: String?
        if (_stmt.isNull(_columnIndexOfPickupDateStart)) {
          _tmpPickupDateStart = null
        } else {
          _tmpPickupDateStart = _stmt.getText(_columnIndexOfPickupDateStart)
        }
        val _tmpPickupDateEnd: String?
        if (_stmt.isNull(_columnIndexOfPickupDateEnd)) {
          _tmpPickupDateEnd = null
        } else {
          _tmpPickupDateEnd = _stmt.getText(_columnIndexOfPickupDateEnd)
        }
        val _tmpLocationRequired: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfLocationRequired)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfLocationRequired).toInt()
        }
        // Decodes the three-state Boolean: NULL → null, 0 → false, and any other integer → true. A
        // stored 2 therefore reads as true, even though writes only ever produce 1.
        _tmpLocationRequired = _tmp?.let { it != 0 }
        val _tmpLocationRadius: Double?
        if (_stmt.isNull(_columnIndexOfLocationRadius)) {
          _tmpLocationRadius = null
        } else {
          // Read as a Double, the reverse of bindDouble on insert, so 2.5 round-trips unchanged.
          _tmpLocationRadius = _stmt.getDouble(_columnIndexOfLocationRadius)
        }
        val _tmpPickUpInformation: String?
        if (_stmt.isNull(_columnIndexOfPickUpInformation)) {
          _tmpPickUpInformation = null
        } else {
          _tmpPickUpInformation = _stmt.getText(_columnIndexOfPickUpInformation)
        }
        val _tmpIsUsedSalesToken: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfIsUsedSalesToken)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfIsUsedSalesToken).toInt()
        }
        _tmpIsUsedSalesToken = _tmp_1?.let { it != 0 }
        val _tmpStoreCode: String?
        if (_stmt.isNull(_columnIndexOfStoreCode)) {
          _tmpStoreCode = null
        } else {
          _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
        }
        val _tmpProductId: Int?
        if (_stmt.isNull(_columnIndexOfProductId)) {
          _tmpProductId = null
        } else {
          // Plain integer columns map back to Int? through toInt, the reverse of the toLong
          // widening on insert.
          _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
        }
        val _tmpPickUpTimeDescription: String?
        if (_stmt.isNull(_columnIndexOfPickUpTimeDescription)) {
          _tmpPickUpTimeDescription = null
        } else {
          _tmpPickUpTimeDescription = _stmt.getText(_columnIndexOfPickUpTimeDescription)
        }
        val _tmpSku: String?
        if (_stmt.isNull(_columnIndexOfSku)) {
          _tmpSku = null
        } else {
          _tmpSku = _stmt.getText(_columnIndexOfSku)
        }
        val _tmpPickUpTimeDescriptionLarge: String?
        if (_stmt.isNull(_columnIndexOfPickUpTimeDescriptionLarge)) {
          _tmpPickUpTimeDescriptionLarge = null
        } else {
          _tmpPickUpTimeDescriptionLarge = _stmt.getText(_columnIndexOfPickUpTimeDescriptionLarge)
        }
        val _tmpColor: String?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getText(_columnIndexOfColor)
        }
        val _tmpBrand: String?
        if (_stmt.isNull(_columnIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _stmt.getText(_columnIndexOfBrand)
        }
        val _tmpIsRegistered: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_columnIndexOfIsRegistered)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
        }
        _tmpIsRegistered = _tmp_2?.let { it != 0 }
        val _tmpErrorCode: Int?
        if (_stmt.isNull(_columnIndexOfErrorCode)) {
          _tmpErrorCode = null
        } else {
          _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
        }
        val _tmpCardImage: String?
        if (_stmt.isNull(_columnIndexOfCardImage)) {
          _tmpCardImage = null
        } else {
          _tmpCardImage = _stmt.getText(_columnIndexOfCardImage)
        }
        val _tmpShareText: String?
        if (_stmt.isNull(_columnIndexOfShareText)) {
          _tmpShareText = null
        } else {
          _tmpShareText = _stmt.getText(_columnIndexOfShareText)
        }
        val _tmpShareUrl: String?
        if (_stmt.isNull(_columnIndexOfShareUrl)) {
          _tmpShareUrl = null
        } else {
          _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl)
        }
        val _tmpState: RaffleState?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfState)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfState)
        }
        // Conversion to RaffleState happens here, after the NULL check. Unknown text throws from
        // raffleStateFromString and aborts the whole call, and use still closes the statement.
        _tmpState = raffleStateFromString(_tmp_3)
        val _tmpStoreId: Int?
        if (_stmt.isNull(_columnIndexOfStoreId)) {
          _tmpStoreId = null
        } else {
          _tmpStoreId = _stmt.getLong(_columnIndexOfStoreId).toInt()
        }
        val _tmpIsVirtual: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfIsVirtual)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
        }
        _tmpIsVirtual = _tmp_4?.let { it != 0 }
        // Arguments are passed by position, so their order must match the order of
        // RaffleEnrolled's constructor parameters. Many share the type String? or Int?, so
        // swapping two would still compile while putting values into the wrong properties.
        _item = RaffleEnrolled(_tmpRaffleID,_tmpId,_tmpCode,_tmpLabelStatus,_tmpCustomerAttribute,_tmpProductName,_tmpErrorMessage,_tmpProductImage,_tmpDateRelease,_tmpStatusCode,_tmpToken,_tmpExpirationDate,_tmpReleaseTime,_tmpInstructions,_tmpPickupDateStart,_tmpPickupDateEnd,_tmpLocationRequired,_tmpLocationRadius,_tmpPickUpInformation,_tmpIsUsedSalesToken,_tmpStoreCode,_tmpProductId,_tmpPickUpTimeDescription,_tmpSku,_tmpPickUpTimeDescriptionLarge,_tmpColor,_tmpBrand,_tmpIsRegistered,_tmpErrorCode,_tmpCardImage,_tmpShareText,_tmpShareUrl,_tmpState,_tmpStoreId,_tmpIsVirtual)
        _result.add(_item)
      }
      // This is the last expression of the use block, so it becomes the value returned through
      // performSuspending.
      _result
    }
  }

  /**
   * Uses the same query and row mapping as getRafflesEnrolled but returns a Flow instead of a
   * list. The function is not suspend and does no database work itself; the query runs when the
   * Flow is collected and again after changes to raffle_enrolled, emitting a fresh list each time.
   */
  public override fun getRafflesEnrolledAsFlow(): Flow<List<RaffleEnrolled>> {
    val _sql: String =
        "SELECT `raffle_enrolled`.`raffle_id` AS `raffle_id`, `raffle_enrolled`.`id` AS `id`, `raffle_enrolled`.`code` AS `code`, `raffle_enrolled`.`label_status` AS `label_status`, `raffle_enrolled`.`customer_attribute` AS `customer_attribute`, `raffle_enrolled`.`product_name` AS `product_name`, `raffle_enrolled`.`error_message` AS `error_message`, `raffle_enrolled`.`product_image` AS `product_image`, `raffle_enrolled`.`date_release` AS `date_release`, `raffle_enrolled`.`status_code` AS `status_code`, `raffle_enrolled`.`token` AS `token`, `raffle_enrolled`.`expiration_date` AS `expiration_date`, `raffle_enrolled`.`release_time` AS `release_time`, `raffle_enrolled`.`instructions` AS `instructions`, `raffle_enrolled`.`pickup_date_start` AS `pickup_date_start`, `raffle_enrolled`.`pickup_date_end` AS `pickup_date_end`, `raffle_enrolled`.`required` AS `required`, `raffle_enrolled`.`radius` AS `radius`, `raffle_enrolled`.`pickup_information` AS `pickup_information`, `raffle_enrolled`.`is_used_sales_token` AS `is_used_sales_token`, `raffle_enrolled`.`store_code` AS `store_code`, `raffle_enrolled`.`product_id` AS `product_id`, `raffle_enrolled`.`pickup_time_end` AS `pickup_time_end`, `raffle_enrolled`.`sku` AS `sku`, `raffle_enrolled`.`pickup_time_start` AS `pickup_time_start`, `raffle_enrolled`.`color` AS `color`, `raffle_enrolled`.`brand` AS `brand`, `raffle_enrolled`.`is_registered` AS `is_registered`, `raffle_enrolled`.`error_code` AS `error_code`, `raffle_enrolled`.`card_image` AS `card_image`, `raffle_enrolled`.`share_text` AS `share_text`, `raffle_enrolled`.`share_url` AS `share_url`, `raffle_enrolled`.`state` AS `state`, `raffle_enrolled`.`store_id` AS `store_id`, `raffle_enrolled`.`is_virtual` AS `is_virtual` FROM raffle_enrolled"
    // The false argument runs each query without a transaction. The table-name array decides which
    // writes trigger a new emission, so a query that also read other tables would need them listed
    // here.
    return createFlow(__db, false, arrayOf("raffle_enrolled")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Same fixed positions 0 to 34 as the suspend read. Both copies depend on the SELECT text
        // in _sql being identical.
        val _columnIndexOfRaffleID: Int = 0
        val _columnIndexOfId: Int = 1
        val _columnIndexOfCode: Int = 2
        val _columnIndexOfLabelStatus: Int = 3
        val _columnIndexOfCustomerAttribute: Int = 4
        val _columnIndexOfProductName: Int = 5
        val _columnIndexOfErrorMessage: Int = 6
        val _columnIndexOfProductImage: Int = 7
        val _columnIndexOfDateRelease: Int = 8
        val _columnIndexOfStatusCode: Int = 9
        val _columnIndexOfToken: Int = 10
        val _columnIndexOfExpirationDate: Int = 11
        val _columnIndexOfReleaseTime: Int = 12
        val _columnIndexOfInstructions: Int = 13
        val _columnIndexOfPickupDateStart: Int = 14
        val _columnIndexOfPickupDateEnd: Int = 15
        val _columnIndexOfLocationRequired: Int = 16
        val _columnIndexOfLocationRadius: Int = 17
        val _columnIndexOfPickUpInformation: Int = 18
        val _columnIndexOfIsUsedSalesToken: Int = 19
        val _columnIndexOfStoreCode: Int = 20
        val _columnIndexOfProductId: Int = 21
        val _columnIndexOfPickUpTimeDescription: Int = 22
        val _columnIndexOfSku: Int = 23
        val _columnIndexOfPickUpTimeDescriptionLarge: Int = 24
        val _columnIndexOfColor: Int = 25
        val _columnIndexOfBrand: Int = 26
        val _columnIndexOfIsRegistered: Int = 27
        val _columnIndexOfErrorCode: Int = 28
        val _columnIndexOfCardImage: Int = 29
        val _columnIndexOfShareText: Int = 30
        val _columnIndexOfShareUrl: Int = 31
        val _columnIndexOfState: Int = 32
        val _columnIndexOfStoreId: Int = 33
        val _columnIndexOfIsVirtual: Int = 34
        // A new list is built on each run. Nothing is carried between runs, so collectors always
        // receive a complete snapshot of the table, not a set of changes.
        val _result: MutableList<RaffleEnrolled> = mutableListOf()
        while (_stmt.step()) {
          val _item: RaffleEnrolled
          val _tmpRaffleID: Int
          _tmpRaffleID = _stmt.getLong(_columnIndexOfRaffleID).toInt()
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpLabelStatus: String?
          if (_stmt.isNull(_columnIndexOfLabelStatus)) {
            _tmpLabelStatus = null
          } else {
            _tmpLabelStatus = _stmt.getText(_columnIndexOfLabelStatus)
          }
          val _tmpCustomerAttribute: String?
          if (_stmt.isNull(_columnIndexOfCustomerAttribute)) {
            _tmpCustomerAttribute = null
          } else {
            _tmpCustomerAttribute = _stmt.getText(_columnIndexOfCustomerAttribute)
          }
          val _tmpProductName: String?
          if (_stmt.isNull(_columnIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpProductImage: String?
          if (_stmt.isNull(_columnIndexOfProductImage)) {
            _tmpProductImage = null
          } else {
            _tmpProductImage = _stmt.getText(_columnIndexOfProductImage)
          }
          val _tmpDateRelease: String?
          if (_stmt.isNull(_columnIndexOfDateRelease)) {
            _tmpDateRelease = null
          } else {
            _tmpDateRelease = _stmt.getText(_columnIndexOfDateRelease)
          }
          val _tmpStatusCode: String?
          if (_stmt.isNull(_columnIndexOfStatusCode)) {
            _tmpStatusCode = null
          } else {
            _tmpStatusCode = _stmt.getText(_columnIndexOfStatusCode)
          }
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpReleaseTime: String?
          if (_stmt.isNull(_columnIndexOfReleaseTime)) {
            _tmpReleaseTime = null
          } else {
            _tmpReleaseTime = _stmt.getText(_columnIndexOfReleaseTime)
          }
          val _tmpInstructions: String?
          if (_stmt.isNull(_columnIndexOfInstructions)) {
            _tmpInstructions = null
          } else {
            _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          }
          val _tmpPickupDateStart: String?
          if (_stmt.isNull(_columnIndexOfPickupDateStart)) {
            _tmpPickupDateStart = null
          } else {
            _tmpPickupDateStart = _stmt.getText(_columnIndexOfPickupDateStart)
          }
          val _tmpPickupDateEnd: String?
          if (_stmt.isNull(_columnIndexOfPickupDateEnd)) {
            _tmpPickupDateEnd = null
          } else {
            _tmpPickupDateEnd = _stmt.getText(_columnIndexOfPickupDateEnd)
          }
          val _tmpLocationRequired: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLocationRequired)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLocationRequired).toInt()
          }
          // Same NULL / 0 / non-zero Boolean decoding as in getRafflesEnrolled.
          _tmpLocationRequired = _tmp?.let { it != 0 }
          val _tmpLocationRadius: Double?
          if (_stmt.isNull(_columnIndexOfLocationRadius)) {
            _tmpLocationRadius = null
          } else {
            _tmpLocationRadius = _stmt.getDouble(_columnIndexOfLocationRadius)
          }
          val _tmpPickUpInformation: String?
          if (_stmt.isNull(_columnIndexOfPickUpInformation)) {
            _tmpPickUpInformation = null
          } else {
            _tmpPickUpInformation = _stmt.getText(_columnIndexOfPickUpInformation)
          }
          val _tmpIsUsedSalesToken: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsUsedSalesToken)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsUsedSalesToken).toInt()
          }
          _tmpIsUsedSalesToken = _tmp_1?.let { it != 0 }
          val _tmpStoreCode: String?
          if (_stmt.isNull(_columnIndexOfStoreCode)) {
            _tmpStoreCode = null
          } else {
            _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
          }
          val _tmpProductId: Int?
          if (_stmt.isNull(_columnIndexOfProductId)) {
            _tmpProductId = null
          } else {
            _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
          }
          val _tmpPickUpTimeDescription: String?
          if (_stmt.isNull(_columnIndexOfPickUpTimeDescription)) {
            _tmpPickUpTimeDescription = null
          } else {
            _tmpPickUpTimeDescription = _stmt.getText(_columnIndexOfPickUpTimeDescription)
          }
          val _tmpSku: String?
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku)
          }
          val _tmpPickUpTimeDescriptionLarge: String?
          if (_stmt.isNull(_columnIndexOfPickUpTimeDescriptionLarge)) {
            _tmpPickUpTimeDescriptionLarge = null
          } else {
            _tmpPickUpTimeDescriptionLarge = _stmt.getText(_columnIndexOfPickUpTimeDescriptionLarge)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpIsRegistered: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsRegistered)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
          }
          _tmpIsRegistered = _tmp_2?.let { it != 0 }
          val _tmpErrorCode: Int?
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null
          } else {
            _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
          }
          val _tmpCardImage: String?
          if (_stmt.isNull(_columnIndexOfCardImage)) {
            _tmpCardImage = null
          } else {
            _tmpCardImage = _stmt.getText(_columnIndexOfCardImage)
          }
          val _tmpShareText: String?
          if (_stmt.isNull(_columnIndexOfShareText)) {
            _tmpShareText = null
          } else {
            _tmpShareText = _stmt.getText(_columnIndexOfShareText)
          }
          val _tmpShareUrl: String?
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl)
          }
          val _tmpState: RaffleState?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfState)
          }
          // An unrecognised state text throws here. The exception propagates out of the block to
          // the Flow's collector, and finally still closes the statement.
          _tmpState = raffleStateFromString(_tmp_3)
          val _tmpStoreId: Int?
          if (_stmt.isNull(_columnIndexOfStoreId)) {
            _tmpStoreId = null
          } else {
            _tmpStoreId = _stmt.getLong(_columnIndexOfStoreId).toInt()
          }
          val _tmpIsVirtual: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsVirtual)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
          }
          _tmpIsVirtual = _tmp_4?.let { it != 0 }
          // Must keep the same argument order as the constructor call in getRafflesEnrolled. A
          // change to RaffleEnrolled's fields needs both calls, both SELECT strings and the insert
          // adapter updated together.
          _item = RaffleEnrolled(_tmpRaffleID,_tmpId,_tmpCode,_tmpLabelStatus,_tmpCustomerAttribute,_tmpProductName,_tmpErrorMessage,_tmpProductImage,_tmpDateRelease,_tmpStatusCode,_tmpToken,_tmpExpirationDate,_tmpReleaseTime,_tmpInstructions,_tmpPickupDateStart,_tmpPickupDateEnd,_tmpLocationRequired,_tmpLocationRadius,_tmpPickUpInformation,_tmpIsUsedSalesToken,_tmpStoreCode,_tmpProductId,_tmpPickUpTimeDescription,_tmpSku,_tmpPickUpTimeDescriptionLarge,_tmpColor,_tmpBrand,_tmpIsRegistered,_tmpErrorCode,_tmpCardImage,_tmpShareText,_tmpShareUrl,_tmpState,_tmpStoreId,_tmpIsVirtual)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs after both a normal return and an exception, releasing the statement before the
        // list is emitted.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in one writable transaction and returns the number of rows removed. On an
   * empty table the result is 0.
   */
  public override suspend fun deleteAllRafflesEnrolled(): Int = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM raffle_enrolled"
    // Stepping once runs the DELETE, and use closes the statement before the row count is read.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    // getTotalChangedRows reads the rows changed by the most recent INSERT, UPDATE or DELETE on
    // this same connection. It must therefore run after step and on _connection; for example,
    // three stored raffles give 3.
    getTotalChangedRows(_connection)
  }

  public companion object {
    /**
     * Returns an empty list because this class converts its only enum column, state, with its own
     * private functions and needs no separate converter classes.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
