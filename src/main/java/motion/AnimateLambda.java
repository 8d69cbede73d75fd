/*
 * Runs one zoom step in a coroutine scope. The body multiplies the controller's current scale by
 * the given factor and passes that product, a lower value (0.9 when reverse is set, else 1.0) and
 * 5.0 to lr.k.b to get targetScale. From targetScale it derives a packed offset and offset bounds,
 * sets the bounds on the x and y axes, and hands x-offset, y-offset and scale lambdas to b0_2.w
 * with the scope. Finally it either feeds the velocity tracker or clears it.
 */
package motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.x_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.b0_2;
import kotlinx.coroutines.CoroutineScope;

public final class AnimateLambda extends SuspendLambda implements Function2 {
	public final boolean reverse;
	public final ZoomController controller;
	public final float scale;
	public final long duration;
	public final long startTime;
	public final long endTime;
	/**
	 * Stays null until create assigns it, so invoke must go through create before invokeSuspend
	 * reads it as a CoroutineScope.
	 */
	public Object scope;

	public AnimateLambda(boolean reverse, ZoomController controller, float scale, long duration, long startTime, long endTime, Continuation continuation) {
		super(2, continuation);
		this.reverse = reverse;
		this.controller = controller;
		this.scale = scale;
		this.duration = duration;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public final Continuation create(Object scope, Continuation continuation) {
		AnimateLambda animateLambda = new AnimateLambda(this.reverse, this.controller, this.scale, this.duration, this.startTime, this.endTime, continuation);
		animateLambda.scope = scope;
		return animateLambda;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((AnimateLambda) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		ZoomController controller = this.controller;
		gc.c_2 velocity = controller.velocityState;
		CoroutineScope scope = (CoroutineScope) this.scope;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failure; the body never returns the
		// suspension marker, so it finishes in one call.
		ResultKt.throwOnFailure($result);
		float minScale = reverse ? 0.9F : 1.0F;
		float currentScale = controller.currentScale();
		float scale = this.scale;
		// With reverse false, a current scale of 2.0 and a factor of 3.0 give 6.0 as the first
		// argument, with 1.0 and 5.0 as the other two.
		float targetScale = lr.k.b(currentScale * scale, minScale, 5.0F);
		long offset = ZoomController.targetOffset(controller, targetScale, this.duration, this.startTime);
		p3.c_2 bounds = controller.offsetBounds(targetScale);
		i1.c_2 axis = controller.offsetX;
		Float lower = new Float(bounds.a);
		Float upper = new Float(bounds.c);
		// The x axis takes bounds.a and bounds.c, and the y axis below takes bounds.b and
		// bounds.d.
		axis.h(lower, upper);
		// Both offset lambdas get the same packed offset; only the trailing 0 here and 1 for the y
		// call differ.
		b0_2.w(scope, null, null, new AnimateOffsetLambda(controller, offset, null, 0), 3);
		axis = controller.offsetY;
		lower = new Float(bounds.b);
		upper = new Float(bounds.d);
		axis.h(lower, upper);
		b0_2.w(scope, null, null, new AnimateOffsetLambda(controller, offset, null, 1), 3);
		b0_2.w(scope, null, null, new AnimateScaleLambda(controller, targetScale, null, 0), 3);
		float unscaled = 1.0F;
		// A factor of exactly 1.0 passes endTime and duration to the tracker's g; any other factor
		// takes the reset branch.
		if (scale == unscaled) {
			((e4.b_2) velocity.c).g(this.endTime, this.duration);
		} else {
			// Reset both velocity axes and the last event time.
			e4.b_2 tracker = (e4.b_2) velocity.c;
			e4.d_2 axisTracker = (e4.d_2) tracker.c;
			x_2.p(axisTracker.d, null);
			axisTracker.e = 0;
			axisTracker = (e4.d_2) tracker.d;
			x_2.p(axisTracker.d, null);
			axisTracker.e = 0;
			tracker.a = 0L;
		}

		return Unit.INSTANCE;
	}
}
