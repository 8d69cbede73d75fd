/*
 * Holds on-cleared listeners in a set and offers a check that must run on the main thread. The
 * check passes only while no listener remains registered.
 */
package app.viewmodel;

import android.os.Looper;

import app.barcode.ParcelIntHelper;
import app.common.MainThreadHolder;

import dagger.hilt.android.lifecycle.RetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuardSet implements RetainedLifecycle, ViewModelLifecycle {

    /**
     * A HashSet, so adding the same listener twice keeps one entry and removing an absent listener
     * does nothing.
     */
    public final HashSet items = new HashSet<>();

    public final void verifyMainThreadEmpty() {
        // The main thread is looked up from the main Looper once and cached in the shared holder
        // for later calls.
        if (MainThreadHolder.mainThread == null) {
            Looper mainLooper = Looper.getMainLooper();
            MainThreadHolder.mainThread = mainLooper.getThread();
        }
        if (Thread.currentThread() != MainThreadHolder.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.items.iterator();
        // With an empty set the check passes; otherwise the iterator is handed to failOnNext and
        // its result is thrown.
        if (!iterator.hasNext()) {
            return;
        }
        throw ParcelIntHelper.failOnNext(iterator);
    }

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        this.items.add(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        this.items.remove(listener);
    }
}
