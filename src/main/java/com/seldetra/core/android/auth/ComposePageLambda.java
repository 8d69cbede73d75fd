/*
 * Holds the inputs for one of eight page-level composable calls and runs the chosen one when
 * invoked with a Composer and an int. Three untyped slots, subject, action and extra, carry
 * different types for each variant. Each typed constructor fixes both the variant and which slot
 * gets which value, so the casts in invoke line up. The generic constructors leave that pairing to
 * the caller, and a mismatch is not caught at construction; it shows up only as a
 * ClassCastException when invoke runs. Variants 0 to 6 return the callee's result, while the
 * layout path returns Unit.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterPageKt;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogPageKt;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptPageKt;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationPageKt;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;

import flow.ChannelFlowSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.LayoutBlocks;
import layout.LayoutOption;
import layout.LayoutOptions;
import layout.LayoutSpec;
import layout.LayoutState;

import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;

import tasks.OnlineProductTask;

import androidx.compose.ui.Modifier;

public final class ComposePageLambda implements Function2 {
    /**
     * Typed per variant: UIConfig for 0 and 5, a String for 1 and 6, a view model for 2 to 4, and
     * a LayoutState for the layout path.
     */
    public final Object subject;

    /**
     * A Function0 callback for variants 0 to 5, a String for 6 and a LayoutSpec for the layout
     * path.
     */
    public final Object action;

    /**
     * A LoginConfig for 0, a String for 1 and 6, a callback for 2 to 4, the view model for 5 and a
     * ChannelFlowSource for the layout path.
     */
    public final Object extra;

    public final int changed;

    public final int changed1;

    public final Modifier modifier;

    public final int variant;

    /**
     * Fixes variant 1: subject and extra hold the two strings and action holds the callback,
     * matching the casts in case 1.
     */
    public ComposePageLambda( Modifier modifier, String subject, String extra, Function0 action, int changed, int changed1 ) {
        this.variant = 1;
        this.modifier = modifier;
        this.subject = subject;
        this.extra = extra;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes variant 7, which invoke handles in its default branch; here changed goes to
     * LayoutBlocks.render as a plain argument, while changed1 supplies the flags.
     */
    public ComposePageLambda( Modifier modifier, LayoutSpec action, int changed, LayoutState subject, ChannelFlowSource extra, int changed1 ) {
        this.variant = 7;
        LayoutOption option = LayoutOptions.DEFAULT;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.subject = subject;
        this.extra = extra;
        this.changed1 = changed1;
    }

    /**
     * Takes any variant, so the caller must place objects where that variant's casts expect them;
     * e.g. variant 0 needs a Function0 in action, a UIConfig in subject and a LoginConfig in
     * extra.
     */
    public ComposePageLambda( Modifier modifier, Object action, Object subject, Object extra, int changed, int changed1, int variant ) {
        this.variant = variant;
        this.modifier = modifier;
        this.action = action;
        this.subject = subject;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Stores the view model in subject, the no-argument callback in action and the task in extra
     * under a caller-chosen variant, so that variant's casts must accept these types.
     */
    public ComposePageLambda( Modifier modifier, CoroutinesViewModel subject, Function0 action, OnlineProductTask extra, int changed, int changed1, int variant ) {
        this.variant = variant;
        this.modifier = modifier;
        this.subject = subject;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes variant 5, with the view model in extra and the UIConfig in subject, the slots case 5
     * reads them from.
     */
    public ComposePageLambda( Modifier modifier, LoyaltyAlreadyLinkedViewModel extra, Function0 action, UIConfig subject, int changed, int changed1 ) {
        this.variant = 5;
        this.modifier = modifier;
        this.extra = extra;
        this.action = action;
        this.subject = subject;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke( Object o, Object o1 ) {
        // Only 0 to 6 are matched exactly; any other value, not just 7, reaches the layout branch.
        switch ( variant ) {
            case 0: {
                Function0 function = (Function0) action;
                UIConfig config = (UIConfig) subject;
                LoginConfig loginConfig = (LoginConfig) extra;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return AuthComponentsKt.recomposeAuthLogoUI( modifier, function, config, loginConfig, changed, changed1, composer, intValue );
            }
            case 1: {
                String str = (String) subject;
                String str2 = (String) extra;
                Function0 function = (Function0) action;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return ProductCategoryFilterPageKt.storeItemForFilterEntry( modifier, str, str2, function, changed, changed1, composer, intValue );
            }
            case 2: {
                CommonFilterDialogViewModel model = (CommonFilterDialogViewModel) subject;
                Function0 function = (Function0) action;
                Function0 function1 = (Function0) extra;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return CommonFilterDialogPageKt.renderCommonFilterDialogPage( modifier, model, function, function1, changed, changed1, composer, intValue );
            }
            case 3: {
                OrderReceiptViewModel model = (OrderReceiptViewModel) subject;
                Function0 function = (Function0) action;
                Function1 function1 = (Function1) extra;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return OrderReceiptPageKt.renderOrderReceiptPage( modifier, model, function, function1, changed, changed1, composer, intValue );
            }
            case 4: {
                RewardsInformationViewModel model = (RewardsInformationViewModel) subject;
                Function0 function = (Function0) action;
                Function1 function1 = (Function1) extra;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return RewardsInformationPageKt.invokeRewardsInformationPage( modifier, model, function, function1, changed, changed1, composer, intValue );
            }
            case 5: {
                LoyaltyAlreadyLinkedViewModel model = (LoyaltyAlreadyLinkedViewModel) extra;
                Function0 function = (Function0) action;
                UIConfig config = (UIConfig) subject;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return LoyaltyAlreadyLinkedPageKt.renderLoyaltyAlreadyLinkedPage( modifier, model, function, config, changed, changed1, composer, intValue );
            }
            case 6: {
                String str = (String) action;
                String str2 = (String) subject;
                String str3 = (String) extra;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return StoreLocatorDetailPageKt.renderRaffleItem( modifier, str, str2, str3, changed, changed1, composer, intValue );
            }
            // The second argument is ignored here and the result is Unit; the flags come from
            // changed1 with its lowest bit set, e.g. changed1 0 yields 1 before updateFlags.
            default: {
                LayoutSpec spec = (LayoutSpec) action;
                LayoutOption option = LayoutOptions.DEFAULT;
                LayoutState state = (LayoutState) subject;
                ChannelFlowSource source = (ChannelFlowSource) extra;
                Composer composer = (Composer) o;
                int updatedFlags = ComposeHelpers.updateFlags( changed1 | 1 );
                LayoutBlocks.render( modifier, spec, changed, state, source, composer, updatedFlags );
                return Unit.INSTANCE;
            }
        }
    }
}
