/*
 * Implements CountryDao over a RoomDatabase, running each call as SQL on a connection lent by
 * performSuspending. Two insert adapters, built once in init, map Countries and AvailableRegion
 * fields onto INSERT OR REPLACE placeholders. Reads step a prepared statement and build one object
 * per row, turning SQL NULL into Kotlin null for optional columns. The joined read gathers every
 * country id into a map, has a private helper fill it with regions matched by country_id, then
 * steps the country rows again to pair each with its list. Deletes run one statement and report
 * the changed row count.
 */
package com.seldetra.core.android.common.persistence

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.addressBook.model.AvailableRegion
import com.seldetra.core.android.addressBook.model.Countries
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"])
public class CountryDao_Impl(
  __db: RoomDatabase,
) : CountryDao {
  /**
   * Database whose connections and transactions every method in this class runs through.
   */
  private val __db: RoomDatabase

  /**
   * Holds the region insert statement and binds one AvailableRegion per execution; shared by every
   * insertAvailableRegions call.
   */
  private val __insertAdapterOfAvailableRegion: EntityInsertAdapter<AvailableRegion>

  private val __insertAdapterOfCountries: EntityInsertAdapter<Countries>
  init {
    this.__db = __db
    this.__insertAdapterOfAvailableRegion = object : EntityInsertAdapter<AvailableRegion>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `available_region` (`id`,`country_id`,`code`,`name`) VALUES (?,?,?,?)"

      // Placeholder positions follow the column order in createQuery: 1 id, 2 country_id, 3 code,
      // 4 name. id is bound directly because its type is non-null; the other three fields become
      // SQL NULL when null.
      public override fun bind(statement: SQLiteStatement, entity: AvailableRegion) {
        statement.bindText(1, entity.id)
        val _tmpCountryId: String? = entity.countryId
        if (_tmpCountryId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCountryId)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCode)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
      }
    }
    this.__insertAdapterOfCountries = object : EntityInsertAdapter<Countries>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `countries` (`id`,`two_letter_abbreviation`,`three_letter_abbreviation`,`full_name_locale`,`full_name_english`) VALUES (?,?,?,?,?)"

      // Same pattern as the region adapter: position 1 takes the non-null id, positions 2 to 5
      // take the abbreviations and names, each written as NULL when the field is null.
      public override fun bind(statement: SQLiteStatement, entity: Countries) {
        statement.bindText(1, entity.id)
        val _tmpTwoLetterAbbreviation: String? = entity.twoLetterAbbreviation
        if (_tmpTwoLetterAbbreviation == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTwoLetterAbbreviation)
        }
        val _tmpThreeLetterAbbreviation: String? = entity.threeLetterAbbreviation
        if (_tmpThreeLetterAbbreviation == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpThreeLetterAbbreviation)
        }
        val _tmpFullNameLocale: String? = entity.fullNameLocale
        if (_tmpFullNameLocale == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFullNameLocale)
        }
        val _tmpFullNameEnglish: String? = entity.fullNameEnglish
        if (_tmpFullNameEnglish == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFullNameEnglish)
        }
      }
    }
  }

  /**
   * Runs as a write on one connection inside a transaction; a region whose key matches an existing
   * row replaces that row rather than failing.
   */
  public override suspend fun insertAvailableRegions(categories: List<AvailableRegion>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAvailableRegion.insert(_connection, categories)
  }

  /**
   * Same write path as insertAvailableRegions, applied to the countries table.
   */
  public override suspend fun insertCountries(categories: List<Countries>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCountries.insert(_connection, categories)
  }

  public override suspend fun getCountriesWithRegions(): List<CountryWithRegions> {
    val _sql: String =
        "SELECT `countries`.`id` AS `id`, `countries`.`two_letter_abbreviation` AS `two_letter_abbreviation`, `countries`.`three_letter_abbreviation` AS `three_letter_abbreviation`, `countries`.`full_name_locale` AS `full_name_locale`, `countries`.`full_name_english` AS `full_name_english` FROM countries"
    // Read-only but transactional, so the country scan and the region lookup below see the same
    // table state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices follow the order of the aliased columns in _sql; reordering the SELECT means
        // updating them.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTwoLetterAbbreviation: Int = 1
        val _columnIndexOfThreeLetterAbbreviation: Int = 2
        val _columnIndexOfFullNameLocale: Int = 3
        val _columnIndexOfFullNameEnglish: Int = 4
        // Keyed by country id; each value is the list the helper appends matching regions to.
        val _collectionRegions: ArrayMap<String, MutableList<AvailableRegion>> =
            ArrayMap<String, MutableList<AvailableRegion>>()
        // First pass only collects keys. Repeated ids share one list, and every country gets an
        // entry even if it has no regions, so the lookup below always finds one.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionRegions.containsKey(_tmpKey)) {
            _collectionRegions.put(_tmpKey, ArrayList<AvailableRegion>())
          }
        }
        // Rewinds the statement so the second loop reads the same rows again from the first.
        _stmt.reset()
        // Example: countries A and B, regions r1 and r2 with country_id A and r3 with a null
        // country_id. The map starts as {A: [], B: []} and leaves this call as {A: [r1, r2], B:
        // []}; r3 matches no key and appears nowhere.
        __fetchRelationshipavailableRegionAscomSeldetraCoreAndroidAddressBookModelAvailableRegion(_connection, _collectionRegions)
        val _result: MutableList<CountryWithRegions> = mutableListOf<CountryWithRegions>()
        while (_stmt.step()) {
          val _item: CountryWithRegions
          val _tmpCountry: Countries
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTwoLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfTwoLetterAbbreviation)) {
            _tmpTwoLetterAbbreviation = null
          } else {
            _tmpTwoLetterAbbreviation = _stmt.getText(_columnIndexOfTwoLetterAbbreviation)
          }
          val _tmpThreeLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfThreeLetterAbbreviation)) {
            _tmpThreeLetterAbbreviation = null
          } else {
            _tmpThreeLetterAbbreviation = _stmt.getText(_columnIndexOfThreeLetterAbbreviation)
          }
          val _tmpFullNameLocale: String?
          if (_stmt.isNull(_columnIndexOfFullNameLocale)) {
            _tmpFullNameLocale = null
          } else {
            _tmpFullNameLocale = _stmt.getText(_columnIndexOfFullNameLocale)
          }
          val _tmpFullNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfFullNameEnglish)) {
            _tmpFullNameEnglish = null
          } else {
            _tmpFullNameEnglish = _stmt.getText(_columnIndexOfFullNameEnglish)
          }
          _tmpCountry = Countries(_tmpId,_tmpTwoLetterAbbreviation,_tmpThreeLetterAbbreviation,_tmpFullNameLocale,_tmpFullNameEnglish)
          val _tmpRegionsCollection: MutableList<AvailableRegion>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue throws for a missing key, but the first pass added every id this statement
          // returns, so each country receives its list, possibly empty.
          _tmpRegionsCollection = _collectionRegions.getValue(_tmpKey_1)
          _item = CountryWithRegions(_tmpCountry,_tmpRegionsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same column mapping as the joined read but without the region lookup, and without a
   * transaction since only one statement runs.
   */
  public override suspend fun getCountries(): List<Countries> {
    val _sql: String =
        "SELECT `countries`.`id` AS `id`, `countries`.`two_letter_abbreviation` AS `two_letter_abbreviation`, `countries`.`three_letter_abbreviation` AS `three_letter_abbreviation`, `countries`.`full_name_locale` AS `full_name_locale`, `countries`.`full_name_english` AS `full_name_english` FROM countries"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTwoLetterAbbreviation: Int = 1
        val _columnIndexOfThreeLetterAbbreviation: Int = 2
        val _columnIndexOfFullNameLocale: Int = 3
        val _columnIndexOfFullNameEnglish: Int = 4
        val _result: MutableList<Countries> = mutableListOf<Countries>()
        while (_stmt.step()) {
          val _item: Countries
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTwoLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfTwoLetterAbbreviation)) {
            _tmpTwoLetterAbbreviation = null
          } else {
            _tmpTwoLetterAbbreviation = _stmt.getText(_columnIndexOfTwoLetterAbbreviation)
          }
          val _tmpThreeLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfThreeLetterAbbreviation)) {
            _tmpThreeLetterAbbreviation = null
          } else {
            _tmpThreeLetterAbbreviation = _stmt.getText(_columnIndexOfThreeLetterAbbreviation)
          }
          val _tmpFullNameLocale: String?
          if (_stmt.isNull(_columnIndexOfFullNameLocale)) {
            _tmpFullNameLocale = null
          } else {
            _tmpFullNameLocale = _stmt.getText(_columnIndexOfFullNameLocale)
          }
          val _tmpFullNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfFullNameEnglish)) {
            _tmpFullNameEnglish = null
          } else {
            _tmpFullNameEnglish = _stmt.getText(_columnIndexOfFullNameEnglish)
          }
          _item = Countries(_tmpId,_tmpTwoLetterAbbreviation,_tmpThreeLetterAbbreviation,_tmpFullNameLocale,_tmpFullNameEnglish)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every region row as stored, including those whose country_id is null or names no
   * existing country.
   */
  public override suspend fun getAvailableRegions(): List<AvailableRegion> {
    val _sql: String =
        "SELECT `available_region`.`id` AS `id`, `available_region`.`country_id` AS `country_id`, `available_region`.`code` AS `code`, `available_region`.`name` AS `name` FROM available_region"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfCountryId: Int = 1
        val _columnIndexOfCode: Int = 2
        val _columnIndexOfName: Int = 3
        val _result: MutableList<AvailableRegion> = mutableListOf<AvailableRegion>()
        while (_stmt.step()) {
          val _item: AvailableRegion
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryId: String?
          if (_stmt.isNull(_columnIndexOfCountryId)) {
            _tmpCountryId = null
          } else {
            _tmpCountryId = _stmt.getText(_columnIndexOfCountryId)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _item = AvailableRegion(_tmpId,_tmpCountryId,_tmpCode,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes country rows only; this statement leaves available_region untouched, so clearing
   * regions takes a separate deleteAllRegions call.
   */
  public override suspend fun deleteAllCountries(): Int {
    val _sql: String = "DELETE FROM countries"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // step executes the DELETE; its boolean result is ignored because the statement yields no
        // rows.
        _stmt.step()
        // Reads the connection's change count for the statement just run, e.g. 3 for a table of
        // three rows and 0 for an empty table.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counterpart of deleteAllCountries for available_region, returning the number of region rows
   * removed.
   */
  public override suspend fun deleteAllRegions(): Int {
    val _sql: String = "DELETE FROM available_region"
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

  /**
   * Appends regions to the lists of _map whose keys match their country_id. Keys are only read,
   * never added, so callers must pre-seed every wanted key; regions for unseeded or null country
   * ids are skipped.
   */
  private fun __fetchRelationshipavailableRegionAscomSeldetraCoreAndroidAddressBookModelAvailableRegion(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AvailableRegion>>) {
    val __mapKeySet: Set<String> = _map.keys
    // No countries means no query at all; the caller's lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks of 999
    if (_map.size > 999) {
      // Each chunk comes back into this method, so a chunk of at most 999 keys takes the
      // single-statement path below.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipavailableRegionAscomSeldetraCoreAndroidAddressBookModelAvailableRegion(_connection, _tmpMap)
      }
      return
    }
    // Builds one IN query sized to the key count, for example three keys give IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`country_id`,`code`,`name` FROM `available_region` WHERE `country_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indices start at 1; keys are bound in the key set's iteration order, matching
    // the placeholders one to one.
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Looks up the column by name; if it were absent the method returns and every list stays
      // empty, while the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "country_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCountryId: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfName: Int = 3
      // One pass over matching regions; several rows with the same country_id all land in that
      // country's list in result order.
      while (_stmt.step()) {
        val _tmpKey: String?
        _tmpKey = if (_stmt.isNull(_itemKeyIndex)) {
          null
        } else {
          _stmt.getText(_itemKeyIndex)
        }
        // Rows with no key or no list in the map are passed over without building a region.
        if (_tmpKey != null) {
          val _values: MutableList<AvailableRegion>? = _map[_tmpKey]
          if (_values != null) {
            val _item_1: AvailableRegion
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCountryId: String?
            if (_stmt.isNull(_columnIndexOfCountryId)) {
              _tmpCountryId = null
            } else {
              _tmpCountryId = _stmt.getText(_columnIndexOfCountryId)
            }
            val _tmpCode: String?
            if (_stmt.isNull(_columnIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_columnIndexOfCode)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            _item_1 = AvailableRegion(_tmpId,_tmpCountryId,_tmpCode,_tmpName)
            _values.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed because every bound and read column is handled as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
