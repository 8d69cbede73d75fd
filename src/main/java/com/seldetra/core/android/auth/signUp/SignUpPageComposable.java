/*
 * Holds the arguments of one of four Compose page functions so that the page can be called again
 * with the same values plus a new Composer and flags. Each of the four constructors stores one
 * page's ten arguments in shared, broadly typed fields and fixes variant. invoke switches on
 * variant, casts the fields back and passes them, in that page's own parameter order, to the
 * matching recompose function, returning its result. All fields are final, so an instance only
 * ever replays the values it was built with.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailPageKt;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel;
import com.seldetra.core.android.search.page.SPSearchPageKt;
import com.seldetra.core.android.search.search.SPSearchViewModel;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailPageKt;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rq.d_2;

import androidx.compose.runtime.Composer;

// Restart callback shared by several pages; variant selects the page to recompose.
public final class SignUpPageComposable implements Function2 {
   /**
    * Only the constructors set this, to 0 through 3, so the default branch in invoke is reached
    * only by 3.
    */
   public final int variant;
   public final Modifier modifier;
   /**
    * Typed as CoroutinesViewModel so that all four pages' view models fit; invoke casts it back
    * for each variant.
    */
   public final CoroutinesViewModel viewModel;
   public final Function0 callback;
   public final UIConfig uiConfig;
   public final d_2 handler;
   /**
    * Holds a Function0, a Function1 or a ClickableHtmlTextViewListener, depending on variant.
    */
   public final Object listener;
   public final Function1 valueCallback;
   /**
    * Holds a LoginConfig, a Function1 or a CMSPageInterface, depending on variant.
    */
   public final Object extra;
   /**
    * changed and defaultFlags are stored as given and passed unchanged to the page, just before
    * the composer.
    */
   public final int changed;
   public final int defaultFlags;

   /**
    * Sign-up page, variant 0: handler and listener are Function0s, and extra is the LoginConfig.
    */
   public SignUpPageComposable(Modifier modifier, SignUpViewModel viewModel, Function0 callback, UIConfig uiConfig,
         Function0 handler, Function0 listener, Function1 valueCallback, LoginConfig extra, int changed,
         int defaultFlags) {
      this.variant = 0;
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.callback = callback;
      this.uiConfig = uiConfig;
      this.handler = handler;
      this.listener = listener;
      this.valueCallback = valueCallback;
      this.extra = extra;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Expects a Composer and an Integer, and any other types fail with ClassCastException. Each
    * field cast matches what that variant's constructor stored, so the casts hold for every
    * instance built through these constructors.
    */
   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.variant) {
         case 0:
            // The argument order follows the sign-up page's parameters, not the order of the
            // fields.
            return SignUpPageKt.recomposeSignUpPage(
               this.modifier, (SignUpViewModel)this.viewModel, this.callback, this.uiConfig, (Function0)this.handler, (Function0)this.listener, this.valueCallback, (LoginConfig)this.extra, this.changed, this.defaultFlags, (Composer)composer, (Integer)changedFlags
            );
         case 1:
            return OrderStoreDetailPageKt.recomposeOrderStoreDetailPage(
               this.modifier,
               (OrderStoreDetailViewModel)this.viewModel,
               this.valueCallback,
               this.callback,
               (Function1)this.handler,
               (Function1)this.listener,
               (Function1)this.extra,
               this.uiConfig,
               this.changed,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changedFlags
            );
         case 2:
            return SPSearchPageKt.recomposeSearchPage(
               this.modifier,
               (SPSearchViewModel)this.viewModel,
               this.callback,
               this.valueCallback,
               (Function1)this.listener,
               (Function1)this.extra,
               (Function0)this.handler,
               this.uiConfig,
               this.changed,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changedFlags
            );
         default:
            return ShopCatalogDetailPageKt.recomposeShopCatalogDetailPage(
               this.modifier,
               (ShopCatalogDetailViewModel)this.viewModel,
               this.valueCallback,
               this.callback,
               this.uiConfig,
               (Function1)this.handler,
               (ClickableHtmlTextViewListener)this.listener,
               (CMSPageInterface)this.extra,
               this.changed,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changedFlags
            );
      }
   }

   /**
    * Order store detail, variant 1: handler, listener and extra are all Function1s, and the page
    * takes uiConfig after them.
    */
   public SignUpPageComposable(Modifier modifier, OrderStoreDetailViewModel viewModel, Function1 valueCallback,
         Function0 callback, Function1 handler, Function1 listener, Function1 extra, UIConfig uiConfig, int changed,
         int defaultFlags) {
      this.variant = 1;
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.valueCallback = valueCallback;
      this.callback = callback;
      this.handler = handler;
      this.listener = listener;
      this.extra = extra;
      this.uiConfig = uiConfig;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Search page, variant 2: listener and extra are Function1s and handler is a Function0; the
    * page receives listener and extra before handler.
    */
   public SignUpPageComposable(Modifier modifier, SPSearchViewModel viewModel, Function0 callback, Function1 valueCallback,
         Function1 listener, Function1 extra, Function0 handler, UIConfig uiConfig, int changed, int defaultFlags) {
      this.variant = 2;
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.callback = callback;
      this.valueCallback = valueCallback;
      this.listener = listener;
      this.extra = extra;
      this.handler = handler;
      this.uiConfig = uiConfig;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Shop catalog detail, variant 3: handler is a Function1, listener a
    * ClickableHtmlTextViewListener and extra a CMSPageInterface.
    */
   public SignUpPageComposable(Modifier modifier, ShopCatalogDetailViewModel viewModel, Function1 valueCallback,
         Function0 callback, UIConfig uiConfig, Function1 handler, ClickableHtmlTextViewListener listener,
         CMSPageInterface extra, int changed, int defaultFlags) {
      this.variant = 3;
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.valueCallback = valueCallback;
      this.callback = callback;
      this.uiConfig = uiConfig;
      this.handler = handler;
      this.listener = listener;
      this.extra = extra;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }
}
