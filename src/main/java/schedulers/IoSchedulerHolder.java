/*
 * Creates one IoScheduler when loaded; Schedulers reads it as ioScheduler.
 */
package schedulers;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class IoSchedulerHolder {
	public static final IoScheduler instance = new IoScheduler();
}
