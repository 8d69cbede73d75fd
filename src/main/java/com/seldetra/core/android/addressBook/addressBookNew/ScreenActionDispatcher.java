/*
 * Gathers thirty one-argument callbacks from many screens and DAOs behind one Function1 class with
 * no captured state: the final selector decides which static helper invoke calls with the
 * argument. Branches cover text-input and toolbar handlers, cart and checkout UI helpers, a
 * ViewModel result handler and DAO operations that take a SQLiteConnection. Each instance acts as
 * one fixed lambda, and an argument of the wrong type for its branch throws ClassCastException.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

import android.content.Context;
import android.view.MenuItem;

import androidx.compose.foundation.text.KeyboardActionScope;

import com.seldetra.core.android.auth.signIn.SignInPageKt;
import com.seldetra.core.android.auth.signUp.SignUpPageKt;
import com.seldetra.core.android.base_ui.activity.BaseMainActivity;
import com.seldetra.core.android.base_ui.customView.toolbar.ToolbarComposeKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaDialog;
import com.seldetra.core.android.cart.CartUIKt;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.common.UtilsKt;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.persistence.CountryDao_Impl;
import com.seldetra.core.android.common.persistence.GreenRewardsDao_Impl;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao_Impl;
import com.seldetra.core.android.common.persistence.NotificationDao_Impl;
import com.seldetra.core.android.common.persistence.NotifyProductDao_Impl;
import com.seldetra.core.android.common.persistence.OnlineProductDao_Impl;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao_Impl;

import cb.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ScreenActionDispatcher
    implements
    Function1 {
  public final int selector;

  public ScreenActionDispatcher(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (this.selector) {
      case 0: {
        // Selectors 0 to 2 all take a String but reach different pages' helpers, so swapping two
        // of these numbers still compiles yet calls the wrong screen.
        return AddressBookNewPageKt.ignoreTextChange((String)p0);
      }
      case 1: {
        return SignInPageKt.onTextInput((String)p0);
      }
      case 2: {
        return SignUpPageKt.onTextInput((String)p0);
      }
      case 3: {
        // A cast to Boolean keeps the boxed value, so a null argument reaches the handler instead
        // of failing here.
        return BaseMainActivity.forwardDeviceTokenFlag((Boolean)p0);
      }
      case 4: {
        return ToolbarComposeKt.ignoreMenuItem((MenuItem)p0);
      }
      case 5: {
        return ProductCategoryFilterNextopiaDialog.ignoreSearchTerm((String)p0);
      }
      case 6: {
        return ProductCategoryFilterNextopiaDialog.ignoreSuccessfulAdd((String)p0);
      }
      case 7: {
        // Selectors 7 and 8 treat the argument as a Context and return their CartUIKt helper's
        // result unchanged.
        return CartUIKt.createOrderTotalView((Context)p0);
      }
      case 8: {
        return CartUIKt.createGooglePayView((Context)p0);
      }
      case 9: {
        // Selectors 9 to 11 keep the boxed Integer or Float, so null reaches the helper rather
        // than failing at the cast.
        return CartUIKt.identityInt((Integer)p0);
      }
      case 10: {
        return CartUIKt.identityIntAlt((Integer)p0);
      }
      case 11: {
        return CartUIKt.scaleByThirtyFivePercent((Float)p0);
      }
      case 12: {
        return CheckoutUIKt.invokeGuestSignInLambda((KeyboardActionScope)p0);
      }
      case 13: {
        return UtilsKt.toUpperLabel((String)p0);
      }
      case 14: {
        // The only branch with no cast: any object, null included, goes straight through.
        return CoroutinesViewModel.ignoreResult(p0);
      }
      case 15: {
        // Selectors 15 to 28 and the default hand a SQLiteConnection to a DAO helper, grouped by
        // DAO class; the number alone picks which query or delete runs, so a new entry needs an
        // unused number.
        return CountryDao_Impl.queryCountriesOnConnection((SQLiteConnection)p0);
      }
      case 16: {
        return CountryDao_Impl.queryCountryOnConnection((SQLiteConnection)p0);
      }
      case 17: {
        return CountryDao_Impl.insertCountriesOnConnection((SQLiteConnection)p0);
      }
      case 18: {
        return CountryDao_Impl.deleteAllCountriesOnConnection((SQLiteConnection)p0);
      }
      case 19: {
        return GreenRewardsDao_Impl.runDeleteAllGreenRewardsSteps((SQLiteConnection)p0);
      }
      case 20: {
        return GreenRewardsDao_Impl.runDeleteAllGreenRewardsChallenges((SQLiteConnection)p0);
      }
      case 21: {
        return GreenRewardsDao_Impl.runDeleteAllGreenRewards((SQLiteConnection)p0);
      }
      case 22: {
        return MagentoCategoryDao_Impl.queryAllMagentoCategories((SQLiteConnection)p0);
      }
      case 23: {
        return MagentoCategoryDao_Impl.deleteAllCategoriesInConnection((SQLiteConnection)p0);
      }
      case 24: {
        return NotificationDao_Impl.queryAllNotificationMessages((SQLiteConnection)p0);
      }
      case 25: {
        return NotificationDao_Impl.deleteAllMessagesInConnection((SQLiteConnection)p0);
      }
      case 26: {
        return NotifyProductDao_Impl.queryNotifyProducts((SQLiteConnection)p0);
      }
      case 27: {
        return OnlineProductDao_Impl.queryOnlineRequests((SQLiteConnection)p0);
      }
      case 28: {
        return OnlineProductDao_Impl.deleteAllOnlineRequestsOnConnection((SQLiteConnection)p0);
      }
    }
    // Selector 29 and any value outside 0 to 28 land here, so an unexpected selector runs this
    // query instead of failing.
    return ProductViewedShortDao_Impl.runGetProductViewedShort((SQLiteConnection)p0);
  }
}
