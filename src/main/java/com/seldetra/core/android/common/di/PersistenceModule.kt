/*
 * Builds the app's single Room database and hands each of its DAOs to Dagger. provideAppDatabase
 * opens the file named by MainAppConfig.dbName and registers the schema migrations. Every DAO
 * provider depends on that singleton AppDatabase, so Dagger always builds the database first.
 * Repositories that read the same table therefore share one database instance and one DAO.
 */
package com.seldetra.core.android.common.di

import android.app.Application
import androidx.room.Room
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.persistence.AppDatabase
import com.seldetra.core.android.common.persistence.CountryDao
import com.seldetra.core.android.common.persistence.GreenRewardsDao
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao
import com.seldetra.core.android.common.persistence.MagentoCategoryDao
import com.seldetra.core.android.common.persistence.NotificationDao
import com.seldetra.core.android.common.persistence.NotifyProductDao
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.SearchHistoryDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.common.persistence.TicketDraftDao
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.common.persistence.WishListShortDao
import com.seldetra.core.android.common.persistence.MIGRATION_1_2
import com.seldetra.core.android.common.persistence.MIGRATION_2_3
import com.seldetra.core.android.common.persistence.MIGRATION_3_4
import com.seldetra.core.android.common.persistence.MIGRATION_4_5
import com.seldetra.core.android.common.persistence.MIGRATION_5_6
import com.seldetra.core.android.common.persistence.MIGRATION_6_7
import com.seldetra.core.android.common.persistence.MIGRATION_7_8
import com.seldetra.core.android.common.persistence.MIGRATION_8_9
import com.seldetra.core.android.common.persistence.MIGRATION_9_10
import com.seldetra.core.android.common.persistence.MIGRATION_10_11
import com.seldetra.core.android.common.persistence.MIGRATION_11_12
import com.seldetra.core.android.common.persistence.MIGRATION_12_13
import com.seldetra.core.android.common.persistence.MIGRATION_13_14
import com.seldetra.core.android.common.persistence.MIGRATION_14_15
import com.seldetra.core.android.common.persistence.MIGRATION_15_16
import com.seldetra.core.android.common.persistence.MIGRATION_16_17
import com.seldetra.core.android.common.persistence.MIGRATION_17_18
import com.seldetra.core.android.common.persistence.MIGRATION_18_19
import com.seldetra.core.android.common.persistence.MIGRATION_19_20
import com.seldetra.core.android.common.persistence.MIGRATION_20_21
import com.seldetra.core.android.common.persistence.MIGRATION_21_22
import com.seldetra.core.android.common.persistence.MIGRATION_22_23
import com.seldetra.core.android.common.persistence.MIGRATION_23_24
import com.seldetra.core.android.common.persistence.MIGRATION_24_25
import com.seldetra.core.android.common.persistence.MIGRATION_25_26
import com.seldetra.core.android.common.persistence.MIGRATION_26_27
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PersistenceModule {
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application, mainAppConfig: MainAppConfig): AppDatabase {
        // The name picks the file on disk, so changing dbName opens a different, empty database
        // rather than migrating the old one.
        val builder = Room.databaseBuilder(
            application, AppDatabase::class.java, mainAppConfig.dbName
        )

        // These steps form an unbroken chain from version 1 to 27, and Room runs them in order
        // from the installed version. For example, a file at version 24 runs 24_25, then 25_26,
        // then 26_27. A schema change needs its new step added here too: no destructive fallback
        // is set, so Room throws on an upgrade it has no path for instead of dropping the data.
        builder.addMigrations(
            MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
            MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10,
            MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14,
            MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18,
            MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22,
            MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27
        )
        // Room opens the file on first access rather than in build, so the migrations run then and
        // not during this call.
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideCountryDao(appDatabase: AppDatabase): CountryDao {
        return appDatabase.countryDao()
    }

    @Provides
    @Singleton
    fun provideGreenRewardsDao(appDatabase: AppDatabase): GreenRewardsDao {
        return appDatabase.greenRewardsDao()
    }

    /**
     * LoqateRetrieveItemDao is consumed by LoqateRepository in RepositoryModule.
     */
    @Provides
    @Singleton
    fun provideLoqateRetrieveItemDao(appDatabase: AppDatabase): LoqateRetrieveItemDao {
        return appDatabase.loqateRetrieveItemDao()
    }

    @Provides
    @Singleton
    fun provideMagentoCategoriesDao(appDatabase: AppDatabase): MagentoCategoryDao {
        return appDatabase.magentoCategoryDao()
    }

    @Provides
    @Singleton
    fun provideNotificationDao(appDatabase: AppDatabase): NotificationDao {
        return appDatabase.notificationDao()
    }

    @Provides
    @Singleton
    fun provideNotifyProductDao(appDatabase: AppDatabase): NotifyProductDao {
        return appDatabase.notifyProductDao()
    }

    @Provides
    @Singleton
    fun provideOnlineProductDao(appDatabase: AppDatabase): OnlineProductDao {
        return appDatabase.onlineProductDao()
    }

    @Provides
    @Singleton
    fun provideProductViewedShort(appDatabase: AppDatabase): ProductViewedShortDao {
        return appDatabase.productViewedShort()
    }

    /**
     * RaffleDao, RaffleEnrolledDao and RafflePushDataDao all come from this one database.
     * RaffleRepository and NotificationRepository both take the enrolled and push-data DAOs, so
     * they see the same rows.
     */
    @Provides
    @Singleton
    fun provideRaffleDao(appDatabase: AppDatabase): RaffleDao {
        return appDatabase.raffleDao()
    }

    @Provides
    @Singleton
    fun provideRaffleEnrolledDao(appDatabase: AppDatabase): RaffleEnrolledDao {
        return appDatabase.raffleEnrolledDao()
    }

    @Provides
    @Singleton
    fun provideRafflePushDataDao(appDatabase: AppDatabase): RafflePushDataDao {
        return appDatabase.rafflePushDataDao()
    }

    /**
     * SalesTokenDao is likewise shared by NotificationRepository and RaffleRepository.
     */
    @Provides
    @Singleton
    fun provideSalesTokenDao(appDatabase: AppDatabase): SalesTokenDao {
        return appDatabase.salesTokenDao()
    }

    @Provides
    @Singleton
    fun provideSearchHistoryDao(appDatabase: AppDatabase): SearchHistoryDao {
        return appDatabase.searchHistoryDao()
    }

    @Provides
    @Singleton
    fun provideStoreDao(appDatabase: AppDatabase): StoreDao {
        return appDatabase.storeDao()
    }

    @Provides
    @Singleton
    fun provideTicketDraftDao(appDatabase: AppDatabase): TicketDraftDao {
        return appDatabase.ticketDraftDao()
    }

    @Provides
    @Singleton
    fun provideUserDao(appDatabase: AppDatabase): UserDao {
        return appDatabase.userDao()
    }

    @Provides
    @Singleton
    fun provideWishListShortDao(appDatabase: AppDatabase): WishListShortDao {
        return appDatabase.wishListShortDao()
    }
}
