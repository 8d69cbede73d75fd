/*
 * Holds the details of one failed network call in mutable fields: status, URL, headers, request
 * body, error body, user message and debug message. Each public parseError first resets every
 * field to its default. It then fills the fields from either a throwable or a Retrofit response.
 * Last, it applies fallbacks so that debugMessage and customException end up set. Headers are
 * sorted case-insensitively, and credential headers are masked. Request bodies are kept as text
 * only when they are not multipart or octet-stream, and they are capped at 64,000 characters.
 */
package com.seldetra.core.android.common.network.errorParser

import com.seldetra.core.android.base_ui.model.MagentoError
import com.squareup.moshi.Moshi
import okhttp3.Headers
import okhttp3.Request
import okio.Buffer
import retrofit2.HttpException
import retrofit2.Response
import java.util.LinkedHashMap
import java.util.TreeSet

data class ParsedNetworkError(
    var debugMessage: String = "-",
    var message: String = "Server is currently not available. Please try again later.",
    var url: String = "-",
    var code: Int = 0, // HTTP status code (400/401/403/404/500...)
    var internalErrorCode: Int = 0, // optional "internal" magento code if present
    var customException: Exception? = null,
    var body: String = "",

    // Request fields
    var requestMethod: String = "-",
    var requestHeaders: Map<String, String> = emptyMap(),
    var requestBody: String = "",

    // Response fields
    var responseHeaders: Map<String, String> = emptyMap()
) {

    /**
     * Only an HttpException reaches response parsing; any other throwable, including null, sets
     * just the exception and the debug message.
     */
    fun parseError(throwable: Throwable?, moshi: Moshi) {
        resetBase()

        when (throwable) {
            is HttpException -> parseHttpException(throwable, moshi)
            else -> parseNonHttpException(throwable)
        }

        applyDebugFallbacks()
    }

    fun parseError(response: Response<*>, moshi: Moshi) {
        resetBase()
        parseHttpResponse(response, moshi, null)
        applyDebugFallbacks()
    }

    // ------------------------------------------------------------
    // Parsing
    // ------------------------------------------------------------

    private fun parseHttpException(ex: HttpException, moshi: Moshi) {
        // Without a response there is no status or body to read, so the non-HTTP path is used,
        // with the HttpException itself as the throwable.
        val resp = ex.response()
        if (resp == null) {
            parseNonHttpException(ex)
            return
        }
        parseHttpResponse(resp, moshi, ex)
    }

    private fun parseHttpResponse(response: Response<*>, moshi: Moshi, ex: HttpException?) {
        // 1) status + url + headers
        try {
            // All four steps share one try block: if one throws, the steps after it are skipped
            // and their resetBase defaults remain.
            code = response.code()
            url = safeUrl(response)
            responseHeaders = headersToMap(response.headers())
            fillRequestFields(response.raw().request)
        } catch (_: Exception) {
            // keep defaults
        }

        // 2) Body (JSON may exist even for non-2xx)
        val errorBodyString: String = try {
            // A null error body becomes an empty string, which later skips JSON parsing.
            response.errorBody()?.string().orEmpty()
        } catch (_: Exception) {
            ""
        }

        // 3) Exception message (for 3xx/4xx/5xx cases)
        val exceptionMsg: String? = try {
            ex?.message()
        } catch (_: Exception) {
            null
        }

        // After resetBase, debugMessage is still "-" here, so a non-blank exception message is
        // taken first; a JSON message parsed below can replace it.
        if (!exceptionMsg.isNullOrBlank() && debugMessage == "-") {
            debugMessage = exceptionMsg
        }

        body = errorBodyString

        // 4) Parse magento error
        val magento = tryParseMagentoError(moshi, errorBodyString)
        // A non-blank JSON message replaces both texts, trimmed. Otherwise the raw body becomes
        // debugMessage only if nothing was set yet. For example, the body {"code":5} keeps the
        // exception message and sets internalErrorCode to 5.
        if (magento != null) {
            val m = magento.message
            if (!m.isNullOrBlank()) {
                debugMessage = m.trim()
                message = m.trim()
            } else if (errorBodyString.isNotBlank()) {
                if ((debugMessage == "-") || debugMessage.isBlank()) {
                    debugMessage = errorBodyString
                }
            }
            internalErrorCode = magento.code ?: 0
        } else if (errorBodyString.isNotBlank() && (debugMessage == "-" || debugMessage.isBlank())) {
            debugMessage = errorBodyString
        }

        // A response passed in without an exception gets a built one; for example "404 -" when the
        // URL could not be read.
        customException = ex ?: Exception("$code $url")
    }

    private fun parseNonHttpException(throwable: Throwable?) {
        // A Throwable that is not an Exception is wrapped using its message; a null throwable
        // gives an Exception whose message is "-".
        customException = throwable as? Exception ?: Exception(throwable?.message ?: "-")

        // The order of preference is localized message, then message, then toString(); a null
        // throwable leaves debugMessage at "-" so the fallback fills it.
        val shortMsg = when {
            !throwable?.localizedMessage.isNullOrBlank() -> throwable?.localizedMessage
            !throwable?.message.isNullOrBlank() -> throwable?.message
            throwable != null -> throwable.toString()
            else -> null
        }

        if (!shortMsg.isNullOrBlank()) {
            debugMessage = shortMsg
        }
    }

    // ------------------------------------------------------------
    // Magento parsing
    // ------------------------------------------------------------

    private fun tryParseMagentoError(moshi: Moshi, json: String): MagentoError? {
        // A blank body, malformed JSON, or an object with neither a message nor a code all give
        // null, so the caller keeps the raw body instead.
        if (json.isBlank()) return null

        return try {
            val adapter = moshi.adapter(MagentoError::class.java)
            val parsed = adapter.fromJson(json)

            // If it's a "fake" object, treat as null
            if (parsed == null) null
            else if (!parsed.message.isNullOrBlank()) parsed
            else if (parsed.code != null) parsed
            else null
        } catch (_: Exception) {
            null
        }
    }

    // ------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------

    private fun applyDebugFallbacks() {
        // With the defaults, debugMessage "-" becomes the server-unavailable text held in message.
        if (debugMessage.isBlank() || debugMessage == "-") {
            debugMessage = if (message.isNotBlank()) message else "Unknown network error"
        }
        if (customException == null) {
            // debugMessage is non-blank after the step above, so it becomes this exception's
            // message.
            customException = Exception(debugMessage.ifBlank { message })
        }
    }

    private fun resetBase() {
        // These values match the constructor defaults, so parsing again on the same instance
        // starts from the same state as a new one.
        debugMessage = "-"
        message = "Server is currently not available. Please try again later."
        url = "-"
        code = 0
        internalErrorCode = 0
        customException = null
        body = ""

        requestMethod = "-"
        requestHeaders = emptyMap()
        requestBody = ""

        responseHeaders = emptyMap()
    }

    private fun fillRequestFields(request: Request) {
        requestMethod = request.method
        requestHeaders = headersToMap(request.headers)
        requestBody = safeReadRequestBody(request)
    }

    private fun headersToMap(headers: Headers): Map<String, String> {
        // Sort keys case-insensitively
        val names = TreeSet(String.CASE_INSENSITIVE_ORDER)
        var i = 0
        while (i < headers.size) {
            names.add(headers.name(i))
            i++
        }

        // Credential-bearing header values are masked
        val map = LinkedHashMap<String, String>()
        for (n in names) {
            // headers[n] returns a single value for a name, so a header that repeats keeps only
            // one value in the map.
            map[n] = if (isCredentialHeader(n)) "***" else headers[n] ?: ""
        }
        return map
    }

    private fun isCredentialHeader(name: String): Boolean {
        return name.equals("Authorization", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) ||
            name.equals("Cookie", ignoreCase = true) ||
            name.equals("Set-Cookie", ignoreCase = true)
    }

    private fun safeUrl(response: Response<*>): String {
        return try {
            // Any failure while building the URL gives "-", the same value resetBase sets.
            response.raw().request.url.toUrl().toString()
        } catch (_: Exception) {
            "-"
        }
    }

    private fun safeReadRequestBody(request: Request): String {
        return try {
            val rb = request.body ?: return ""
            val buffer = Buffer()
            // The whole body is copied into the buffer before the content type is checked.
            rb.writeTo(buffer)
            val ct = rb.contentType()?.toString().orEmpty()

            // Skip multipart / binary payloads
            if (ct.contains("multipart") || ct.contains("octet-stream")) return ""

            val text = buffer.readUtf8()
            val maxLen = 64_000
            // Longer bodies are cut to their first 64,000 characters.
            if (text.length > maxLen) text.take(maxLen) else text
        } catch (_: Exception) {
            ""
        }
    }
}
