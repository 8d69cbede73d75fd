/*
 * Carries everything the sign-up page's list content needs. When invoked with a LazyListScope, it
 * passes all sixteen captured values plus that scope to SignUpPageKt.signUpPageContent and returns
 * the result. The fields are final and set once, so every invoke passes the same objects, while
 * the contents of the two State holders may still change between calls.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.network.model.main.RCTooltip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

// Captures the sign-up page state and builds the page content for the given scope.
public final class SignUpPageContent implements Function1 {
    public final RCTooltip $firstTooltip;
    /**
     * Passed through as a float; this class does no padding arithmetic.
     */
    public final float $keyboardPadding;
    public final SignUpViewModel $viewModel;
    public final RCTooltip $secondTooltip;
    /**
     * Declared as State while the constructor takes MutableState; this compiles only while MutableState stays
     * assignable to State.
     */
    public final State $modifier;
    public final Function1 $onSubmit;
    public final RCTooltip $thirdTooltip;
    public final RCTooltip $fourthTooltip;
    public final RCTooltip $fifthTooltip;
    public final RCTooltip $sixthTooltip;
    /**
     * Holds a FocusManager, passed as signUpPageContent's eleventh argument.
     */
    public final FocusManager $navigator;
    public final Function0 $onNavigateBack;
    /**
     * A long passed through unchanged as the thirteenth argument; no unit is applied here.
     */
    public final long $duration;
    public final Function0 $onRetry;
    public final LoginConfig $loginConfig;
    public final State $scrollState;

    /**
     * The parameters follow signUpPageContent's order exactly, and invoke keeps that order, adding
     * the scope last. Reordering either side can swap same-typed arguments, such as the six
     * RCTooltips or the two Function0s, with no compile error.
     */
    public SignUpPageContent(RCTooltip firstTooltip,
                             float keyboardPadding,
                             SignUpViewModel viewModel,
                             RCTooltip secondTooltip,
                             MutableState modifier,
                             Function1 onSubmit,
                             RCTooltip thirdTooltip,
                             RCTooltip fourthTooltip,
                             RCTooltip fifthTooltip,
                             RCTooltip sixthTooltip,
                             FocusManager navigator,
                             Function0 onNavigateBack,
                             long duration,
                             Function0 onRetry,
                             LoginConfig loginConfig,
                             MutableState scrollState
    ) {
        this.$firstTooltip = firstTooltip;
        this.$keyboardPadding = keyboardPadding;
        this.$viewModel = viewModel;
        this.$secondTooltip = secondTooltip;
        this.$modifier = modifier;
        this.$onSubmit = onSubmit;
        this.$thirdTooltip = thirdTooltip;
        this.$fourthTooltip = fourthTooltip;
        this.$fifthTooltip = fifthTooltip;
        this.$sixthTooltip = sixthTooltip;
        this.$navigator = navigator;
        this.$onNavigateBack = onNavigateBack;
        this.$duration = duration;
        this.$onRetry = onRetry;
        this.$loginConfig = loginConfig;
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object input) {
        // Copies the field into a local before the cast; either order gives the same call.
        State scrollState = this.$scrollState;
        // Input must be a LazyListScope, or a ClassCastException is thrown.
        LazyListScope scope = (LazyListScope) input;
        // Returns whatever signUpPageContent returns; the scope is always the last argument.
        return SignUpPageKt.signUpPageContent(this.$firstTooltip, this.$keyboardPadding, this.$viewModel, this.$secondTooltip, this.$modifier, this.$onSubmit, this.$thirdTooltip, this.$fourthTooltip, this.$fifthTooltip, this.$sixthTooltip, this.$navigator, this.$onNavigateBack, this.$duration, this.$onRetry, this.$loginConfig, scrollState, scope);
    }
}
