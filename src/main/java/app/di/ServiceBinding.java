/*
 * Wraps a single ServiceDescriptor; ServiceRegistry reads its provider field.
 */
package app.di;

import app.services.ServiceDescriptor;

public final class ServiceBinding {
    public final ServiceDescriptor provider;

    public ServiceBinding(ServiceDescriptor provider) {
        this.provider = provider;
    }
}
