/*
 * Declares add, remove and delete operations on Disposable entries, each reporting success as a
 * boolean.
 */
package app.disposables;

public interface DisposableContainer {
    boolean remove(Disposable disposable);

    boolean add(Disposable disposable);

    boolean delete(Disposable disposable);
}
