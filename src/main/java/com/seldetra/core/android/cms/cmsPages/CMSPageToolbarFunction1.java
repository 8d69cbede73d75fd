/*
 * Binds a fragment and two Compose states into a Function1 that receives a toolbar and passes all
 * four to configureBackToolbar. The fields hold the state objects themselves, so the call sees
 * their values at invoke time.
 */
package com.seldetra.core.android.cms.cmsPages;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class CMSPageToolbarFunction1 implements Function1 {
    public final CMSPageNewFragment fragment;
    public final State currentScrollValue;
    public final State favouritedStore;

    public CMSPageToolbarFunction1(CMSPageNewFragment fragment, MutableState currentScrollValue, MutableState favouritedStore) {
        this.fragment = fragment;
        this.currentScrollValue = currentScrollValue;
        this.favouritedStore = favouritedStore;
    }

    @Override
    public final Object invoke(Object p1) {
        State favouritedStore = this.favouritedStore;
        // The argument must be an SSToolbar; any other type throws ClassCastException here.
        SSToolbar toolbar = (SSToolbar)p1;
        return CMSPageNewFragment$onCreateView$1$1$1.configureBackToolbar(this.fragment, this.currentScrollValue, favouritedStore, toolbar);
    }
}
