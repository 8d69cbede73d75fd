/*
 * Supplies proxy settings and timeout settings.
 */
package app.network;

public interface SettingsProvider {
    ProxySettings getProxySettings();

    TimeoutSettings getTimeouts();
}
