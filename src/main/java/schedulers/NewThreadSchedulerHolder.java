/*
 * Creates one NewThreadScheduler when loaded; Schedulers reads it as newThreadScheduler.
 */
package schedulers;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadSchedulerHolder {
	public static final NewThreadScheduler instance = new NewThreadScheduler();
}
