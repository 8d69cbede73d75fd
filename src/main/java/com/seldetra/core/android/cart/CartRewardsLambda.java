/*
 * Lets one Function2 class re-run a rewards composable for either the cart or the newsletter
 * subscription page. All four targets take the same modifier, rewards, user, click handler and
 * flag words, plus the composer and changed value supplied at invoke.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.cart.model.RewardsEarn;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CartRewardsLambda implements Function2 {
    /**
     * Despite its name, this holds the Modifier passed as the first argument to every target.
     */
    public final androidx.compose.ui.Modifier state;
    public final RewardsEarn rewards;
    public final MagentoUser user;
    public final Function0 onClick;
    public final int flagsA;
    public final int flagsB;
    /**
     * Kinds 0 and 1 go to CartUIKt. Kind 2 and every other value go to
     * NewsLetterSubscriptionPageKt.
     */
    public final int kind;

    public CartRewardsLambda(androidx.compose.ui.Modifier state, RewardsEarn rewards, MagentoUser user, Function0 onClick, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = state;
        this.rewards = rewards;
        this.user = user;
        this.onClick = onClick;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Unlike CartButtonLambda's default branch, every branch passes flagsA and flagsB through
     * unmodified.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return CartUIKt.recomposeRewardsEarn(this.state, this.rewards, this.user, this.onClick, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 1:
                return CartUIKt.recomposeRewardsEarnInfo(this.state, this.rewards, this.user, this.onClick, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 2:
                return NewsLetterSubscriptionPageKt.recomposeNewsLetterRewards(this.state, this.rewards, this.user, this.onClick, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            default:
                return NewsLetterSubscriptionPageKt.recomposeNewsLetterRewardsInfo(this.state, this.rewards, this.user, this.onClick, this.flagsA, this.flagsB, (androidx.compose.runtime.Composer) composer, (Integer) changed);
        }
    }
}
