package com.seldetra.core.android.common.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass
import app.common.eb_2
import app.common.n1_2
import app.common.va_2
import ya.h_2
import ya.j
import ya.k

/**
 * Each DAO is built only on first request, and every DAO receives this database instance. This
 * class owns the schema: its version, identity hash, CREATE statements, validation blocks, drop,
 * clear and tracker lists all describe the same 24 tables and must change together.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still yield one DAO instance
   * per database object. The same holds for every DAO field below.
   */
  private val _loqateRetrieveItemDao: Lazy<LoqateRetrieveItemDao_Impl> =
      lazy { LoqateRetrieveItemDao_Impl(this) }

  private val _magentoCategoryDao: Lazy<MagentoCategoryDao_Impl> =
      lazy { MagentoCategoryDao_Impl(this) }

  private val _countryDao: Lazy<CountryDao_Impl> = lazy { CountryDao_Impl(this) }

  private val _notificationDao: Lazy<NotificationDao_Impl> =
      lazy { NotificationDao_Impl(this) }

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

  private val _ticketDraftDao: Lazy<TicketDraftDao_Impl> =
      lazy { TicketDraftDao_Impl(this) }

  private val _greenRewardsDao: Lazy<GreenRewardsDao_Impl> =
      lazy { GreenRewardsDao_Impl(this) }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 27 is the schema version Room compares with the version stored in the database file; when
    // the file's version is lower, Room runs migrations before opening. When Room checks the hash
    // stored in room_master_table, it accepts either of the two hash strings. The first must stay
    // identical to the value written by createAllTables, or a freshly created file fails its own
    // check on the next open.
    val openDelegate = object : RoomOpenDelegate(27, "9f13267cf3ed7a5e818999501710a760",
        "de138be1f23dc6fc60c19f9225d916a5") {
      // Every statement uses IF NOT EXISTS, so calling this on a file that already has some of the
      // tables leaves those tables, and their existing rows, untouched. A table whose shape
      // differs is therefore not corrected here; that difference shows up in onValidateSchema.
      public override fun createAllTables(connection: androidx.sqlite.SQLiteConnection): Unit {
        n1_2.b("CREATE TABLE IF NOT EXISTS `loqate_retrieve_item` (`id` TEXT NOT NULL, `building_number` TEXT, `street` TEXT, `city` TEXT, `line_one` TEXT, `line_two` TEXT, `state_code` TEXT, `state_title` TEXT, `postal_code` TEXT, `country_title` TEXT, `country_code` TEXT, `address_label` TEXT, PRIMARY KEY(`id`))",
            connection)
        // The primary key is the TEXT uuid, not the numeric id, which may be NULL. parent_uuid,
        // position and category_type are NOT NULL, so every row needs a parent_uuid value even at
        // the top of a hierarchy.
        n1_2.b("CREATE TABLE IF NOT EXISTS `magento_category` (`uuid` TEXT NOT NULL, `id` INTEGER, `title` TEXT, `image_url` TEXT, `level` INTEGER, `link` TEXT, `position` INTEGER NOT NULL, `parent_id` INTEGER, `parent_uuid` TEXT NOT NULL, `display_mode` TEXT, `landing_page` INTEGER, `category_type` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
            connection)
        n1_2.b("CREATE TABLE IF NOT EXISTS `countries` (`id` TEXT NOT NULL, `two_letter_abbreviation` TEXT, `three_letter_abbreviation` TEXT, `full_name_locale` TEXT, `full_name_english` TEXT, PRIMARY KEY(`id`))",
            connection)
        n1_2.b("CREATE TABLE IF NOT EXISTS `available_region` (`id` TEXT NOT NULL, `country_id` TEXT, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))",
            connection)
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the row
        // holding the highest id is deleted. Because the column is declared INTEGER PRIMARY KEY,
        // it aliases the rowid.
        n1_2.b("CREATE TABLE IF NOT EXISTS `notification_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body_text` TEXT, `save_date` INTEGER, `expiration_date` INTEGER, `image_url` TEXT, `user_email` TEXT, `type` TEXT, `deep_link` TEXT, `token_for_buy` TEXT, `sales_token_start_date` TEXT, `sales_token_expiration_date` TEXT, `use_start_time_sales_token` TEXT, `use_sales_token` TEXT, `raffle_id` TEXT, `token` TEXT, `is_from_image` TEXT, `priority` INTEGER, `show_timer` INTEGER, `important` INTEGER, `important_showing` INTEGER)",
            connection)
        // raffle_id is the key and must be non-NULL. The separate id column is an ordinary
        // nullable INTEGER with no uniqueness.
        n1_2.b("CREATE TABLE IF NOT EXISTS `raffle` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))",
            connection)
        // The primary key is raffle_id alone, so each raffle_id holds at most one attribute row. A
        // second insert for the same raffle_id is a key conflict.
        n1_2.b("CREATE TABLE IF NOT EXISTS `code_attribute` (`raffle_id` INTEGER NOT NULL, `attribute` TEXT NOT NULL, PRIMARY KEY(`raffle_id`))",
            connection)
        // store_locator_id is the key. Latitude and longitude are nullable REAL, and every per-day
        // status, open and close column may be NULL.
        n1_2.b("CREATE TABLE IF NOT EXISTS `store` (`store_locator_id` INTEGER NOT NULL, `store_name` TEXT, `phone` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `city` TEXT, `zipcode` TEXT, `sort_order` INTEGER, `image_small` TEXT, `image_large` TEXT, `store_code` TEXT, `time_zone` TEXT, `monday_status` INTEGER, `tuesday_status` INTEGER, `wednesday_status` INTEGER, `thursday_status` INTEGER, `friday_status` INTEGER, `saturday_status` INTEGER, `sunday_status` INTEGER, `monday_open` TEXT, `tuesday_open` TEXT, `wednesday_open` TEXT, `thursday_open` TEXT, `friday_open` TEXT, `saturday_open` TEXT, `sunday_open` TEXT, `monday_close` TEXT, `tuesday_close` TEXT, `wednesday_close` TEXT, `thursday_close` TEXT, `friday_close` TEXT, `saturday_close` TEXT, `sunday_close` TEXT, PRIMARY KEY(`store_locator_id`))",
            connection)
        n1_2.b("CREATE TABLE IF NOT EXISTS `online_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_sku` TEXT, `title` TEXT, `selected_size` TEXT, `code` TEXT, `date_release` TEXT, `product_sku` TEXT, `brand` TEXT, `image` TEXT, `sales_token_state` INTEGER)",
            connection)
        n1_2.b("CREATE TABLE IF NOT EXISTS `sales_token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `raffle_id` TEXT, `type` TEXT, `user_id` TEXT, `token_for_buy` TEXT, `st_push_massage` TEXT, `st_push_message_short` TEXT, `is_show_banner` INTEGER, `sku` TEXT, `expiration_date` TEXT, `finish_alert_timeout` INTEGER, `is_online` INTEGER, `finish_alert_message` TEXT, `image` TEXT, `configurable_sku` TEXT)",
            connection)
        // Only the autoincrement id is unique here. The same text can be stored any number of
        // times for the same email, and all three data columns reject NULL.
        n1_2.b("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT NOT NULL)",
            connection)
        // sku is NOT NULL but carries no unique constraint, so the same sku can appear in several
        // rows with different ids.
        n1_2.b("CREATE TABLE IF NOT EXISTS `wish_list_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)",
            connection)
        // This table has the same shape as wish_list_short, and a repeated sku is likewise stored
        // as a new row rather than being rejected.
        n1_2.b("CREATE TABLE IF NOT EXISTS `product_viewed_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)",
            connection)
        // email is the primary key and NOT NULL, so each email holds at most one profile row.
        // Every other column may be NULL.
        n1_2.b("CREATE TABLE IF NOT EXISTS `user_profile` (`email` TEXT NOT NULL, `id` TEXT, `last_name` TEXT, `first_name` TEXT, `uid` TEXT, `loyalty_card_active` INTEGER, PRIMARY KEY(`email`))",
            connection)
        // This table is keyed by email like user_profile, but no constraint links the two tables.
        // A seller row can exist without a matching user row.
        n1_2.b("CREATE TABLE IF NOT EXISTS `seller_profile` (`email` TEXT NOT NULL, `user_name` TEXT, `avatar` TEXT, PRIMARY KEY(`email`))",
            connection)
        // sku is the key, so each sku has at most one row. The date column is TEXT and may be
        // NULL.
        n1_2.b("CREATE TABLE IF NOT EXISTS `notify_product` (`sku` TEXT NOT NULL, `date` TEXT, PRIMARY KEY(`sku`))",
            connection)
        // raffle_id is the TEXT primary key here, whereas the raffle and raffle_enrolled tables
        // key on an INTEGER raffle_id. create_at and expiration_date are stored as INTEGER, unlike
        // the TEXT dates in the raffle tables.
        n1_2.b("CREATE TABLE IF NOT EXISTS `raffle_push_data` (`raffle_id` TEXT NOT NULL, `state` TEXT, `title` TEXT, `message` TEXT, `type` TEXT, `user_id` TEXT, `token` TEXT, `token_for_buy` TEXT, `create_at` INTEGER, `expiration_date` INTEGER, PRIMARY KEY(`raffle_id`))",
            connection)
        // product_draft_id is a plain nullable INTEGER with no foreign key. Deleting a
        // ticket_draft_product row therefore leaves its image rows in place, and nothing checks
        // that the id exists.
        n1_2.b("CREATE TABLE IF NOT EXISTS `ticket_draft_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_draft_id` INTEGER, `device_path` TEXT, `name` TEXT, `path` TEXT, `file` TEXT, `url` TEXT, `created_at` TEXT, `updated_at` TEXT)",
            connection)
        n1_2.b("CREATE TABLE IF NOT EXISTS `ticket_draft_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `color` TEXT, `condition` TEXT, `description` TEXT, `gender` TEXT, `name` TEXT, `price` TEXT, `size` TEXT, `status` INTEGER, `created_at` TEXT, `updated_at` TEXT, `product_id` INTEGER)",
            connection)
        // ticket_id is a nullable INTEGER, so a draft can be stored before it has a ticket id.
        n1_2.b("CREATE TABLE IF NOT EXISTS `ticket_draft_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `super_type` TEXT, `type` TEXT, `store_code` TEXT, `created_at` TEXT, `updated_at` TEXT, `ticket_id` INTEGER)",
            connection)
        // Only the id is constrained. A user_id may appear in several rows, and is_synced is a
        // nullable INTEGER.
        n1_2.b("CREATE TABLE IF NOT EXISTS `green_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `enroll_date` TEXT, `is_synced` INTEGER)",
            connection)
        // Apart from the unique date index created next, rows are unconstrained: user_id does not
        // take part in the uniqueness, so two users cannot both hold a row for the same date.
        n1_2.b("CREATE TABLE IF NOT EXISTS `green_rewards_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `steps` INTEGER, `user_id` TEXT, `is_synced` INTEGER)",
            connection)
        // At most one green_rewards_steps row may exist per date, and inserting a second row with
        // the same date hits the unique constraint. SQLite treats NULLs as distinct in a unique
        // index, so any number of rows with a NULL date are still allowed. The index name,
        // uniqueness, column and sort order must match the entry added during validation, or
        // schema validation fails.
        n1_2.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_green_rewards_steps_date` ON `green_rewards_steps` (`date`)",
            connection)
        n1_2.b("CREATE TABLE IF NOT EXISTS `green_rewards_challenge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `title` TEXT, `description` TEXT, `code` TEXT, `type` TEXT, `target` INTEGER, `duration` INTEGER, `reward_amount` INTEGER, `text_title` TEXT, `text_goal` TEXT, `text_rewards` TEXT, `text_success` TEXT, `text_msg_0` TEXT, `text_msg_50` TEXT, `text_msg_100` TEXT, `text_msg_150` TEXT, `enroll_date` TEXT, `finish_date` TEXT)",
            connection)
        // The column list is identical to raffle, but this is a separate table with its own
        // validation block. Changing one table's columns means updating its CREATE statement and
        // its own validation map; the two tables do not follow each other.
        n1_2.b("CREATE TABLE IF NOT EXISTS `raffle_enrolled` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))",
            connection)
        // room_master_table is created here but never dropped in dropAllTables, so the stored hash
        // row survives a destructive reset and is overwritten by the INSERT OR REPLACE that
        // follows.
        n1_2.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            connection)
        // This hash literal must equal the first hash passed to the RoomOpenDelegate constructor
        // above. The fixed id 42 together with INSERT OR REPLACE keeps exactly one row in
        // room_master_table, so re-running this statement overwrites the row instead of adding a
        // second one.
        n1_2.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f13267cf3ed7a5e818999501710a760')",
            connection)
      }

      // Tables are dropped one by one, and the unique index on green_rewards_steps goes with its
      // table because SQLite drops a table's indexes along with it. The list must name every table
      // created in createAllTables. A table left out here would survive a destructive reset, and
      // createAllTables would then skip it because of IF NOT EXISTS, even if its shape had
      // changed.
      public override fun dropAllTables(connection: androidx.sqlite.SQLiteConnection): Unit {
        n1_2.b("DROP TABLE IF EXISTS `loqate_retrieve_item`", connection)
        n1_2.b("DROP TABLE IF EXISTS `magento_category`", connection)
        n1_2.b("DROP TABLE IF EXISTS `countries`", connection)
        n1_2.b("DROP TABLE IF EXISTS `available_region`", connection)
        n1_2.b("DROP TABLE IF EXISTS `notification_message`", connection)
        n1_2.b("DROP TABLE IF EXISTS `raffle`", connection)
        n1_2.b("DROP TABLE IF EXISTS `code_attribute`", connection)
        n1_2.b("DROP TABLE IF EXISTS `store`", connection)
        n1_2.b("DROP TABLE IF EXISTS `online_product`", connection)
        n1_2.b("DROP TABLE IF EXISTS `sales_token`", connection)
        n1_2.b("DROP TABLE IF EXISTS `search_history`", connection)
        n1_2.b("DROP TABLE IF EXISTS `wish_list_short`", connection)
        n1_2.b("DROP TABLE IF EXISTS `product_viewed_short`", connection)
        n1_2.b("DROP TABLE IF EXISTS `user_profile`", connection)
        n1_2.b("DROP TABLE IF EXISTS `seller_profile`", connection)
        n1_2.b("DROP TABLE IF EXISTS `notify_product`", connection)
        n1_2.b("DROP TABLE IF EXISTS `raffle_push_data`", connection)
        n1_2.b("DROP TABLE IF EXISTS `ticket_draft_images`", connection)
        n1_2.b("DROP TABLE IF EXISTS `ticket_draft_product`", connection)
        n1_2.b("DROP TABLE IF EXISTS `ticket_draft_data`", connection)
        n1_2.b("DROP TABLE IF EXISTS `green_rewards`", connection)
        n1_2.b("DROP TABLE IF EXISTS `green_rewards_steps`", connection)
        n1_2.b("DROP TABLE IF EXISTS `green_rewards_challenge`", connection)
        n1_2.b("DROP TABLE IF EXISTS `raffle_enrolled`", connection)
      }

      // Nothing extra runs after the tables are created; all schema setup lives in
      // createAllTables.
      public override fun onCreate(connection: androidx.sqlite.SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: androidx.sqlite.SQLiteConnection): Unit {
        // This sets up change tracking on the connection for the table names passed to the
        // InvalidationTracker in createInvalidationTracker. A table left out of that list would
        // never notify observers of writes.
        internalInitInvalidationTracker(connection)
      }

      // This runs before any migration step, on the same connection the migrations will use.
      public override fun onPreMigrate(connection: androidx.sqlite.SQLiteConnection): Unit {
        va_2.a(connection)
      }

      // No work follows migrations here; correctness after migration is left to onValidateSchema.
      public override fun onPostMigrate(connection: androidx.sqlite.SQLiteConnection): Unit {
      }

      // Each block below builds the expected shape of one table, reads the actual shape from the
      // connection, and compares the two with equals. The checks run in the same order as the
      // CREATE statements. The first mismatch returns immediately, so only one table is reported
      // per failure and later tables are not examined. Room refuses to open the database when the
      // result is invalid.
      public override fun onValidateSchema(connection: androidx.sqlite.SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsLoqateRetrieveItem: MutableMap<String, h_2> = mutableMapOf()
        // Across every table, the first argument is 1 only on the PRIMARY KEY column and 0
        // elsewhere. The final flag is true exactly where the CREATE statement says NOT NULL. A
        // change to a column's type, nullability or key status has to be made both in the CREATE
        // string and in the matching entry here, or validation reports a mismatch.
        _columnsLoqateRetrieveItem.put("id", h_2(1, 1, "id", "TEXT", null, true))
        _columnsLoqateRetrieveItem.put("building_number", h_2(0, 1, "building_number", "TEXT",
            null, false))
        _columnsLoqateRetrieveItem.put("street", h_2(0, 1, "street", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("city", h_2(0, 1, "city", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("line_one", h_2(0, 1, "line_one", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("line_two", h_2(0, 1, "line_two", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("state_code", h_2(0, 1, "state_code", "TEXT", null,
            false))
        _columnsLoqateRetrieveItem.put("state_title", h_2(0, 1, "state_title", "TEXT", null,
            false))
        _columnsLoqateRetrieveItem.put("postal_code", h_2(0, 1, "postal_code", "TEXT", null,
            false))
        _columnsLoqateRetrieveItem.put("country_title", h_2(0, 1, "country_title", "TEXT", null,
            false))
        _columnsLoqateRetrieveItem.put("country_code", h_2(0, 1, "country_code", "TEXT", null,
            false))
        _columnsLoqateRetrieveItem.put("address_label", h_2(0, 1, "address_label", "TEXT", null,
            false))
        // The element type is Nothing, so this set can never hold an element. The same holds for
        // every table, which matches the absence of FOREIGN KEY clauses in all CREATE statements.
        val _foreignKeysLoqateRetrieveItem: MutableSet<Nothing> = mutableSetOf()
        val _indicesLoqateRetrieveItem: MutableSet<j> = mutableSetOf()
        val _infoLoqateRetrieveItem: k = k("loqate_retrieve_item",
            _columnsLoqateRetrieveItem, _foreignKeysLoqateRetrieveItem, _indicesLoqateRetrieveItem)
        val _existingLoqateRetrieveItem: k =
            eb_2.e("loqate_retrieve_item", connection)
        // On mismatch, the message names the table and its model class and prints both the
        // expected and the found description. No tables are altered here; the result only decides
        // whether the open proceeds.
        if (!_infoLoqateRetrieveItem.equals(_existingLoqateRetrieveItem)) {
          return RoomOpenDelegate.ValidationResult(false, "loqate_retrieve_item(com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem).\n"
                  + " Expected:\n" + _infoLoqateRetrieveItem + "\n" + " Found:\n" +
                  _existingLoqateRetrieveItem)
        }
        val _columnsMagentoCategory: MutableMap<String, h_2> = mutableMapOf()
        _columnsMagentoCategory.put("uuid", h_2(1, 1, "uuid", "TEXT", null, true))
        _columnsMagentoCategory.put("id", h_2(0, 1, "id", "INTEGER", null, false))
        _columnsMagentoCategory.put("title", h_2(0, 1, "title", "TEXT", null, false))
        _columnsMagentoCategory.put("image_url", h_2(0, 1, "image_url", "TEXT", null, false))
        _columnsMagentoCategory.put("level", h_2(0, 1, "level", "INTEGER", null, false))
        _columnsMagentoCategory.put("link", h_2(0, 1, "link", "TEXT", null, false))
        _columnsMagentoCategory.put("position", h_2(0, 1, "position", "INTEGER", null, true))
        _columnsMagentoCategory.put("parent_id", h_2(0, 1, "parent_id", "INTEGER", null, false))
        _columnsMagentoCategory.put("parent_uuid", h_2(0, 1, "parent_uuid", "TEXT", null, true))
        _columnsMagentoCategory.put("display_mode", h_2(0, 1, "display_mode", "TEXT", null,
            false))
        _columnsMagentoCategory.put("landing_page", h_2(0, 1, "landing_page", "INTEGER", null,
            false))
        _columnsMagentoCategory.put("category_type", h_2(0, 1, "category_type", "TEXT", null,
            true))
        val _foreignKeysMagentoCategory: MutableSet<Nothing> = mutableSetOf()
        val _indicesMagentoCategory: MutableSet<j> = mutableSetOf()
        val _infoMagentoCategory: k = k("magento_category", _columnsMagentoCategory,
            _foreignKeysMagentoCategory, _indicesMagentoCategory)
        val _existingMagentoCategory: k = eb_2.e("magento_category",
            connection)
        if (!_infoMagentoCategory.equals(_existingMagentoCategory)) {
          return RoomOpenDelegate.ValidationResult(false, "magento_category(com.seldetra.core.android.product.repo.model.MagentoCategory).\n"
                  + " Expected:\n" + _infoMagentoCategory + "\n" + " Found:\n" +
                  _existingMagentoCategory)
        }
        val _columnsCountries: MutableMap<String, h_2> = mutableMapOf()
        _columnsCountries.put("id", h_2(1, 1, "id", "TEXT", null, true))
        _columnsCountries.put("two_letter_abbreviation", h_2(0, 1, "two_letter_abbreviation",
            "TEXT", null, false))
        _columnsCountries.put("three_letter_abbreviation", h_2(0, 1, "three_letter_abbreviation",
            "TEXT", null, false))
        _columnsCountries.put("full_name_locale", h_2(0, 1, "full_name_locale", "TEXT", null,
            false))
        _columnsCountries.put("full_name_english", h_2(0, 1, "full_name_english", "TEXT", null,
            false))
        val _foreignKeysCountries: MutableSet<Nothing> = mutableSetOf()
        val _indicesCountries: MutableSet<j> = mutableSetOf()
        val _infoCountries: k = k("countries", _columnsCountries,
            _foreignKeysCountries, _indicesCountries)
        val _existingCountries: k = eb_2.e("countries", connection)
        if (!_infoCountries.equals(_existingCountries)) {
          return RoomOpenDelegate.ValidationResult(false, "countries(com.seldetra.core.android.addressBook.model.Countries).\n"
                  + " Expected:\n" + _infoCountries + "\n" + " Found:\n" + _existingCountries)
        }
        val _columnsAvailableRegion: MutableMap<String, h_2> = mutableMapOf()
        _columnsAvailableRegion.put("id", h_2(1, 1, "id", "TEXT", null, true))
        _columnsAvailableRegion.put("country_id", h_2(0, 1, "country_id", "TEXT", null, false))
        _columnsAvailableRegion.put("code", h_2(0, 1, "code", "TEXT", null, false))
        _columnsAvailableRegion.put("name", h_2(0, 1, "name", "TEXT", null, false))
        val _foreignKeysAvailableRegion: MutableSet<Nothing> = mutableSetOf()
        val _indicesAvailableRegion: MutableSet<j> = mutableSetOf()
        val _infoAvailableRegion: k = k("available_region", _columnsAvailableRegion,
            _foreignKeysAvailableRegion, _indicesAvailableRegion)
        val _existingAvailableRegion: k = eb_2.e("available_region",
            connection)
        if (!_infoAvailableRegion.equals(_existingAvailableRegion)) {
          return RoomOpenDelegate.ValidationResult(false, "available_region(com.seldetra.core.android.addressBook.model.AvailableRegion).\n"
                  + " Expected:\n" + _infoAvailableRegion + "\n" + " Found:\n" +
                  _existingAvailableRegion)
        }
        val _columnsNotificationMessage: MutableMap<String, h_2> = mutableMapOf()
        _columnsNotificationMessage.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsNotificationMessage.put("title", h_2(0, 1, "title", "TEXT", null, false))
        _columnsNotificationMessage.put("body_text", h_2(0, 1, "body_text", "TEXT", null, false))
        _columnsNotificationMessage.put("save_date", h_2(0, 1, "save_date", "INTEGER", null,
            false))
        _columnsNotificationMessage.put("expiration_date", h_2(0, 1, "expiration_date",
            "INTEGER", null, false))
        _columnsNotificationMessage.put("image_url", h_2(0, 1, "image_url", "TEXT", null, false))
        _columnsNotificationMessage.put("user_email", h_2(0, 1, "user_email", "TEXT", null,
            false))
        _columnsNotificationMessage.put("type", h_2(0, 1, "type", "TEXT", null, false))
        _columnsNotificationMessage.put("deep_link", h_2(0, 1, "deep_link", "TEXT", null, false))
        _columnsNotificationMessage.put("token_for_buy", h_2(0, 1, "token_for_buy", "TEXT", null,
            false))
        _columnsNotificationMessage.put("sales_token_start_date", h_2(0, 1,
            "sales_token_start_date", "TEXT", null, false))
        _columnsNotificationMessage.put("sales_token_expiration_date", h_2(0, 1,
            "sales_token_expiration_date", "TEXT", null, false))
        _columnsNotificationMessage.put("use_start_time_sales_token", h_2(0, 1,
            "use_start_time_sales_token", "TEXT", null, false))
        _columnsNotificationMessage.put("use_sales_token", h_2(0, 1, "use_sales_token", "TEXT",
            null, false))
        _columnsNotificationMessage.put("raffle_id", h_2(0, 1, "raffle_id", "TEXT", null, false))
        _columnsNotificationMessage.put("token", h_2(0, 1, "token", "TEXT", null, false))
        _columnsNotificationMessage.put("is_from_image", h_2(0, 1, "is_from_image", "TEXT", null,
            false))
        _columnsNotificationMessage.put("priority", h_2(0, 1, "priority", "INTEGER", null,
            false))
        _columnsNotificationMessage.put("show_timer", h_2(0, 1, "show_timer", "INTEGER", null,
            false))
        _columnsNotificationMessage.put("important", h_2(0, 1, "important", "INTEGER", null,
            false))
        _columnsNotificationMessage.put("important_showing", h_2(0, 1, "important_showing",
            "INTEGER", null, false))
        val _foreignKeysNotificationMessage: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotificationMessage: MutableSet<j> = mutableSetOf()
        val _infoNotificationMessage: k = k("notification_message",
            _columnsNotificationMessage, _foreignKeysNotificationMessage,
            _indicesNotificationMessage)
        val _existingNotificationMessage: k =
            eb_2.e("notification_message", connection)
        if (!_infoNotificationMessage.equals(_existingNotificationMessage)) {
          return RoomOpenDelegate.ValidationResult(false, "notification_message(com.seldetra.core.android.notifications.model.NotificationMessage).\n"
                  + " Expected:\n" + _infoNotificationMessage + "\n" + " Found:\n" +
                  _existingNotificationMessage)
        }
        val _columnsRaffle: MutableMap<String, h_2> = mutableMapOf()
        _columnsRaffle.put("raffle_id", h_2(1, 1, "raffle_id", "INTEGER", null, true))
        _columnsRaffle.put("id", h_2(0, 1, "id", "INTEGER", null, false))
        _columnsRaffle.put("code", h_2(0, 1, "code", "TEXT", null, false))
        _columnsRaffle.put("label_status", h_2(0, 1, "label_status", "TEXT", null, false))
        _columnsRaffle.put("customer_attribute", h_2(0, 1, "customer_attribute", "TEXT", null,
            false))
        _columnsRaffle.put("product_name", h_2(0, 1, "product_name", "TEXT", null, false))
        _columnsRaffle.put("error_message", h_2(0, 1, "error_message", "TEXT", null, false))
        _columnsRaffle.put("product_image", h_2(0, 1, "product_image", "TEXT", null, false))
        _columnsRaffle.put("date_release", h_2(0, 1, "date_release", "TEXT", null, false))
        _columnsRaffle.put("status_code", h_2(0, 1, "status_code", "TEXT", null, false))
        _columnsRaffle.put("token", h_2(0, 1, "token", "TEXT", null, false))
        _columnsRaffle.put("expiration_date", h_2(0, 1, "expiration_date", "TEXT", null, false))
        _columnsRaffle.put("release_time", h_2(0, 1, "release_time", "TEXT", null, false))
        _columnsRaffle.put("instructions", h_2(0, 1, "instructions", "TEXT", null, false))
        _columnsRaffle.put("pickup_date_start", h_2(0, 1, "pickup_date_start", "TEXT", null,
            false))
        _columnsRaffle.put("pickup_date_end", h_2(0, 1, "pickup_date_end", "TEXT", null, false))
        _columnsRaffle.put("required", h_2(0, 1, "required", "INTEGER", null, false))
        _columnsRaffle.put("radius", h_2(0, 1, "radius", "REAL", null, false))
        _columnsRaffle.put("pickup_information", h_2(0, 1, "pickup_information", "TEXT", null,
            false))
        _columnsRaffle.put("is_used_sales_token", h_2(0, 1, "is_used_sales_token", "INTEGER",
            null, false))
        _columnsRaffle.put("store_code", h_2(0, 1, "store_code", "TEXT", null, false))
        _columnsRaffle.put("product_id", h_2(0, 1, "product_id", "INTEGER", null, false))
        _columnsRaffle.put("pickup_time_end", h_2(0, 1, "pickup_time_end", "TEXT", null, false))
        _columnsRaffle.put("sku", h_2(0, 1, "sku", "TEXT", null, false))
        _columnsRaffle.put("pickup_time_start", h_2(0, 1, "pickup_time_start", "TEXT", null,
            false))
        _columnsRaffle.put("color", h_2(0, 1, "color", "TEXT", null, false))
        _columnsRaffle.put("brand", h_2(0, 1, "brand", "TEXT", null, false))
        _columnsRaffle.put("is_registered", h_2(0, 1, "is_registered", "INTEGER", null, false))
        _columnsRaffle.put("error_code", h_2(0, 1, "error_code", "INTEGER", null, false))
        _columnsRaffle.put("card_image", h_2(0, 1, "card_image", "TEXT", null, false))
        _columnsRaffle.put("share_text", h_2(0, 1, "share_text", "TEXT", null, false))
        _columnsRaffle.put("share_url", h_2(0, 1, "share_url", "TEXT", null, false))
        _columnsRaffle.put("state", h_2(0, 1, "state", "TEXT", null, false))
        _columnsRaffle.put("store_id", h_2(0, 1, "store_id", "INTEGER", null, false))
        _columnsRaffle.put("is_virtual", h_2(0, 1, "is_virtual", "INTEGER", null, false))
        val _foreignKeysRaffle: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffle: MutableSet<j> = mutableSetOf()
        val _infoRaffle: k = k("raffle", _columnsRaffle, _foreignKeysRaffle,
            _indicesRaffle)
        val _existingRaffle: k = eb_2.e("raffle", connection)
        if (!_infoRaffle.equals(_existingRaffle)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle(com.seldetra.core.android.raffle.model.Raffle).\n"
                  + " Expected:\n" + _infoRaffle + "\n" + " Found:\n" + _existingRaffle)
        }
        val _columnsCodeAttribute: MutableMap<String, h_2> = mutableMapOf()
        _columnsCodeAttribute.put("raffle_id", h_2(1, 1, "raffle_id", "INTEGER", null, true))
        _columnsCodeAttribute.put("attribute", h_2(0, 1, "attribute", "TEXT", null, true))
        val _foreignKeysCodeAttribute: MutableSet<Nothing> = mutableSetOf()
        val _indicesCodeAttribute: MutableSet<j> = mutableSetOf()
        val _infoCodeAttribute: k = k("code_attribute", _columnsCodeAttribute,
            _foreignKeysCodeAttribute, _indicesCodeAttribute)
        val _existingCodeAttribute: k = eb_2.e("code_attribute", connection)
        if (!_infoCodeAttribute.equals(_existingCodeAttribute)) {
          return RoomOpenDelegate.ValidationResult(false, "code_attribute(com.seldetra.core.android.raffle.model.CodeAttribute).\n"
                  + " Expected:\n" + _infoCodeAttribute + "\n" + " Found:\n" +
                  _existingCodeAttribute)
        }
        val _columnsStore: MutableMap<String, h_2> = mutableMapOf()
        _columnsStore.put("store_locator_id", h_2(1, 1, "store_locator_id", "INTEGER", null,
            true))
        _columnsStore.put("store_name", h_2(0, 1, "store_name", "TEXT", null, false))
        _columnsStore.put("phone", h_2(0, 1, "phone", "TEXT", null, false))
        _columnsStore.put("address", h_2(0, 1, "address", "TEXT", null, false))
        _columnsStore.put("latitude", h_2(0, 1, "latitude", "REAL", null, false))
        _columnsStore.put("longitude", h_2(0, 1, "longitude", "REAL", null, false))
        _columnsStore.put("state", h_2(0, 1, "state", "TEXT", null, false))
        _columnsStore.put("city", h_2(0, 1, "city", "TEXT", null, false))
        _columnsStore.put("zipcode", h_2(0, 1, "zipcode", "TEXT", null, false))
        _columnsStore.put("sort_order", h_2(0, 1, "sort_order", "INTEGER", null, false))
        _columnsStore.put("image_small", h_2(0, 1, "image_small", "TEXT", null, false))
        _columnsStore.put("image_large", h_2(0, 1, "image_large", "TEXT", null, false))
        _columnsStore.put("store_code", h_2(0, 1, "store_code", "TEXT", null, false))
        _columnsStore.put("time_zone", h_2(0, 1, "time_zone", "TEXT", null, false))
        _columnsStore.put("monday_status", h_2(0, 1, "monday_status", "INTEGER", null, false))
        _columnsStore.put("tuesday_status", h_2(0, 1, "tuesday_status", "INTEGER", null, false))
        _columnsStore.put("wednesday_status", h_2(0, 1, "wednesday_status", "INTEGER", null,
            false))
        _columnsStore.put("thursday_status", h_2(0, 1, "thursday_status", "INTEGER", null,
            false))
        _columnsStore.put("friday_status", h_2(0, 1, "friday_status", "INTEGER", null, false))
        _columnsStore.put("saturday_status", h_2(0, 1, "saturday_status", "INTEGER", null,
            false))
        _columnsStore.put("sunday_status", h_2(0, 1, "sunday_status", "INTEGER", null, false))
        _columnsStore.put("monday_open", h_2(0, 1, "monday_open", "TEXT", null, false))
        _columnsStore.put("tuesday_open", h_2(0, 1, "tuesday_open", "TEXT", null, false))
        _columnsStore.put("wednesday_open", h_2(0, 1, "wednesday_open", "TEXT", null, false))
        _columnsStore.put("thursday_open", h_2(0, 1, "thursday_open", "TEXT", null, false))
        _columnsStore.put("friday_open", h_2(0, 1, "friday_open", "TEXT", null, false))
        _columnsStore.put("saturday_open", h_2(0, 1, "saturday_open", "TEXT", null, false))
        _columnsStore.put("sunday_open", h_2(0, 1, "sunday_open", "TEXT", null, false))
        _columnsStore.put("monday_close", h_2(0, 1, "monday_close", "TEXT", null, false))
        _columnsStore.put("tuesday_close", h_2(0, 1, "tuesday_close", "TEXT", null, false))
        _columnsStore.put("wednesday_close", h_2(0, 1, "wednesday_close", "TEXT", null, false))
        _columnsStore.put("thursday_close", h_2(0, 1, "thursday_close", "TEXT", null, false))
        _columnsStore.put("friday_close", h_2(0, 1, "friday_close", "TEXT", null, false))
        _columnsStore.put("saturday_close", h_2(0, 1, "saturday_close", "TEXT", null, false))
        _columnsStore.put("sunday_close", h_2(0, 1, "sunday_close", "TEXT", null, false))
        val _foreignKeysStore: MutableSet<Nothing> = mutableSetOf()
        val _indicesStore: MutableSet<j> = mutableSetOf()
        val _infoStore: k = k("store", _columnsStore, _foreignKeysStore,
            _indicesStore)
        val _existingStore: k = eb_2.e("store", connection)
        if (!_infoStore.equals(_existingStore)) {
          return RoomOpenDelegate.ValidationResult(false, "store(com.seldetra.core.android.store.model.Store).\n"
                  + " Expected:\n" + _infoStore + "\n" + " Found:\n" + _existingStore)
        }
        val _columnsOnlineProduct: MutableMap<String, h_2> = mutableMapOf()
        _columnsOnlineProduct.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsOnlineProduct.put("parent_sku", h_2(0, 1, "parent_sku", "TEXT", null, false))
        _columnsOnlineProduct.put("title", h_2(0, 1, "title", "TEXT", null, false))
        _columnsOnlineProduct.put("selected_size", h_2(0, 1, "selected_size", "TEXT", null,
            false))
        _columnsOnlineProduct.put("code", h_2(0, 1, "code", "TEXT", null, false))
        _columnsOnlineProduct.put("date_release", h_2(0, 1, "date_release", "TEXT", null, false))
        _columnsOnlineProduct.put("product_sku", h_2(0, 1, "product_sku", "TEXT", null, false))
        _columnsOnlineProduct.put("brand", h_2(0, 1, "brand", "TEXT", null, false))
        _columnsOnlineProduct.put("image", h_2(0, 1, "image", "TEXT", null, false))
        _columnsOnlineProduct.put("sales_token_state", h_2(0, 1, "sales_token_state", "INTEGER",
            null, false))
        val _foreignKeysOnlineProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesOnlineProduct: MutableSet<j> = mutableSetOf()
        val _infoOnlineProduct: k = k("online_product", _columnsOnlineProduct,
            _foreignKeysOnlineProduct, _indicesOnlineProduct)
        val _existingOnlineProduct: k = eb_2.e("online_product", connection)
        if (!_infoOnlineProduct.equals(_existingOnlineProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "online_product(com.seldetra.core.android.raffle.model.OnlineProduct).\n"
                  + " Expected:\n" + _infoOnlineProduct + "\n" + " Found:\n" +
                  _existingOnlineProduct)
        }
        val _columnsSalesToken: MutableMap<String, h_2> = mutableMapOf()
        _columnsSalesToken.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsSalesToken.put("title", h_2(0, 1, "title", "TEXT", null, false))
        _columnsSalesToken.put("message", h_2(0, 1, "message", "TEXT", null, false))
        _columnsSalesToken.put("raffle_id", h_2(0, 1, "raffle_id", "TEXT", null, false))
        _columnsSalesToken.put("type", h_2(0, 1, "type", "TEXT", null, false))
        _columnsSalesToken.put("user_id", h_2(0, 1, "user_id", "TEXT", null, false))
        _columnsSalesToken.put("token_for_buy", h_2(0, 1, "token_for_buy", "TEXT", null, false))
        _columnsSalesToken.put("st_push_massage", h_2(0, 1, "st_push_massage", "TEXT", null,
            false))
        _columnsSalesToken.put("st_push_message_short", h_2(0, 1, "st_push_message_short",
            "TEXT", null, false))
        _columnsSalesToken.put("is_show_banner", h_2(0, 1, "is_show_banner", "INTEGER", null,
            false))
        _columnsSalesToken.put("sku", h_2(0, 1, "sku", "TEXT", null, false))
        _columnsSalesToken.put("expiration_date", h_2(0, 1, "expiration_date", "TEXT", null,
            false))
        _columnsSalesToken.put("finish_alert_timeout", h_2(0, 1, "finish_alert_timeout",
            "INTEGER", null, false))
        _columnsSalesToken.put("is_online", h_2(0, 1, "is_online", "INTEGER", null, false))
        _columnsSalesToken.put("finish_alert_message", h_2(0, 1, "finish_alert_message", "TEXT",
            null, false))
        _columnsSalesToken.put("image", h_2(0, 1, "image", "TEXT", null, false))
        _columnsSalesToken.put("configurable_sku", h_2(0, 1, "configurable_sku", "TEXT", null,
            false))
        val _foreignKeysSalesToken: MutableSet<Nothing> = mutableSetOf()
        val _indicesSalesToken: MutableSet<j> = mutableSetOf()
        val _infoSalesToken: k = k("sales_token", _columnsSalesToken,
            _foreignKeysSalesToken, _indicesSalesToken)
        val _existingSalesToken: k = eb_2.e("sales_token", connection)
        if (!_infoSalesToken.equals(_existingSalesToken)) {
          return RoomOpenDelegate.ValidationResult(false, "sales_token(com.seldetra.core.android.raffle.model.SalesToken).\n"
                  + " Expected:\n" + _infoSalesToken + "\n" + " Found:\n" + _existingSalesToken)
        }
        val _columnsSearchHistory: MutableMap<String, h_2> = mutableMapOf()
        _columnsSearchHistory.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsSearchHistory.put("create_at", h_2(0, 1, "create_at", "TEXT", null, true))
        _columnsSearchHistory.put("text", h_2(0, 1, "text", "TEXT", null, true))
        _columnsSearchHistory.put("email", h_2(0, 1, "email", "TEXT", null, true))
        val _foreignKeysSearchHistory: MutableSet<Nothing> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<j> = mutableSetOf()
        val _infoSearchHistory: k = k("search_history", _columnsSearchHistory,
            _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: k = eb_2.e("search_history", connection)
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, "search_history(com.seldetra.core.android.search.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory)
        }
        val _columnsWishListShort: MutableMap<String, h_2> = mutableMapOf()
        _columnsWishListShort.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsWishListShort.put("sku", h_2(0, 1, "sku", "TEXT", null, true))
        val _foreignKeysWishListShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesWishListShort: MutableSet<j> = mutableSetOf()
        val _infoWishListShort: k = k("wish_list_short", _columnsWishListShort,
            _foreignKeysWishListShort, _indicesWishListShort)
        val _existingWishListShort: k = eb_2.e("wish_list_short", connection)
        if (!_infoWishListShort.equals(_existingWishListShort)) {
          return RoomOpenDelegate.ValidationResult(false, "wish_list_short(com.seldetra.core.android.product.repo.model.WishListShort).\n"
                  + " Expected:\n" + _infoWishListShort + "\n" + " Found:\n" + _existingWishListShort)
        }
        val _columnsProductViewedShort: MutableMap<String, h_2> = mutableMapOf()
        _columnsProductViewedShort.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsProductViewedShort.put("sku", h_2(0, 1, "sku", "TEXT", null, true))
        val _foreignKeysProductViewedShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesProductViewedShort: MutableSet<j> = mutableSetOf()
        val _infoProductViewedShort: k = k("product_viewed_short",
            _columnsProductViewedShort, _foreignKeysProductViewedShort, _indicesProductViewedShort)
        val _existingProductViewedShort: k =
            eb_2.e("product_viewed_short", connection)
        if (!_infoProductViewedShort.equals(_existingProductViewedShort)) {
          return RoomOpenDelegate.ValidationResult(false, "product_viewed_short(com.seldetra.core.android.product.repo.model.ProductViewedShort).\n"
                  + " Expected:\n" + _infoProductViewedShort + "\n" + " Found:\n" +
                  _existingProductViewedShort)
        }
        val _columnsUserProfile: MutableMap<String, h_2> = mutableMapOf()
        _columnsUserProfile.put("email", h_2(1, 1, "email", "TEXT", null, true))
        _columnsUserProfile.put("id", h_2(0, 1, "id", "TEXT", null, false))
        _columnsUserProfile.put("last_name", h_2(0, 1, "last_name", "TEXT", null, false))
        _columnsUserProfile.put("first_name", h_2(0, 1, "first_name", "TEXT", null, false))
        _columnsUserProfile.put("uid", h_2(0, 1, "uid", "TEXT", null, false))
        _columnsUserProfile.put("loyalty_card_active", h_2(0, 1, "loyalty_card_active", "INTEGER",
            null, false))
        val _foreignKeysUserProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesUserProfile: MutableSet<j> = mutableSetOf()
        val _infoUserProfile: k = k("user_profile", _columnsUserProfile,
            _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: k = eb_2.e("user_profile", connection)
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return RoomOpenDelegate.ValidationResult(false, "user_profile(com.seldetra.core.android.raffle.model.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfile + "\n" + " Found:\n" + _existingUserProfile)
        }
        val _columnsSellerProfile: MutableMap<String, h_2> = mutableMapOf()
        _columnsSellerProfile.put("email", h_2(1, 1, "email", "TEXT", null, true))
        _columnsSellerProfile.put("user_name", h_2(0, 1, "user_name", "TEXT", null, false))
        _columnsSellerProfile.put("avatar", h_2(0, 1, "avatar", "TEXT", null, false))
        val _foreignKeysSellerProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesSellerProfile: MutableSet<j> = mutableSetOf()
        val _infoSellerProfile: k = k("seller_profile", _columnsSellerProfile,
            _foreignKeysSellerProfile, _indicesSellerProfile)
        val _existingSellerProfile: k = eb_2.e("seller_profile", connection)
        if (!_infoSellerProfile.equals(_existingSellerProfile)) {
          return RoomOpenDelegate.ValidationResult(false, "seller_profile(com.seldetra.core.android.raffle.model.SellerProfile).\n"
                  + " Expected:\n" + _infoSellerProfile + "\n" + " Found:\n" + _existingSellerProfile)
        }
        val _columnsNotifyProduct: MutableMap<String, h_2> = mutableMapOf()
        _columnsNotifyProduct.put("sku", h_2(1, 1, "sku", "TEXT", null, true))
        _columnsNotifyProduct.put("date", h_2(0, 1, "date", "TEXT", null, false))
        val _foreignKeysNotifyProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotifyProduct: MutableSet<j> = mutableSetOf()
        val _infoNotifyProduct: k = k("notify_product", _columnsNotifyProduct,
            _foreignKeysNotifyProduct, _indicesNotifyProduct)
        val _existingNotifyProduct: k = eb_2.e("notify_product", connection)
        if (!_infoNotifyProduct.equals(_existingNotifyProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "notify_product(com.seldetra.core.android.product.model.NotifyProduct).\n"
                  + " Expected:\n" + _infoNotifyProduct + "\n" + " Found:\n" + _existingNotifyProduct)
        }
        val _columnsRafflePushData: MutableMap<String, h_2> = mutableMapOf()
        _columnsRafflePushData.put("raffle_id", h_2(1, 1, "raffle_id", "TEXT", null, true))
        _columnsRafflePushData.put("state", h_2(0, 1, "state", "TEXT", null, false))
        _columnsRafflePushData.put("title", h_2(0, 1, "title", "TEXT", null, false))
        _columnsRafflePushData.put("message", h_2(0, 1, "message", "TEXT", null, false))
        _columnsRafflePushData.put("type", h_2(0, 1, "type", "TEXT", null, false))
        _columnsRafflePushData.put("user_id", h_2(0, 1, "user_id", "TEXT", null, false))
        _columnsRafflePushData.put("token", h_2(0, 1, "token", "TEXT", null, false))
        _columnsRafflePushData.put("token_for_buy", h_2(0, 1, "token_for_buy", "TEXT", null,
            false))
        _columnsRafflePushData.put("create_at", h_2(0, 1, "create_at", "INTEGER", null, false))
        _columnsRafflePushData.put("expiration_date", h_2(0, 1, "expiration_date", "INTEGER",
            null, false))
        val _foreignKeysRafflePushData: MutableSet<Nothing> = mutableSetOf()
        val _indicesRafflePushData: MutableSet<j> = mutableSetOf()
        val _infoRafflePushData: k = k("raffle_push_data", _columnsRafflePushData,
            _foreignKeysRafflePushData, _indicesRafflePushData)
        val _existingRafflePushData: k = eb_2.e("raffle_push_data", connection)
        if (!_infoRafflePushData.equals(_existingRafflePushData)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle_push_data(com.seldetra.core.android.raffle.model.RafflePushData).\n"
                  + " Expected:\n" + _infoRafflePushData + "\n" + " Found:\n" +
                  _existingRafflePushData)
        }
        val _columnsTicketDraftImage: MutableMap<String, h_2> = mutableMapOf()
        _columnsTicketDraftImage.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsTicketDraftImage.put("product_draft_id", h_2(0, 1, "product_draft_id", "INTEGER",
            null, false))
        _columnsTicketDraftImage.put("device_path", h_2(0, 1, "device_path", "TEXT", null,
            false))
        _columnsTicketDraftImage.put("name", h_2(0, 1, "name", "TEXT", null, false))
        _columnsTicketDraftImage.put("path", h_2(0, 1, "path", "TEXT", null, false))
        _columnsTicketDraftImage.put("file", h_2(0, 1, "file", "TEXT", null, false))
        _columnsTicketDraftImage.put("url", h_2(0, 1, "url", "TEXT", null, false))
        _columnsTicketDraftImage.put("created_at", h_2(0, 1, "created_at", "TEXT", null, false))
        _columnsTicketDraftImage.put("updated_at", h_2(0, 1, "updated_at", "TEXT", null, false))
        val _foreignKeysTicketDraftImage: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftImage: MutableSet<j> = mutableSetOf()
        val _infoTicketDraftImage: k = k("ticket_draft_images",
            _columnsTicketDraftImage, _foreignKeysTicketDraftImage, _indicesTicketDraftImage)
        val _existingTicketDraftImage: k =
            eb_2.e("ticket_draft_images", connection)
        if (!_infoTicketDraftImage.equals(_existingTicketDraftImage)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_images(com.seldetra.core.android.raffle.model.TicketDraftImage).\n"
                  + " Expected:\n" + _infoTicketDraftImage + "\n" + " Found:\n" +
                  _existingTicketDraftImage)
        }
        val _columnsTicketDraftProduct: MutableMap<String, h_2> = mutableMapOf()
        _columnsTicketDraftProduct.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsTicketDraftProduct.put("brand", h_2(0, 1, "brand", "TEXT", null, false))
        _columnsTicketDraftProduct.put("color", h_2(0, 1, "color", "TEXT", null, false))
        _columnsTicketDraftProduct.put("condition", h_2(0, 1, "condition", "TEXT", null, false))
        _columnsTicketDraftProduct.put("description", h_2(0, 1, "description", "TEXT", null,
            false))
        _columnsTicketDraftProduct.put("gender", h_2(0, 1, "gender", "TEXT", null, false))
        _columnsTicketDraftProduct.put("name", h_2(0, 1, "name", "TEXT", null, false))
        _columnsTicketDraftProduct.put("price", h_2(0, 1, "price", "TEXT", null, false))
        _columnsTicketDraftProduct.put("size", h_2(0, 1, "size", "TEXT", null, false))
        _columnsTicketDraftProduct.put("status", h_2(0, 1, "status", "INTEGER", null, false))
        _columnsTicketDraftProduct.put("created_at", h_2(0, 1, "created_at", "TEXT", null, false))
        _columnsTicketDraftProduct.put("updated_at", h_2(0, 1, "updated_at", "TEXT", null, false))
        _columnsTicketDraftProduct.put("product_id", h_2(0, 1, "product_id", "INTEGER", null,
            false))
        val _foreignKeysTicketDraftProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftProduct: MutableSet<j> = mutableSetOf()
        val _infoTicketDraftProduct: k = k("ticket_draft_product",
            _columnsTicketDraftProduct, _foreignKeysTicketDraftProduct,
            _indicesTicketDraftProduct)
        val _existingTicketDraftProduct: k =
            eb_2.e("ticket_draft_product", connection)
        if (!_infoTicketDraftProduct.equals(_existingTicketDraftProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_product(com.seldetra.core.android.raffle.model.TicketDraftProduct).\n"
                  + " Expected:\n" + _infoTicketDraftProduct + "\n" + " Found:\n" +
                  _existingTicketDraftProduct)
        }
        val _columnsTicketDraftData: MutableMap<String, h_2> = mutableMapOf()
        _columnsTicketDraftData.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsTicketDraftData.put("email", h_2(0, 1, "email", "TEXT", null, false))
        _columnsTicketDraftData.put("super_type", h_2(0, 1, "super_type", "TEXT", null, false))
        _columnsTicketDraftData.put("type", h_2(0, 1, "type", "TEXT", null, false))
        _columnsTicketDraftData.put("store_code", h_2(0, 1, "store_code", "TEXT", null, false))
        _columnsTicketDraftData.put("created_at", h_2(0, 1, "created_at", "TEXT", null, false))
        _columnsTicketDraftData.put("updated_at", h_2(0, 1, "updated_at", "TEXT", null, false))
        _columnsTicketDraftData.put("ticket_id", h_2(0, 1, "ticket_id", "INTEGER", null, false))
        val _foreignKeysTicketDraftData: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftData: MutableSet<j> = mutableSetOf()
        val _infoTicketDraftData: k = k("ticket_draft_data",
            _columnsTicketDraftData, _foreignKeysTicketDraftData, _indicesTicketDraftData)
        val _existingTicketDraftData: k = eb_2.e("ticket_draft_data", connection)
        if (!_infoTicketDraftData.equals(_existingTicketDraftData)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_data(com.seldetra.core.android.raffle.model.TicketDraftData).\n"
                  + " Expected:\n" + _infoTicketDraftData + "\n" + " Found:\n" +
                  _existingTicketDraftData)
        }
        val _columnsGreenRewards: MutableMap<String, h_2> = mutableMapOf()
        _columnsGreenRewards.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsGreenRewards.put("user_id", h_2(0, 1, "user_id", "TEXT", null, false))
        _columnsGreenRewards.put("enroll_date", h_2(0, 1, "enroll_date", "TEXT", null, false))
        _columnsGreenRewards.put("is_synced", h_2(0, 1, "is_synced", "INTEGER", null, false))
        val _foreignKeysGreenRewards: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewards: MutableSet<j> = mutableSetOf()
        val _infoGreenRewards: k = k("green_rewards", _columnsGreenRewards,
            _foreignKeysGreenRewards, _indicesGreenRewards)
        val _existingGreenRewards: k = eb_2.e("green_rewards", connection)
        if (!_infoGreenRewards.equals(_existingGreenRewards)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards(com.seldetra.core.android.raffle.model.GreenRewards).\n"
                  + " Expected:\n" + _infoGreenRewards + "\n" + " Found:\n" + _existingGreenRewards)
        }
        val _columnsGreenRewardsSteps: MutableMap<String, h_2> = mutableMapOf()
        _columnsGreenRewardsSteps.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsGreenRewardsSteps.put("date", h_2(0, 1, "date", "TEXT", null, false))
        _columnsGreenRewardsSteps.put("steps", h_2(0, 1, "steps", "INTEGER", null, false))
        _columnsGreenRewardsSteps.put("user_id", h_2(0, 1, "user_id", "TEXT", null, false))
        _columnsGreenRewardsSteps.put("is_synced", h_2(0, 1, "is_synced", "INTEGER", null, false))
        val _foreignKeysGreenRewardsSteps: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsSteps: MutableSet<j> = mutableSetOf()
        // This expected index must mirror the CREATE UNIQUE INDEX statement exactly: same name,
        // unique flag true, the single column date, ascending. Every other table passes an empty
        // index set, so an index added to any other table in SQL alone fails validation for that
        // table.
        _indicesGreenRewardsSteps.add(j("index_green_rewards_steps_date", true, listOf("date"),
            listOf("ASC")))
        val _infoGreenRewardsSteps: k = k("green_rewards_steps",
            _columnsGreenRewardsSteps, _foreignKeysGreenRewardsSteps, _indicesGreenRewardsSteps)
        val _existingGreenRewardsSteps: k =
            eb_2.e("green_rewards_steps", connection)
        if (!_infoGreenRewardsSteps.equals(_existingGreenRewardsSteps)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards_steps(com.seldetra.core.android.raffle.model.GreenRewardsSteps).\n"
                  + " Expected:\n" + _infoGreenRewardsSteps + "\n" + " Found:\n" +
                  _existingGreenRewardsSteps)
        }
        val _columnsGreenRewardsChallenge: MutableMap<String, h_2> = mutableMapOf()
        _columnsGreenRewardsChallenge.put("id", h_2(1, 1, "id", "INTEGER", null, true))
        _columnsGreenRewardsChallenge.put("user_id", h_2(0, 1, "user_id", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("title", h_2(0, 1, "title", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("description", h_2(0, 1, "description", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("code", h_2(0, 1, "code", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("type", h_2(0, 1, "type", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("target", h_2(0, 1, "target", "INTEGER", null, false))
        _columnsGreenRewardsChallenge.put("duration", h_2(0, 1, "duration", "INTEGER", null,
            false))
        _columnsGreenRewardsChallenge.put("reward_amount", h_2(0, 1, "reward_amount", "INTEGER",
            null, false))
        _columnsGreenRewardsChallenge.put("text_title", h_2(0, 1, "text_title", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("text_goal", h_2(0, 1, "text_goal", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("text_rewards", h_2(0, 1, "text_rewards", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("text_success", h_2(0, 1, "text_success", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("text_msg_0", h_2(0, 1, "text_msg_0", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("text_msg_50", h_2(0, 1, "text_msg_50", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("text_msg_100", h_2(0, 1, "text_msg_100", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("text_msg_150", h_2(0, 1, "text_msg_150", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("enroll_date", h_2(0, 1, "enroll_date", "TEXT", null,
            false))
        _columnsGreenRewardsChallenge.put("finish_date", h_2(0, 1, "finish_date", "TEXT", null,
            false))
        val _foreignKeysGreenRewardsChallenge: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsChallenge: MutableSet<j> = mutableSetOf()
        val _infoGreenRewardsChallenge: k = k("green_rewards_challenge",
            _columnsGreenRewardsChallenge, _foreignKeysGreenRewardsChallenge,
            _indicesGreenRewardsChallenge)
        val _existingGreenRewardsChallenge: k =
            eb_2.e("green_rewards_challenge", connection)
        if (!_infoGreenRewardsChallenge.equals(_existingGreenRewardsChallenge)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards_challenge(com.seldetra.core.android.raffle.model.GreenRewardsChallenge).\n"
                  + " Expected:\n" + _infoGreenRewardsChallenge + "\n" + " Found:\n" +
                  _existingGreenRewardsChallenge)
        }
        // This expects the same columns as the raffle block. An edit applied to only one of the
        // two CREATE statements makes only that table's validation fail.
        val _columnsRaffleEnrolled: MutableMap<String, h_2> = mutableMapOf()
        _columnsRaffleEnrolled.put("raffle_id", h_2(1, 1, "raffle_id", "INTEGER", null, true))
        _columnsRaffleEnrolled.put("id", h_2(0, 1, "id", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("code", h_2(0, 1, "code", "TEXT", null, false))
        _columnsRaffleEnrolled.put("label_status", h_2(0, 1, "label_status", "TEXT", null, false))
        _columnsRaffleEnrolled.put("customer_attribute", h_2(0, 1, "customer_attribute", "TEXT",
            null, false))
        _columnsRaffleEnrolled.put("product_name", h_2(0, 1, "product_name", "TEXT", null, false))
        _columnsRaffleEnrolled.put("error_message", h_2(0, 1, "error_message", "TEXT", null,
            false))
        _columnsRaffleEnrolled.put("product_image", h_2(0, 1, "product_image", "TEXT", null,
            false))
        _columnsRaffleEnrolled.put("date_release", h_2(0, 1, "date_release", "TEXT", null, false))
        _columnsRaffleEnrolled.put("status_code", h_2(0, 1, "status_code", "TEXT", null, false))
        _columnsRaffleEnrolled.put("token", h_2(0, 1, "token", "TEXT", null, false))
        _columnsRaffleEnrolled.put("expiration_date", h_2(0, 1, "expiration_date", "TEXT", null,
            false))
        _columnsRaffleEnrolled.put("release_time", h_2(0, 1, "release_time", "TEXT", null, false))
        _columnsRaffleEnrolled.put("instructions", h_2(0, 1, "instructions", "TEXT", null, false))
        _columnsRaffleEnrolled.put("pickup_date_start", h_2(0, 1, "pickup_date_start", "TEXT",
            null, false))
        _columnsRaffleEnrolled.put("pickup_date_end", h_2(0, 1, "pickup_date_end", "TEXT", null,
            false))
        _columnsRaffleEnrolled.put("required", h_2(0, 1, "required", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("radius", h_2(0, 1, "radius", "REAL", null, false))
        _columnsRaffleEnrolled.put("pickup_information", h_2(0, 1, "pickup_information", "TEXT",
            null, false))
        _columnsRaffleEnrolled.put("is_used_sales_token", h_2(0, 1, "is_used_sales_token",
            "INTEGER", null, false))
        _columnsRaffleEnrolled.put("store_code", h_2(0, 1, "store_code", "TEXT", null, false))
        _columnsRaffleEnrolled.put("product_id", h_2(0, 1, "product_id", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("pickup_time_end", h_2(0, 1, "pickup_time_end", "TEXT", null,
            false))
        _columnsRaffleEnrolled.put("sku", h_2(0, 1, "sku", "TEXT", null, false))
        _columnsRaffleEnrolled.put("pickup_time_start", h_2(0, 1, "pickup_time_start", "TEXT",
            null, false))
        _columnsRaffleEnrolled.put("color", h_2(0, 1, "color", "TEXT", null, false))
        _columnsRaffleEnrolled.put("brand", h_2(0, 1, "brand", "TEXT", null, false))
        _columnsRaffleEnrolled.put("is_registered", h_2(0, 1, "is_registered", "INTEGER", null,
            false))
        _columnsRaffleEnrolled.put("error_code", h_2(0, 1, "error_code", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("card_image", h_2(0, 1, "card_image", "TEXT", null, false))
        _columnsRaffleEnrolled.put("share_text", h_2(0, 1, "share_text", "TEXT", null, false))
        _columnsRaffleEnrolled.put("share_url", h_2(0, 1, "share_url", "TEXT", null, false))
        _columnsRaffleEnrolled.put("state", h_2(0, 1, "state", "TEXT", null, false))
        _columnsRaffleEnrolled.put("store_id", h_2(0, 1, "store_id", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("is_virtual", h_2(0, 1, "is_virtual", "INTEGER", null, false))
        val _foreignKeysRaffleEnrolled: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffleEnrolled: MutableSet<j> = mutableSetOf()
        val _infoRaffleEnrolled: k = k("raffle_enrolled", _columnsRaffleEnrolled,
            _foreignKeysRaffleEnrolled, _indicesRaffleEnrolled)
        val _existingRaffleEnrolled: k = eb_2.e("raffle_enrolled", connection)
        if (!_infoRaffleEnrolled.equals(_existingRaffleEnrolled)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle_enrolled(com.seldetra.core.android.raffle.model.RaffleEnrolled).\n"
                  + " Expected:\n" + _infoRaffleEnrolled + "\n" + " Found:\n" + _existingRaffleEnrolled)
        }
        // This point is reached only when all 24 tables compare equal.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return openDelegate
  }

  /**
   * Both maps stay empty because the schema declares no shadow tables and no views. The table
   * names passed here must be spelled exactly as in the CREATE statements, and the list must cover
   * all 24 tables so that writes to any of them reach observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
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
   * No automatic migration steps are contributed, and autoMigrationSpecs is not read.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>):
      List<wa.a_2> {
    val autoMigrations: MutableList<wa.a_2> = mutableListOf()
    return autoMigrations
  }

  /**
   * The set is empty, consistent with the empty auto-migration list above.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>>
      {
    val requiredSet: MutableSet<KClass<*>> = mutableSetOf()
    return requiredSet
  }

  public override fun clearAllTables() {
    // The first argument is false, which matches the absence of foreign keys across the schema.
    // The table list must stay in step with createAllTables. A table missing here keeps its rows
    // after a clear, while room_master_table is not listed and is never cleared.
    performClear(false, "loqate_retrieve_item", "magento_category", "countries", "available_region",
        "notification_message", "raffle", "code_attribute", "store", "online_product", "sales_token",
        "search_history", "wish_list_short", "product_viewed_short", "user_profile", "seller_profile",
        "notify_product", "raffle_push_data", "ticket_draft_images", "ticket_draft_product",
        "ticket_draft_data", "green_rewards", "green_rewards_steps", "green_rewards_challenge",
        "raffle_enrolled")
  }

  /**
   * Keys are the DAO interfaces and values come from each implementation's own list. All 17 DAOs
   * exposed below appear here once.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LoqateRetrieveItemDao::class, LoqateRetrieveItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MagentoCategoryDao::class, MagentoCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RaffleDao::class, RaffleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RaffleEnrolledDao::class, RaffleEnrolledDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoreDao::class, StoreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnlineProductDao::class, OnlineProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SalesTokenDao::class, SalesTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WishListShortDao::class, WishListShortDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductViewedShortDao::class, ProductViewedShortDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotifyProductDao::class, NotifyProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RafflePushDataDao::class, RafflePushDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TicketDraftDao::class, TicketDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GreenRewardsDao::class, GreenRewardsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each accessor returns the single lazily built instance, so repeated calls give the same DAO
   * object.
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

  public override fun productViewedShort(): ProductViewedShortDao = _productViewedShortDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun notifyProductDao(): NotifyProductDao = _notifyProductDao.value

  public override fun rafflePushDataDao(): RafflePushDataDao = _rafflePushDataDao.value

  public override fun ticketDraftDao(): TicketDraftDao = _ticketDraftDao.value

  public override fun greenRewardsDao(): GreenRewardsDao = _greenRewardsDao.value
}
