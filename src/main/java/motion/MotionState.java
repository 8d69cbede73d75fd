/*
 * Mutable motion record: a fixed float value, a done flag and a start time set to 0.
 */
package motion;

public final class MotionState {
	public boolean done;
	public final float value;
	public long startNanos;

	public MotionState(float value) {
		this.value = value;
		this.startNanos = 0L;
	}
}
