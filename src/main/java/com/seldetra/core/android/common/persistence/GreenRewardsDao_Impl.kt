/*
 * Stores and loads Green Rewards enrollments, daily step records and challenges in three SQLite
 * tables through Room. The constructor builds one insert adapter per table, plus update adapters
 * for enrollments and steps. Each adapter pairs a SQL string with a bind method that writes an
 * entity's properties into numbered placeholders in column order. Each suspend method gets a
 * connection from performSuspending and passes it to an adapter or to a statement it prepares
 * itself. The three queries run read-only, and the other methods run as writes inside a
 * transaction. Queries map each row back to an entity by looking up column positions by name, and
 * the two updateAll methods run the interface's own logic inside one transaction.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the Green Rewards tables.
 */
public class GreenRewardsDao_Impl(__db: RoomDatabase) : GreenRewardsDao {
  /**
   * Shared by every method; each call passes it to performSuspending, which supplies the
   * connection that the adapters and statements run on.
   */
  private val __db: RoomDatabase

  /**
   * Writes a challenge row and is used only by insertGreenRewardsChallenge; challenges have no
   * update adapter here.
   */
  private val __insertAdapterOfGreenRewardsChallenge:
      EntityInsertAdapter<GreenRewardsChallenge>

  /**
   * Used by insertGreenRewards to add or replace one enrollment row and return its row id.
   */
  private val __insertAdapterOfGreenRewards: EntityInsertAdapter<GreenRewards>

  /**
   * Used by insetGreenRewardsStep to write a whole list of step rows.
   */
  private val __insertAdapterOfGreenRewardsSteps: EntityInsertAdapter<GreenRewardsSteps>

  /**
   * Rewrites every column of the enrollment row whose id matches the entity's id.
   */
  private val __updateAdapterOfGreenRewards: EntityDeleteOrUpdateAdapter<GreenRewards>

  /**
   * Does the same full-row rewrite for step rows, keyed on id.
   */
  private val __updateAdapterOfGreenRewardsSteps: EntityDeleteOrUpdateAdapter<GreenRewardsSteps>

  init {
    this.__db = __db
    this.__insertAdapterOfGreenRewardsChallenge = object : EntityInsertAdapter<GreenRewardsChallenge>() {
      // With OR REPLACE, a row that clashes on the primary key or another unique constraint is
      // deleted before the new one goes in, so re-inserting a challenge with the same id
      // overwrites it instead of failing. nullif(?, 0) turns an id of 0 into NULL, which lets
      // SQLite choose the id when the column is an integer primary key. For example, id 0 gets a
      // fresh id, while id 7 replaces row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `green_rewards_challenge` (`id`,`user_id`,`title`,`description`,`code`,`type`,`target`,`duration`,`reward_amount`,`text_title`,`text_goal`,`text_rewards`,`text_success`,`text_msg_0`,`text_msg_50`,`text_msg_100`,`text_msg_150`,`enroll_date`,`finish_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are numbered from 1 in the order of the column list, so each index here must
      // match that list; for example, index 9 is reward_amount.
      protected override fun bind(statement: SQLiteStatement, entity: GreenRewardsChallenge) {
        // The id is bound even when it is 0; the nullif in the query, not this code, decides
        // whether it becomes NULL.
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: String? = entity.userId
        // Each nullable property binds SQL NULL when absent, so a missing value is stored as NULL
        // rather than as an empty string or 0.
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpType)
        }
        // Int values widen to Long for binding, and the query methods narrow them back with toInt.
        val _tmpTarget: Int? = entity.target
        if (_tmpTarget == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTarget.toLong())
        }
        val _tmpDuration: Int? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpDuration.toLong())
        }
        val _tmpRewardAmount: Int? = entity.rewardAmount
        if (_tmpRewardAmount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpRewardAmount.toLong())
        }
        val _tmpTextTitle: String? = entity.textTitle
        if (_tmpTextTitle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTextTitle)
        }
        val _tmpTextGoal: String? = entity.textGoal
        if (_tmpTextGoal == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTextGoal)
        }
        val _tmpTextRewards: String? = entity.textRewards
        if (_tmpTextRewards == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTextRewards)
        }
        val _tmpTextSuccess: String? = entity.textSuccess
        if (_tmpTextSuccess == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTextSuccess)
        }
        val _tmpTextMsg0: String? = entity.textMsg0
        if (_tmpTextMsg0 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTextMsg0)
        }
        val _tmpTextMsg50: String? = entity.textMsg50
        if (_tmpTextMsg50 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpTextMsg50)
        }
        val _tmpTextMsg100: String? = entity.textMsg100
        if (_tmpTextMsg100 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTextMsg100)
        }
        val _tmpTextMsg150: String? = entity.textMsg150
        if (_tmpTextMsg150 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpTextMsg150)
        }
        // The startDate property is stored in the enroll_date column, which is position 18 in the
        // column list. getGreenRewardsChallenges reads enroll_date back into startDate, so the two
        // sides must change together.
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpStartDate)
        }
        val _tmpFinishDate: String? = entity.finishDate
        if (_tmpFinishDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpFinishDate)
        }
      }
    }
    this.__insertAdapterOfGreenRewards = object : EntityInsertAdapter<GreenRewards>() {
      // Follows the same OR REPLACE and nullif(?, 0) rules as the challenge insert: an id of 0
      // gets a new id, and any other id overwrites the matching row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `green_rewards` (`id`,`user_id`,`enroll_date`,`is_synced`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewards) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
        val _tmpEnrollDate: String? = entity.enrollDate
        if (_tmpEnrollDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEnrollDate)
        }
        // Booleans are stored as integers: true as 1 and false as 0. A null stays NULL rather than
        // defaulting to false.
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
      }
    }
    this.__insertAdapterOfGreenRewardsSteps = object : EntityInsertAdapter<GreenRewardsSteps>() {
      // Follows the same replace-on-conflict and id-0 rules as the other two inserts; the column
      // order here fixes the bind indexes below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `green_rewards_steps` (`id`,`date`,`steps`,`user_id`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewardsSteps) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDate)
        }
        val _tmpSteps: Int? = entity.steps
        if (_tmpSteps == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSteps.toLong())
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUserId)
        }
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
      }
    }
    this.__updateAdapterOfGreenRewards = object : EntityDeleteOrUpdateAdapter<GreenRewards>() {
      // OR ABORT makes a constraint violation fail this statement, undoing only its own change and
      // raising an exception, instead of replacing rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `green_rewards` SET `id` = ?,`user_id` = ?,`enroll_date` = ?,`is_synced` = ? WHERE `id` = ?"

      // Binds five values: four SET columns and then the WHERE id. The entity's id fills both slot
      // 1 and slot 5, so the id column is written with the value it already has. An entity whose
      // id matches no row changes nothing and raises no error.
      protected override fun bind(statement: SQLiteStatement, entity: GreenRewards) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
        val _tmpEnrollDate: String? = entity.enrollDate
        if (_tmpEnrollDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEnrollDate)
        }
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
        // Slot 5 is the WHERE id and must stay last to match the placeholder order.
        statement.bindLong(5, entity.id.toLong())
      }
    }
    this.__updateAdapterOfGreenRewardsSteps = object : EntityDeleteOrUpdateAdapter<GreenRewardsSteps>() {
      // Matches on id like the enrollment update, here with six placeholders: five SET columns and
      // then the WHERE id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `green_rewards_steps` SET `id` = ?,`date` = ?,`steps` = ?,`user_id` = ?,`is_synced` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewardsSteps) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDate)
        }
        val _tmpSteps: Int? = entity.steps
        if (_tmpSteps == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSteps.toLong())
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUserId)
        }
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        // Slot 6 is the WHERE id; the same id also went into slot 1, so the key itself never
        // changes.
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction and returns the row id SQLite assigned;
   * for an entity with id 0, that is the newly chosen id.
   */
  override suspend fun insertGreenRewards(greenRewards: GreenRewards): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGreenRewards.insertAndReturnId(_connection, greenRewards)
  }
  /**
   * handleMultiple binds and steps the update statement once for each entity in the vararg array.
   * The per-row change counts are dropped because the method returns Unit. Because the block runs
   * in a transaction, an exception part way through rolls back the updates already made in this
   * call.
   */
  override suspend fun updateGreenRewards(vararg greenRewards: GreenRewards): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfGreenRewards.handleMultiple(_connection, greenRewards)
  }
  /**
   * Inserts every record in the list within one transaction, each with OR REPLACE: records with id
   * 0 get new ids and the rest overwrite rows with the same id. No ids are returned to the caller.
   */
  override suspend fun insetGreenRewardsStep(stepsRecord: List<GreenRewardsSteps>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGreenRewardsSteps.insert(_connection, stepsRecord)
  }
  override suspend fun updateGreenRewardsStep(vararg greenRewardsStep: GreenRewardsSteps): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfGreenRewardsSteps.handleMultiple(_connection, greenRewardsStep)
  }
  /**
   * Takes the same path as insertGreenRewards but for a challenge; the returned id tells the
   * caller which key was chosen for an id of 0.
   */
  override suspend fun insertGreenRewardsChallenge(greenRewardsChallenge: GreenRewardsChallenge): Long = performSuspending(__db, false, true) { _connection ->__insertAdapterOfGreenRewardsChallenge.insertAndReturnId(_connection, greenRewardsChallenge)
  }

  /**
   * Deletes only this user's step rows and returns how many were removed; the parameterless
   * overload further down clears the whole table.
   */
  override suspend fun deleteGreenRewardsSteps(userId: String): Int {
    val _sql: String = "DELETE FROM green_rewards_steps WHERE green_rewards_steps.user_id = ?"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // userId is bound as text rather than spliced into the SQL, so any characters in it are
        // matched literally against user_id.
        _stmt.bindText(_argIndex, userId)
        // A DELETE yields no rows, so a single step runs it to completion.
        _stmt.step()
        // Reads SQLite's change count for the last statement on this connection: for example, 3
        // when the user had three step rows, and 0 when none matched. It must be read before any
        // other write on the same connection.
        getTotalChangedRows(_connection)
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  override suspend fun getGreenRewardsSteps(userId: String): List<GreenRewardsSteps> {
    val _sql: String = "SELECT * FROM green_rewards_steps WHERE green_rewards_steps.user_id = ?"
    // Runs read-only and without a transaction, unlike the write methods.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // SELECT * gives no fixed column order, so positions are looked up by name once, before
        // the loop. A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_stmt, "steps")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfGreenRewardsStepIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
        val _result: MutableList<GreenRewardsSteps> = mutableListOf()
        // step returns true while a row is available; a user with no rows gets an empty list, not
        // null.
        while (_stmt.step()) {
          val _tmpId: Int
          // The id is read without a null check, so a NULL would read as 0, and toInt keeps only
          // the low 32 bits of the stored value.
          _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpSteps: Int?
          if (_stmt.isNull(_columnIndexOfSteps)) {
            _tmpSteps = null
          } else {
            _tmpSteps = (_stmt.getLong(_columnIndexOfSteps)).toInt()
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpIsSynced: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfGreenRewardsStepIsSynced)) {
            _tmp = null
          } else {
            _tmp = (_stmt.getLong(_columnIndexOfGreenRewardsStepIsSynced)).toInt()
          }
          // Any nonzero stored value reads as true: 1 or 2 gives true, 0 gives false and NULL
          // gives null.
          _tmpIsSynced = _tmp?.let { it != 0 }
          // Constructor arguments are positional, so their order must follow the entity's
          // parameter order.
          _result.add(GreenRewardsSteps(_tmpId,_tmpDate,_tmpSteps,_tmpUserId,_tmpIsSynced))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getGreenRewardsEnroll(userId: String): List<GreenRewards> {
    val _sql: String = "SELECT * FROM green_rewards WHERE green_rewards.user_id = ?"
    // Follows the same read-only path as getGreenRewardsSteps and returns every enrollment row
    // stored for this user, possibly none.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfEnrollDate: Int = getColumnIndexOrThrow(_stmt, "enroll_date")
        val _columnIndexOfGreenRewardsIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
        val _result: MutableList<GreenRewards> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
          _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpEnrollDate: String?
          if (_stmt.isNull(_columnIndexOfEnrollDate)) {
            _tmpEnrollDate = null
          } else {
            _tmpEnrollDate = _stmt.getText(_columnIndexOfEnrollDate)
          }
          val _tmpIsSynced: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfGreenRewardsIsSynced)) {
            _tmp = null
          } else {
            _tmp = (_stmt.getLong(_columnIndexOfGreenRewardsIsSynced)).toInt()
          }
          // Decodes the flag with the same rule as the steps query: nonzero gives true, 0 gives
          // false and NULL gives null.
          _tmpIsSynced = _tmp?.let { it != 0 }
          _result.add(GreenRewards(_tmpId,_tmpUserId,_tmpEnrollDate,_tmpIsSynced))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getGreenRewardsChallenges(userId: String): List<GreenRewardsChallenge> {
    val _sql: String = "SELECT * FROM green_rewards_challenge WHERE green_rewards_challenge.user_id = ?"
    // Returns every challenge row for the user, mapping all nineteen columns by name.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfRewardAmount: Int = getColumnIndexOrThrow(_stmt, "reward_amount")
        val _columnIndexOfTextTitle: Int = getColumnIndexOrThrow(_stmt, "text_title")
        val _columnIndexOfTextGoal: Int = getColumnIndexOrThrow(_stmt, "text_goal")
        val _columnIndexOfTextRewards: Int = getColumnIndexOrThrow(_stmt, "text_rewards")
        val _columnIndexOfTextSuccess: Int = getColumnIndexOrThrow(_stmt, "text_success")
        val _columnIndexOfTextMsg0: Int = getColumnIndexOrThrow(_stmt, "text_msg_0")
        val _columnIndexOfTextMsg50: Int = getColumnIndexOrThrow(_stmt, "text_msg_50")
        val _columnIndexOfTextMsg100: Int = getColumnIndexOrThrow(_stmt, "text_msg_100")
        val _columnIndexOfTextMsg150: Int = getColumnIndexOrThrow(_stmt, "text_msg_150")
        // The enroll_date column feeds startDate, matching the binding in the insert adapter.
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "enroll_date")
        val _columnIndexOfFinishDate: Int = getColumnIndexOrThrow(_stmt, "finish_date")
        val _result: MutableList<GreenRewardsChallenge> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
          _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTarget: Int?
          if (_stmt.isNull(_columnIndexOfTarget)) {
            _tmpTarget = null
          } else {
            _tmpTarget = (_stmt.getLong(_columnIndexOfTarget)).toInt()
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = (_stmt.getLong(_columnIndexOfDuration)).toInt()
          }
          val _tmpRewardAmount: Int?
          if (_stmt.isNull(_columnIndexOfRewardAmount)) {
            _tmpRewardAmount = null
          } else {
            _tmpRewardAmount = (_stmt.getLong(_columnIndexOfRewardAmount)).toInt()
          }
          val _tmpTextTitle: String?
          if (_stmt.isNull(_columnIndexOfTextTitle)) {
            _tmpTextTitle = null
          } else {
            _tmpTextTitle = _stmt.getText(_columnIndexOfTextTitle)
          }
          val _tmpTextGoal: String?
          if (_stmt.isNull(_columnIndexOfTextGoal)) {
            _tmpTextGoal = null
          } else {
            _tmpTextGoal = _stmt.getText(_columnIndexOfTextGoal)
          }
          val _tmpTextRewards: String?
          if (_stmt.isNull(_columnIndexOfTextRewards)) {
            _tmpTextRewards = null
          } else {
            _tmpTextRewards = _stmt.getText(_columnIndexOfTextRewards)
          }
          val _tmpTextSuccess: String?
          if (_stmt.isNull(_columnIndexOfTextSuccess)) {
            _tmpTextSuccess = null
          } else {
            _tmpTextSuccess = _stmt.getText(_columnIndexOfTextSuccess)
          }
          val _tmpTextMsg0: String?
          if (_stmt.isNull(_columnIndexOfTextMsg0)) {
            _tmpTextMsg0 = null
          } else {
            _tmpTextMsg0 = _stmt.getText(_columnIndexOfTextMsg0)
          }
          val _tmpTextMsg50: String?
          if (_stmt.isNull(_columnIndexOfTextMsg50)) {
            _tmpTextMsg50 = null
          } else {
            _tmpTextMsg50 = _stmt.getText(_columnIndexOfTextMsg50)
          }
          val _tmpTextMsg100: String?
          if (_stmt.isNull(_columnIndexOfTextMsg100)) {
            _tmpTextMsg100 = null
          } else {
            _tmpTextMsg100 = _stmt.getText(_columnIndexOfTextMsg100)
          }
          val _tmpTextMsg150: String?
          if (_stmt.isNull(_columnIndexOfTextMsg150)) {
            _tmpTextMsg150 = null
          } else {
            _tmpTextMsg150 = _stmt.getText(_columnIndexOfTextMsg150)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpFinishDate: String?
          if (_stmt.isNull(_columnIndexOfFinishDate)) {
            _tmpFinishDate = null
          } else {
            _tmpFinishDate = _stmt.getText(_columnIndexOfFinishDate)
          }
          // The nineteen positional arguments must stay in the entity's constructor order; a swap
          // between two String fields would still compile.
          _result.add(GreenRewardsChallenge(_tmpId,_tmpUserId,_tmpTitle,_tmpDescription,_tmpCode,_tmpType,_tmpTarget,_tmpDuration,_tmpRewardAmount,_tmpTextTitle,_tmpTextGoal,_tmpTextRewards,_tmpTextSuccess,_tmpTextMsg0,_tmpTextMsg50,_tmpTextMsg100,_tmpTextMsg150,_tmpStartDate,_tmpFinishDate))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has no user filter, so it empties the whole challenge table and returns the number of rows
   * removed, which is 0 when the table is already empty.
   */
  override suspend fun deleteGreenRewardsChallenges(): Int {
    val _sql: String = "DELETE FROM green_rewards_challenge"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
   * Removes only the given user's enrollments and returns the count, which is read through the
   * same change-count call as the other deletes.
   */
  override suspend fun deleteGreenRewards(userId: String): Int {
    val _sql: String = "DELETE FROM green_rewards WHERE green_rewards.user_id = ?"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every enrollment for every user.
   */
  override suspend fun deleteGreenRewards(): Int {
    val _sql: String = "DELETE FROM green_rewards"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
   * Clears every step row for every user, unlike the user-scoped overload above.
   */
  override suspend fun deleteGreenRewardsSteps(): Int {
    val _sql: String = "DELETE FROM green_rewards_steps"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
   * Calls the interface's own body through super inside a single transaction, so the database
   * calls it makes through this DAO commit together, or roll back together if it throws.
   */
  override suspend fun updateAllGreensRewards(greenReward: GreenRewards): Unit = performInTransactionSuspending(__db) {
    super@GreenRewardsDao_Impl.updateAllGreensRewards(greenReward)
  }

  /**
   * Wraps the interface's challenge logic in one transaction in the same way as
   * updateAllGreensRewards.
   */
  override suspend fun updateAllGreensRewardsChallenges(greenRewardsChallenge: GreenRewardsChallenge): Unit = performInTransactionSuspending(__db) {
    super@GreenRewardsDao_Impl.updateAllGreensRewardsChallenges(greenRewardsChallenge)
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to String, Int or Boolean without a
     * type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
