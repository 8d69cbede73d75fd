/*
 * Strategy that reports whether it handles a given ChannelConfig and supplies the continuations
 * for that config.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class ProducerStrategy {
    public abstract boolean supports(ChannelConfig config);

    public abstract Continuation[] getContinuations(ChannelConfig config);
}
