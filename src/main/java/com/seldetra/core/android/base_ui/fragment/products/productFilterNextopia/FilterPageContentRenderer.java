/*
 * Packs the arguments of six Compose page functions into one two-argument callback that is invoked
 * later with a Composer. Kind 0 re-renders the Nextopia category filter page, 1 the checkout guest
 * sign-in, 2 the loyalty balance history, 3 account information, 4 the newsletter subscription and
 * any other kind the loyalty account change page. The general constructor takes kind explicitly,
 * and four fixed constructors set kinds 1, 3, 4 and 5 and place each argument in the slot their
 * branch reads.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryPageKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel;
import com.seldetra.core.android.profile.accountInformation.AccountInformationPageKt;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionPageKt;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import actions.ActionListener;

public final class FilterPageContentRenderer implements Function2 {
    // Selects which page composable is rendered
    public final int kind;
    /**
     * scope is the Modifier handed first to every page function; viewModel, onAction and listener
     * are reused for different types depending on kind.
     */
    public final Modifier scope;
    public final Object viewModel;
    public final Function0 onBack;
    public final Object onAction;
    public final Object listener;
    /**
     * flags and extraFlags are stored as given and passed after the page arguments, ahead of the
     * Composer, in every branch.
     */
    public final int flags;
    public final int extraFlags;

    /**
     * General constructor for kinds 0 and 2, which have no fixed constructor. Kind 0 expects
     * onAction and listener to be Function0s, and kind 2 expects onAction to be a UIConfig and
     * listener a Function1. A mismatch surfaces only as a ClassCastException when invoke runs.
     */
    public FilterPageContentRenderer(Modifier scope, CoroutinesViewModel viewModel, Function0 onBack, Object onAction, ActionListener listener, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onAction = onAction;
        this.listener = listener;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixed to kind 1: viewModel carries the Function1, onAction the String and listener the
     * Boolean, which is the layout the guest sign-in branch unpacks.
     */
    public FilterPageContentRenderer(Modifier scope, Function1 function1, String str, Function0 onBack, Boolean bool, int flags, int extraFlags) {
        this.kind = 1;
        this.scope = scope;
        this.viewModel = function1;
        this.onAction = str;
        this.onBack = onBack;
        this.listener = bool;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                ProductCategoryFilterNextopiaViewModel productCategoryFilterNextopiaViewModel = (ProductCategoryFilterNextopiaViewModel) this.viewModel;
                Function0 onAction = (Function0) this.onAction;
                Function0 listener = (Function0) this.listener;
                return ProductCategoryFilterNextopiaPageKt.restartProductCategoryFilterNextopiaPage(this.scope, productCategoryFilterNextopiaViewModel, this.onBack, onAction, listener, this.flags, this.extraFlags, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                Function1 function1 = (Function1) this.viewModel;
                String str = (String) this.onAction;
                Boolean bool = (Boolean) this.listener;
                return CheckoutUIKt.invokeCheckoutUIGuestSignIn(this.scope, function1, str, this.onBack, bool, this.flags, this.extraFlags, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                LoyaltyBalanceHistoryViewModel loyaltyBalanceHistoryViewModel = (LoyaltyBalanceHistoryViewModel) this.viewModel;
                UIConfig uIConfig = (UIConfig) this.onAction;
                Function1 function12 = (Function1) this.listener;
                return LoyaltyBalanceHistoryPageKt.showLoyaltyBalanceHistoryPage(this.scope, loyaltyBalanceHistoryViewModel, this.onBack, uIConfig, function12, this.flags, this.extraFlags, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                // Kind 3 reads listener as the Function1 and onAction as the Function0, and passes
                // the Function1 before onBack, matching the kind 3 constructor below.
                AccountInformationViewModel accountInformationViewModel = (AccountInformationViewModel) this.viewModel;
                Function1 function13 = (Function1) this.listener;
                Function0 onAction2 = (Function0) this.onAction;
                return AccountInformationPageKt.restartAccountInformationPage(this.scope, accountInformationViewModel, function13, this.onBack, onAction2, this.flags, this.extraFlags, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                // Kind 4 places onBack last among the page arguments, after the Function1 and the
                // HTML text listener.
                NewsLetterSubscriptionViewModel newsLetterSubscriptionViewModel = (NewsLetterSubscriptionViewModel) this.viewModel;
                Function1 function14 = (Function1) this.onAction;
                ClickableHtmlTextViewListener clickableHtmlTextViewListener = (ClickableHtmlTextViewListener) this.listener;
                return NewsLetterSubscriptionPageKt.newsLetterSubscriptionPageContent(this.scope, newsLetterSubscriptionViewModel, function14, clickableHtmlTextViewListener, this.onBack, this.flags, this.extraFlags, (Composer) p0, ((Integer) p1).intValue());
            default:
                // Default branch: any kind not matched above, including 5 from its fixed
                // constructor, is treated as the loyalty account change page, with listener read
                // as UIConfig and onAction as Function0.
                LoyaltyChangeAccountViewModel loyaltyChangeAccountViewModel = (LoyaltyChangeAccountViewModel) this.viewModel;
                UIConfig uIConfig2 = (UIConfig) this.listener;
                Function0 onAction3 = (Function0) this.onAction;
                return LoyaltyChangeAccountPageKt.invokePage(this.scope, loyaltyChangeAccountViewModel, this.onBack, uIConfig2, onAction3, this.flags, this.extraFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }

    /**
     * Fixed to kind 3: the Function1 goes to listener and the second Function0 to onAction;
     * swapping them would break the casts in the kind 3 branch.
     */
    public FilterPageContentRenderer(Modifier modifier, AccountInformationViewModel accountInformationViewModel, Function1 function1, Function0 function0, Function0 function02, int flags, int extraFlags) {
        this.kind = 3;
        this.scope = modifier;
        this.viewModel = accountInformationViewModel;
        this.listener = function1;
        this.onBack = function0;
        this.onAction = function02;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixed to kind 4: the Function1 goes to onAction and the HTML text listener to listener.
     */
    public FilterPageContentRenderer(Modifier modifier, NewsLetterSubscriptionViewModel newsLetterSubscriptionViewModel, Function1 function1, ClickableHtmlTextViewListener clickableHtmlTextViewListener, Function0 function0, int flags, int extraFlags) {
        this.kind = 4;
        this.scope = modifier;
        this.viewModel = newsLetterSubscriptionViewModel;
        this.onAction = function1;
        this.listener = clickableHtmlTextViewListener;
        this.onBack = function0;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixed to kind 5, which is reached through the default branch; UIConfig is stored in listener
     * and the second Function0 in onAction.
     */
    public FilterPageContentRenderer(Modifier modifier, LoyaltyChangeAccountViewModel loyaltyChangeAccountViewModel, Function0 function0, UIConfig uIConfig, Function0 function02, int flags, int extraFlags) {
        this.kind = 5;
        this.scope = modifier;
        this.viewModel = loyaltyChangeAccountViewModel;
        this.onBack = function0;
        this.listener = uIConfig;
        this.onAction = function02;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
