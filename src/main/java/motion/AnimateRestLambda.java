/*
 * Settles a zoom at rest. It passes the scale with 1.0 and 5.0 to lr.k.b and asks
 * ZoomController.targetOffset for a packed offset, using a start time of 0. It then gets bounds
 * for that target scale. Each half of the offset goes with its bound pair through lr.k.b into a
 * SettleOffsetLambda, and an f1_2 gets the target scale. All three share pathAnim and are passed
 * to b0_2.w with the scope. create and invoke bind and run a fresh copy, as in AnimateLambda.
 */
package motion;

import i1.f1_2;
import i1.r0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.b0_2;
import kotlinx.coroutines.CoroutineScope;

public final class AnimateRestLambda extends SuspendLambda implements Function2 {
	public final float scale;
	public final ZoomController controller;
	public final long duration;
	public final r0_2 pathAnim;
	/**
	 * Assigned only by create, so it is null on an instance that never went through create.
	 */
	public Object scope;

	public AnimateRestLambda(float scale, ZoomController controller, long duration, r0_2 pathAnim, Continuation continuation) {
		super(2, continuation);
		this.scale = scale;
		this.controller = controller;
		this.duration = duration;
		this.pathAnim = pathAnim;
	}

	@Override
	public final Continuation create(Object scope, Continuation continuation) {
		AnimateRestLambda animateRestLambda = new AnimateRestLambda(this.scale, this.controller, this.duration, this.pathAnim, continuation);
		animateRestLambda.scope = scope;
		return animateRestLambda;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((AnimateRestLambda) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineScope scope = (CoroutineScope) this.scope;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		// A scale of 0.5 is passed as 0.5 together with 1.0 and 5.0; the lower value here is
		// fixed, not chosen by a reverse flag.
		float targetScale = lr.k.b(this.scale, 1.0F, 5.0F);
		long duration = this.duration;
		ZoomController controller = this.controller;
		long offset = ZoomController.targetOffset(controller, targetScale, duration, 0L);
		p3.c_2 bounds = controller.offsetBounds(targetScale);
		// The packed offset holds x in the high and y in the low 32 bits.
		float offsetX = Float.intBitsToFloat((int) (offset >> 32));
		r0_2 pathAnim = this.pathAnim;
		// x is passed with bounds.a and bounds.c, the same pairing AnimateLambda uses for offsetX.
		b0_2.w(scope, null, null, new SettleOffsetLambda(controller, lr.k.b(offsetX, bounds.a, bounds.c), pathAnim, bounds, null, 0), 3);
		// The mask keeps the low 32 bits before the int cast, so the float is rebuilt from the y
		// half alone and paired with bounds.b and bounds.d.
		b0_2.w(scope, null, null, new SettleOffsetLambda(controller, lr.k.b(Float.intBitsToFloat((int) (offset & 4294967295L)), bounds.b, bounds.d), pathAnim, bounds, null, 1), 3);
		b0_2.w(scope, null, null, new f1_2(controller, targetScale, pathAnim, null, 1), 3);
		return Unit.INSTANCE;
	}
}
