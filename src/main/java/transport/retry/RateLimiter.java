/*
 * Sends reports through a q_2 transport at the highest priority. It also tracks a level from 0 to
 * 100 for a single-thread executor whose queue holds maxCapacity tasks. Each send attaches a
 * DelayedCompletionListener that waits only if the send happens within 2000 ms of the limiter's
 * creation. updateLevel moves the level one step per elapsed interval: up while the queue is full,
 * down otherwise.
 */
package transport.retry;

import android.os.SystemClock;
import android.util.Log;

import bi.g_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jf.d_2;

import mf.q_2;

import app.core3.y0_2;

public final class RateLimiter {
    public final double maxCapacity;
    public final double refillRate;
    public final y0_2 clock;
    public int currentLevel;
    public final long intervalMillis;
    public long lastUpdate;
    public final q_2 transport;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final long startTime;
    public final int queueCapacity;

    public RateLimiter(q_2 transport, hl.a_2 settings, y0_2 clock) {
        this.maxCapacity = settings.d;
        this.refillRate = settings.e;
        this.intervalMillis = settings.f * 1000L;
        this.transport = transport;
        this.clock = clock;
        this.startTime = SystemClock.elapsedRealtime();
        // Capacity is the truncated maxCapacity, so 5.9 gives 5. It must be at least 1, or
        // ArrayBlockingQueue throws IllegalArgumentException.
        this.queueCapacity = (int) this.maxCapacity;
        this.queue = new ArrayBlockingQueue<>(this.queueCapacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.currentLevel = 0;
        this.lastUpdate = 0L;
    }

    // the level rises while the queue is full and falls otherwise, one step per elapsed interval
    public final int updateLevel() {
        if (this.lastUpdate == 0) {
            this.lastUpdate = System.currentTimeMillis();
        }
        // With a 60 s interval and 150 s since lastUpdate this gives 2, so a full queue raises
        // level 10 to 12. lastUpdate resets only when the level changes, so partial intervals keep
        // adding up.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.lastUpdate) / this.intervalMillis);
        int level;
        if (this.queue.size() != this.queueCapacity) {
            level = Math.max(0, this.currentLevel - elapsedIntervals);
        } else {
            level = Math.min(100, this.currentLevel + elapsedIntervals);
        }
        if (this.currentLevel != level) {
            this.currentLevel = level;
            this.lastUpdate = System.currentTimeMillis();
        }
        return level;
    }

    public final void send(zk.b_2 report, g_2 taskSource) {
        Log.isLoggable("FirebaseCrashlytics", 3);
        this.transport.a(new jf.a_2(report.a, d_2.HIGHEST, null), new DelayedCompletionListener(SystemClock.elapsedRealtime() - this.startTime < 2000, this, taskSource, report));
    }
}
