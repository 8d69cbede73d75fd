/*
 * Keeps the suspended state of ServiceConnectorFactory.load. invokeSuspend stores the resumed
 * result, sets label's top bit and calls load again with this same object, so load can tell a
 * resumption from a fresh call.
 */
package model.serial;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ServiceConnectorFactory L$0;
    public Object result;
    public int label;
    public final ServiceConnectorFactory this$0;

    public LoadContinuation(ServiceConnectorFactory factory, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = factory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
