/*
 * Maps security category 5 or 6 to a qTESLA variant name and rejects any other category. It also
 * drains a Reader into one string.
 */
package app.common

import java.io.IOException
import java.io.Reader
import java.io.StringWriter

fun getQteslaVariantName(category: Int): String {
    if (category != 5) {
        if (category == 6) {
            return "qTESLA-p-III"
        }
        throw IllegalArgumentException("unknown security category: $category")
    }
    return "qTESLA-p-I"
}

@Throws(IOException::class)
fun Reader.readAllText(): String {
    val writer: StringWriter = StringWriter()
    val buffer: CharArray = CharArray(8192)
    // read returns -1 at the end of the stream, and until then chunks of up to 8192 chars are
    // copied.
    var c: Int = this.read(buffer)
    while (c >= 0) {
        writer.write(buffer, 0, c)
        c = this.read(buffer)
    }
    return writer.toString()
}
