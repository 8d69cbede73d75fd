package com.seldetra.core.android.utils.composeUtils

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Empty content for a lazy list item
internal val emptyLazyItemContent: @Composable LazyItemScope.() -> Unit = {}
