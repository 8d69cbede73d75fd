package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class CommonModule_ProvideLoyaltyEventBusFactory implements c_2 {
    /**
     * Bound to one CommonModule instance. Every get() delegates to that module rather than to a
     * shared object.
     */
    private final CommonModule module;

    private CommonModule_ProvideLoyaltyEventBusFactory(CommonModule module) {
        this.module = module;
    }

    public static CommonModule_ProvideLoyaltyEventBusFactory create(CommonModule module) {
        return new CommonModule_ProvideLoyaltyEventBusFactory(module);
    }

    /**
     * Static, so any CommonModule can be passed directly without creating a factory.
     */
    public static LoyaltyEventBus provideLoyaltyEventBus(CommonModule commonModule) {
        LoyaltyEventBus provideLoyaltyEventBus = commonModule.provideLoyaltyEventBus();
        b9_2.b(provideLoyaltyEventBus);
        return provideLoyaltyEventBus;
    }

    @Override
    public LoyaltyEventBus get() {
        return provideLoyaltyEventBus(module);
    }
}
