package model.serial;

public final class LoadContinuation extends wq.c_2 {
    public ServiceConnectorFactory L$0;
    public Object result;
    public int label;
    public final ServiceConnectorFactory this$0;

    public LoadContinuation(ServiceConnectorFactory factory, wq.c_2 continuation) {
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
