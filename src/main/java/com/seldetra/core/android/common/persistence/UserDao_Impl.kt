/*
 * Implements UserDao on a RoomDatabase, keeping UserProfile rows in user_profile and SellerProfile
 * rows in seller_profile. Each public call passes a SQLiteConnection to a companion helper through
 * performSuspending. Writes run read-write inside a transaction, and one-off reads run read-only
 * without one. The Flow variants use createFlow instead, which reruns the same read whenever its
 * named table changes. Inserts use two adapters that are built once in init and reused on every
 * call, and each read or delete helper prepares its own statement and closes it before returning.
 * Lookups filter on email but return lists, so no match gives an empty list.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.SellerProfile
import com.seldetra.core.android.raffle.model.UserProfile
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "RedundantSuppression")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Database on which every call opens its connection; set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Writes one UserProfile per call with INSERT OR REPLACE, so a row that clashes on a unique or
   * primary key is deleted and the new one is written in its place.
   */
  private val insertAdapterOfUserProfile: EntityInsertAdapter<UserProfile>

  private val insertAdapterOfSellerProfile: EntityInsertAdapter<SellerProfile>

  init {
    this.__db = __db
    this.insertAdapterOfUserProfile = object : EntityInsertAdapter<UserProfile>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_profile` (`email`,`id`,`last_name`,`first_name`,`uid`,`loyalty_card_active`) VALUES (?,?,?,?,?,?)"

      // Binds the six columns in the order of the INSERT list; email is always bound as text, and
      // each nullable field becomes SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: UserProfile) {
        statement.bindText(1, entity.email)
        if (entity.id == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.id)
        }
        if (entity.lastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.lastName)
        }
        if (entity.firstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.firstName)
        }
        if (entity.uid == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.uid)
        }
        // The Boolean is stored as an integer: true is bound as 1, false as 0 and null as NULL;
        // the readers below turn any nonzero value back into true.
        val _tmpLoyaltyCardActive: Int? = entity.loyaltyCardActive?.let { if (it) 1 else 0 }
        if (_tmpLoyaltyCardActive == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLoyaltyCardActive.toLong())
        }
      }
    }
    // The same replace-on-conflict insert for SellerProfile, where the avatarUrl field goes to the
    // avatar column.
    this.insertAdapterOfSellerProfile = object : EntityInsertAdapter<SellerProfile>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `seller_profile` (`email`,`user_name`,`avatar`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SellerProfile) {
        statement.bindText(1, entity.email)
        if (entity.userName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.userName)
        }
        if (entity.avatarUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.avatarUrl)
        }
      }
    }
  }

  public override suspend fun insertUserProfile(profile: UserProfile): Unit {
    // Runs read-write inside a transaction, so the insert either completes or leaves the table as
    // it was.
    return performSuspending(__db, false, true) { _connection ->
        runInsertUserProfile(this, profile, _connection)
      }
  }

  public override suspend fun insertSellerProfile(profile: SellerProfile): Unit {
    return performSuspending(__db, false, true) { _connection ->
        runInsertSellerProfile(this, profile, _connection)
      }
  }

  /**
   * Runs read-only without a transaction and returns every row whose email equals the argument, in
   * no stated order, or an empty list.
   */
  public override suspend fun getUserProfile(email: String): List<UserProfile> =
      performSuspending(__db, true, false) { _connection ->
        runQueryUserProfiles("SELECT * FROM user_profile WHERE user_profile.email = ?", email, _connection)
      }

  /**
   * createFlow watches user_profile and reruns the query after each write to that table, emitting
   * a fresh list each time; the query runs when the Flow is collected, not when this method is
   * called.
   */
  public override fun getUserProfileAsFlow(email: String): Flow<List<UserProfile>> =
      createFlow(__db, false, arrayOf("user_profile")) { _connection ->
        runQueryUserProfilesFlow("SELECT * FROM user_profile WHERE user_profile.email = ?", email, _connection)
      }

  public override suspend fun getSellerProfile(email: String): List<SellerProfile> =
      performSuspending(__db, true, false) { _connection ->
        runQuerySellerProfiles("SELECT * FROM seller_profile WHERE seller_profile.email = ?", email, _connection)
      }

  /**
   * The same watched query over seller_profile; writes to user_profile do not trigger it.
   */
  public override fun getSellerProfileAsFlow(email: String): Flow<List<SellerProfile>> =
      createFlow(__db, false, arrayOf("seller_profile")) { _connection ->
        runQuerySellerProfilesFlow("SELECT * FROM seller_profile WHERE seller_profile.email = ?", email, _connection)
      }

  // Clears the seller_profile table.
  public override suspend fun deleteAllUser(): Int = performSuspending(__db, false, true) { _connection ->
      runDeleteAllSellerProfiles("DELETE FROM seller_profile", _connection) }

  /**
   * Returns the number of user_profile rows removed, or 0 if the table was already empty.
   */
  public override suspend fun deleteAllUserProfiles(): Int = performSuspending(__db, false, true) { _connection ->
      runDeleteAllUserProfiles("DELETE FROM user_profile", _connection) }

  public companion object {
    /**
     * Empty because these queries use no type converter classes; the Boolean column is mapped
     * inline in bind and in the readers.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    /**
     * The companion helpers take the DAO as `this` explicitly so they can reach its private insert
     * adapters.
     */
    private fun runInsertUserProfile(
      `this`: UserDao_Impl,
      profile: UserProfile,
      connection: SQLiteConnection,
    ) {
        // The adapter binds the entity on a statement prepared from the given connection and
        // executes it.
        `this`.insertAdapterOfUserProfile.insert(connection, profile)
    }

    private fun runInsertSellerProfile(
      `this`: UserDao_Impl,
      profile: SellerProfile,
      connection: SQLiteConnection,
    ) {
        `this`.insertAdapterOfSellerProfile.insert(connection, profile)
    }

    private fun runQueryUserProfiles(
      sql: String,
      email: String,
      connection: SQLiteConnection,
    ): List<UserProfile> {
        // SELECT * is read by column name, so indices are resolved once before the row loop rather
        // than assumed.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        val _result: MutableList<UserProfile>
        try {
          var _argIndex: Int = 1
          // The email is the only placeholder; binding starts at index 1, as SQLite requires.
          _stmt.bindText(_argIndex, email)
          // Throws if the result lacks this column, so a query and schema that disagree fail here
          // instead of reading the wrong field.
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
          val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
          val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
          val _columnIndexOfLoyaltyCardActive: Int = getColumnIndexOrThrow(_stmt, "loyalty_card_active")
          _result = mutableListOf<UserProfile>()
          // step() returns false once the rows run out; with no match the loop never runs and an
          // empty list is returned.
          while (_stmt.step()) {
            val _item: UserProfile
            val _tmpEmail: String
            // email is read without a null check, matching its non-null binding on insert.
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
            val _tmpId: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getText(_columnIndexOfId)
            }
            val _tmpLastName: String?
            if (_stmt.isNull(_columnIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _stmt.getText(_columnIndexOfLastName)
            }
            val _tmpFirstName: String?
            if (_stmt.isNull(_columnIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
            }
            val _tmpUid: String?
            if (_stmt.isNull(_columnIndexOfUid)) {
              _tmpUid = null
            } else {
              _tmpUid = _stmt.getText(_columnIndexOfUid)
            }
            val _tmpLoyaltyCardActive: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfLoyaltyCardActive)) {
              _tmp = null
            } else {
              // The stored integer is read as a Long and narrowed to Int before the Boolean test
              // below.
              _tmp = _stmt.getLong(_columnIndexOfLoyaltyCardActive).toInt()
            }
            // Nonzero means true: a stored 1 gives true, 0 gives false, and NULL stays null.
            _tmpLoyaltyCardActive = _tmp?.let { it != 0 }
            // Constructor arguments go by position: email, id, lastName, firstName, uid,
            // loyaltyCardActive.
            _item = UserProfile(_tmpEmail,_tmpId,_tmpLastName,_tmpFirstName,_tmpUid,_tmpLoyaltyCardActive)
            _result.add(_item)
          }
        } finally {
          // Closed in finally so the statement is released even if binding, a column lookup or a
          // read throws; the exception then propagates and no list is returned.
          _stmt.close()
        }
        return _result
    }

    /**
     * Reads rows the same way as runQueryUserProfiles; createFlow calls it anew on every change to
     * the table, so each emission is a new list.
     */
    private fun runQueryUserProfilesFlow(
      sql: String,
      email: String,
      connection: SQLiteConnection,
    ): List<UserProfile> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        val _result: MutableList<UserProfile>
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, email)
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
          val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
          val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
          val _columnIndexOfLoyaltyCardActive: Int = getColumnIndexOrThrow(_stmt, "loyalty_card_active")
          _result = mutableListOf<UserProfile>()
          while (_stmt.step()) {
            val _item: UserProfile
            val _tmpEmail: String
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
            val _tmpId: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getText(_columnIndexOfId)
            }
            val _tmpLastName: String?
            if (_stmt.isNull(_columnIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _stmt.getText(_columnIndexOfLastName)
            }
            val _tmpFirstName: String?
            if (_stmt.isNull(_columnIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
            }
            val _tmpUid: String?
            if (_stmt.isNull(_columnIndexOfUid)) {
              _tmpUid = null
            } else {
              _tmpUid = _stmt.getText(_columnIndexOfUid)
            }
            val _tmpLoyaltyCardActive: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfLoyaltyCardActive)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfLoyaltyCardActive).toInt()
            }
            _tmpLoyaltyCardActive = _tmp?.let { it != 0 }
            _item = UserProfile(_tmpEmail,_tmpId,_tmpLastName,_tmpFirstName,_tmpUid,_tmpLoyaltyCardActive)
            _result.add(_item)
          }
        } finally {
          _stmt.close()
        }
        return _result
    }

    /**
     * Reads seller rows by column name; the avatar column maps to avatarUrl, and user_name and
     * avatar may be NULL.
     */
    private fun runQuerySellerProfiles(
      sql: String,
      email: String,
      connection: SQLiteConnection,
    ): List<SellerProfile> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        val _result: MutableList<SellerProfile>
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, email)
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
          val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar")
          _result = mutableListOf<SellerProfile>()
          while (_stmt.step()) {
            val _item: SellerProfile
            val _tmpEmail: String
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
            val _tmpUserName: String?
            if (_stmt.isNull(_columnIndexOfUserName)) {
              _tmpUserName = null
            } else {
              _tmpUserName = _stmt.getText(_columnIndexOfUserName)
            }
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
            }
            _item = SellerProfile(_tmpEmail,_tmpUserName,_tmpAvatarUrl)
            _result.add(_item)
          }
        } finally {
          _stmt.close()
        }
        return _result
    }

    /**
     * The same as runQuerySellerProfiles, rerun by createFlow on each change to seller_profile.
     */
    private fun runQuerySellerProfilesFlow(
      sql: String,
      email: String,
      connection: SQLiteConnection,
    ): List<SellerProfile> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        val _result: MutableList<SellerProfile>
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, email)
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
          val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar")
          _result = mutableListOf<SellerProfile>()
          while (_stmt.step()) {
            val _item: SellerProfile
            val _tmpEmail: String
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
            val _tmpUserName: String?
            if (_stmt.isNull(_columnIndexOfUserName)) {
              _tmpUserName = null
            } else {
              _tmpUserName = _stmt.getText(_columnIndexOfUserName)
            }
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
            }
            _item = SellerProfile(_tmpEmail,_tmpUserName,_tmpAvatarUrl)
            _result.add(_item)
          }
        } finally {
          _stmt.close()
        }
        return _result
    }

    /**
     * Executes the delete with a single step and returns that statement's change count from the
     * connection before the statement is closed.
     */
    private fun runDeleteAllSellerProfiles(sql: String, connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
          _stmt.step()
          // Read right after step so the count belongs to this DELETE and not to a later statement
          // on the connection.
          return getTotalChangedRows(connection)
        } finally {
          _stmt.close()
        }
    }

    /**
     * The same as the helper above, applied to user_profile.
     */
    private fun runDeleteAllUserProfiles(sql: String, connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
          _stmt.step()
          return getTotalChangedRows(connection)
        } finally {
          _stmt.close()
        }
    }
  }
}
