/*
 * Keeps the suspended state of ModelProcessor.process, with L$0 and L$1 holding values across a
 * suspension. invokeSuspend records the result, sets label's top bit and re-enters process with
 * this object.
 */
package model.serial;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public yr.a_2 L$1;
    public Object result;
    public int label;
    public final ModelProcessor this$0;

    public ProcessContinuation(ModelProcessor processor, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}
