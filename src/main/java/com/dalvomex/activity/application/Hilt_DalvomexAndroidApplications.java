package com.dalvomex.activity.application;

import com.seldetra.core.android.base_ui.activity.BaseApplication;

import mp.g_2;
import mp.h_2;

import np.a_2;

import op.b_2;

/** Generated base class for {@code DalvomexAndroidApplications}. */
public abstract class Hilt_DalvomexAndroidApplications extends BaseApplication implements b_2 {

    // Generated component manager that holds the application component.
    private final g_2 componentManager = new g_2(
            new h_2() {
                @Override
                public Object get() {
                    // The application itself (the outer this) is wrapped as the context module,
                    // which ties the built component to this Application instance.
                    return DaggerDalvomexAndroidApplications_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new a_2(
                                    Hilt_DalvomexAndroidApplications.this))
                            .build();
                }
            });

    public b_2 componentManager() {
        return componentManagerInternal();
    }

    public final g_2 componentManagerInternal() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag makes injection happen at most once, even if this method is called again.
        if (!injected) {
            injected = true;
            ((DalvomexAndroidApplications_GeneratedInjector) generatedComponent()).injectDalvomexAndroidApplications(
                (DalvomexAndroidApplications) this);
        }
    }
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the injected fields are set before
        // BaseApplication's onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }
}
