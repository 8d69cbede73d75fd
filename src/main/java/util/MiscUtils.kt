package util

/** String helper of the generated JSON adapters' toString. */
object MiscUtils {
    fun buildString(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
