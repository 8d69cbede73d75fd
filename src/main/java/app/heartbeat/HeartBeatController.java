/*
 * Decides when a heartbeat date is saved, and schedules the work that reads or writes the stored
 * heartbeats. Storage is fetched with storage.get() each time it is needed. recordHeartbeat writes
 * a date directly. getHeartbeatsTask and sendHeartbeats each pass a HeartBeatTask, in mode 0 or
 * mode 1, to d1_2.c along with the executor. Locks are taken on the controller first and then on
 * the storage object, the same order HeartBeatTask uses.
 */
package app.heartbeat;

import android.content.Context;

import app.common.NetworkChecks;
import app.inject.ServiceDescriptor;
import app.product.OnlineProductTask;
import app.records.StoreSdkAction;

import bi.m_2;

import java.util.Set;
import java.util.concurrent.Executor;

import app.common.d1_2;

import tk.k;

public final class HeartBeatController implements HeartBeatService, UpdateFunction
{
    public final Context context;
    public final Executor executor;
    public final k storage;
    public final Set sdkSet;
    public final ServiceDescriptor userAgentProvider;

    public HeartBeatController(final Context context, final String s, final Set sdkSet, final ServiceDescriptor userAgentProvider, final Executor executor) {
        this.storage = new k(new OnlineProductTask(context, s));
        this.sdkSet = sdkSet;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    // Returns 3 when a new heartbeat was stored, 1 otherwise
    public final synchronized int recordHeartbeat() {
        final long currentTimeMillis = System.currentTimeMillis();
        final HeartBeatStorage heartBeatStorage = (HeartBeatStorage)this.storage.get();
        final boolean shouldRecord;
        synchronized (heartBeatStorage) {
            // shouldRecord gets the current time and HeartBeatStorage.defaultKey. A formatted date
            // is written through a StoreSdkAction only when it returns true.
            shouldRecord = heartBeatStorage.shouldRecord(HeartBeatStorage.defaultKey, currentTimeMillis);
        }
        if (shouldRecord) {
            synchronized (heartBeatStorage) {
                heartBeatStorage.store.edit(new StoreSdkAction(2, heartBeatStorage, heartBeatStorage.formatDate(System.currentTimeMillis())));
            }
            return 3;
        }
        return 1;
    }

    @Override
    public final m_2 getHeartbeatsTask() {
        // When NetworkChecks.isReady fails, the caller gets d1_2.e("") at once and no storage read
        // is scheduled.
        if (!NetworkChecks.isReady(this.context)) {
            return d1_2.e("");
        }
        return d1_2.c(new HeartBeatTask(this, 0), this.executor);
    }

    @Override
    public final void sendHeartbeats() {
        // Nothing is scheduled when the SDK set is empty or the readiness check fails; both cases
        // end in d1_2.e(null). Because this method returns void, the caller cannot tell these
        // cases apart from a scheduled write.
        if (this.sdkSet.size() <= 0) {
            d1_2.e(null);
            return;
        }
        if (!NetworkChecks.isReady(this.context)) {
            d1_2.e(null);
            return;
        }
        d1_2.c(new HeartBeatTask(this, 1), this.executor);
    }
}
