/*
 * Creates, checks and clears the 24-table SQLite schema behind AppDatabase, and hands out one DAO
 * object per DAO type, each built lazily around this database. createOpenDelegate supplies the
 * hooks Room calls while opening the file: createAllTables for a new file, dropAllTables when
 * existing data is discarded, onValidateSchema to compare every table against its expected columns
 * and indices, and onOpen to start change tracking. createInvalidationTracker, clearAllTables and
 * dropAllTables each name the same 24 tables. A table added to createAllTables therefore has to be
 * added to all of them and to the validation as well. The hash written into room_master_table is
 * the same string given to the open delegate, so a file created here carries the identity the
 * delegate expects.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL

/**
 * AppDatabase implementation whose DAO getters each return a single cached instance. Every DAO
 * receives this database as its only constructor argument. Apart from the lazy DAO holders the
 * class keeps no mutable fields; schema work happens inside the delegate returned by
 * createOpenDelegate.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin lazy in its default synchronized mode: the DAO is constructed on the first
   * loqateRetrieveItemDao() call, and that same instance is returned afterwards, even when several
   * threads ask at the same moment. Every DAO field below follows this pattern, so no DAO exists
   * until its getter is first used.
   */
  private val _loqateRetrieveItemDao: Lazy<LoqateRetrieveItemDao_Impl> =
      lazy { LoqateRetrieveItemDao_Impl(this) }

  private val _magentoCategoryDao: Lazy<MagentoCategoryDao_Impl> =
      lazy { MagentoCategoryDao_Impl(this) }

  private val _countryDao: Lazy<CountryDao_Impl> = lazy { CountryDao_Impl(this) }

  private val _notificationDao: Lazy<NotificationDao_Impl> =
      lazy { NotificationDao_Impl(this) }

  /**
   * The raffle and raffle_enrolled tables share one column layout but have separate DAO holders
   * here, one for each DAO type.
   */
  private val _raffleDao: Lazy<RaffleDao_Impl> = lazy { RaffleDao_Impl(this) }

  private val _raffleEnrolledDao: Lazy<RaffleEnrolledDao_Impl> =
      lazy { RaffleEnrolledDao_Impl(this) }

  private val _storeDao: Lazy<StoreDao_Impl> = lazy { StoreDao_Impl(this) }

  private val _onlineProductDao: Lazy<OnlineProductDao_Impl> =
      lazy { OnlineProductDao_Impl(this) }

  private val _salesTokenDao: Lazy<SalesTokenDao_Impl> =
      lazy { SalesTokenDao_Impl(this) }

  private val _searchHistoryDao: Lazy<SearchHistoryDao_Impl> =
      lazy { SearchHistoryDao_Impl(this) }

  private val _wishListShortDao: Lazy<WishListShortDao_Impl> =
      lazy { WishListShortDao_Impl(this) }

  private val _productViewedShortDao: Lazy<ProductViewedShortDao_Impl> =
      lazy { ProductViewedShortDao_Impl(this) }

  private val _userDao: Lazy<UserDao_Impl> = lazy { UserDao_Impl(this) }

  private val _notifyProductDao: Lazy<NotifyProductDao_Impl> =
      lazy { NotifyProductDao_Impl(this) }

  private val _rafflePushDataDao: Lazy<RafflePushDataDao_Impl> =
      lazy { RafflePushDataDao_Impl(this) }

  /**
   * A single lazy TicketDraftDao holder; the schema has three ticket_draft tables,
   * ticket_draft_images, ticket_draft_product and ticket_draft_data.
   */
  private val _ticketDraftDao: Lazy<TicketDraftDao_Impl> =
      lazy { TicketDraftDao_Impl(this) }

  private val _greenRewardsDao: Lazy<GreenRewardsDao_Impl> =
      lazy { GreenRewardsDao_Impl(this) }

  /**
   * Builds a new anonymous delegate object on every call. It holds no state beyond the constants
   * passed to its constructor, so separate calls give delegates that behave the same way.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The second is the identity hash, the same string
    // createAllTables writes into room_master_table. The third is a second hash that Room also
    // accepts when it matches a stored file against this schema. Moving to a new version needs a
    // migration path, because createAutoMigrations below declares none.
    val openDelegate = object : RoomOpenDelegate(27, "9f13267cf3ed7a5e818999501710a760",
        "dee42bb757c630e2d89d5f1a0fcd2f82") {
      // Runs against a fresh file. Every statement uses IF NOT EXISTS, so a table that is already
      // present is skipped rather than causing a failure. The same clause also leaves an existing
      // table with outdated columns untouched, and only onValidateSchema reports that kind of
      // drift. Each column list here must match, in name, type, NOT NULL and key, the TableInfo
      // description built for that table in onValidateSchema.
      public override fun createAllTables(connection: androidx.sqlite.SQLiteConnection): Unit {
        // The TEXT primary key id is NOT NULL and unique, so a second row with an id already
        // present conflicts instead of adding a duplicate. Every other address column is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `loqate_retrieve_item` (`id` TEXT NOT NULL, `building_number` TEXT, `street` TEXT, `city` TEXT, `line_one` TEXT, `line_two` TEXT, `state_code` TEXT, `state_title` TEXT, `postal_code` TEXT, `country_title` TEXT, `country_code` TEXT, `address_label` TEXT, PRIMARY KEY(`id`))")
        // parent_uuid, position and category_type are NOT NULL on every row, while the numeric id
        // and parent_id may be null. A category row can therefore carry a uuid parent link without
        // any numeric one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `magento_category` (`uuid` TEXT NOT NULL, `id` INTEGER, `title` TEXT, `image_url` TEXT, `level` INTEGER, `link` TEXT, `position` INTEGER NOT NULL, `parent_id` INTEGER, `parent_uuid` TEXT NOT NULL, `display_mode` TEXT, `landing_page` INTEGER, `category_type` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        // Keyed by a TEXT id. Both abbreviation columns and both name columns are optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` TEXT NOT NULL, `two_letter_abbreviation` TEXT, `three_letter_abbreviation` TEXT, `full_name_locale` TEXT, `full_name_english` TEXT, PRIMARY KEY(`id`))")
        // country_id is an ordinary nullable TEXT column with no FOREIGN KEY clause. Deleting a
        // row from countries therefore leaves its regions in place, and nothing checks that a
        // region's country exists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `available_region` (`id` TEXT NOT NULL, `country_id` TEXT, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))")
        // INTEGER PRIMARY KEY AUTOINCREMENT makes id an alias of the SQLite rowid. SQLite assigns
        // increasing ids and never reuses the id of a deleted row. save_date and expiration_date
        // are stored as INTEGER, but the sales token start and expiration dates are TEXT.
        // Comparing one kind of date with the other needs a conversion.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body_text` TEXT, `save_date` INTEGER, `expiration_date` INTEGER, `image_url` TEXT, `user_email` TEXT, `type` TEXT, `deep_link` TEXT, `token_for_buy` TEXT, `sales_token_start_date` TEXT, `sales_token_expiration_date` TEXT, `use_start_time_sales_token` TEXT, `use_sales_token` TEXT, `raffle_id` TEXT, `token` TEXT, `is_from_image` TEXT, `priority` INTEGER, `show_timer` INTEGER, `important` INTEGER, `important_showing` INTEGER)")
        // Keyed by raffle_id, which is NOT NULL. The separate id column is nullable and has no
        // uniqueness rule, so two raffles may share an id value. radius is the only REAL column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `raffle` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))")
        // raffle_id alone is the primary key, so each raffle can have at most one attribute row.
        // Inserting a second attribute for a raffle_id that already has one conflicts with the
        // existing row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `code_attribute` (`raffle_id` INTEGER NOT NULL, `attribute` TEXT NOT NULL, PRIMARY KEY(`raffle_id`))")
        // Opening hours are spread over 21 columns: seven INTEGER day_status columns and fourteen
        // TEXT day_open and day_close columns. latitude and longitude are nullable REAL columns,
        // and store_locator_id is the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `store` (`store_locator_id` INTEGER NOT NULL, `store_name` TEXT, `phone` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `city` TEXT, `zipcode` TEXT, `sort_order` INTEGER, `image_small` TEXT, `image_large` TEXT, `store_code` TEXT, `time_zone` TEXT, `monday_status` INTEGER, `tuesday_status` INTEGER, `wednesday_status` INTEGER, `thursday_status` INTEGER, `friday_status` INTEGER, `saturday_status` INTEGER, `sunday_status` INTEGER, `monday_open` TEXT, `tuesday_open` TEXT, `wednesday_open` TEXT, `thursday_open` TEXT, `friday_open` TEXT, `saturday_open` TEXT, `sunday_open` TEXT, `monday_close` TEXT, `tuesday_close` TEXT, `wednesday_close` TEXT, `thursday_close` TEXT, `friday_close` TEXT, `saturday_close` TEXT, `sunday_close` TEXT, PRIMARY KEY(`store_locator_id`))")
        // id is an autoincrement key, so nothing stops two rows from holding the same parent_sku
        // or product_sku. sales_token_state is an INTEGER column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `online_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_sku` TEXT, `title` TEXT, `selected_size` TEXT, `code` TEXT, `date_release` TEXT, `product_sku` TEXT, `brand` TEXT, `image` TEXT, `sales_token_state` INTEGER)")
        // id is generated by SQLite. raffle_id and sku are optional TEXT columns with no
        // uniqueness rule, so several token rows may refer to the same raffle or product.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sales_token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `raffle_id` TEXT, `type` TEXT, `user_id` TEXT, `token_for_buy` TEXT, `st_push_massage` TEXT, `st_push_message_short` TEXT, `is_show_banner` INTEGER, `sku` TEXT, `expiration_date` TEXT, `finish_alert_timeout` INTEGER, `is_online` INTEGER, `finish_alert_message` TEXT, `image` TEXT, `configurable_sku` TEXT)")
        // All four columns are NOT NULL, so an insert with a null text, email or create_at fails.
        // create_at is TEXT, and ordering by it is by string comparison. That matches time order
        // only when the stored format sorts lexically.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT NOT NULL)")
        // sku is NOT NULL but not unique. The same sku can be stored in several rows, each with
        // its own generated id. product_viewed_short, on the next line, has the same two-column
        // shape.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wish_list_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_viewed_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)")
        // email is the primary key, so there is at most one profile row per email. A second insert
        // for the same email conflicts with the first. loyalty_card_active is stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`email` TEXT NOT NULL, `id` TEXT, `last_name` TEXT, `first_name` TEXT, `uid` TEXT, `loyalty_card_active` INTEGER, PRIMARY KEY(`email`))")
        // Also keyed by email, with no link to user_profile, so a seller row can exist without a
        // matching user row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seller_profile` (`email` TEXT NOT NULL, `user_name` TEXT, `avatar` TEXT, PRIMARY KEY(`email`))")
        // Keyed by sku, so each sku has at most one row. date is optional TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notify_product` (`sku` TEXT NOT NULL, `date` TEXT, PRIMARY KEY(`sku`))")
        // Keyed by a TEXT raffle_id, so each raffle id has at most one push row. create_at and
        // expiration_date are INTEGER, unlike the TEXT date columns of the raffle table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `raffle_push_data` (`raffle_id` TEXT NOT NULL, `state` TEXT, `title` TEXT, `message` TEXT, `type` TEXT, `user_id` TEXT, `token` TEXT, `token_for_buy` TEXT, `create_at` INTEGER, `expiration_date` INTEGER, PRIMARY KEY(`raffle_id`))")
        // product_draft_id is a plain nullable INTEGER with no foreign key. Removing a
        // ticket_draft_product row leaves its image rows in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_draft_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_draft_id` INTEGER, `device_path` TEXT, `name` TEXT, `path` TEXT, `file` TEXT, `url` TEXT, `created_at` TEXT, `updated_at` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_draft_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `color` TEXT, `condition` TEXT, `description` TEXT, `gender` TEXT, `name` TEXT, `price` TEXT, `size` TEXT, `status` INTEGER, `created_at` TEXT, `updated_at` TEXT, `product_id` INTEGER)")
        // ticket_id and the timestamps are optional, so a draft row can exist before it has a
        // ticket id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_draft_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `super_type` TEXT, `type` TEXT, `store_code` TEXT, `created_at` TEXT, `updated_at` TEXT, `ticket_id` INTEGER)")
        // is_synced is a nullable INTEGER. A newly inserted row has NULL there unless the insert
        // supplies a value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `green_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `enroll_date` TEXT, `is_synced` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `green_rewards_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `steps` INTEGER, `user_id` TEXT, `is_synced` INTEGER)")
        // The unique index allows at most one row per non-null date string in green_rewards_steps.
        // Two rows with the same date text conflict. Because date is nullable and SQLite unique
        // indices treat NULLs as distinct, several rows with a NULL date are still accepted.
        // onValidateSchema expects this index under exactly this name.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_green_rewards_steps_date` ON `green_rewards_steps` (`date`)")
        // target, duration and reward_amount are INTEGER. All text columns, including the
        // text_msg_ group and both dates, are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `green_rewards_challenge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `title` TEXT, `description` TEXT, `code` TEXT, `type` TEXT, `target` INTEGER, `duration` INTEGER, `reward_amount` INTEGER, `text_title` TEXT, `text_goal` TEXT, `text_rewards` TEXT, `text_success` TEXT, `text_msg_0` TEXT, `text_msg_50` TEXT, `text_msg_100` TEXT, `text_msg_150` TEXT, `enroll_date` TEXT, `finish_date` TEXT)")
        // Same 35 columns, types and key as the raffle table, yet a separate table. Each table is
        // validated against its own description, so a change to one layout has to be made in both
        // places when the two must stay alike.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `raffle_enrolled` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))")
        // The bookkeeping table is not named in dropAllTables, createInvalidationTracker or
        // clearAllTables. It outlives a drop and a clear, and it is never reported as a changed
        // table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwriting any earlier hash
        // instead of adding a second one. The hash string equals the identity hash passed to
        // RoomOpenDelegate above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f13267cf3ed7a5e818999501710a760')")
      }

      // Room calls this when it discards the existing data. Each DROP uses IF EXISTS, so a table
      // that was never created is skipped. None of the tables declares a foreign key, so the drop
      // order has no effect.
      public override fun dropAllTables(connection: androidx.sqlite.SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `loqate_retrieve_item`")
        connection.execSQL("DROP TABLE IF EXISTS `magento_category`")
        connection.execSQL("DROP TABLE IF EXISTS `countries`")
        connection.execSQL("DROP TABLE IF EXISTS `available_region`")
        connection.execSQL("DROP TABLE IF EXISTS `notification_message`")
        connection.execSQL("DROP TABLE IF EXISTS `raffle`")
        connection.execSQL("DROP TABLE IF EXISTS `code_attribute`")
        connection.execSQL("DROP TABLE IF EXISTS `store`")
        connection.execSQL("DROP TABLE IF EXISTS `online_product`")
        connection.execSQL("DROP TABLE IF EXISTS `sales_token`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `wish_list_short`")
        connection.execSQL("DROP TABLE IF EXISTS `product_viewed_short`")
        connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `seller_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `notify_product`")
        connection.execSQL("DROP TABLE IF EXISTS `raffle_push_data`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_draft_images`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_draft_product`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_draft_data`")
        connection.execSQL("DROP TABLE IF EXISTS `green_rewards`")
        connection.execSQL("DROP TABLE IF EXISTS `green_rewards_steps`")
        connection.execSQL("DROP TABLE IF EXISTS `green_rewards_challenge`")
        connection.execSQL("DROP TABLE IF EXISTS `raffle_enrolled`")
      }

      // Does nothing beyond createAllTables when a new file is created.
      public override fun onCreate(connection: androidx.sqlite.SQLiteConnection): Unit {
      }

      // Runs each time the database is opened. It connects the invalidation tracker built by
      // createInvalidationTracker to this connection, so writes to the 24 listed tables can be
      // reported to observers of those tables.
      public override fun onOpen(connection: androidx.sqlite.SQLiteConnection): Unit {
        internalInitInvalidationTracker(connection)
      }

      // Clears FTS sync triggers before migration steps run. This schema declares no FTS tables
      // and the shadow table map is empty, so there are no triggers of that kind to remove.
      public override fun onPreMigrate(connection: androidx.sqlite.SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // No work is needed after a migration. The schema check itself happens in onValidateSchema.
      public override fun onPostMigrate(connection: androidx.sqlite.SQLiteConnection): Unit {
      }

      // Checks the tables one by one in a fixed order. For each table it builds the expected
      // TableInfo, reads the live one with TableInfo.read and compares the two. The first mismatch
      // returns an invalid result at once, and the tables after it are not checked. For example,
      // if a migration left store without time_zone, the result names store and shows both
      // descriptions, and online_product and the later tables are skipped.
      public override fun onValidateSchema(connection: androidx.sqlite.SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // A map keyed by column name. Map equality ignores insertion order, so only each column's
        // name and attributes affect the comparison, not the order in which columns are listed.
        val _columnsLoqateRetrieveItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are column name, declared type, NOT NULL flag and primary key position,
        // followed by the default value and one more value. The position is 1 for the first key
        // column and 0 for a column outside the key. The default is null, matching the absence of
        // a DEFAULT clause in createAllTables. Each value has to mirror that column's definition
        // there.
        _columnsLoqateRetrieveItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLoqateRetrieveItem.put("building_number", TableInfo.Column("building_number", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("street", TableInfo.Column("street", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("line_one", TableInfo.Column("line_one", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("line_two", TableInfo.Column("line_two", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("state_code", TableInfo.Column("state_code", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("state_title", TableInfo.Column("state_title", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("postal_code", TableInfo.Column("postal_code", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("country_title", TableInfo.Column("country_title", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("address_label", TableInfo.Column("address_label", "TEXT", false, 0, null, 1))
        // A set of Nothing can never hold an element. It states that this table has no foreign
        // keys, matching the missing FOREIGN KEY clauses. Every table in this schema declares such
        // an empty set.
        val _foreignKeysLoqateRetrieveItem: MutableSet<Nothing> = mutableSetOf()
        // Empty because loqate_retrieve_item has no secondary index. green_rewards_steps is the
        // only table whose index set is filled.
        val _indicesLoqateRetrieveItem: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected description combines the table name, the column map and the empty foreign
        // key and index sets. It is compared in full against what is read from the file.
        val _infoLoqateRetrieveItem: TableInfo = TableInfo("loqate_retrieve_item",
            _columnsLoqateRetrieveItem, _foreignKeysLoqateRetrieveItem, _indicesLoqateRetrieveItem)
        // Reads the table as it exists in the file. A table that is missing reads back with no
        // columns, so the comparison below fails, and the message shows an empty Found part.
        val _existingLoqateRetrieveItem: TableInfo =
            TableInfo.read(connection, "loqate_retrieve_item")
        // Any difference in a column's type, nullability or key position, or in an extra or
        // missing column, fails the check for this table.
        if (!_infoLoqateRetrieveItem.equals(_existingLoqateRetrieveItem)) {
          // The message lists the table name, then the entity class in parentheses, then the
          // expected and found descriptions on separate lines. This lets the mismatched attribute
          // be spotted by comparing the two printed blocks.
          return RoomOpenDelegate.ValidationResult(false, "loqate_retrieve_item(com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem).\n"
                  + " Expected:\n" + _infoLoqateRetrieveItem + "\n" + " Found:\n" +
                  _existingLoqateRetrieveItem)
        }
        val _columnsMagentoCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMagentoCategory.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
        _columnsMagentoCategory.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsMagentoCategory.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsMagentoCategory.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsMagentoCategory.put("level", TableInfo.Column("level", "INTEGER", false, 0, null, 1))
        _columnsMagentoCategory.put("link", TableInfo.Column("link", "TEXT", false, 0, null, 1))
        // position is NOT NULL here, matching position INTEGER NOT NULL in createAllTables. Making
        // it nullable in only one of the two places fails validation.
        _columnsMagentoCategory.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
        _columnsMagentoCategory.put("parent_id", TableInfo.Column("parent_id", "INTEGER", false, 0, null, 1))
        // parent_uuid and category_type are also marked NOT NULL, as they are in the CREATE TABLE.
        _columnsMagentoCategory.put("parent_uuid", TableInfo.Column("parent_uuid", "TEXT", true, 0, null, 1))
        _columnsMagentoCategory.put("display_mode", TableInfo.Column("display_mode", "TEXT", false, 0, null, 1))
        _columnsMagentoCategory.put("landing_page", TableInfo.Column("landing_page", "INTEGER", false, 0, null, 1))
        _columnsMagentoCategory.put("category_type", TableInfo.Column("category_type", "TEXT", true, 0, null, 1))
        val _foreignKeysMagentoCategory: MutableSet<Nothing> = mutableSetOf()
        val _indicesMagentoCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMagentoCategory: TableInfo = TableInfo("magento_category", _columnsMagentoCategory,
            _foreignKeysMagentoCategory, _indicesMagentoCategory)
        val _existingMagentoCategory: TableInfo = TableInfo.read(connection, "magento_category")
        if (!_infoMagentoCategory.equals(_existingMagentoCategory)) {
          return RoomOpenDelegate.ValidationResult(false, "magento_category(com.seldetra.core.android.product.repo.model.MagentoCategory).\n"
                  + " Expected:\n" + _infoMagentoCategory + "\n" + " Found:\n" +
                  _existingMagentoCategory)
        }
        // Five TEXT columns, with id as the only key column and the only NOT NULL one.
        val _columnsCountries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCountries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCountries.put("two_letter_abbreviation", TableInfo.Column("two_letter_abbreviation", "TEXT", false, 0, null, 1))
        _columnsCountries.put("three_letter_abbreviation", TableInfo.Column("three_letter_abbreviation", "TEXT", false, 0, null, 1))
        _columnsCountries.put("full_name_locale", TableInfo.Column("full_name_locale", "TEXT", false, 0, null, 1))
        _columnsCountries.put("full_name_english", TableInfo.Column("full_name_english", "TEXT", false, 0, null, 1))
        val _foreignKeysCountries: MutableSet<Nothing> = mutableSetOf()
        val _indicesCountries: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCountries: TableInfo = TableInfo("countries", _columnsCountries,
            _foreignKeysCountries, _indicesCountries)
        val _existingCountries: TableInfo = TableInfo.read(connection, "countries")
        if (!_infoCountries.equals(_existingCountries)) {
          return RoomOpenDelegate.ValidationResult(false, "countries(com.seldetra.core.android.addressBook.model.Countries).\n"
                  + " Expected:\n" + _infoCountries + "\n" + " Found:\n" + _existingCountries)
        }
        // region descriptions carry no foreign key to countries, matching the plain country_id
        // column.
        val _columnsAvailableRegion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAvailableRegion.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAvailableRegion.put("country_id", TableInfo.Column("country_id", "TEXT", false, 0, null, 1))
        _columnsAvailableRegion.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsAvailableRegion.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        val _foreignKeysAvailableRegion: MutableSet<Nothing> = mutableSetOf()
        val _indicesAvailableRegion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAvailableRegion: TableInfo = TableInfo("available_region", _columnsAvailableRegion,
            _foreignKeysAvailableRegion, _indicesAvailableRegion)
        val _existingAvailableRegion: TableInfo = TableInfo.read(connection, "available_region")
        if (!_infoAvailableRegion.equals(_existingAvailableRegion)) {
          return RoomOpenDelegate.ValidationResult(false, "available_region(com.seldetra.core.android.addressBook.model.AvailableRegion).\n"
                  + " Expected:\n" + _infoAvailableRegion + "\n" + " Found:\n" +
                  _existingAvailableRegion)
        }
        // notification_message has 21 columns, including the key.
        val _columnsNotificationMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The AUTOINCREMENT key is described as a non-null INTEGER at key position 1, which
        // matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        _columnsNotificationMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsNotificationMessage.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("body_text", TableInfo.Column("body_text", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("save_date", TableInfo.Column("save_date", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("user_email", TableInfo.Column("user_email", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("deep_link", TableInfo.Column("deep_link", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("token_for_buy", TableInfo.Column("token_for_buy", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("sales_token_start_date", TableInfo.Column("sales_token_start_date", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("sales_token_expiration_date", TableInfo.Column("sales_token_expiration_date", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("use_start_time_sales_token", TableInfo.Column("use_start_time_sales_token", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("use_sales_token", TableInfo.Column("use_sales_token", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("raffle_id", TableInfo.Column("raffle_id", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("is_from_image", TableInfo.Column("is_from_image", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("priority", TableInfo.Column("priority", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("show_timer", TableInfo.Column("show_timer", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("important", TableInfo.Column("important", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("important_showing", TableInfo.Column("important_showing", "INTEGER", false, 0, null, 1))
        val _foreignKeysNotificationMessage: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotificationMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationMessage: TableInfo = TableInfo("notification_message",
            _columnsNotificationMessage, _foreignKeysNotificationMessage,
            _indicesNotificationMessage)
        val _existingNotificationMessage: TableInfo =
            TableInfo.read(connection, "notification_message")
        if (!_infoNotificationMessage.equals(_existingNotificationMessage)) {
          return RoomOpenDelegate.ValidationResult(false, "notification_message(com.seldetra.core.android.notifications.model.NotificationMessage).\n"
                  + " Expected:\n" + _infoNotificationMessage + "\n" + " Found:\n" +
                  _existingNotificationMessage)
        }
        // The same 35-column layout is declared again for raffle_enrolled at the end of this
        // method. The two descriptions are separate objects and are checked separately.
        val _columnsRaffle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRaffle.put("raffle_id", TableInfo.Column("raffle_id", "INTEGER", true, 1, null, 1))
        _columnsRaffle.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("label_status", TableInfo.Column("label_status", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("customer_attribute", TableInfo.Column("customer_attribute", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("product_name", TableInfo.Column("product_name", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("product_image", TableInfo.Column("product_image", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("date_release", TableInfo.Column("date_release", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("status_code", TableInfo.Column("status_code", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("release_time", TableInfo.Column("release_time", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("instructions", TableInfo.Column("instructions", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("pickup_date_start", TableInfo.Column("pickup_date_start", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("pickup_date_end", TableInfo.Column("pickup_date_end", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
        // radius is expected with type REAL, the only non-INTEGER numeric column in this table.
        _columnsRaffle.put("radius", TableInfo.Column("radius", "REAL", false, 0, null, 1))
        _columnsRaffle.put("pickup_information", TableInfo.Column("pickup_information", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("is_used_sales_token", TableInfo.Column("is_used_sales_token", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("product_id", TableInfo.Column("product_id", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("pickup_time_end", TableInfo.Column("pickup_time_end", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("pickup_time_start", TableInfo.Column("pickup_time_start", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("is_registered", TableInfo.Column("is_registered", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("error_code", TableInfo.Column("error_code", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("card_image", TableInfo.Column("card_image", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("share_text", TableInfo.Column("share_text", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("share_url", TableInfo.Column("share_url", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("store_id", TableInfo.Column("store_id", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("is_virtual", TableInfo.Column("is_virtual", "INTEGER", false, 0, null, 1))
        val _foreignKeysRaffle: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffle: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRaffle: TableInfo = TableInfo("raffle", _columnsRaffle, _foreignKeysRaffle,
            _indicesRaffle)
        val _existingRaffle: TableInfo = TableInfo.read(connection, "raffle")
        if (!_infoRaffle.equals(_existingRaffle)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle(com.seldetra.core.android.raffle.model.Raffle).\n"
                  + " Expected:\n" + _infoRaffle + "\n" + " Found:\n" + _existingRaffle)
        }
        // Two columns, both NOT NULL. raffle_id holds key position 1.
        val _columnsCodeAttribute: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCodeAttribute.put("raffle_id", TableInfo.Column("raffle_id", "INTEGER", true, 1, null, 1))
        // attribute is NOT NULL, so code_attribute has no optional column.
        _columnsCodeAttribute.put("attribute", TableInfo.Column("attribute", "TEXT", true, 0, null, 1))
        val _foreignKeysCodeAttribute: MutableSet<Nothing> = mutableSetOf()
        val _indicesCodeAttribute: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCodeAttribute: TableInfo = TableInfo("code_attribute", _columnsCodeAttribute,
            _foreignKeysCodeAttribute, _indicesCodeAttribute)
        val _existingCodeAttribute: TableInfo = TableInfo.read(connection, "code_attribute")
        if (!_infoCodeAttribute.equals(_existingCodeAttribute)) {
          return RoomOpenDelegate.ValidationResult(false, "code_attribute(com.seldetra.core.android.raffle.model.CodeAttribute).\n"
                  + " Expected:\n" + _infoCodeAttribute + "\n" + " Found:\n" +
                  _existingCodeAttribute)
        }
        // Thirty-five columns: location and contact details, then the seven day_status, day_open
        // and day_close groups.
        val _columnsStore: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStore.put("store_locator_id", TableInfo.Column("store_locator_id", "INTEGER", true, 1, null, 1))
        _columnsStore.put("store_name", TableInfo.Column("store_name", "TEXT", false, 0, null, 1))
        _columnsStore.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
        _columnsStore.put("address", TableInfo.Column("address", "TEXT", false, 0, null, 1))
        _columnsStore.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        _columnsStore.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
        _columnsStore.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsStore.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsStore.put("zipcode", TableInfo.Column("zipcode", "TEXT", false, 0, null, 1))
        _columnsStore.put("sort_order", TableInfo.Column("sort_order", "INTEGER", false, 0, null, 1))
        _columnsStore.put("image_small", TableInfo.Column("image_small", "TEXT", false, 0, null, 1))
        _columnsStore.put("image_large", TableInfo.Column("image_large", "TEXT", false, 0, null, 1))
        _columnsStore.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsStore.put("time_zone", TableInfo.Column("time_zone", "TEXT", false, 0, null, 1))
        _columnsStore.put("monday_status", TableInfo.Column("monday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("tuesday_status", TableInfo.Column("tuesday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("wednesday_status", TableInfo.Column("wednesday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("thursday_status", TableInfo.Column("thursday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("friday_status", TableInfo.Column("friday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("saturday_status", TableInfo.Column("saturday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("sunday_status", TableInfo.Column("sunday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("monday_open", TableInfo.Column("monday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("tuesday_open", TableInfo.Column("tuesday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("wednesday_open", TableInfo.Column("wednesday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("thursday_open", TableInfo.Column("thursday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("friday_open", TableInfo.Column("friday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("saturday_open", TableInfo.Column("saturday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("sunday_open", TableInfo.Column("sunday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("monday_close", TableInfo.Column("monday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("tuesday_close", TableInfo.Column("tuesday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("wednesday_close", TableInfo.Column("wednesday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("thursday_close", TableInfo.Column("thursday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("friday_close", TableInfo.Column("friday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("saturday_close", TableInfo.Column("saturday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("sunday_close", TableInfo.Column("sunday_close", "TEXT", false, 0, null, 1))
        val _foreignKeysStore: MutableSet<Nothing> = mutableSetOf()
        val _indicesStore: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStore: TableInfo = TableInfo("store", _columnsStore, _foreignKeysStore,
            _indicesStore)
        val _existingStore: TableInfo = TableInfo.read(connection, "store")
        if (!_infoStore.equals(_existingStore)) {
          return RoomOpenDelegate.ValidationResult(false, "store(com.seldetra.core.android.store.model.Store).\n"
                  + " Expected:\n" + _infoStore + "\n" + " Found:\n" + _existingStore)
        }
        // Ten columns. sales_token_state is the only INTEGER column apart from the key.
        val _columnsOnlineProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOnlineProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsOnlineProduct.put("parent_sku", TableInfo.Column("parent_sku", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("selected_size", TableInfo.Column("selected_size", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("date_release", TableInfo.Column("date_release", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("product_sku", TableInfo.Column("product_sku", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("sales_token_state", TableInfo.Column("sales_token_state", "INTEGER", false, 0, null, 1))
        val _foreignKeysOnlineProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesOnlineProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOnlineProduct: TableInfo = TableInfo("online_product", _columnsOnlineProduct,
            _foreignKeysOnlineProduct, _indicesOnlineProduct)
        val _existingOnlineProduct: TableInfo = TableInfo.read(connection, "online_product")
        if (!_infoOnlineProduct.equals(_existingOnlineProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "online_product(com.seldetra.core.android.raffle.model.OnlineProduct).\n"
                  + " Expected:\n" + _infoOnlineProduct + "\n" + " Found:\n" +
                  _existingOnlineProduct)
        }
        // Seventeen columns, all nullable except the generated key.
        val _columnsSalesToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSalesToken.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSalesToken.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("raffle_id", TableInfo.Column("raffle_id", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("token_for_buy", TableInfo.Column("token_for_buy", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("st_push_massage", TableInfo.Column("st_push_massage", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("st_push_message_short", TableInfo.Column("st_push_message_short", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("is_show_banner", TableInfo.Column("is_show_banner", "INTEGER", false, 0, null, 1))
        _columnsSalesToken.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("finish_alert_timeout", TableInfo.Column("finish_alert_timeout", "INTEGER", false, 0, null, 1))
        _columnsSalesToken.put("is_online", TableInfo.Column("is_online", "INTEGER", false, 0, null, 1))
        _columnsSalesToken.put("finish_alert_message", TableInfo.Column("finish_alert_message", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("configurable_sku", TableInfo.Column("configurable_sku", "TEXT", false, 0, null, 1))
        val _foreignKeysSalesToken: MutableSet<Nothing> = mutableSetOf()
        val _indicesSalesToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSalesToken: TableInfo = TableInfo("sales_token", _columnsSalesToken,
            _foreignKeysSalesToken, _indicesSalesToken)
        val _existingSalesToken: TableInfo = TableInfo.read(connection, "sales_token")
        if (!_infoSalesToken.equals(_existingSalesToken)) {
          return RoomOpenDelegate.ValidationResult(false, "sales_token(com.seldetra.core.android.raffle.model.SalesToken).\n"
                  + " Expected:\n" + _infoSalesToken + "\n" + " Found:\n" + _existingSalesToken)
        }
        // Every search_history column is expected NOT NULL, matching its CREATE TABLE.
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSearchHistory.put("create_at", TableInfo.Column("create_at", "TEXT", true, 0, null, 1))
        _columnsSearchHistory.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsSearchHistory.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchHistory: MutableSet<Nothing> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory,
            _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, "search_history(com.seldetra.core.android.search.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory)
        }
        // Two columns. sku is NOT NULL but has no index, which matches the absence of any
        // uniqueness rule on it.
        val _columnsWishListShort: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWishListShort.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsWishListShort.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null, 1))
        val _foreignKeysWishListShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesWishListShort: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWishListShort: TableInfo = TableInfo("wish_list_short", _columnsWishListShort,
            _foreignKeysWishListShort, _indicesWishListShort)
        val _existingWishListShort: TableInfo = TableInfo.read(connection, "wish_list_short")
        if (!_infoWishListShort.equals(_existingWishListShort)) {
          return RoomOpenDelegate.ValidationResult(false, "wish_list_short(com.seldetra.core.android.product.repo.model.WishListShort).\n"
                  + " Expected:\n" + _infoWishListShort + "\n" + " Found:\n" + _existingWishListShort)
        }
        // Same shape as wish_list_short, compared against the product_viewed_short table.
        val _columnsProductViewedShort: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductViewedShort.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsProductViewedShort.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null, 1))
        val _foreignKeysProductViewedShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesProductViewedShort: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductViewedShort: TableInfo = TableInfo("product_viewed_short",
            _columnsProductViewedShort, _foreignKeysProductViewedShort, _indicesProductViewedShort)
        val _existingProductViewedShort: TableInfo =
            TableInfo.read(connection, "product_viewed_short")
        if (!_infoProductViewedShort.equals(_existingProductViewedShort)) {
          return RoomOpenDelegate.ValidationResult(false, "product_viewed_short(com.seldetra.core.android.product.repo.model.ProductViewedShort).\n"
                  + " Expected:\n" + _infoProductViewedShort + "\n" + " Found:\n" +
                  _existingProductViewedShort)
        }
        // email is at key position 1 as a non-null TEXT column. id and uid are separate optional
        // TEXT columns.
        val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserProfile.put("email", TableInfo.Column("email", "TEXT", true, 1, null, 1))
        _columnsUserProfile.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("uid", TableInfo.Column("uid", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("loyalty_card_active", TableInfo.Column("loyalty_card_active", "INTEGER", false, 0, null, 1))
        val _foreignKeysUserProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile,
            _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: TableInfo = TableInfo.read(connection, "user_profile")
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return RoomOpenDelegate.ValidationResult(false, "user_profile(com.seldetra.core.android.raffle.model.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfile + "\n" + " Found:\n" + _existingUserProfile)
        }
        // Keyed by email like user_profile, with no foreign key linking the two tables.
        val _columnsSellerProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSellerProfile.put("email", TableInfo.Column("email", "TEXT", true, 1, null, 1))
        _columnsSellerProfile.put("user_name", TableInfo.Column("user_name", "TEXT", false, 0, null, 1))
        _columnsSellerProfile.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, 1))
        val _foreignKeysSellerProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesSellerProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSellerProfile: TableInfo = TableInfo("seller_profile", _columnsSellerProfile,
            _foreignKeysSellerProfile, _indicesSellerProfile)
        val _existingSellerProfile: TableInfo = TableInfo.read(connection, "seller_profile")
        if (!_infoSellerProfile.equals(_existingSellerProfile)) {
          return RoomOpenDelegate.ValidationResult(false, "seller_profile(com.seldetra.core.android.raffle.model.SellerProfile).\n"
                  + " Expected:\n" + _infoSellerProfile + "\n" + " Found:\n" + _existingSellerProfile)
        }
        // sku is the key, and date is optional.
        val _columnsNotifyProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotifyProduct.put("sku", TableInfo.Column("sku", "TEXT", true, 1, null, 1))
        _columnsNotifyProduct.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        val _foreignKeysNotifyProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotifyProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotifyProduct: TableInfo = TableInfo("notify_product", _columnsNotifyProduct,
            _foreignKeysNotifyProduct, _indicesNotifyProduct)
        val _existingNotifyProduct: TableInfo = TableInfo.read(connection, "notify_product")
        if (!_infoNotifyProduct.equals(_existingNotifyProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "notify_product(com.seldetra.core.android.product.model.NotifyProduct).\n"
                  + " Expected:\n" + _infoNotifyProduct + "\n" + " Found:\n" + _existingNotifyProduct)
        }
        // raffle_id is expected as a TEXT key here, while the raffle table keys raffle_id as
        // INTEGER. Each description has to match its own table.
        val _columnsRafflePushData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRafflePushData.put("raffle_id", TableInfo.Column("raffle_id", "TEXT", true, 1, null, 1))
        _columnsRafflePushData.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("token_for_buy", TableInfo.Column("token_for_buy", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("create_at", TableInfo.Column("create_at", "INTEGER", false, 0, null, 1))
        _columnsRafflePushData.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", false, 0, null, 1))
        val _foreignKeysRafflePushData: MutableSet<Nothing> = mutableSetOf()
        val _indicesRafflePushData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRafflePushData: TableInfo = TableInfo("raffle_push_data", _columnsRafflePushData,
            _foreignKeysRafflePushData, _indicesRafflePushData)
        val _existingRafflePushData: TableInfo = TableInfo.read(connection, "raffle_push_data")
        if (!_infoRafflePushData.equals(_existingRafflePushData)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle_push_data(com.seldetra.core.android.raffle.model.RafflePushData).\n"
                  + " Expected:\n" + _infoRafflePushData + "\n" + " Found:\n" +
                  _existingRafflePushData)
        }
        // Nine columns. product_draft_id has no foreign key description, matching its plain column
        // definition.
        val _columnsTicketDraftImage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTicketDraftImage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTicketDraftImage.put("product_draft_id", TableInfo.Column("product_draft_id", "INTEGER", false, 0, null, 1))
        _columnsTicketDraftImage.put("device_path", TableInfo.Column("device_path", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImage.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImage.put("path", TableInfo.Column("path", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImage.put("file", TableInfo.Column("file", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImage.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImage.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImage.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1))
        val _foreignKeysTicketDraftImage: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftImage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTicketDraftImage: TableInfo = TableInfo("ticket_draft_images",
            _columnsTicketDraftImage, _foreignKeysTicketDraftImage, _indicesTicketDraftImage)
        val _existingTicketDraftImage: TableInfo =
            TableInfo.read(connection, "ticket_draft_images")
        if (!_infoTicketDraftImage.equals(_existingTicketDraftImage)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_images(com.seldetra.core.android.raffle.model.TicketDraftImage).\n"
                  + " Expected:\n" + _infoTicketDraftImage + "\n" + " Found:\n" +
                  _existingTicketDraftImage)
        }
        // Thirteen columns. status and product_id are the INTEGER columns besides the key.
        val _columnsTicketDraftProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTicketDraftProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTicketDraftProduct.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("condition", TableInfo.Column("condition", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("price", TableInfo.Column("price", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("size", TableInfo.Column("size", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, 1))
        _columnsTicketDraftProduct.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("product_id", TableInfo.Column("product_id", "INTEGER", false, 0, null, 1))
        val _foreignKeysTicketDraftProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTicketDraftProduct: TableInfo = TableInfo("ticket_draft_product",
            _columnsTicketDraftProduct, _foreignKeysTicketDraftProduct,
            _indicesTicketDraftProduct)
        val _existingTicketDraftProduct: TableInfo =
            TableInfo.read(connection, "ticket_draft_product")
        if (!_infoTicketDraftProduct.equals(_existingTicketDraftProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_product(com.seldetra.core.android.raffle.model.TicketDraftProduct).\n"
                  + " Expected:\n" + _infoTicketDraftProduct + "\n" + " Found:\n" +
                  _existingTicketDraftProduct)
        }
        // Eight columns. ticket_id is an optional INTEGER.
        val _columnsTicketDraftData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTicketDraftData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTicketDraftData.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("super_type", TableInfo.Column("super_type", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("ticket_id", TableInfo.Column("ticket_id", "INTEGER", false, 0, null, 1))
        val _foreignKeysTicketDraftData: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTicketDraftData: TableInfo = TableInfo("ticket_draft_data",
            _columnsTicketDraftData, _foreignKeysTicketDraftData, _indicesTicketDraftData)
        val _existingTicketDraftData: TableInfo = TableInfo.read(connection, "ticket_draft_data")
        if (!_infoTicketDraftData.equals(_existingTicketDraftData)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_data(com.seldetra.core.android.raffle.model.TicketDraftData).\n"
                  + " Expected:\n" + _infoTicketDraftData + "\n" + " Found:\n" +
                  _existingTicketDraftData)
        }
        // Four columns. is_synced is nullable INTEGER.
        val _columnsGreenRewards: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGreenRewards.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGreenRewards.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsGreenRewards.put("enroll_date", TableInfo.Column("enroll_date", "TEXT", false, 0, null, 1))
        _columnsGreenRewards.put("is_synced", TableInfo.Column("is_synced", "INTEGER", false, 0, null, 1))
        val _foreignKeysGreenRewards: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGreenRewards: TableInfo = TableInfo("green_rewards", _columnsGreenRewards,
            _foreignKeysGreenRewards, _indicesGreenRewards)
        val _existingGreenRewards: TableInfo = TableInfo.read(connection, "green_rewards")
        if (!_infoGreenRewards.equals(_existingGreenRewards)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards(com.seldetra.core.android.raffle.model.GreenRewards).\n"
                  + " Expected:\n" + _infoGreenRewards + "\n" + " Found:\n" + _existingGreenRewards)
        }
        // Five columns plus one expected index. green_rewards_steps is the only table checked for
        // a secondary index.
        val _columnsGreenRewardsSteps: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGreenRewardsSteps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGreenRewardsSteps.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsSteps.put("steps", TableInfo.Column("steps", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsSteps.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsSteps.put("is_synced", TableInfo.Column("is_synced", "INTEGER", false, 0, null, 1))
        val _foreignKeysGreenRewardsSteps: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsSteps: MutableSet<TableInfo.Index> = mutableSetOf()
        // The arguments are index name, unique flag, indexed columns and their sort orders. They
        // must match CREATE UNIQUE INDEX index_green_rewards_steps_date on date. Renaming the
        // index, dropping uniqueness or changing the column in only one place fails validation.
        _indicesGreenRewardsSteps.add(TableInfo.Index("index_green_rewards_steps_date", true, listOf("date"),
            listOf("ASC")))
        val _infoGreenRewardsSteps: TableInfo = TableInfo("green_rewards_steps",
            _columnsGreenRewardsSteps, _foreignKeysGreenRewardsSteps, _indicesGreenRewardsSteps)
        val _existingGreenRewardsSteps: TableInfo =
            TableInfo.read(connection, "green_rewards_steps")
        if (!_infoGreenRewardsSteps.equals(_existingGreenRewardsSteps)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards_steps(com.seldetra.core.android.raffle.model.GreenRewardsSteps).\n"
                  + " Expected:\n" + _infoGreenRewardsSteps + "\n" + " Found:\n" +
                  _existingGreenRewardsSteps)
        }
        // Nineteen columns, all optional except the generated key.
        val _columnsGreenRewardsChallenge: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGreenRewardsChallenge.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGreenRewardsChallenge.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("target", TableInfo.Column("target", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("reward_amount", TableInfo.Column("reward_amount", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_title", TableInfo.Column("text_title", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_goal", TableInfo.Column("text_goal", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_rewards", TableInfo.Column("text_rewards", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_success", TableInfo.Column("text_success", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_0", TableInfo.Column("text_msg_0", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_50", TableInfo.Column("text_msg_50", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_100", TableInfo.Column("text_msg_100", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_150", TableInfo.Column("text_msg_150", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("enroll_date", TableInfo.Column("enroll_date", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("finish_date", TableInfo.Column("finish_date", "TEXT", false, 0, null, 1))
        val _foreignKeysGreenRewardsChallenge: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsChallenge: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGreenRewardsChallenge: TableInfo = TableInfo("green_rewards_challenge",
            _columnsGreenRewardsChallenge, _foreignKeysGreenRewardsChallenge,
            _indicesGreenRewardsChallenge)
        val _existingGreenRewardsChallenge: TableInfo =
            TableInfo.read(connection, "green_rewards_challenge")
        if (!_infoGreenRewardsChallenge.equals(_existingGreenRewardsChallenge)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards_challenge(com.seldetra.core.android.raffle.model.GreenRewardsChallenge).\n"
                  + " Expected:\n" + _infoGreenRewardsChallenge + "\n" + " Found:\n" +
                  _existingGreenRewardsChallenge)
        }
        // Checked last. A mismatch here is reported only when all 23 earlier tables have matched.
        val _columnsRaffleEnrolled: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRaffleEnrolled.put("raffle_id", TableInfo.Column("raffle_id", "INTEGER", true, 1, null, 1))
        _columnsRaffleEnrolled.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("label_status", TableInfo.Column("label_status", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("customer_attribute", TableInfo.Column("customer_attribute", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("product_name", TableInfo.Column("product_name", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("product_image", TableInfo.Column("product_image", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("date_release", TableInfo.Column("date_release", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("status_code", TableInfo.Column("status_code", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("release_time", TableInfo.Column("release_time", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("instructions", TableInfo.Column("instructions", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_date_start", TableInfo.Column("pickup_date_start", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_date_end", TableInfo.Column("pickup_date_end", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("radius", TableInfo.Column("radius", "REAL", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_information", TableInfo.Column("pickup_information", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("is_used_sales_token", TableInfo.Column("is_used_sales_token", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("product_id", TableInfo.Column("product_id", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_time_end", TableInfo.Column("pickup_time_end", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_time_start", TableInfo.Column("pickup_time_start", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("is_registered", TableInfo.Column("is_registered", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("error_code", TableInfo.Column("error_code", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("card_image", TableInfo.Column("card_image", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("share_text", TableInfo.Column("share_text", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("share_url", TableInfo.Column("share_url", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("store_id", TableInfo.Column("store_id", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("is_virtual", TableInfo.Column("is_virtual", "INTEGER", false, 0, null, 1))
        val _foreignKeysRaffleEnrolled: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffleEnrolled: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRaffleEnrolled: TableInfo = TableInfo("raffle_enrolled", _columnsRaffleEnrolled,
            _foreignKeysRaffleEnrolled, _indicesRaffleEnrolled)
        val _existingRaffleEnrolled: TableInfo = TableInfo.read(connection, "raffle_enrolled")
        if (!_infoRaffleEnrolled.equals(_existingRaffleEnrolled)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle_enrolled(com.seldetra.core.android.raffle.model.RaffleEnrolled).\n"
                  + " Expected:\n" + _infoRaffleEnrolled + "\n" + " Found:\n" + _existingRaffleEnrolled)
        }
        // Reached only when all 24 comparisons passed. A valid result carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Handed to Room, which calls the hooks above while opening the database.
    return openDelegate
  }

  /**
   * Lists the 24 entity tables whose writes the tracker reports. A table left out of this list
   * would still be written normally, but observers of that table would not be told about the
   * change.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because the schema has no FTS tables with shadow tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because the schema declares no database views, so no view depends on these tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "loqate_retrieve_item",
        "magento_category", "countries", "available_region", "notification_message", "raffle",
        "code_attribute", "store", "online_product", "sales_token", "search_history",
        "wish_list_short", "product_viewed_short", "user_profile", "seller_profile",
        "notify_product", "raffle_push_data", "ticket_draft_images", "ticket_draft_product",
        "ticket_draft_data", "green_rewards", "green_rewards_steps", "green_rewards_challenge",
        "raffle_enrolled")
  }

  /**
   * No automatic migrations are declared. The supplied spec map is not read, and the returned list
   * is empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  /**
   * Empty, so no AutoMigrationSpec instances have to be supplied for this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val requiredSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return requiredSet
  }

  /**
   * Deletes every row of the 24 listed tables but keeps the tables themselves. room_master_table
   * is not listed, so the identity hash stays in place. Because SQLite keeps AUTOINCREMENT
   * counters separately, ids issued after a clear continue above the old maximum instead of
   * restarting.
   */
  public override fun clearAllTables() {
    // The false flag tells performClear that no foreign keys are involved. This is consistent with
    // every table's foreign key set being empty in onValidateSchema.
    performClear(false, "loqate_retrieve_item", "magento_category", "countries", "available_region",
        "notification_message", "raffle", "code_attribute", "store", "online_product", "sales_token",
        "search_history", "wish_list_short", "product_viewed_short", "user_profile", "seller_profile",
        "notify_product", "raffle_push_data", "ticket_draft_images", "ticket_draft_product",
        "ticket_draft_data", "green_rewards", "green_rewards_steps", "green_rewards_challenge",
        "raffle_enrolled")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. All 17 DAO types
   * are listed once. A DAO missing from this map would have no converter requirements recorded.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LoqateRetrieveItemDao::class, LoqateRetrieveItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MagentoCategoryDao::class, MagentoCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RaffleDao::class, RaffleDao_Impl.getRequiredConverters())
    // Some implementations expose their converter list as a Kotlin property and others through a
    // getRequiredConverters method. Both forms yield the same kind of list for the map.
    _typeConvertersMap.put(RaffleEnrolledDao::class, RaffleEnrolledDao_Impl.requiredConverters)
    _typeConvertersMap.put(StoreDao::class, StoreDao_Impl.requiredConverters)
    _typeConvertersMap.put(OnlineProductDao::class, OnlineProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SalesTokenDao::class, SalesTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WishListShortDao::class, WishListShortDao_Impl.requiredConverters)
    _typeConvertersMap.put(ProductViewedShortDao::class, ProductViewedShortDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.requiredConverters)
    _typeConvertersMap.put(NotifyProductDao::class, NotifyProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RafflePushDataDao::class, RafflePushDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TicketDraftDao::class, TicketDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GreenRewardsDao::class, GreenRewardsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Reading value builds the DAO on first use and returns the cached instance on every later call.
   * Each getter below works the same way.
   */
  public override fun loqateRetrieveItemDao(): LoqateRetrieveItemDao = _loqateRetrieveItemDao.value

  public override fun magentoCategoryDao(): MagentoCategoryDao = _magentoCategoryDao.value

  public override fun countryDao(): CountryDao = _countryDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  public override fun raffleDao(): RaffleDao = _raffleDao.value

  public override fun raffleEnrolledDao(): RaffleEnrolledDao = _raffleEnrolledDao.value

  public override fun storeDao(): StoreDao = _storeDao.value

  public override fun onlineProductDao(): OnlineProductDao = _onlineProductDao.value

  public override fun salesTokenDao(): SalesTokenDao = _salesTokenDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun wishListShortDao(): WishListShortDao = _wishListShortDao.value

  /**
   * The getter is named productViewedShort, without a Dao suffix, but it returns
   * ProductViewedShortDao from its own lazy holder.
   */
  public override fun productViewedShort(): ProductViewedShortDao = _productViewedShortDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun notifyProductDao(): NotifyProductDao = _notifyProductDao.value

  public override fun rafflePushDataDao(): RafflePushDataDao = _rafflePushDataDao.value

  public override fun ticketDraftDao(): TicketDraftDao = _ticketDraftDao.value

  /**
   * The last DAO getter. Together with the 16 above, it matches the 17 lazy holders declared at
   * the top of the class.
   */
  public override fun greenRewardsDao(): GreenRewardsDao = _greenRewardsDao.value
}
