package com.seldetra.core.android.search.page;

import com.seldetra.core.android.search.search.SPSearchViewModel;

import kotlin.jvm.functions.Function1;

import o3.b0_2;

import androidx.compose.runtime.MutableState;

/**
 * The types of target and the argument depend on value. 0 needs a MutableState target and a b0_2 argument.
 * Other values need an SPSearchViewModel target and a String argument.
 */
public final class PageSearchAction implements Function1<Object, Object>
{
    public final int value;
    public final Object target;

    public PageSearchAction(final int value, final Object target) {
        this.value = value;
        this.target = target;
    }
    
    public final Object invoke(final Object o) {
        switch (this.value) {
            default: {
                return SPSearchPageKt.setSearchInput((SPSearchViewModel)this.target, (String)o);
            }
            case 0: {
                return SPSearchPageKt.updateInitState((MutableState)this.target, (b0_2)o);
            }
        }
    }
}
