package schedulers;

import hq.e_2;

/**
 * Holds one shared instance, created when this class first initializes.
 */
public abstract class ComputeSchedulerHolder {
	public static final e_2 instance = new e_2();
}
