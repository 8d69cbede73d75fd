/*
 * Creates one SingleScheduler when loaded; Schedulers reads it as singleScheduler.
 */
package schedulers;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public abstract class SingleSchedulerHolder {
	public static final SingleScheduler instance = new SingleScheduler();
}
