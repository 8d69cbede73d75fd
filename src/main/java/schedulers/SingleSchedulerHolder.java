package schedulers;

import hq.p_2;

/**
 * Holds one shared instance, created when this class first initializes.
 */
public abstract class SingleSchedulerHolder {
	public static final p_2 instance = new p_2();
}
