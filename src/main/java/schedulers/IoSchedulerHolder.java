package schedulers;

import hq.y_2;

/**
 * Holds one shared instance, created when this class first initializes.
 */
public abstract class IoSchedulerHolder {
	public static final y_2 instance = new y_2();
}
