/*
 * Serves two roles, chosen by which interface method is called, and casts its four stored objects
 * differently for each. h treats them as a p_2, an i_2 and an int array, and builds an i1_2 with
 * one e_2 per item of the group. d treats them as a RateLimiter, a bi.g_2 task source and a zk.b_2
 * report. It fails the task on an exception; otherwise it may first wait briefly on work handed to
 * the rate limiter, then completes the task with the report.
 */
package transport.retry;

import app.bundle.u0_2;

import ik.i1_2;
import ik.j0_2;
import ik.n0_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import jf.g_2;

import w8.d_2;
import w8.e_2;
import w8.i_2;
import w8.m_2;
import w8.p_2;

import zk.v_2;

public final class DelayedCompletionListener implements g_2, m_2 {
    public final Object limiter;
    public final Object callback;
    public final boolean shouldWait;
    public final Object result;

    public DelayedCompletionListener(boolean shouldWait, Object limiter, Object callback, Object result) {
        this.limiter = limiter;
        this.callback = callback;
        this.shouldWait = shouldWait;
        this.result = result;
    }

    @Override
    public i1_2 h(int index, u0_2 group, int[] support) {
        p_2 sortOrder = (p_2) this.limiter;
        i_2 parameters = (i_2) this.callback;
        int[] extras = (int[]) this.result;
        sortOrder.getClass();
        boolean wait = this.shouldWait;
        d_2 check = new d_2(sortOrder, parameters);
        // extras is read at the group's index, so it needs more than index entries, and support
        // needs at least group.a entries.
        int extra = extras[index];
        j0_2 builder = n0_2.n();
        for (int item = 0; item < group.a; item++) {
            builder.b(new e_2(index, group, item, parameters, support[item], wait, check, extra));
        }
        return builder.g();
    }

    @Override
    public void d(Exception exception) {
        RateLimiter rateLimiter = (RateLimiter) this.limiter;
        bi.g_2 taskSource = (bi.g_2) this.callback;
        zk.b_2 report = (zk.b_2) this.result;
        if (exception != null) {
            taskSource.c(exception);
            return;
        }
        if (this.shouldWait) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The new thread receives the rate limiter and the latch. The wait below ends when the
            // latch reaches zero or after two seconds, whichever comes first.
            new Thread(new dc.b_2(6, rateLimiter, countDownLatch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = v_2.a;
            // waits up to two seconds even when interrupted, then restores the interrupt flag
            boolean interrupted = false;
            try {
                long remainingNanos = unit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        // Each interruption shrinks the wait to the original deadline rather than
                        // restarting two seconds. For example, an interrupt after 0.5 s leaves 1.5
                        // s.
                        remainingNanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        taskSource.d(report);
    }
}
