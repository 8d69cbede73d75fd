/*
 * Fills an application object's analytics helper and network plugin fields. create wraps two
 * providers, injectMembers takes one value from each, and the static setters write the fields
 * directly.
 */
package com.dalvomex.activity.application;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class DalvomexAndroidApplications_MembersInjector implements MembersInjector<DalvomexAndroidApplications> {
    private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private DalvomexAndroidApplications_MembersInjector(
            Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.networkFlipperPluginProvider = networkFlipperPluginProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * This is the only way to get an instance, because the constructor is private.
     */
    public static MembersInjector<DalvomexAndroidApplications> create(
            Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new DalvomexAndroidApplications_MembersInjector(networkFlipperPluginProvider, analyticsHelperProvider);
    }

    @Override
    public void injectMembers(DalvomexAndroidApplications instance) {
        // Each call asks both providers again, and whether a new object comes back depends on the
        // provider; the plugin field is set before the analytics field.
        injectNetworkFlipperPlugin(instance, networkFlipperPluginProvider.get());
        injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    }

    /**
     * Writes the field directly, so DalvomexAndroidApplications must keep analyticsHelper visible
     * to this package; callers can use it without an injector instance.
     */
    public static void injectAnalyticsHelper(DalvomexAndroidApplications instance,
                                             AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectNetworkFlipperPlugin(DalvomexAndroidApplications instance,
                                                  NetworkFlipperPlugin networkFlipperPlugin) {
        instance.networkFlipperPlugin = networkFlipperPlugin;
    }
}
