package schedulers;

import hq.q_2;

/**
 * Holds one shared instance, created when this class first initializes.
 */
public abstract class NewThreadSchedulerHolder {
	public static final q_2 instance = new q_2();
}
