/*
 * Routes the registration page's one-argument callbacks through a single Function1. kind chooses
 * the handler, and target is fixed at construction.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import androidx.compose.foundation.text.KeyboardActionScope;

import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

public final class LoyaltyRegisterFunction1 implements Function1 {

    public final int kind;
    public final Object target;

    public LoyaltyRegisterFunction1(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 2 need a LoyaltyRegisterFragment target. Any other kind treats target as FocusManager
        // and value as KeyboardActionScope.
        switch (this.kind) {
            case 0:
                // Here value must be a String; kind 1 needs a Boolean and kind 2 a
                // MagentoTokenDTO, or the cast throws ClassCastException.
                return LoyaltyRegisterFragment.onErrorMessage((LoyaltyRegisterFragment) this.target, (String) value);
            case 1:
                return LoyaltyRegisterFragment.onSigningUpChanged((LoyaltyRegisterFragment) this.target, (Boolean) value);
            case 2:
                return LoyaltyRegisterFragment.onRegisterSuccess((LoyaltyRegisterFragment) this.target, (MagentoTokenDTO) value);
            default:
                // For example, kind 3 passes the FocusManager and the keyboard action scope to
                // onKeyboardDone.
                return LoyaltyRegisterPageKt.onKeyboardDone((FocusManager) this.target, (KeyboardActionScope) value);
        }
    }
}
