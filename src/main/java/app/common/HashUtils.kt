/*
 * Hex-encodes the "SHA256" MessageDigest of a string's UTF-8 bytes, and returns null if any step
 * throws.
 */
package app.common

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * SHA-256 hex hash
 */
fun sha256Hex(rawString: String): String? {
    return try {
        val digest: MessageDigest = MessageDigest.getInstance("SHA256")
        val bytes: ByteArray = digest.digest(rawString.toByteArray(StandardCharsets.UTF_8))

        buildString {
            for (byte in bytes) {
                // OR-ing with 256 forces three hex digits, so the substring keeps a leading zero:
                // 0x0a gives 10a, then 0a.
                val hex = Integer.toHexString(256 or (byte.toInt() and 255))
                append(hex.substring(1, 3))
            }
        }
    } catch (e: Exception) {
        null
    }
}
