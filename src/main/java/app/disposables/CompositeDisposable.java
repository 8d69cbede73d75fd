/*
 * Keeps a lock-guarded set of Disposable objects in a LinearProbeSet created lazily on the first
 * add. Mutating calls read the volatile disposed flag first and recheck it inside
 * synchronized(this), so the table is touched only under the lock while live. After dispose the
 * table is dropped, later adds dispose their argument at once, and remove, delete and size report
 * nothing.
 */
package app.disposables;

import app.collections.LinearProbeSet;
import app.common.ErrorHandler;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.errors.UpdateFunction;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public LinearProbeSet table;
    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // Unlocked fast exit; repeated under the lock since another thread may dispose in between.
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            LinearProbeSet set = this.table;
            if (set != null) {
                // Linear probing lookup in the open-addressing table
                Object[] keys = (Object[]) set.keys;
                int mask = set.mask;
                // Scrambles the hash and folds its high half into the low bits, which the mask
                // keeps; with 16 slots the mask is 15, so the start index is 0..15.
                int hash = disposable.hashCode() * -1640531527;
                int index = (hash ^ hash >>> 16) & mask;
                Object current = keys[index];
                if (current != null) {
                    if (!current.equals(disposable)) {
                        Object next;
                        do {
                            // Probes forward, wrapping past the mask; an empty slot ends the
                            // search with false.
                            index = index + 1 & mask;
                            next = keys[index];
                            if (next == null) {
                                return false;
                            }
                        } while (!next.equals(disposable));
                        set.removeEntry(index, mask, keys);
                    } else {
                        set.removeEntry(index, mask, keys);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinearProbeSet set = this.table;
                    if (set == null) {
                        // 16 slots with a 0.75 load factor
                        set = new LinearProbeSet(3);
                        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, the mask 15
                        // and maxSize 12.
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        set.mask = capacity - 1;
                        set.maxSize = (int) (0.75F * capacity);
                        set.keys = new Object[capacity];
                        this.table = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed: the argument is disposed at once and false
        // returned, so it is not left running.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Disposes only a disposable that was actually found and removed.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    public int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (this.disposed) {
                return 0;
            }
            LinearProbeSet set = this.table;
            return set != null ? set.size : 0;
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        LinearProbeSet set;
        List list;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.table;
            // Entries are disposed after the lock is released, so their dispose code runs without
            // holding this monitor.
            list = null;
            this.table = null;
        }
        if (set != null) {
            Object[] listObjToArray = (Object[]) set.keys;
            for (Object obj : listObjToArray) {
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable th2) {
                        // Failures do not stop the loop; each is passed to ErrorHandler.onError
                        // and collected, then one is rethrown via UpdateFunction.rethrow and
                        // several are wrapped in a CompositeException.
                        ErrorHandler.onError(th2);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(th2);
                    }
                }
            }
            if (list != null) {
                if (list.size() == 1) {
                    throw UpdateFunction.rethrow((Throwable) list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        throw null;
    }
}
