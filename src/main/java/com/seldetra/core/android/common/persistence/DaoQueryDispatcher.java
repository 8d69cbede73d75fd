/*
 * Packs many one-argument static calls into one Kotlin Function1 whose only state is functionId;
 * invoke casts its argument to the type the id needs and returns that call's result. Ids 0 to 16
 * take a SQLiteConnection and run DAO queries or bulk deletes that need no DAO instance, ids 17 to
 * 21 hand a DataStore CorruptionException to a module handler, ids 22 and 23 pass a String to
 * loyalty fragments, and the rest build toolbars or section headers.
 */
package com.seldetra.core.android.common.persistence;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.seldetra.core.android.data_store.module.AppPreferencesDSModule;
import com.seldetra.core.android.data_store.module.RemoteConfigDSModule;
import com.seldetra.core.android.data_store.module.UserConsentDSModule;
import com.seldetra.core.android.data_store.module.UserStateDSModule;
import com.seldetra.core.android.data_store.module.VersionInfoDSModule;
import com.seldetra.core.android.databinding.RowSectionNameBinding;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2PageKt;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailPageKt;
import com.seldetra.core.android.order.ordersMain.OrdersMainPageKt;
import com.seldetra.core.android.profile.accountInformation.AccountInformationPageKt;

import kotlin.jvm.functions.Function1;

// Runs the static call selected by functionId with the given argument.
public final class DaoQueryDispatcher implements Function1 {
    /**
     * Fixed at construction; if the caller passes an argument of another type than the id expects,
     * the cast in invoke throws ClassCastException.
     */
    public final int functionId;

    public DaoQueryDispatcher(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object object) {
        // Default is listed first and case 0 has no body, so 0 falls out of the switch to the
        // viewed-product delete at the end, and any id outside 0 to 28, such as 29, builds the
        // account-information toolbar.
        switch (this.functionId) {
            default: {
                return AccountInformationPageKt.createToolbar((Context)object);
            }
            case 28: {
                return OrdersMainPageKt.createToolbar((Context)object);
            }
            case 27: {
                // Ids 27 and 25 both take a RowSectionNameBinding for the order store detail page,
                // one binding the items header and the other the questions header.
                return OrderStoreDetailPageKt.bindItemsHeader((RowSectionNameBinding)object);
            }
            case 26: {
                return OrderStoreDetailPageKt.createToolbar((Context)object);
            }
            case 25: {
                return OrderStoreDetailPageKt.bindQuestionsHeader((RowSectionNameBinding)object);
            }
            case 24: {
                return NewReleasesMainV2PageKt.createToolbar((Context)object);
            }
            case 23: {
                // Ids 23 and 22 route the same String argument to onUnauthorized on two different
                // loyalty fragments.
                return LoyaltyBalanceHistoryFragment.onUnauthorized((String)object);
            }
            case 22: {
                return LoyaltyAvailableCouponsFragment.onUnauthorized((String)object);
            }
            case 21: {
                // Ids 21 down to 17 each pass the androidx DataStore CorruptionException to the
                // static handler of one data store module and return whatever it produces.
                return VersionInfoDSModule.handleVersionInfoCorruption((CorruptionException)object);
            }
            case 20: {
                return UserStateDSModule.handleUserStateCorruption((CorruptionException)object);
            }
            case 19: {
                return UserConsentDSModule.handleUserConsentCorruption((CorruptionException)object);
            }
            case 18: {
                return RemoteConfigDSModule.handleRemoteConfigCorruption((CorruptionException)object);
            }
            case 17: {
                return AppPreferencesDSModule.handleAppPreferencesCorruption((CorruptionException)object);
            }
            case 16: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Ids 16 and 15 both query wish-list shorts from the connection, 16 through
                // queryWishListShortsFlow; neither receives a DAO, unlike the writes in
                // DaoCallbackDispatcher.
                return WishListShortDao_Impl.queryWishListShortsFlow(connection);
            }
            case 15: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return WishListShortDao_Impl.queryWishListShorts(connection);
            }
            case 14: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return WishListShortDao_Impl.deleteAllWishListShortsStatement(connection);
            }
            case 13: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Ids 13 and 12 clear user profiles and seller profiles respectively, each through
                // a static statement on the given connection.
                return UserDao_Impl.deleteAllUserProfilesStatement(connection);
            }
            case 12: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return UserDao_Impl.deleteAllSellerProfilesStatement(connection);
            }
            case 11: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Ids 11 to 9 read ticket-draft images, products and draft data as three separate
                // static queries.
                return TicketDraftDao_Impl.queryTicketDraftImages(connection);
            }
            case 10: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return TicketDraftDao_Impl.queryTicketDraftProducts(connection);
            }
            case 9: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return TicketDraftDao_Impl.queryTicketDraftData(connection);
            }
            case 8: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Ids 8 and 7 read all stores and delete all stores on the connection.
                return StoreDao_Impl.getStoresOnConnection(connection);
            }
            case 7: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return StoreDao_Impl.deleteAllStoresOnConnection(connection);
            }
            case 6: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Ids 6 and 5 select the last search history and delete all of it; ids 4 and 3
                // delete and select all sales tokens.
                return SearchHistoryDao_Impl.selectLastSearchHistoryConnection(connection);
            }
            case 5: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return SearchHistoryDao_Impl.deleteAllSearchHistoryConnection(connection);
            }
            case 4: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return SalesTokenDao_Impl.deleteAllSalesTokensConnection(connection);
            }
            case 3: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return SalesTokenDao_Impl.selectAllSalesTokensConnection(connection);
            }
            case 2: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Ids 2 and 1 delete all enrolled raffles and all raffles; id 0 below deletes
                // viewed products.
                return RaffleEnrolledDao_Impl.runDeleteAllRafflesEnrolled(connection);
            }
            case 1: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return RaffleDao_Impl.executeDeleteAllRaffles(connection);
            }
            case 0: 
        }
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
        return ProductViewedShortDao_Impl.runDeleteAllViewedProduct(connection);
    }
}
