/*
 * Holds composable lambdas as object properties so each is built once and shared.
 * sampleFilterItems lays out sample store, in-app store, selected option and title filter widgets,
 * sampleFilterFlowRow wraps them in a full-width FlowRow, and closeIcon draws the close drawable.
 * Every click handler passed is an empty lambda, so tapping these samples changes nothing.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R

/**
 * This opt-in is required because FlowRow and FlowRowScope are marked ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
object ComposableSingletonsProductCategoryFilterPageKt {
    // Sample filter items shown inside a flow row
    internal val sampleFilterItems: @Composable FlowRowScope.() -> Unit = {
        StoreItemForFilter(Modifier.fillMaxWidth(), "Lakeview Plaza", "Riverton", {})
        InAppStoreFilter(Modifier.wrapContentSize(), false, {})
        InAppStoreFilter(Modifier.wrapContentSize(), true, {})
        SelectedFilterOption(Modifier, "Multicolor", {})
        SelectedFilterOption(Modifier, "40", {})
        SelectedFilterOption(Modifier, "Multicolor", {})
        FilterTitleLine(Modifier.fillMaxWidth().padding(horizontal = 5.dp), "Color", true, {})
    }

    /**
     * sampleFilterItems becomes the FlowRow content, so the filter items wrap onto a new line when the row
     * runs out of width.
     */
    internal val sampleFilterFlowRow: @Composable () -> Unit = {
        FlowRow(Modifier.fillMaxWidth(), content = sampleFilterItems)
    }

    /**
     * The "Close" text is the content description read by accessibility services, not visible
     * text.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.close_24px), "Close")
    }
}
