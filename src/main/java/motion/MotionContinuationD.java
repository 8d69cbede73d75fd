/*
 * Carries the state of ZoomGestures.detectZoomGestures across suspensions: a start time, an n0_2
 * scope, content, start and end callbacks, cancel, finish and frame callbacks, an update callback,
 * start and end values and an index. invokeSuspend stores the result and sets label's sign bit to
 * mark a resumption. It then re-enters detectZoomGestures with null for every other argument.
 */
package motion;

import d4.n0_2;
import d4.v_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MotionContinuationD extends ContinuationImpl {
	public Object result;
	public int label;
	public long startTime;
	public n0_2 scope;
	public fr.d_2 content;
	public Function0 onStart;
	public Function0 onEnd;
	public Function1 onCancel;
	public Function1 onFinish;
	public Function1 onFrame;
	public Function2 onUpdate;
	public v_2 startValue;
	public v_2 endValue;
	public int index;

	public MotionContinuationD(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return ZoomGestures.detectZoomGestures(null, null, null, null, null, null, null, null, this);
	}
}
