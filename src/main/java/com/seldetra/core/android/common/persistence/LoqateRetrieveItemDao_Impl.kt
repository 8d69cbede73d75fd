/*
 * Room implementation of LoqateRetrieveItemDao over one RoomDatabase. An insert adapter is built
 * once in the constructor and binds the entity's twelve fields, by position, to an INSERT OR
 * REPLACE statement. insertLoqateRetrieveItem runs that adapter on a writable connection inside a
 * transaction. getLoqateRetrieveItem prepares the select, finds each column by name, maps at most
 * the first row to a LoqateRetrieveItem and closes the statement before returning. For nullable
 * fields, a Kotlin null becomes SQL NULL on write, and SQL NULL becomes null on read.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import kotlin.reflect.KClass

@Suppress(
	names = ["CAST_NEVER_SUCCEEDS", "SAME_TYPE_CAST_BUT_ERROR", "USELESS_CAST",
		"UNNECESSARY_NOT_NULL_ASSERT",
	],
)
public class LoqateRetrieveItemDao_Impl(
	private val __db: RoomDatabase,
) : LoqateRetrieveItemDao {
	/**
	 * Reused for each insert, so the SQL text and binding logic are set up only once per DAO
	 * instance.
	 */
	private val insertAdapterOfLoqateRetrieveItem: EntityInsertAdapter<LoqateRetrieveItem>
	init {
		this.insertAdapterOfLoqateRetrieveItem = object : EntityInsertAdapter<LoqateRetrieveItem>()  {
			// The column list and the twelve placeholders must stay in the same order as the bind
			// indices below: id is placeholder 1 and address_label is 12. OR REPLACE removes a
			// conflicting row before inserting, which matches the REPLACE strategy declared on the
			// interface.
			public override fun createQuery(): String = "INSERT OR REPLACE INTO `loqate_retrieve_item` (`id`,`building_number`,`street`,`city`,`line_one`,`line_two`,`state_code`,`state_title`,`postal_code`,`country_title`,`country_code`,`address_label`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

			public override fun bind(statement: SQLiteStatement, entity: LoqateRetrieveItem) {
				// The id is bound without a null check because it is read back as a non-null
				// String.
				statement.bindText(1, entity.id)
				// Each nullable field binds NULL when absent instead of text. A null
				// buildingNumber, for example, leaves placeholder 2 as SQL NULL.
				val _tmpBuildingNumber: String? = entity.buildingNumber
				if (_tmpBuildingNumber == null) {
					statement.bindNull(2)
				} else {
					statement.bindText(2, _tmpBuildingNumber)
				}
				val _tmpStreet: String? = entity.street
				if (_tmpStreet == null) {
					statement.bindNull(3)
				} else {
					statement.bindText(3, _tmpStreet)
				}
				val _tmpCity: String? = entity.city
				if (_tmpCity == null) {
					statement.bindNull(4)
				} else {
					statement.bindText(4, _tmpCity)
				}
				val _tmpLineOne: String? = entity.lineOne
				if (_tmpLineOne == null) {
					statement.bindNull(5)
				} else {
					statement.bindText(5, _tmpLineOne)
				}
				val _tmpLineTwo: String? = entity.lineTwo
				if (_tmpLineTwo == null) {
					statement.bindNull(6)
				} else {
					statement.bindText(6, _tmpLineTwo)
				}
				val _tmpStateCode: String? = entity.stateCode
				if (_tmpStateCode == null) {
					statement.bindNull(7)
				} else {
					statement.bindText(7, _tmpStateCode)
				}
				val _tmpStateTitle: String? = entity.stateTitle
				if (_tmpStateTitle == null) {
					statement.bindNull(8)
				} else {
					statement.bindText(8, _tmpStateTitle)
				}
				val _tmpPostalCode: String? = entity.postalCode
				if (_tmpPostalCode == null) {
					statement.bindNull(9)
				} else {
					statement.bindText(9, _tmpPostalCode)
				}
				val _tmpCountryTitle: String? = entity.countryTitle
				if (_tmpCountryTitle == null) {
					statement.bindNull(10)
				} else {
					statement.bindText(10, _tmpCountryTitle)
				}
				val _tmpCountryCode: String? = entity.countryCode
				if (_tmpCountryCode == null) {
					statement.bindNull(11)
				} else {
					statement.bindText(11, _tmpCountryCode)
				}
				val _tmpAddressLabel: String? = entity.addressLabel
				if (_tmpAddressLabel == null) {
					statement.bindNull(12)
				} else {
					statement.bindText(12, _tmpAddressLabel)
				}
			}
		}
	}

	public override suspend
			fun insertLoqateRetrieveItem(loqateRetrieveItems: LoqateRetrieveItem): Unit {
		// The flags ask for a writable connection inside a transaction, so a failed insert leaves
		// the table unchanged.
		performSuspending(__db, false, true) { _connection: SQLiteConnection ->
			insertAdapterOfLoqateRetrieveItem.insert(_connection, loqateRetrieveItems)
		}
	}

	public override suspend fun getLoqateRetrieveItem(id: String): LoqateRetrieveItem? {
		val _sql: String = "SELECT * FROM loqate_retrieve_item WHERE id = ?"
		// A read-only connection with no transaction, enough for a single select. The block's
		// value becomes the method's result.
		return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				// The id fills the query's only placeholder, at index 1.
				_stmt.bindText(_argIndex, id)
				// Columns are found by name, so the mapping does not depend on the order of
				// columns in SELECT *. A missing column, such as address_label, throws here before
				// any row is read.
				val _columnIndexOfId: Int = getColumnIndexOrThrow(
						_stmt, "id")
				val _columnIndexOfBuildingNumber: Int = getColumnIndexOrThrow(
						_stmt, "building_number")
				val _columnIndexOfStreet: Int = getColumnIndexOrThrow(
						_stmt, "street")
				val _columnIndexOfCity: Int = getColumnIndexOrThrow(
						_stmt, "city")
				val _columnIndexOfLineOne: Int = getColumnIndexOrThrow(
						_stmt, "line_one")
				val _columnIndexOfLineTwo: Int = getColumnIndexOrThrow(
						_stmt, "line_two")
				val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(
						_stmt, "state_code")
				val _columnIndexOfStateTitle: Int = getColumnIndexOrThrow(
						_stmt, "state_title")
				val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(
						_stmt, "postal_code")
				val _columnIndexOfCountryTitle: Int = getColumnIndexOrThrow(
						_stmt, "country_title")
				val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(
						_stmt, "country_code")
				val _columnIndexOfAddressLabel: Int = getColumnIndexOrThrow(
						_stmt, "address_label")
				val _result: LoqateRetrieveItem?
				if (_stmt.step()) {
					val _tmpId: String
					_tmpId = _stmt.getText(_columnIndexOfId)
					val _tmpBuildingNumber: String?
					if (_stmt.isNull(_columnIndexOfBuildingNumber)) {
						_tmpBuildingNumber = null
					} else {
						_tmpBuildingNumber = _stmt.getText(_columnIndexOfBuildingNumber)
					}
					val _tmpStreet: String?
					if (_stmt.isNull(_columnIndexOfStreet)) {
						_tmpStreet = null
					} else {
						_tmpStreet = _stmt.getText(_columnIndexOfStreet)
					}
					val _tmpCity: String?
					if (_stmt.isNull(_columnIndexOfCity)) {
						_tmpCity = null
					} else {
						_tmpCity = _stmt.getText(_columnIndexOfCity)
					}
					val _tmpLineOne: String?
					if (_stmt.isNull(_columnIndexOfLineOne)) {
						_tmpLineOne = null
					} else {
						_tmpLineOne = _stmt.getText(_columnIndexOfLineOne)
					}
					val _tmpLineTwo: String?
					if (_stmt.isNull(_columnIndexOfLineTwo)) {
						_tmpLineTwo = null
					} else {
						_tmpLineTwo = _stmt.getText(_columnIndexOfLineTwo)
					}
					val _tmpStateCode: String?
					if (_stmt.isNull(_columnIndexOfStateCode)) {
						_tmpStateCode = null
					} else {
						_tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
					}
					val _tmpStateTitle: String?
					if (_stmt.isNull(_columnIndexOfStateTitle)) {
						_tmpStateTitle = null
					} else {
						_tmpStateTitle = _stmt.getText(_columnIndexOfStateTitle)
					}
					val _tmpPostalCode: String?
					if (_stmt.isNull(_columnIndexOfPostalCode)) {
						_tmpPostalCode = null
					} else {
						_tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
					}
					val _tmpCountryTitle: String?
					if (_stmt.isNull(_columnIndexOfCountryTitle)) {
						_tmpCountryTitle = null
					} else {
						_tmpCountryTitle = _stmt.getText(_columnIndexOfCountryTitle)
					}
					val _tmpCountryCode: String?
					if (_stmt.isNull(_columnIndexOfCountryCode)) {
						_tmpCountryCode = null
					} else {
						_tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
					}
					val _tmpAddressLabel: String?
					if (_stmt.isNull(_columnIndexOfAddressLabel)) {
						_tmpAddressLabel = null
					} else {
						_tmpAddressLabel = _stmt.getText(_columnIndexOfAddressLabel)
					}
					// Named arguments keep each column value matched to its property whatever the
					// constructor's parameter order.
					_result = LoqateRetrieveItem(id = _tmpId, buildingNumber = _tmpBuildingNumber,
					 street = _tmpStreet, city = _tmpCity, lineOne = _tmpLineOne, lineTwo =
					 _tmpLineTwo, stateCode = _tmpStateCode, stateTitle = _tmpStateTitle,
					postalCode = _tmpPostalCode, countryTitle = _tmpCountryTitle,
					countryCode = _tmpCountryCode, addressLabel = _tmpAddressLabel)
				} else {
					// No matching row gives null, the same result the interface documents through
					// its nullable return type.
					_result = null
				}
				_result
			} finally {
				// The statement is closed in finally, so it is released even when a column lookup
				// or read throws.
				_stmt.close()
			}
		}
	}

	public companion object {
		/**
		 * An empty list means this DAO relies on no type converter classes; every column is plain
		 * text.
		 */
		public fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}
}
