package com.seldetra.core.android.utils.composeUtils

import android.util.Patterns

/** True when the text is a web address (the receipt link of a store order is checked before it is opened). */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
