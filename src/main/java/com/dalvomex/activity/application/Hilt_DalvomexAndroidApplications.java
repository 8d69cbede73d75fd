/*
 * Base application class that builds the singleton component on demand and fills the application's
 * own fields from it in onCreate. The injection casts the component to the injector interface, and
 * a flag keeps it from running twice per instance.
 */
package com.dalvomex.activity.application;

import com.seldetra.core.android.base_ui.activity.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

/** Generated base class for {@code DalvomexAndroidApplications}. */
public abstract class Hilt_DalvomexAndroidApplications extends BaseApplication implements GeneratedComponentManager {

    // Generated component manager that holds the application component.
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    // Wraps this application in an ApplicationContextModule, so the context bound
                    // in the root component is this same object.
                    return DaggerDalvomexAndroidApplications_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(
                                    Hilt_DalvomexAndroidApplications.this))
                            .build();
                }
            });

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public final ApplicationComponentManager componentManagerInternal() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!injected) {
            // The flag is set before the inject call, so a second call, even one reached during
            // injection, skips it.
            injected = true;
            ((DalvomexAndroidApplications_GeneratedInjector) generatedComponent()).injectDalvomexAndroidApplications(
                (DalvomexAndroidApplications) this);
        }
    }
    private boolean injected = false;

    @Override
    public void onCreate() {
        hiltInternalInject();
        // Injection comes first so the fields are set before BaseApplication's onCreate runs.
        super.onCreate();
    }
}
