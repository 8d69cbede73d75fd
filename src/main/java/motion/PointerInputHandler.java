/*
 * Installs one of two pointer-input handlers for a ZoomNode, chosen by kind. Kind 0 wraps a
 * GestureCallback and a GestureListener in a w1_2 and runs it through the scope's P0. Any other
 * kind collects the node's callbacks into an m3_2 and passes it to o1.m_2.j. Both branches return
 * COROUTINE_SUSPENDED unchanged so the caller suspends, and map every other result to Unit.
 */
package motion;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.checkout.ui.w1_2;

import d4.o0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import o1.m3_2;

public final class PointerInputHandler implements PointerInputEventHandler {
	public final int kind;
	public final ZoomNode owner;

	public PointerInputHandler(ZoomNode owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke(PointerInputScope scope, Continuation continuation) {
		switch (this.kind) {
			case 0: {
				GestureCallback callback = new GestureCallback(owner, 1);
				GestureListener listener = new GestureListener(owner, 0);
				w1_2 detector = new w1_2(callback, listener, null, 4);
				Object $result = ((o0_2) scope).P0(detector, continuation);
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				if ($result != suspended) $result = Unit.INSTANCE;
				return $result == suspended ? suspended : Unit.INSTANCE;
			}
			default: {
				ZoomNode m = owner;
				// Null when the node has no tapCallback, which leaves that slot of m3_2 empty.
				GestureCallback tap = m.tapCallback != null ? new GestureCallback(m, 2) : null;
				e3.b_2 cb = new e3.b_2(25, m);
				MotionCallback down = new MotionCallback(m, 0);
				GestureListener up = new GestureListener(m, 1);
				c5.c_2 move = new c5.c_2(2, m);
				// Kind 1 clears the pending gesture and velocity tracking; kind 2 on the next line
				// hands work to b0_2.w.
				MotionCallback s = new MotionCallback(m, 1);
				MotionCallback us = new MotionCallback(m, 2);
				m3_2 input = new m3_2(null, tap, null, down, s, cb, up, move, us, null);
				Object $result = o1.m_2.j(scope, input, continuation);
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				if ($result != suspended) $result = Unit.INSTANCE;
				return $result == suspended ? suspended : Unit.INSTANCE;
			}
		}
	}
}
