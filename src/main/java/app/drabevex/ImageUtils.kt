/*
 * Detects image orientation and type by giving the same stream or buffer to a list of header
 * parsers in order, rewinding between attempts so each parser reads from the start. Results are
 * taken from the first parser with a definite answer. If no parser answers, or the input is null,
 * a sentinel is returned: -1 for orientation, ImageType.UNKNOWN for type. A separate helper runs a
 * file read and reports I/O failures together with that file.
 */
package app.drabevex

import androidx.datastore.core.CorruptionException
import bufferedio.RecyclableBufferedInputStream
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import imageheader.HeaderParser
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import scheduling.ArrayPool
import storage.FileExceptions

object ImageUtils {
    /**
     * Because the function is inline with a crossinline lambda, read runs in the caller's
     * coroutine. Non-I/O exceptions pass through untouched.
     */
    suspend inline fun <T> File.readFileWithRecovery(crossinline read: suspend () -> T): T =
        try {
            read()
        } catch (e: IOException) {
            // Corruption is passed on as is; other I/O failures are tied to the file
            if (e is CorruptionException) {
                throw e
            }
            // Any IOException other than CorruptionException is rethrown through
            // FileExceptions.from, using the receiver file.
            throw FileExceptions.from(this, e)
        }

    @Throws(IOException::class)
    fun getOrientation(
        parsers: List<HeaderParser>,
        `is`: InputStream?,
        byteArrayPool: ArrayPool
    ): Int {
        if (`is` == null) {
            return -1
        }
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream backed by
        // the pool, so the mark and reset below can work.
        var `is`: InputStream = `is`
        if (!`is`.markSupported()) {
            `is` =
                RecyclableBufferedInputStream(`is`, byteArrayPool)
        }
        // Sets a 5242880-byte (5 MiB) read limit; under the InputStream contract, reset is not
        // guaranteed if a parser reads past it.
        `is`.mark(5242880)
        val size: Int = parsers.size
        var i = 0
        while (i < size) {
            val parser: HeaderParser = parsers.get(i)
            try {
                val orientation = parser.getOrientation(`is`, byteArrayPool)
                if (orientation != -1) {
                    return orientation
                }
            } finally {
                // Resets even when the parser throws, returning the stream to the mark. The
                // exception still propagates, so later parsers are not tried.
                `is`.reset()
            }
            i++
        }
        return -1
    }

    /**
     * Same mark-and-reset scheme as getOrientation, but asks each parser for getType and uses
     * UNKNOWN as the miss value.
     */
    @Throws(IOException::class)
    fun getImageType(
        parsers: List<HeaderParser>,
        `is`: InputStream?,
        byteArrayPool: ArrayPool
    ): ImageType {
        if (`is` == null) {
            return ImageType.UNKNOWN
        }
        var `is`: InputStream = `is`
        if (!`is`.markSupported()) {
            `is` =
                RecyclableBufferedInputStream(`is`, byteArrayPool)
        }
        `is`.mark(5242880)
        val size: Int = parsers.size
        var i = 0
        while (i < size) {
            val parser: HeaderParser = parsers.get(i)
            try {
                val type = parser.getType(`is`)
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            } finally {
                `is`.reset()
            }
            i++
        }
        return ImageType.UNKNOWN
    }


    @Throws(IOException::class)
    fun getImageTypeFromBuffer(
        parsers: List<HeaderParser>,
        byteBuffer: ByteBuffer?
    ): ImageType {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN
        }
        val size: Int = parsers.size
        var i = 0
        while (i < size) {
            val parser: HeaderParser = parsers.get(i)
            try {
                val type = parser.getType(byteBuffer)
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            } finally {
                // Rewind so the next parser reads from the start
                (byteBuffer as Buffer).position(0)
            }
            i++
        }
        return ImageType.UNKNOWN
    }
}
