/*
 * Adapts a Compose (Composer, Integer) callback to one of two helpers that take the same
 * arguments. The modifier, reward-points block, user, size and two flag ints are captured at
 * construction, and invoke forwards them together with the incoming composer and int.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.common.network.model.main.RCRewardPointsBlock;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainPageKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class RewardsBlockLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final RCRewardPointsBlock block;
    public final MagentoUser user;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Argument order differs from field order: i is changedFlags, i2 is defaultFlags, and the last
     * int i3 is the kind.
     */
    public RewardsBlockLambda(Modifier modifier, RCRewardPointsBlock block, MagentoUser user, float size, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.block = block;
        this.user = user;
        this.size = size;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind selects which of the merged lambdas runs.
        switch (this.kind) {
            case 0:
                return RewardsInformationPageKt.recomposeRewardsWidgetBlockShortUI(this.modifier, this.block, this.user, this.size, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any kind other than 0 calls the SunbitMainPageKt helper; obj2 must be a non-null
                // Integer, or unboxing throws.
                return SunbitMainPageKt.rewardsBalanceUIAdapter(this.modifier, this.block, this.user, this.size, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
