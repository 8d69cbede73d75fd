/*
 * Fills a HashMap of providers from a set of ServiceBinding objects; the no-argument constructor
 * leaves it empty.
 */
package app.di;

import java.util.HashMap;
import java.util.Set;

public final class ServiceRegistry {
    public final HashMap providers = new HashMap<>();

    public ServiceRegistry(Set<ServiceBinding> services) {
        for (ServiceBinding service : services) {
            this.providers.put(ServiceKey.class, service.provider);
        }
    }

    public ServiceRegistry() {}
}
