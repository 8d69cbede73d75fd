/*
 * A named job that runs one NetworkTask and turns any throwable from it into a TaskResult. The
 * result is queued only while the task is still listed in the i_2 holder's h list. a() returns -1
 * after each run.
 */
package app.network;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import k8.i_2;

import ss.a_2;

public final class TaskResultPublisher extends a_2 {
    public final NetworkTask task;
    public final i_2 queues;

    public TaskResultPublisher(String name, NetworkTask task, i_2 queues) {
        super(name);
        this.task = task;
        this.queues = queues;
    }

    @Override
    public final long a() {
        try {
            NetworkTask task = this.task;
            TaskResult result;
            try {
                result = task.runTask();
            } catch (Throwable failure) {
                // A failure becomes a TaskResult with code 2 instead of escaping, so the queueing
                // step below still runs for failed tasks.
                result = new TaskResult(task, failure, 2);
            }
            i_2 queues = this.queues;
            // A task that is no longer in queues.h has its result dropped; only listed tasks get
            // their result put on queues.i.
            if (((CopyOnWriteArrayList) queues.h).contains(task)) {
                ((LinkedBlockingDeque) queues.i).put(result);
            }
            return -1L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as the InterruptedException of put, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
