/*
 * Turns a callback-based Task into a suspending call, and decodes image bytes into a bitmap made
 * upright from its EXIF orientation. The decoder reads the image bounds first to pick a
 * power-of-two sample size, then decodes, then rotates.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.media3.common.ParserException
import app.bundle.TaggedHolder
import app.image.ExifReader
import app.tasks.DirectExecutor
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T: Any?> awaitTask(task: Task<T>, cancellationSignal: TaggedHolder? = null): T {
    // Fast path without suspending: a stored exception wins over i(), and i() becomes a
    // CancellationException.
    if (task.j()) {
        val exception: Exception? = task.exception
        if (exception != null) {
            throw exception
        } else if (task.i()) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            return task.result
        }
    }
    // The listener resumes with the failure, cancels, or resumes with the result, checking in the
    // same order as the fast path.
    return suspendCancellableCoroutine { continuation: CancellableContinuation<T> ->
        task.b(
            DirectExecutor,
            OnCompleteListener { completedTask: Task<T> ->
                val exception: Exception? = completedTask.exception
                if (exception != null) {
                    continuation.resumeWithException(exception)
                } else if (completedTask.i()) {
                    continuation.cancel()
                } else {
                    continuation.resume(completedTask.result)
                }
            }
        )
        // Cancelling the waiting coroutine is passed on to the holder's cancel().
        if (cancellationSignal != null) {
            continuation.invokeOnCancellation { cause ->
                cancellationSignal.cancel()
            }
        }
    }
}

@Throws(IOException::class)
fun decodeOrientedBitmap(length: Int, data: ByteArray, maxDimension: Int): Bitmap {
    val options: BitmapFactory.Options?
    if (maxDimension != -1) {
        options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, length, options)
        var largestSide: Int = max(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // Example: a 4000x3000 image with limit 1000 checks 4000, 2000, then 1000, ending at
        // sample 4 and about 1000x750. A failed bounds read leaves outWidth and outHeight at -1,
        // so sampling stays at 1.
        while (true) {
            val previous = largestSide
            largestSide /= 2
            if (previous <= maxDimension) {
                break
            }
            options.inSampleSize *= 2
        }
    } else {
        options = null
    }
    val bitmap: Bitmap? = BitmapFactory.decodeByteArray(data, 0, length, options)
    if (options != null) {
        options.inSampleSize = 1
    }
    if (bitmap == null) {
        throw ParserException.a(IllegalStateException(), "Could not decode image data")
    }
    val exifReader = ByteArrayInputStream(data).use { ExifReader(it) }
    val orientation: Int =
        exifReader.getAttributeInt(1, "Orientation")
    // EXIF codes 3 and 4 give 180°, 6 and 7 give 90°, and 5 and 8 give 270°. Other values keep the
    // decoded bitmap.
    val degrees = when (orientation) {
        3, 4 -> 180
        5, 8 -> 270
        6, 7 -> 90
        else -> 0
    }
    if (degrees != 0) {
        val matrix: Matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // A 90 or 270 rotation swaps width and height in the new bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}
