/*
 * A DataStoreState carrying its state code plus the throwable passed in.
 */
package app.datastore

class SyncFailure(state: Int, readException: Throwable) : DataStoreState(state) {

  @JvmField
  val exception: Throwable = readException
}
