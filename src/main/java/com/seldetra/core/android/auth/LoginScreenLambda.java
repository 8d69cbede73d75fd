/*
 * Defers one of five page or field calls until the object is invoked with a Composer and an int.
 * Five untyped slots, first to fifth, are read as different types for each variant. A caller must
 * fill them in exactly the order the chosen case casts them, and a wrong type surfaces as a
 * ClassCastException only when invoke runs. Every branch forwards modifier, the five values,
 * changed, changed1 and both call arguments, and returns the callee's result.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.auth.restorePassword.RestorePasswordPageKt;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductFilterPageKt;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import text.InputActions;
import text.InputOptions;

import androidx.compose.ui.Modifier;

public final class LoginScreenLambda implements Function2 {
    public final int variant;

    public final Modifier modifier;

    /**
     * Slot meanings by variant: InputOptions for 0, and the page's view model for 1 to 3 and for
     * the default.
     */
    public final Object first;

    /**
     * InputActions for 0, otherwise the first Function0 callback.
     */
    public final Object second;

    /**
     * A String for 0, a Function0 for 1 to 3, and UIConfig for the default variant.
     */
    public final Object third;

    /**
     * A String for 0, UIConfig for 1 and 3, a Function0 for 2, and LoginConfig for the default.
     */
    public final Object fourth;

    /**
     * A Function1 for 0, LoginConfig for 1 and 3, and a Function0 for 2 and for the default.
     */
    public final Object fifth;

    public final int changed;

    public final int changed1;

    public LoginScreenLambda( Modifier modifier, Object first, Object second, Object third, Object fourth, Object fifth, int changed, int changed1, int variant ) {
        this.variant = variant;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke( Object p0, Object p1 ) {
        // Any variant other than 0 to 3, e.g. 4 or -1, takes the default branch.
        switch ( variant ) {
            case 0: {
                InputOptions options = (InputOptions) first;
                InputActions actions = (InputActions) second;
                String str = (String) third;
                String str2 = (String) fourth;
                Function1 function1 = (Function1) fifth;
                Composer composer = (Composer) p0;
                // Each branch unboxes p1 this way, so a null second argument throws
                // NullPointerException in every variant.
                int intValue = (Integer) p1;
                return AuthComponentsKt.recomposePasswordEditText( modifier, options, actions, str, str2, function1, changed, changed1, composer, intValue );
            }
            // Variants 1 and 3 share one slot layout: view model, two callbacks, UIConfig,
            // LoginConfig.
            case 1: {
                RestorePasswordViewModel model = (RestorePasswordViewModel) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                UIConfig uiConfig = (UIConfig) fourth;
                LoginConfig loginConfig = (LoginConfig) fifth;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return RestorePasswordPageKt.updateRestorePasswordPage( modifier, model, function0, function02, uiConfig, loginConfig, changed, changed1, composer, intValue );
            }
            case 2: {
                SearchCriteriaProductsFilterViewModel model = (SearchCriteriaProductsFilterViewModel) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                Function0 function03 = (Function0) fourth;
                Function0 function04 = (Function0) fifth;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return SearchCriteriaProductFilterPageKt.invokeSellerProductFilterPage( modifier, model, function0, function02, function03, function04, changed, changed1, composer, intValue );
            }
            case 3: {
                LoyaltyLoginViewModel model = (LoyaltyLoginViewModel) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                UIConfig uiConfig = (UIConfig) fourth;
                LoginConfig loginConfig = (LoginConfig) fifth;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return LoyaltyLoginPageKt.updateLoyaltyLoginPage( modifier, model, function0, function02, uiConfig, loginConfig, changed, changed1, composer, intValue );
            }
            // Unlike 1 and 3, the configs sit in third and fourth and the second callback moves to
            // fifth; rerenderLoyaltyRegisterPage takes them in that same order.
            default: {
                LoyaltyRegisterViewModel model = (LoyaltyRegisterViewModel) first;
                Function0 function0 = (Function0) second;
                UIConfig uiConfig = (UIConfig) third;
                LoginConfig loginConfig = (LoginConfig) fourth;
                Function0 function02 = (Function0) fifth;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return LoyaltyRegisterPageKt.rerenderLoyaltyRegisterPage( modifier, model, function0, uiConfig, loginConfig, function02, changed, changed1, composer, intValue );
            }
        }
    }
}
