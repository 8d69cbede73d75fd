/*
 * Contract for a cancellable, forkable network task that runs to a TaskResult and reports its
 * proxy settings.
 */
package app.network;

public interface NetworkTask {
    void cancel();

    NetworkTask fork();

    ProxySettings getProxySettings();

    TaskResult getResult();

    boolean isCancelled();

    TaskResult runTask();
}
