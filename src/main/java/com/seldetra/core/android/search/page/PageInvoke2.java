/*
 * Turns a call with a Composer and an int into one of two preview calls, both given the stored
 * value. The constructor takes value before variant: variant 0 calls
 * SPComponentsKt.invokePreviewLambda, and any other variant calls
 * SPSearchPageKt.invokeSearchPreview.
 */
package com.seldetra.core.android.search.page;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PageInvoke2 implements Function2<Object, Object, Object>
{
    public final int variant;
    public final int value;

    public PageInvoke2(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }
    
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                // The second argument must be a non-null Integer, or the unboxing throws.
                final int intValue = (int)o2;
                return SPSearchPageKt.invokeSearchPreview(this.value, composer, intValue);
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                return SPComponentsKt.invokePreviewLambda(this.value, composer2, intValue2);
            }
        }
    }
}
