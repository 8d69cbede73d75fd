/*
 * Wraps one DAO constructor call of AppDatabase_Impl as a no-argument Kotlin function, so the
 * database and a numeric selector are captured now and the DAO is built only when invoke runs.
 * Every invoke call repeats the static create call, and this class keeps nothing between calls.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function0;

// Creates the DAO selected by functionId.
public final class AppDatabaseLambda implements Function0 {
    /**
     * Selector read on every invoke: 0 through 15 each pick one DAO, and any other value, such as
     * 16 or -1, yields the country DAO.
     */
    public final int functionId;
    /**
     * Passed unchanged to whichever static create method is chosen; this class never checks it for
     * null.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseLambda(AppDatabase_Impl database, int functionId) {
        this.functionId = functionId;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.functionId) {
            case 15: {
                return AppDatabase_Impl.createMagentoCategoryDao(this.database);
            }
            case 14: {
                return AppDatabase_Impl.createGreenRewardsDao(this.database);
            }
            case 13: {
                return AppDatabase_Impl.createTicketDraftDao(this.database);
            }
            case 12: {
                return AppDatabase_Impl.createRafflePushDataDao(this.database);
            }
            case 11: {
                return AppDatabase_Impl.createNotifyProductDao(this.database);
            }
            case 10: {
                return AppDatabase_Impl.createUserDao(this.database);
            }
            case 9: {
                return AppDatabase_Impl.createProductViewedShortDao(this.database);
            }
            case 8: {
                return AppDatabase_Impl.createWishListShortDao(this.database);
            }
            case 7: {
                return AppDatabase_Impl.createSearchHistoryDao(this.database);
            }
            case 6: {
                return AppDatabase_Impl.createSalesTokenDao(this.database);
            }
            case 5: {
                return AppDatabase_Impl.createOnlineProductDao(this.database);
            }
            case 4: {
                return AppDatabase_Impl.createStoreDao(this.database);
            }
            case 3: {
                return AppDatabase_Impl.createRaffleEnrolledDao(this.database);
            }
            case 2: {
                return AppDatabase_Impl.createRaffleDao(this.database);
            }
            case 1: {
                return AppDatabase_Impl.createNotificationDao(this.database);
            }
            case 0: {
                return AppDatabase_Impl.createLoqateRetrieveItemDao(this.database);
            }
        }
        // Reached by falling out of the switch, so it covers every functionId with no matching
        // case; for example functionId 20 returns createCountryDao(database).
        return AppDatabase_Impl.createCountryDao(this.database);
    }
}
