package model.serial;

public final class SaveContinuation extends wq.c_2 {
    public Object result;
    public int label;
    public final ModelSaver this$0;

    public SaveContinuation(ModelSaver saver, wq.c_2 continuation) {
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
