package app.compose.tooltip

import com.bugsnag.android.ndk.OpaqueValue

import java.io.StringWriter

/**
 * Returns the value itself, a wrapped JSON string, or null.
 */
fun toOpaqueValue(o: Any?): Any? {
    // Booleans and numbers can be passed on as they are
    if (o is Boolean) {
        return o
    }
    if (o is Number) {
        return o
    }

    // Short strings are passed on as they are; longer ones, maps, collections
    // and arrays are serialized to JSON and wrapped
    if (o is String) {
        val s = o.toString()
        if (s.length < 64) {
            var ok = true
            for (i in 0 until s.length) {
                if (s[i].code > 0x7f) {
                    ok = false
                    break
                }
            }
            if (ok) {
                return o
            }
            // Non-ASCII text must also stay below the limit once encoded
            if (s.toByteArray(Charsets.UTF_8).size < 64) {
                return o
            }
        }
    }
    if (o is String || o is Map<*, *> || o is Collection<*> || o is Array<*>) {
        val out = StringWriter(256)
        out.use { writer ->
            val stream = com.bugsnag.android.q1_2(writer)
            if (o is com.bugsnag.android.p1_2) {
                o.toStream(stream)
            } else {
                stream.i.a(o, stream, false)
            }
        }
        val str = out.toString()
        return OpaqueValue(str)
    }
    // Any other type, and null itself, gives null.
    return null
}
