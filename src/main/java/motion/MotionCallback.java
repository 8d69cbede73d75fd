/*
 * Gives a ZoomNode one of three callbacks, chosen by kind. Kind 0 returns the node's gestureState,
 * and kind 1 clears pendingGesture and the velocity tracker. Any other kind hands a new
 * androidx.lifecycle.b_2 for the node to b0_2.w with D0(). Kinds 1 and above return Unit.
 */
package motion;

import kotlin.Unit;
import kotlin.collections.x_2;
import kotlin.jvm.functions.Function0;

import app.coroutines.b0_2;

public final class MotionCallback implements Function0 {
	public final int kind;
	public final ZoomNode owner;

	public MotionCallback(ZoomNode owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return owner.gestureState;
			case 1: {
				// Drop the pending gesture and reset the velocity tracking.
				ZoomNode o = owner;
				o.pendingGesture = null;
				e4.b_2 b = (e4.b_2) o.controller.velocityState.c;
				e4.d_2 dx = (e4.d_2) b.c;
				x_2.p(dx.d, null);
				dx.e = 0;
				dx = (e4.d_2) b.d;
				x_2.p(dx.d, null);
				dx.e = 0;
				b.a = 0L;
				return Unit.INSTANCE;
			}
			default: {
				ZoomNode o = this.owner;
				b0_2.w(o.D0(), null, null, new androidx.lifecycle.b_2(o, null, 11), 3);
				return Unit.INSTANCE;
			}
		}
	}
}
