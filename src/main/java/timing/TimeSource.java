/*
 * Single shared instance whose toString names System.nanoTime(); it holds no state and declares no
 * other methods.
 */
package timing;

import org.jetbrains.annotations.NotNull;

public final class TimeSource {
	public static final @NotNull TimeSource instance = new TimeSource();

	@Override
	public String toString() {
		return "TimeSource(System.nanoTime())";
	}
}
