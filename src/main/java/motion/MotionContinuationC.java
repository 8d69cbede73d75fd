/*
 * Carries a result, a label and an n0_2 scope for ZoomGestures.awaitDown. invokeSuspend stores the
 * result, sets label's sign bit to mark a resumption and re-enters awaitDown with this object.
 */
package motion;

import d4.n0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MotionContinuationC extends ContinuationImpl {
	public Object result;
	public int label;
	public n0_2 scope;

	public MotionContinuationC(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return ZoomGestures.awaitDown(null, this);
	}
}
