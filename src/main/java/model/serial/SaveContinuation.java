/*
 * Keeps the suspended state of ModelSaver.save. On resumption it records the result, sets label's
 * top bit and calls save again, passing null as the first argument and this object.
 */
package model.serial;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ModelSaver this$0;

    public SaveContinuation(ModelSaver saver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = saver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, this);
    }
}
