package app.validation

import org.jsoup.helper.ValidationException
import http.Request
import httpbody.TypedBody

/**
 * Every check throws jsoup's ValidationException on failure and returns nothing on success.
 */
object Validate {
    /**
     * Validates that the value is true.
     *
     * @param expression the value to check is true   条件是否为真
     * @param error the error to show for an invalid value  条件错误描述
     */
    fun checkCondition(error: String?, expression: Boolean) {
        if (!expression) {
            throw ValidationException(error)
        }
    }

    /**
     * Validates that the value is true.
     *
     * @param expression the value to check is true
     */
    fun checkTrue(expression: Boolean) {
        if (!expression) {
            throw ValidationException("Must be true")
        }
    }

    /**
     * Validates that the string is not null or empty.
     *
     * @param string the string to check.
     * @throws ValidationException if the string is null or empty.
     */
    fun checkNotEmpty(string: String?) {
        // Only length zero fails, so a whitespace-only string passes.
        if (string == null || string.isEmpty()) {
            throw ValidationException("String must not be empty")
        }
    }

    /**
     * Validates that the string is not null or empty.
     *
     * @param string the string to check.
     * @param msg error message
     * @throws ValidationException if the string is null or empty.
     */
    fun checkNotEmptyWithMessage(string: String?, msg: String?) {
        if (string == null || string.isEmpty()) {
            throw ValidationException(msg)
        }
    }

    /**
     * Validates that the object is not null.
     *
     * @param obj the object to check.
     * @throws ValidationException if the object is null.
     */
    fun checkNotNull(obj: Any?) {
        if (obj == null) {
            throw ValidationException("Object must not be null")
        }
    }

    /**
     * Returns a copy of this [Request] whose body is replaced by a [TypedBody]
     * that keeps only the content type and the content length of the original body.
     *
     * @return an updated [Request] instance
     */
    fun Request.withRequestBody(): Request = run {
        val requestBuilder = this.newBuilder()
        val requestBody = this.body
        val responseBody =
                TypedBody(requestBody.contentType(), requestBody.contentLength())
        requestBuilder.body = responseBody
        (requestBuilder.build())
    }
}
