/*
 * Dagger Provider for a CartEventBus, taken from the CommonModule instance stored at creation
 * rather than from a static INSTANCE as the object-based modules are.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class CommonModule_ProvideCartBusFactory implements Provider {
    private final CommonModule module;

    private CommonModule_ProvideCartBusFactory(CommonModule module) {
        this.module = module;
    }

    public static CommonModule_ProvideCartBusFactory create(CommonModule module) {
        return new CommonModule_ProvideCartBusFactory(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if commonModule.provideCartBus()
     * returns null.
     */
    public static CartEventBus provideCartBus(CommonModule commonModule) {
        CartEventBus provideCartBus = commonModule.provideCartBus();
        Preconditions.checkNotNullFromProvides(provideCartBus);
        return provideCartBus;
    }

    @Override
    public CartEventBus get() {
        return provideCartBus(module);
    }
}
