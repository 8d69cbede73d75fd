/*
 * Models a JSON payload that holds an optional list of comments and an optional list of errors.
 * Each comment carries its author's names and its own error list. Every property is nullable, so a
 * missing or null field becomes null instead of failing construction. The Errors type is shared by
 * the top level and by each comment.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsResponse(
    val errors: List<Errors>?,
    val comments: List<Comment>?
) {
    @JsonClass(generateAdapter = true)
    data class Comment(
        val id: Int?,
        val text: String?,
        val dateCreated: String?,
        val user: User?,
        val errors: List<Errors>?,
        val date: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class User(
            val nickName: String?,
            val firstName: String?,
            val lastName: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Errors(
        @Json(name = "message")
        val message: String?,
        @Json(name = "code")
        val code: Int?,
    )
}
