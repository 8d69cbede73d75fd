package app.datastore

import kotlin.coroutines.CoroutineContext

// Coroutine context element that chains the store instances whose updates are running, so that a
// nested update on the same instance can be detected.
class DataStoreContext(
  val parent: DataStoreContext?,
  val instance: DataStoreInstance<*>
) : CoroutineContext.Element {

  /**
   * Compares by identity, walking from this element up through every parent.
   */
  fun checkNotNested(candidate: DataStoreInstance<*>) {
    if (instance === candidate) {
      throw IllegalStateException(
        "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
          "since updates made in the parent updateData call will not be visible to the nested\n" +
          "updateData call. See https://issuetracker.google.com/issues/241760537 for details."
      )
    }

    // The walk stops at the outermost element, whose parent is null.
    parent?.checkNotNested(candidate)
  }

  /**
   * Shares the key, so adding a new element to a context replaces the old one.
   */
  override val key: CoroutineContext.Key<DataStoreContext>
    get() = FileLockKey
}
