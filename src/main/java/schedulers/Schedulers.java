/*
 * Sets five scheduler fields once, when the class is first loaded. The io, computation, single and
 * new-thread schedulers are read in that order, and each read loads that holder and creates its
 * scheduler. The trampoline scheduler comes between single and new-thread. If any step throws, the
 * exception leaves the static initialiser, and Java then treats the class as unusable for later
 * calls.
 */
package schedulers;

import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

import java.util.Objects;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Shared scheduler instances, taken from their holders.
 */
public abstract class Schedulers {
	/**
	 * Declared as the general Scheduler type, unlike trampolineScheduler, which keeps its concrete
	 * class.
	 */
	public static final Scheduler ioScheduler;
	public static final Scheduler computationScheduler;
	public static final Scheduler singleScheduler;
	public static final TrampolineScheduler trampolineScheduler;
	public static final Scheduler newThreadScheduler;

	// Each holder's scheduler must be non-null; any failure is rethrown through io.reactivex.rxjava3.internal.util.ExceptionHelper.
	static {
		IoScheduler io;
		try {
			io = IoSchedulerHolder.instance;
			// Every holder check uses this same message, so the text alone does not say which
			// scheduler was null.
			Objects.requireNonNull(io, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw ExceptionHelper.wrapOrThrow(ex);}
		ioScheduler = io;
		ComputationScheduler computation;
		try {
			computation = ComputeSchedulerHolder.instance;
			Objects.requireNonNull(computation, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw ExceptionHelper.wrapOrThrow(ex);}
		computationScheduler = computation;
		SingleScheduler single;
		try {
			single = SingleSchedulerHolder.instance;
			Objects.requireNonNull(single, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw ExceptionHelper.wrapOrThrow(ex);}
		singleScheduler = single;
		// Taken straight from TrampolineScheduler.instance() rather than a holder, so it gets no null check.
		trampolineScheduler = TrampolineScheduler.instance();
		NewThreadScheduler newThread;
		try {
			newThread = NewThreadSchedulerHolder.instance;
			Objects.requireNonNull(newThread, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw ExceptionHelper.wrapOrThrow(ex);}
		newThreadScheduler = newThread;
	}
}
