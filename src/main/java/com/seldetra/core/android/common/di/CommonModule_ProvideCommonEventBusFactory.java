/*
 * Dagger Provider that hands out the CommonEventBus produced by the CommonModule passed to
 * create(); it has no provider inputs, only that module reference.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.eventBus.common.CommonEventBus;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class CommonModule_ProvideCommonEventBusFactory implements Provider {
    private final CommonModule module;

    private CommonModule_ProvideCommonEventBusFactory(CommonModule module) {
        this.module = module;
    }

    public static CommonModule_ProvideCommonEventBusFactory create(CommonModule module) {
        return new CommonModule_ProvideCommonEventBusFactory(module);
    }

    /**
     * Static so a caller holding a CommonModule can skip the factory; a null from the module
     * becomes a NullPointerException.
     */
    public static CommonEventBus provideCommonEventBus(CommonModule commonModule) {
        CommonEventBus provideCommonEventBus = commonModule.provideCommonEventBus();
        Preconditions.checkNotNullFromProvides(provideCommonEventBus);
        return provideCommonEventBus;
    }

    @Override
    public CommonEventBus get() {
        return provideCommonEventBus(module);
    }
}
