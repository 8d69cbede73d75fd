/*
 * Creates one ComputationScheduler when loaded; Schedulers reads it as computationScheduler.
 */
package schedulers;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

public abstract class ComputeSchedulerHolder {
	public static final ComputationScheduler instance = new ComputationScheduler();
}
