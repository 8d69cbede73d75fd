package app.common

import app.async.Completable
import app.model.CompletableWrapper

/**
 * Ensure completable is wrapped if not ready
 */
fun Completable.wrapUnlessReady(): Completable {
    // A ready completable is returned as-is. Any other is wrapped in a new wrapper on each call.
    if (state().isReady) return this
    return CompletableWrapper(this)
}

/**
 * Build a log tag from multiple classes
 */
fun buildLogTag(vararg classes: Class<*>): String =
    "MATOMO:${classes.map { it.simpleName }.joinToString(":")}"
