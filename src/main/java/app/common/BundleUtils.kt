/*
 * Builds a Bundle from key-value pairs, choosing the typed put method from each value's runtime
 * type. The when branches are tried top to bottom, so a specific type must come before a broader
 * one it also matches: Bundle and CharSequence before Parcelable, and arrays before Serializable.
 * A value that matches no branch raises IllegalArgumentException naming its class and key.
 */
package app.common

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import app.bundle.putSize
import app.bundle.putSizeF
import java.io.Serializable

fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
    // The capacity is sized to the pair count, and a repeated key is overwritten by its later
    // pair.
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            null -> bundle.putString(key, null) // Any nullable type will suffice.
            // Scalars
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            // References
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            // Scalar arrays
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            // Reference arrays
            is Array<*> -> {
                // Arrays are dispatched on their declared element class, not on the elements they
                // hold, so an Array<Any> holding strings fails every check and ends in the
                // exception.
                val valueType = value.javaClass.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        value as Array<Parcelable?>
                        bundle.putParcelableArray(key, value)
                    }

                    // String is checked before CharSequence, so arrayOf("a") goes to
                    // putStringArray rather than putCharSequenceArray.
                    String::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        value as Array<String?>
                        bundle.putStringArray(key, value)
                    }

                    CharSequence::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        value as Array<CharSequence?>
                        bundle.putCharSequenceArray(key, value)
                    }

                    Serializable::class.java.isAssignableFrom(valueType) -> {
                        // The whole array is stored as one Serializable value.
                        bundle.putSerializable(key, value)
                    }

                    else -> throw IllegalArgumentException(
                        "Illegal value array type ${valueType.canonicalName} for key \"$key\"",
                    )
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                // canonicalName is null for anonymous and local classes, so such classes show as
                // null in the message.
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return bundle
}
