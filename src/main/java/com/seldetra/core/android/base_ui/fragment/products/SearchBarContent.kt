/*
 * Compose content object that the products list fragment invokes to draw its search bar. It reads
 * the visibility flag and UI config from that fragment and sends taps back through the fragment's
 * activity.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.base_ui.activity.BaseActivity
import app.compose.tooltip.SearchBar

// Collapsible search bar above the product list; height and alpha follow the fragment's isSearchBarVisible.
// Tapping it opens the auto-complete search page through the activity's navigation.
internal class SearchBarContent(
    private val fragment: BaseProductsListFragment,
) {
    @Composable
    operator fun invoke() {
        val searchBarVisible = fragment.isSearchBarVisible
        // Both animations use the same 300 ms tween and easing, so height and fade move together.
        // For example, hiding shrinks 60.dp to 0.dp while alpha goes from 1 to 0.
        val animatedHeight by animateDpAsState(
            targetValue = if (searchBarVisible) 60.dp else 0.dp,
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
        )
        val alpha by animateFloatAsState(
            targetValue = if (searchBarVisible) 1f else 0f,
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            label = "alpha"
        )
        // The Box itself takes the animated height, so at 0.dp the bar uses no layout space. The
        // alpha keeps it fading during the collapse.
        Box(
            Modifier
                .fillMaxWidth()
                .height(animatedHeight)
                .alpha(alpha)
        ) {
            SearchBar(
                onClick = {
                    openAutoCompleteSearch(fragment)
                },
                text = "Search on " + fragment.uiConfig?.appInternalName,
                modifier = Modifier.padding(top = 8.dp).fillMaxSize()
            )
        }
    }

    /**
     * Requires the fragment to be attached to a BaseActivity, because the cast throws if activity
     * is null or of another type. It opens the search page with an empty query string and the flag
     * true.
     */
    private fun openAutoCompleteSearch(fragment: BaseProductsListFragment) {
        (fragment.activity as BaseActivity).navigation
            .openAutoCompleteSearchPage(fragment.activity as BaseActivity, "", true)
    }
}
