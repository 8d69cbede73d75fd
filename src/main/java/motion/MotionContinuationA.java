/*
 * Holds the resume state for ZoomGestures.awaitRelease. invokeSuspend stores the result, sets the
 * sign bit of state to mark a resumption and re-enters awaitRelease with this object.
 */
package motion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MotionContinuationA extends ContinuationImpl {
	public Object result;
	public int state;

	public MotionContinuationA(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return ZoomGestures.awaitRelease(null, this);
	}
}
