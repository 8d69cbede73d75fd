/*
 * Holds an exception text and a message as mutable nullable strings, with equals, hashCode and
 * toString written out over both, so two logs with the same texts compare equal.
 */
package app.device.data

class AnalyticsErrorLog {

    var exception: String? = null
    var message: String? = null

    /**
     * Multiplies by 31 and adds exception's hash, then message's, with null adding 0; a log with
     * both null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (exception?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsErrorLog) {
            return false
        }
        if (exception != other.exception) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "AnalyticsErrorLog(exception=$exception, message=$message)"
    }
}
