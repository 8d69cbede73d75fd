package schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Holder for a value with an associated time and time unit.
 */
public final class Timed {
	public final long time;
	public final Object value;
	public final TimeUnit unit;

	/**
	 * Constructs a new timed instance with the given value and time.
	 *
	 * @param value the value to store
	 * @param time the time the value with the time unit.
	 * @param unit the time unit
	 */
	public Timed(Object value, long time, TimeUnit unit) {
		this.value = Objects.requireNonNull(value, "value is null");
		this.time = time;
		this.unit = Objects.requireNonNull(unit, "unit is null");
	}

	/**
	 * Equal only when value, time and unit all match, so 5 SECONDS and 5000 MILLISECONDS are not
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Timed) {
			Timed o1 = (Timed) o;
			return Objects.equals(value, o1.value) && time == o1.time && Objects.equals(unit, o1.unit);
		}
		return false;
	}

	@Override
	public int hashCode() {
		long time = this.time;
		// Mixes the same three fields that equals compares, which keeps equal instances at equal
		// hashes.
		return unit.hashCode() + (value.hashCode() * 31 + (int)(time ^ time >>> 31)) * 31;
	}

	@Override
	public String toString() {
		return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
	}
}
