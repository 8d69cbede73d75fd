/*
 * Holds the state of one request. The callback handler and connector are fixed at construction.
 * The released and closed flags start false, and a lock object and a listener holder sized 4 are
 * created. The TaskDispatcher's type 0 job completes and then clears pendingCancel.
 */
package app.dispatch3;

import app.camera.ServiceConnector;
import app.core3.TaggedHolder;
import app.future.CancelHandle;
import app.handler.CallbackHandler;

public final class RequestState
{
    public final CallbackHandler callbackHandler;
    public final ServiceConnector config;
    public CancelHandle pendingCancel;
    public boolean released;
    public boolean closed;
    public final Object lock;

    public TaggedHolder listeners;
    
    public RequestState(final ServiceConnector config, final CallbackHandler callbackHandler) {
        this.released = false;
        this.closed = false;
        this.lock = new Object();
        this.listeners = new TaggedHolder(4);
        this.config = config;
        this.callbackHandler = callbackHandler;
    }
}
