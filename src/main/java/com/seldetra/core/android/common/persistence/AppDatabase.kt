/*
 * Defines the app's Room database type and the chain of schema migrations that bring an older
 * on-device SQLite file up to the current version. The abstract class lists one DAO accessor per
 * feature area, and each top-level Migration value converts the schema by exactly one version
 * number, from N to N+1, with raw SQL. When Room opens a file at an older version, it needs an
 * unbroken path of these steps and runs them in ascending order. Later steps assume the tables
 * made by earlier ones, so the SQL must not be reordered or edited once it has shipped. After the
 * last step, Room compares the resulting tables against its entity definitions, so every column
 * name, type and nullability written here must match the entities exactly.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's generated subclass implements each abstract accessor, so callers get DAOs only through an
 * instance built by Room and never construct them directly; adding a DAO here without a matching
 * table creation in a migration leaves upgraded installs without that table.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun magentoCategoryDao(): MagentoCategoryDao
    abstract fun countryDao(): CountryDao
    abstract fun raffleDao(): RaffleDao
    abstract fun notificationDao(): NotificationDao
    abstract fun storeDao(): StoreDao
    abstract fun onlineProductDao(): OnlineProductDao
    abstract fun salesTokenDao(): SalesTokenDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun loqateRetrieveItemDao(): LoqateRetrieveItemDao
    abstract fun wishListShortDao(): WishListShortDao
    abstract fun productViewedShort(): ProductViewedShortDao
    abstract fun userDao(): UserDao
    abstract fun notifyProductDao(): NotifyProductDao
    abstract fun rafflePushDataDao(): RafflePushDataDao
    abstract fun ticketDraftDao(): TicketDraftDao
    abstract fun greenRewardsDao(): GreenRewardsDao
    abstract fun raffleEnrolledDao(): RaffleEnrolledDao
}

/**
 * The category table is dropped and recreated rather than altered, so every cached category row is
 * discarded on this upgrade. Rows are keyed by the text `uuid` instead of the nullable numeric
 * `id`, and `parent_uuid`, `position` and `category_type` are NOT NULL, so inserts that leave them
 * null fail.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `magento_category`")
        database.execSQL("CREATE TABLE `magento_category`(`uuid` TEXT NOT NULL, `id` INTEGER, `title` TEXT, " +
                " `image_url` TEXT, " +
                " `level` INTEGER, " +
                " `link` TEXT, " +
                " `position` INTEGER NOT NULL, " +
                " `parent_id` INTEGER, " +
                " `parent_uuid` TEXT NOT NULL, " +
                " `display_mode` TEXT, " +
                " `landing_page` INTEGER, " +
                " `category_type` TEXT NOT NULL, " +
                " PRIMARY KEY(`uuid`) )")
    }
}

/**
 * Creates four new tables in one step; because they are plain CREATE TABLE statements without IF
 * NOT EXISTS, the step fails if any of them already exists in the file.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `countries`(`id` TEXT NOT NULL, `two_letter_abbreviation` TEXT, `three_letter_abbreviation` TEXT, " +
                " `full_name_locale` TEXT, " +
                " `full_name_english` TEXT, " +
                " PRIMARY KEY(`id`) )")
        database.execSQL("CREATE TABLE `available_region`(`id` TEXT NOT NULL, `country_id` TEXT, `code` TEXT, " +
                " `name` TEXT, " +
                " PRIMARY KEY(`id`) )")
        // `raffle_id` is the NOT NULL primary key, while the separate `id` column is nullable and
        // not unique, so two rows may share an `id` but never a `raffle_id`.
        database.execSQL("CREATE TABLE `raffle`(`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, " +
                        " `label_status` TEXT, " +
                        " `customer_attribute` TEXT, " +
                        " `product_name` TEXT, " +
                        " `error_message` TEXT, " +
                        " `product_image` TEXT, " +
                        " `date_release` TEXT, " +
                        " `status_code` TEXT, " +
                        " `token` TEXT, " +
                        " `expiration_date` TEXT, " +
                        " `release_time` TEXT, " +
                        " `instructions` TEXT, " +
                        " `pickup_date_start` TEXT, " +
                        " `pickup_date_end` TEXT, " +
                        " `required` INTEGER, " +
                        " `radius` REAL, " +
                        " `pickup_information` TEXT, " +
                        " `is_used_sales_token` INTEGER, " +
                        " `store_code` TEXT, " +
                        " `product_id` INTEGER, " +
                        " `pickup_time_end` TEXT, " +
                        " `sku` TEXT, " +
                        " `pickup_time_start` TEXT, " +
                        " `color` TEXT, " +
                        " `brand` TEXT, " +
                        " `is_registered` INTEGER, " +
                        " `error_code` INTEGER, " +
                        " `card_image` TEXT, " +
                        " `share_text` TEXT, " +
                        " `state` TEXT, " +
                        " `store_id` INTEGER, " +
                        " PRIMARY KEY(`raffle_id`) )")
        // Keying on `raffle_id` alone allows at most one attribute row per raffle; a second insert
        // for the same raffle breaks the primary key unless the DAO replaces on conflict.
        database.execSQL("CREATE TABLE `code_attribute`(`raffle_id` INTEGER NOT NULL, `attribute` TEXT NOT NULL, PRIMARY KEY(`raffle_id`) )")
    }
}

/**
 * Adds the notification cache table; this step only creates it and moves no data.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // `save_date` and `expiration_date` are INTEGER, while the sales-token start and
        // expiration dates are TEXT, so code that reads both kinds of date must parse them
        // differently.
        database.execSQL("CREATE TABLE `notification_message`(`id` INTEGER NOT NULL, `title` TEXT, `body_text` TEXT, " +
                                " `save_date` INTEGER, " +
                                " `expiration_date` INTEGER, " +
                                " `image_url` TEXT, " +
                                " `user_email` TEXT, " +
                                " `type` TEXT, " +
                                " `deep_link` TEXT, " +
                                " `token_for_buy` TEXT, " +
                                " `sales_token_start_date` TEXT, " +
                                " `sales_token_expiration_date` TEXT, " +
                                " `use_start_time_sales_token` TEXT, " +
                                " `use_sales_token` TEXT, " +
                                " `raffle_id` TEXT, " +
                                " `token` TEXT, " +
                                " `is_from_image` TEXT, " +
                                " `priority` INTEGER, " +
                                " `show_timer` INTEGER, " +
                                " `important` INTEGER, " +
                                " `important_showing` INTEGER, " +
                                " PRIMARY KEY(`id`) )")
    }
}

/**
 * Like the category step, this drops any existing store table first, so stored store rows do not
 * survive the upgrade and must be fetched again.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `store`")
        database.execSQL("CREATE TABLE `store`(`store_locator_id` INTEGER NOT NULL, `store_name` TEXT, `phone` TEXT, " +
                " `address` TEXT, " +
                " `latitude` REAL, " +
                " `longitude` REAL, " +
                " `state` TEXT, " +
                " `city` TEXT, " +
                " `zipcode` TEXT, " +
                " `sort_order` INTEGER, " +
                " `image_small` TEXT, " +
                " `image_large` TEXT, " +
                " `store_code` TEXT, " +
                " `time_zone` TEXT, " +
                " `monday_status` INTEGER, " +
                " `tuesday_status` INTEGER, " +
                " `wednesday_status` INTEGER, " +
                " `thursday_status` INTEGER, " +
                " `friday_status` INTEGER, " +
                " `saturday_status` INTEGER, " +
                " `sunday_status` INTEGER, " +
                " `monday_open` TEXT, " +
                " `tuesday_open` TEXT, " +
                " `wednesday_open` TEXT, " +
                " `thursday_open` TEXT, " +
                " `friday_open` TEXT, " +
                " `saturday_open` TEXT, " +
                " `sunday_open` TEXT, " +
                " `monday_close` TEXT, " +
                " `tuesday_close` TEXT, " +
                " `wednesday_close` TEXT, " +
                " `thursday_close` TEXT, " +
                " `friday_close` TEXT, " +
                " `saturday_close` TEXT, " +
                " `sunday_close` TEXT, " +
                " PRIMARY KEY(`store_locator_id`) )")
    }
}

/**
 * SQLite's ADD COLUMN gives every existing raffle row NULL in the new columns, which is why both
 * are declared without NOT NULL; a NOT NULL column with no default would make this statement fail.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE raffle ADD COLUMN is_virtual INTEGER")
        database.execSQL("ALTER TABLE raffle ADD COLUMN share_url TEXT")
    }
}

/**
 * Creates two independent tables keyed by integer `id`; at this version `online_product` still has
 * `expiration_date`, which the step from 8 to 9 removes.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `online_product`(`id` INTEGER NOT NULL, `parent_sku` TEXT, " +
                " `selected_size` TEXT, " +
                " `title` TEXT, " +
                " `code` TEXT, " +
                " `date_release` TEXT, " +
                " `expiration_date` TEXT, " +
                " PRIMARY KEY(`id`) )")
        database.execSQL("CREATE TABLE `sales_token`(`id` INTEGER NOT NULL, `title` TEXT, " +
                " `message` TEXT, " +
                " `raffle_id` TEXT, " +
                " `type` TEXT, " +
                " `user_id` TEXT, " +
                " `token_for_buy` TEXT, " +
                " `st_push_massage` TEXT, " +
                " `st_push_message_short` TEXT, " +
                " `is_show_banner` INTEGER, " +
                " `sku` TEXT, " +
                " `expiration_date` TEXT, " +
                " PRIMARY KEY(`id`) )")
    }
}

/**
 * The three new columns are nullable, so sales tokens saved before the upgrade read back with null
 * timeout, online flag and message.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE sales_token ADD COLUMN finish_alert_timeout INTEGER")
        database.execSQL("ALTER TABLE sales_token ADD COLUMN is_online INTEGER")
        database.execSQL("ALTER TABLE sales_token ADD COLUMN finish_alert_message TEXT")
    }
}

/**
 * Drops and rebuilds `online_product`, deleting its rows: the new layout has no `expiration_date`
 * and gains `product_sku`. For example, a row saved at version 8 with an expiration date is gone
 * after this step rather than copied without that field.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE online_product")
        database.execSQL("CREATE TABLE `online_product`(`id` INTEGER NOT NULL, `parent_sku` TEXT, " +
                " `selected_size` TEXT, " +
                " `title` TEXT, " +
                " `code` TEXT, " +
                " `date_release` TEXT, " +
                " `product_sku` TEXT, " +
                " PRIMARY KEY(`id`) )")
    }
}

/**
 * Every column, including `create_at` as text, is NOT NULL, so a history entry needs all four
 * values at insert time.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `search_history`(`id` INTEGER NOT NULL, `create_at` TEXT NOT NULL, " +
                " `text` TEXT NOT NULL, " +
                " `email` TEXT NOT NULL, " +
                " PRIMARY KEY(`id`) )")
    }
}

/**
 * Drops and recreates the retrieve-item table, discarding any saved address rows. Its key is a
 * text `id` and every address field is nullable.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `loqate_retrieve_item`")
        database.execSQL("CREATE TABLE `loqate_retrieve_item`(`id` TEXT NOT NULL, `building_number` TEXT, " +
                                " `street` TEXT, " +
                                " `city` TEXT, " +
                                " `line_one` TEXT, " +
                                " `line_two` TEXT, " +
                                " `state_code` TEXT, " +
                                " `state_title` TEXT, " +
                                " `postal_code` TEXT, " +
                                " `country_title` TEXT, " +
                                " `country_code` TEXT, " +
                                " `address_label` TEXT, " +
                                " PRIMARY KEY(`id`) )")
    }
}

/**
 * Stores one row per integer `id` with a required `sku`; nothing here makes `sku` unique, so the
 * same sku can appear under two ids.
 */
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `wish_list_short`(`id` INTEGER NOT NULL, `sku` TEXT NOT NULL,  PRIMARY KEY(`id`) )")
    }
}

/**
 * Same two-column layout as the wish list table, kept as a separate table so each DAO queries its
 * own rows.
 */
val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `product_viewed_short`(`id` INTEGER NOT NULL, `sku` TEXT NOT NULL,  PRIMARY KEY(`id`) )")
    }
}

/**
 * Both profile tables use `email` as the primary key, so there is at most one user profile and one
 * seller profile per email address.
 */
val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `user_profile`(`email` TEXT NOT NULL, `id` TEXT,  `last_name` TEXT, " +
                                " `first_name` TEXT, " +
                                " `uid` TEXT, " +
                                " `loyalty_card_active` INTEGER, " +
                                " PRIMARY KEY(`email`) )")
        database.execSQL("CREATE TABLE `seller_profile`(`email` TEXT NOT NULL, `user_name` TEXT,  `avatar` TEXT, " +
                                " PRIMARY KEY(`email`) )")
    }
}

/**
 * Keyed by `sku`, so each product has at most one notify entry; `date` is stored as nullable text.
 */
val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `notify_product`(`sku` TEXT NOT NULL, `date` TEXT,  PRIMARY KEY(`sku`) )")
    }
}

/**
 * Here `raffle_id` is a TEXT primary key, unlike the INTEGER `raffle_id` in the raffle table, so
 * joins or lookups across the two tables have to convert between number and text.
 */
val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `raffle_push_data`(`raffle_id` TEXT NOT NULL, `state` TEXT,  `title` TEXT, " +
                        " `message` TEXT, " +
                        " `type` TEXT, " +
                        " `user_id` TEXT, " +
                        " `token` TEXT, " +
                        " `token_for_buy` TEXT, " +
                        " PRIMARY KEY(`raffle_id`) )")
    }
}

/**
 * Timestamps are added as nullable INTEGER columns, so push data saved before the upgrade has null
 * creation and expiration values.
 */
val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE raffle_push_data ADD COLUMN create_at INTEGER")
        database.execSQL("ALTER TABLE raffle_push_data ADD COLUMN expiration_date INTEGER")
    }
}

/**
 * Adds two nullable text columns to the rebuilt product table; rows that already exist keep null
 * brand and image until written again.
 */
val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE online_product ADD COLUMN brand TEXT")
        database.execSQL("ALTER TABLE online_product ADD COLUMN image TEXT")
    }
}

/**
 * A single nullable column; sales tokens saved earlier read back with a null image.
 */
val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE sales_token ADD COLUMN image TEXT")
    }
}

/**
 * A single nullable column; existing tokens have no configurable sku until saved again.
 */
val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE sales_token ADD COLUMN configurable_sku TEXT")
    }
}

/**
 * Stored as nullable INTEGER, so products saved before this upgrade have a null state rather than
 * a default one.
 */
val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE online_product ADD COLUMN sales_token_state INTEGER")
    }
}

/**
 * Creates three draft tables. Images point at products through `product_draft_id` and products
 * have their own `product_id`, but no foreign key is declared, so SQLite does not keep these links
 * consistent and deleting a product leaves its image rows in place.
 */
val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `ticket_draft_images`(`id` INTEGER NOT NULL, `product_draft_id` INTEGER, " +
                " `device_path` TEXT, " +
                " `name` TEXT, " +
                " `path` TEXT, " +
                " `file` TEXT, " +
                " `url` TEXT, " +
                " `created_at` TEXT, " +
                " `updated_at` TEXT, " +
                " PRIMARY KEY(`id`) )")
        database.execSQL("CREATE TABLE `ticket_draft_product`(`id` INTEGER NOT NULL, `brand` TEXT, " +
                " `color` TEXT, " +
                " `condition` TEXT, " +
                " `description` TEXT, " +
                " `gender` TEXT, " +
                " `name` TEXT, " +
                " `price` TEXT, " +
                " `size` TEXT, " +
                " `status` INTEGER, " +
                " `created_at` TEXT, " +
                " `updated_at` TEXT, " +
                " `product_id` INTEGER, " +
                " PRIMARY KEY(`id`) )")
        database.execSQL("CREATE TABLE `ticket_draft_data`(`id` INTEGER NOT NULL, `email` TEXT, " +
                " `super_type` TEXT, " +
                " `type` TEXT, " +
                " `store_code` TEXT, " +
                " `created_at` TEXT, " +
                " `updated_at` TEXT, " +
                " `ticket_id` INTEGER, " +
                " PRIMARY KEY(`id`) )")
    }
}

/**
 * The enrollment table and the per-day steps table both carry a nullable `is_synced` integer flag
 * and a `user_id`, but the two tables are not linked by any constraint.
 */
val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `green_rewards`(`id` INTEGER NOT NULL, `user_id` TEXT, " +
                " `enroll_date` TEXT, " +
                " `is_synced` INTEGER, " +
                " PRIMARY KEY(`id`) )")
        database.execSQL("CREATE TABLE `green_rewards_steps`(`id` INTEGER NOT NULL, `date` TEXT, " +
                " `steps` INTEGER, " +
                " `user_id` TEXT, " +
                " `is_synced` INTEGER, " +
                " PRIMARY KEY(`id`) )")
    }
}

/**
 * Makes `date` unique in the steps table, so each date can hold only one row. The name follows
 * Room's `index_<table>_<column>` pattern so it matches the index Room expects from the entity. If
 * existing rows already repeat a date, creating the index fails and the upgrade stops; IF NOT
 * EXISTS only skips the statement when an index with this name is already present.
 */
val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_green_rewards_steps_date ON green_rewards_steps (date)")
    }
}

/**
 * The challenge row stores its texts as separate columns, including four progress messages whose
 * names end in 0, 50, 100 and 150; `target`, `duration` and `reward_amount` are nullable integers.
 */
val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `green_rewards_challenge`(`id` INTEGER NOT NULL, `user_id` TEXT, " +
                " `title` TEXT, " +
                " `description` TEXT, " +
                " `code` TEXT, " +
                " `type` TEXT, " +
                " `target` INTEGER, " +
                " `duration` INTEGER, " +
                " `reward_amount` INTEGER, " +
                " `text_title` TEXT, " +
                " `text_goal` TEXT, " +
                " `text_rewards` TEXT, " +
                " `text_success` TEXT, " +
                " `text_msg_0` TEXT, " +
                " `text_msg_50` TEXT, " +
                " `text_msg_100` TEXT, " +
                " `text_msg_150` TEXT, " +
                " PRIMARY KEY(`id`) )")
    }
}

/**
 * Both dates are nullable text, so challenges saved before this step have no enroll or finish
 * date.
 */
val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE green_rewards_challenge ADD COLUMN enroll_date TEXT")
        database.execSQL("ALTER TABLE green_rewards_challenge ADD COLUMN finish_date TEXT")
    }
}

/**
 * The enrolled-raffle table repeats the raffle table's columns, including `share_url` and
 * `is_virtual` from the step from 5 to 6, placed at the end here. Room checks columns by name
 * rather than position, so the different order still validates. No raffle rows are copied in; the
 * table starts empty.
 */
val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `raffle_enrolled`(`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, " +
                " `label_status` TEXT, " +
                " `customer_attribute` TEXT, " +
                " `product_name` TEXT, " +
                " `error_message` TEXT, " +
                " `product_image` TEXT, " +
                " `date_release` TEXT, " +
                " `status_code` TEXT, " +
                " `token` TEXT, " +
                " `expiration_date` TEXT, " +
                " `release_time` TEXT, " +
                " `instructions` TEXT, " +
                " `pickup_date_start` TEXT, " +
                " `pickup_date_end` TEXT, " +
                " `required` INTEGER, " +
                " `radius` REAL, " +
                " `pickup_information` TEXT, " +
                " `is_used_sales_token` INTEGER, " +
                " `store_code` TEXT, " +
                " `product_id` INTEGER, " +
                " `pickup_time_end` TEXT, " +
                " `sku` TEXT, " +
                " `pickup_time_start` TEXT, " +
                " `color` TEXT, " +
                " `brand` TEXT, " +
                " `is_registered` INTEGER, " +
                " `error_code` INTEGER, " +
                " `card_image` TEXT, " +
                " `share_text` TEXT, " +
                " `state` TEXT, " +
                " `store_id` INTEGER, " +
                " `share_url` TEXT, " +
                " `is_virtual` INTEGER, " +
                " PRIMARY KEY(`raffle_id`) )")
    }
}

/**
 * The final step moves the version number from 27 to 28 so that a file at 27 has a path when Room
 * opens the database at version 28.
 */
val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("")
    }
}
