/*
 * Adapts a Compose (Composer, Integer) callback to one of three helpers, chosen by kind. The first
 * and second arguments are stored untyped and cast only at invoke time to the types the chosen
 * helper needs. The modifier, size and both flag ints pass through unchanged.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.product.model.Category;
import com.seldetra.core.android.search.autocomplete.SPAutocompletePageKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class RewardsPageLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object firstArgument;
    public final Object secondArgument;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * In constructor order, i is changedFlags, i2 is defaultFlags and the trailing i3 is the kind.
     */
    public RewardsPageLambda(Modifier modifier, Object obj, Object obj2, float size, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.firstArgument = obj;
        this.secondArgument = obj2;
        this.size = size;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind selects which of the merged lambdas runs.
        switch (this.kind) {
            // Kind 0 needs two strings, kind 1 needs a Category and a Function1, and any other
            // kind needs a string and a Function1; a mismatch throws ClassCastException when
            // invoked, not when built.
            case 0:
                return RewardsInformationPageKt.recomposeRewardsWidgetBlockFullWidthUI(this.modifier, (String) this.firstArgument, (String) this.secondArgument, this.size, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SPAutocompletePageKt.recomposeCategoryItem(this.modifier, (Category) this.firstArgument, (Function1) this.secondArgument, this.size, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SPAutocompletePageKt.recomposeSuggestionItem(this.modifier, (String) this.firstArgument, (Function1) this.secondArgument, this.size, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
