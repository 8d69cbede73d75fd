/*
 * Packs many unrelated two-value callbacks into one Kotlin Function1: the constructor captures an
 * id and two Objects, and invoke casts those values and its argument to the types that id expects
 * before calling one target. Ids 0 to 18 other than 4 run DAO inserts or updates, ids 19 to 23
 * forward UI events to page or fragment helpers, ids 24 to 28 update shared state objects and
 * return l2_2 or g1_2 values, and any other id runs the image-state mapping in default. Because
 * one class serves all of them, a wrong pairing of id and values fails only at a cast.
 */
package com.seldetra.core.android.common.persistence;

import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.checkout.ui.l2_2;
import androidx.compose.foundation.text.KeyboardActionScope;

import coil3.request.NullRequestDataException;

import com.seldetra.core.android.product.repo.model.ProductViewedShort;
import com.seldetra.core.android.product.repo.model.WishListShort;
import com.seldetra.core.android.product.ui.ProductsUIKt;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionPageKt;
import com.seldetra.core.android.raffle.model.OnlineProduct;
import com.seldetra.core.android.raffle.model.Raffle;
import com.seldetra.core.android.raffle.model.RaffleEnrolled;
import com.seldetra.core.android.raffle.model.RafflePushData;
import com.seldetra.core.android.raffle.model.SalesToken;
import com.seldetra.core.android.raffle.model.SellerProfile;
import com.seldetra.core.android.raffle.model.TicketDraftData;
import com.seldetra.core.android.raffle.model.TicketDraftImage;
import com.seldetra.core.android.raffle.model.TicketDraftProduct;
import com.seldetra.core.android.raffle.model.UserProfile;
import com.seldetra.core.android.search.model.SearchHistory;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginPageKt;
import com.seldetra.core.android.store.model.Store;

import f1.q_2;

import i1.b1_2;
import i1.d0_2;
import i1.d1_2;
import i1.f0_2;
import i1.f1_2;
import i1.g1_2;
import i1.h1_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

import app.coroutines.b0_2;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.z_2;

import app.core3.g0_2;
import app.core3.j2_2;

// Runs the call selected by functionId with the two captured values.
public final class DaoCallbackDispatcher implements Function1 {
    /**
     * Chooses the branch in invoke; it also fixes what first, second and the argument must be,
     * since every branch casts them without checking.
     */
    public final int functionId;
    /**
     * Captured values whose types depend on functionId, for example a DAO and a Store for id 10,
     * or two v3.c_2 values for the default branch; a wrong type throws ClassCastException on
     * invoke.
     */
    public final Object first;
    public final Object second;

    public DaoCallbackDispatcher(int functionId, Object first, Object second) {
        this.functionId = functionId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        // The default label comes first and case 0 is empty, so id 0 falls out of the switch to
        // the online-product update at the end, while ids above 28 or below 0 take the default
        // image-state mapping.
        switch (this.functionId) {
            default: {
                v3.c_2 fallbackImage = (v3.c_2)this.first;
                v3.c_2 errorImage = (v3.c_2)this.second;
                // The argument is the state to map; the mapping returns either it or a replacement
                // built on the same result.
                ic.h_2 state = (ic.h_2)object;
                // An ic.f_2 state is returned as is, so neither captured value is consulted for
                // it.
                if (state instanceof ic.f_2) {
                    return (ic.f_2)state;
                }
                if (state instanceof ic.e_2) {
                    xc.c_2 result = ((ic.e_2)state).b;
                    // For an ic.e_2, the result's c field picks the substitute: a coil3
                    // NullRequestDataException swaps in fallbackImage, any other value swaps in
                    // errorImage, and a null substitute keeps the original state; for example, if
                    // c is a NullRequestDataException and fallbackImage is null, state is returned
                    // unchanged even when errorImage is set.
                    state = result.c instanceof NullRequestDataException ? (fallbackImage != null ? new ic.e_2(fallbackImage, result) : (ic.e_2)state) : (errorImage != null ? new ic.e_2(errorImage, result) : (ic.e_2)state);
                    return state;
                }
                // States of any other type pass through unchanged.
                return state;
            }
            case 28: {
                h1_2 state = (h1_2)this.first;
                d1_2 entry = (d1_2)this.second;
                g0_2 effectScope = (g0_2)object;
                // Unlike case 27, this branch adds the entry to state.i first; the returned l2_2,
                // tagged 6, carries the same state and entry.
                state.i.add(entry);
                return new l2_2(6, state, entry);
            }
            case 27: {
                h1_2 state = (h1_2)this.first;
                b1_2 entry = (b1_2)this.second;
                g0_2 effectScope = (g0_2)object;
                // Nothing is added to state here; the branch only returns an l2_2 tagged 5 holding
                // state and entry.
                return new l2_2(5, state, entry);
            }
            case 26: {
                h1_2 parent = (h1_2)this.first;
                h1_2 child = (h1_2)this.second;
                g0_2 effectScope = (g0_2)object;
                // The child is added to parent.j_2 before the l2_2 tagged 4 is returned with both
                // objects.
                parent.j_2.add(child);
                return new l2_2(4, parent, child);
            }
            case 25: {
                CoroutineScope scope = (CoroutineScope)this.first;
                h1_2 state = (h1_2)this.second;
                g0_2 effectScope = (g0_2)object;
                // Passes scope, z_2.UNDISPATCHED and a new f1_2 bound to state to b0_2.w, then
                // returns a g1_2 built with no arguments.
                b0_2.w(scope, null, z_2.UNDISPATCHED, new f1_2(state, null), 1);
                return new g1_2();
            }
            case 24: {
                f0_2 registry = (f0_2)this.first;
                d0_2 entry = (d0_2)this.second;
                g0_2 effectScope = (g0_2)object;
                // The entry goes to registry.a.b first, then registry.b, cast to j2_2, has its
                // value set to Boolean.TRUE; the returned l2_2 tagged 3 carries the registry and
                // the entry.
                registry.a.b(entry);
                ((j2_2)registry.b).setValue(Boolean.TRUE);
                return new l2_2(3, registry, entry);
            }
            case 23: {
                FocusManager controller = (FocusManager)this.first;
                Function0 function0 = (Function0)this.second;
                KeyboardActionScope action = (KeyboardActionScope)object;
                // Ids 19 to 23 forward to page or fragment helpers with the captured pair first
                // and the invoke argument last; here a FocusManager, a Function0 and the
                // KeyboardActionScope go to LoyaltyLoginPageKt.onLoginAction.
                return LoyaltyLoginPageKt.onLoginAction(controller, function0, action);
            }
            case 22: {
                u4.g_2 textState = (u4.g_2)this.first;
                Function0 function0 = (Function0)this.second;
                Integer offset = (Integer)object;
                // The argument arrives as a boxed Integer offset and is passed on as is, so a null
                // offset reaches onTextClick.
                return NewsLetterSubscriptionPageKt.onTextClick(textState, function0, offset);
            }
            case 21: {
                View view = (View)this.first;
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment)this.second;
                Boolean result = (Boolean)object;
                // The Boolean result is passed boxed to onDeleteResult together with the view and
                // fragment captured at creation; case 20 does the same for onSaveResult.
                return DeleteAccountFragment.onDeleteResult(view, deleteAccountFragment, result);
            }
            case 20: {
                View view = (View)this.first;
                AccountInformationFragment accountInformationFragment = (AccountInformationFragment)this.second;
                Boolean result = (Boolean)object;
                return AccountInformationFragment.onSaveResult(view, accountInformationFragment, result);
            }
            case 19: {
                ExoPlayer exoPlayer = (ExoPlayer)this.first;
                Function0 function0 = (Function0)this.second;
                Context context = (Context)object;
                // Here the Context is the invoke argument rather than a captured value, so a
                // player view can be built for whatever Context the caller supplies.
                return ProductsUIKt.createPlayerView(exoPlayer, function0, context);
            }
            case 18: {
                WishListShortDao_Impl dao = (WishListShortDao_Impl)this.first;
                WishListShort wishListShort = (WishListShort)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // From id 18 down to id 0, except id 4, first is the DAO, second the data to
                // write, and the invoke argument is the SQLiteConnection the static call runs on.
                return WishListShortDao_Impl.insertWishListShortConnection(dao, wishListShort, connection);
            }
            case 17: {
                WishListShortDao_Impl dao = (WishListShortDao_Impl)this.first;
                List list = (List)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Cases 18 and 17 differ only in the data: a single WishListShort there versus a
                // List of them here; cases 10 and 11 pair the same way for stores.
                return WishListShortDao_Impl.insertWishListShortsConnection(dao, list, connection);
            }
            case 16: {
                UserDao_Impl dao = (UserDao_Impl)this.first;
                SellerProfile sellerProfile = (SellerProfile)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return UserDao_Impl.insertSellerProfileConnection(dao, sellerProfile, connection);
            }
            case 15: {
                UserDao_Impl dao = (UserDao_Impl)this.first;
                UserProfile userProfile = (UserProfile)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return UserDao_Impl.insertUserProfileConnection(dao, userProfile, connection);
            }
            case 14: {
                TicketDraftDao_Impl dao = (TicketDraftDao_Impl)this.first;
                TicketDraftProduct ticketDraftProduct = (TicketDraftProduct)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return TicketDraftDao_Impl.insertTicketDraftProductOnConnection(dao, ticketDraftProduct, connection);
            }
            case 13: {
                TicketDraftDao_Impl dao = (TicketDraftDao_Impl)this.first;
                TicketDraftImage ticketDraftImage = (TicketDraftImage)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return TicketDraftDao_Impl.insertTicketDraftImageOnConnection(dao, ticketDraftImage, connection);
            }
            case 12: {
                TicketDraftDao_Impl dao = (TicketDraftDao_Impl)this.first;
                TicketDraftData ticketDraftData = (TicketDraftData)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return TicketDraftDao_Impl.insertTicketDraftDataOnConnection(dao, ticketDraftData, connection);
            }
            case 11: {
                StoreDao_Impl dao = (StoreDao_Impl)this.first;
                List list = (List)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return StoreDao_Impl.insertStoresOnConnection(dao, list, connection);
            }
            case 10: {
                StoreDao_Impl dao = (StoreDao_Impl)this.first;
                Store store = (Store)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return StoreDao_Impl.insertStoreOnConnection(dao, store, connection);
            }
            case 9: {
                SearchHistoryDao_Impl dao = (SearchHistoryDao_Impl)this.first;
                SearchHistory searchHistory = (SearchHistory)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return SearchHistoryDao_Impl.insertSearchHistoryConnection(dao, searchHistory, connection);
            }
            case 8: {
                SalesTokenDao_Impl dao = (SalesTokenDao_Impl)this.first;
                SalesToken[] salesTokens = (SalesToken[])this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                // Takes a SalesToken array, unlike case 7 which inserts one token; case 0 also
                // takes an array, of OnlineProduct.
                return SalesTokenDao_Impl.updateSalesTokenConnection(dao, salesTokens, connection);
            }
            case 7: {
                SalesTokenDao_Impl dao = (SalesTokenDao_Impl)this.first;
                SalesToken salesToken = (SalesToken)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return SalesTokenDao_Impl.insertSalesTokenConnection(dao, salesToken, connection);
            }
            case 6: {
                RafflePushDataDao_Impl dao = (RafflePushDataDao_Impl)this.first;
                RafflePushData rafflePushData = (RafflePushData)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return RafflePushDataDao_Impl.runInsertRafflePushDate(dao, rafflePushData, connection);
            }
            case 5: {
                RaffleEnrolledDao_Impl dao = (RaffleEnrolledDao_Impl)this.first;
                RaffleEnrolled raffleEnrolled = (RaffleEnrolled)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return RaffleEnrolledDao_Impl.runInsertRaffleEnrolled(dao, raffleEnrolled, connection);
            }
            case 4: {
                RaffleDao_Impl dao = (RaffleDao_Impl)this.first;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)this.second;
                // Id 4 breaks the DAO-write layout: the connection is captured in second and the
                // invoke argument is cast to q_2, which executeFetchStoreRelationship receives
                // last.
                return RaffleDao_Impl.executeFetchStoreRelationship(dao, connection, (q_2)object);
            }
            case 3: {
                RaffleDao_Impl dao = (RaffleDao_Impl)this.first;
                Raffle raffle = (Raffle)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return RaffleDao_Impl.executeInsertRaffle(dao, raffle, connection);
            }
            case 2: {
                ProductViewedShortDao_Impl dao = (ProductViewedShortDao_Impl)this.first;
                ProductViewedShort productViewedShort = (ProductViewedShort)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return ProductViewedShortDao_Impl.runInsertProductViewed(dao, productViewedShort, connection);
            }
            case 1: {
                OnlineProductDao_Impl dao = (OnlineProductDao_Impl)this.first;
                OnlineProduct onlineProduct = (OnlineProduct)this.second;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
                return OnlineProductDao_Impl.insertOnlineRequestOnConnection(dao, onlineProduct, connection);
            }
            case 0: 
        }
        // Reached only from case 0 falling through the switch, this updates the captured
        // OnlineProduct array on the connection; id 1 with the same DAO inserts a single
        // OnlineProduct instead.
        OnlineProductDao_Impl dao = (OnlineProductDao_Impl)this.first;
        OnlineProduct[] onlineProducts = (OnlineProduct[])this.second;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection)object;
        return OnlineProductDao_Impl.updateOnlineProductOnConnection(dao, onlineProducts, connection);
    }
}
