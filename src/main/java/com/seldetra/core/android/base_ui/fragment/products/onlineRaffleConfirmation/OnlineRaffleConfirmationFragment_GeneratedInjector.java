/*
 * Injection entry point that Hilt_OnlineRaffleConfirmationFragment.inject casts its component to
 * and calls.
 */
package com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation;

public interface OnlineRaffleConfirmationFragment_GeneratedInjector {
    void injectOnlineRaffleConfirmationFragment(OnlineRaffleConfirmationFragment onlineRaffleConfirmationFragment);
}
