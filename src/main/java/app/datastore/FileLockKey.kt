package app.datastore

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

object FileLockKey : CoroutineContext.Key<DataStoreContext>

suspend fun lockFile(fileOutputStream: FileOutputStream): FileLock {
  // Locking can fail with a transient "Resource deadlock would occur" IOException. In that case
  // wait and retry, doubling the wait each time; once the wait exceeds the limit, make one last
  // attempt whose failure is passed on to the caller.

  var currentWaitTimeMSecs = 10L
  val maxModeWaitTimeMSecs = 60_000L

  /**
   * Waits 10, 20, 40 … 40960 ms between attempts, about 82 s in total, because the loop ends once
   * the doubled wait reaches 81920.
   */
  while (currentWaitTimeMSecs <= maxModeWaitTimeMSecs) {
    try {
      // Exclusive lock over the whole file, from offset 0 to Long.MAX_VALUE.
      return fileOutputStream.channel.lock(0, Long.MAX_VALUE, false)
    } catch (e: IOException) {
      val message = e.message
      // Any other IOException, or one without a message, is rethrown at once.
      if (message == null || !message.contains("Resource deadlock would occur")) {
        throw e
      } else {
        delay(currentWaitTimeMSecs)
        currentWaitTimeMSecs *= 2
      }
    }
  }

  /**
   * Final attempt; a failure here reaches the caller.
   */
  return fileOutputStream.channel.lock(0, Long.MAX_VALUE, false)
}
