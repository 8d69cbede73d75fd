/*
 * States of the subscription lookup, including in-progress and failure.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

enum class SubscribeStatus {
    LOADING,
    SUBSCRIBED,
    UNSUBSCRIBED,
    DEFAULT,
    ERROR
}
