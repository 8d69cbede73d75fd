/*
 * Packs the arguments of one of two form text-field calls so they can run later as a two-argument
 * function of a Composer and an int. The captured values sit in final fields, and invoke picks the
 * target by variant. Variant 0 forwards everything, plus both call arguments, to
 * AuthComponentsKt.recomposeAuthEditText and returns its result. Any other variant calls
 * FormFieldComponents.TermTextField and returns Unit.
 */
package com.seldetra.core.android.auth;

import app.checkout.FormFieldComponents;

import format.TextFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;

import text.InputActions;
import text.InputOptions;

import androidx.compose.ui.Modifier;

public final class AuthFormLambda implements Function2 {
    /**
     * Selects the call in invoke; only 0 is tested, so every other value, such as 1 or -1, takes
     * the TermTextField path.
     */
    public final int variant;

    public final Modifier modifier;

    public final InputOptions options;

    public final InputActions actions;

    public final String title;

    public final String subTitle;

    public final Function1 onAction;

    public final TextFormat format;

    public final boolean isEnabled;

    public final int changed;

    public final int changed1;

    public AuthFormLambda( Modifier modifier, InputOptions options, InputActions actions, String title, String subTitle, Function1 onAction, TextFormat format, boolean isEnabled, int changed, int changed1, int variant ) {
        this.variant = variant;
        this.modifier = modifier;
        this.options = options;
        this.actions = actions;
        this.title = title;
        this.subTitle = subTitle;
        this.onAction = onAction;
        this.format = format;
        this.isEnabled = isEnabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        switch ( variant ) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // obj2 must be a non-null Integer here; a null fails with NullPointerException on
                // unboxing.
                return AuthComponentsKt.recomposeAuthEditText( modifier, options, actions, title, subTitle, onAction, format, isEnabled, changed, changed1, composer, intValue );
            }
            default: {
                Composer composer = (Composer) obj;
                // The second argument is not read on this path; the flags come from changed with
                // its lowest bit forced on, e.g. changed 6 gives 7 before updateFlags.
                int updatedFlags = ComposeHelpers.updateFlags( changed | 1 );
                FormFieldComponents.TermTextField( modifier, options, actions, title, subTitle, onAction, format, isEnabled, composer, updatedFlags, changed1 );
                return Unit.INSTANCE;
            }
        }
    }
}
