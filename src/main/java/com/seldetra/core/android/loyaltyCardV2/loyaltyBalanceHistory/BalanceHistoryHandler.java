/*
 * Adapts three balance-history callbacks into one single-argument function bound to a fragment.
 * The variant, fixed at construction, picks both the argument's type and the fragment routine it
 * is passed to. Variant 0 handles a history-item click, variant 1 an error message, and any other
 * value a reload for a view type.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback for the balance history screen; the variant selects which handler receives the argument.
 */
public final class BalanceHistoryHandler implements Function1 {
    private final int variant;
    public final LoyaltyBalanceHistoryFragment fragment;

    public BalanceHistoryHandler(LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment, int variant) {
        this.variant = variant;
        this.fragment = loyaltyBalanceHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment = this.fragment;
        // The cast depends on the variant, so an argument of the wrong type for this instance
        // throws ClassCastException instead of being ignored.
        switch (this.variant) {
            case 0:
                RewardsHistoryItem rewardsHistoryItem = (RewardsHistoryItem) obj;
                return LoyaltyBalanceHistoryFragment$onCreateView$1$1$1.onHistoryItemClick(loyaltyBalanceHistoryFragment, rewardsHistoryItem);
            case 1:
                String str = (String) obj;
                return LoyaltyBalanceHistoryFragment.showError$lambda$12(loyaltyBalanceHistoryFragment, str);
            default:
                LoyaltyViewType loyaltyViewType = (LoyaltyViewType) obj;
                return LoyaltyBalanceHistoryFragment.loadHistoryForViewType$lambda$4(loyaltyBalanceHistoryFragment, loyaltyViewType);
        }
    }
}
