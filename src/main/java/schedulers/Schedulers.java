package schedulers;

import hq.b0_2;
import hq.e_2;
import hq.p_2;
import hq.q_2;
import hq.y_2;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Shared scheduler instances, taken from their holders.
 */
public abstract class Schedulers {
	/**
	 * Every field is set once in the static block. An exception escaping it fails class
	 * initialization, and later uses of this class then fail too.
	 */
	public static final Scheduler ioScheduler;
	public static final Scheduler computationScheduler;
	public static final Scheduler singleScheduler;
	public static final b0_2 trampolineScheduler;
	public static final Scheduler newThreadScheduler;

	// Each holder's scheduler must be non-null; any failure is rethrown through kq.f_2.
	static {
		y_2 io;
		try {
			io = IoSchedulerHolder.instance;
			Objects.requireNonNull(io, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw kq.f_2.e(ex);}
		ioScheduler = io;
		e_2 computation;
		try {
			computation = ComputeSchedulerHolder.instance;
			Objects.requireNonNull(computation, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw kq.f_2.e(ex);}
		computationScheduler = computation;
		p_2 single;
		try {
			single = SingleSchedulerHolder.instance;
			Objects.requireNonNull(single, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw kq.f_2.e(ex);}
		singleScheduler = single;
		// Taken straight from b0_2.c rather than a holder, so it gets no null check.
		trampolineScheduler = b0_2.c;
		q_2 newThread;
		try {
			newThread = NewThreadSchedulerHolder.instance;
			Objects.requireNonNull(newThread, "Scheduler Supplier result can't be null");
		}
		catch (Throwable ex) {throw kq.f_2.e(ex);}
		newThreadScheduler = newThread;
	}
}
