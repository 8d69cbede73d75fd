/*
 * Renders a scrollable filter sheet from the view model's working filter. Brand and gender options
 * are pulled out of its option list and shown as toggleable chips. Each tap goes to
 * onSelectFilterItem, which publishes a new filter and so recomposes this page. The two bottom
 * buttons only call the caller's apply and reset callbacks, so the page never commits or clears
 * the filter itself. Until setFilter has been called on the view model, only the title and the
 * buttons appear.
 */
package com.seldetra.core.android.newReleases.filter

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import androidx.compose.material3.Text as SizedText
import app.compose.tooltip.LabeledButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CommonFilterDialogPage(
    modifier: Modifier = Modifier,
    viewModel: CommonFilterDialogViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit
) {
    // Stays null until the LiveData holds a value; while it is null, both option lists below are
    // null and their sections are skipped.
    val filter by viewModel.tempFilter.observeAsState()
    // Keeps brand options with a non-empty label, in list order; for example, options [BRAND "A",
    // BRAND "", GENDER "M"] give a brand row with the single chip "A".
    val brandFilter = filter?.options?.filter { item ->
        item.type == ProductFilterOptionType.BRAND && item.option.isNotEmpty()
    }
    val genderFilter = filter?.options?.filter { item ->
        item.type == ProductFilterOptionType.GENDER && item.option.isNotEmpty()
    }
    // Text colour follows the system dark-mode setting, not the MaterialTheme colour scheme that
    // the reset button uses.
    val textColor: Color = if (isSystemInDarkTheme()) Color.White
    else Color.Black

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
        SizedText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth(),
            text = "FILTERS",
            fontSize = 20.sp,
            color = textColor,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // The header and chips appear only when there is at least one brand option, but the spacer
        // after this block is emitted either way.
        if (!brandFilter.isNullOrEmpty()) {
            SizedText(
                modifier = Modifier.padding(horizontal = 5.dp),
                text = "Brand",
                fontSize = 20.sp,
                color = textColor
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                // Each tap asks for the opposite of the chip's current state. The lambda is
                // remembered per item, and a tapped option is replaced by a copy whose isSelected
                // has changed, so the key changes and a new lambda captures the new state.
                brandFilter.forEach { item ->
                    OptionItem(
                        label = item.option,
                        selected = item.isSelected,
                        onClick = remember(viewModel, item) {
                            { viewModel.onSelectFilterItem(item, !item.isSelected) }
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // Same layout and toggle rule as the brand section, applied to gender options.
        if (!genderFilter.isNullOrEmpty()) {
            SizedText(
                modifier = Modifier.padding(horizontal = 5.dp),
                text = "Gender",
                fontSize = 20.sp,
                color = textColor
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                genderFilter.forEach { item ->
                    OptionItem(
                        label = item.option,
                        selected = item.isSelected,
                        onClick = remember(viewModel, item) {
                            { viewModel.onSelectFilterItem(item, !item.isSelected) }
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
        ) {
            // Modifiers apply in order: a 50dp height, 16dp side padding, the remaining full
            // width, then a further 8dp at the sides and 5dp top and bottom, so the visible button
            // sits 24dp in from each edge.
            LabeledButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "SHOW RESULT",
                onClick = { onApplyFilter() },
                selected = true
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))

            // Only calls onResetFilter and leaves tempFilter unchanged; any restoring of the
            // options is up to the caller.
            LabeledButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "Reset Filters",
                onClick = { onResetFilter() },
                selected = false,
                backgroundColor = MaterialTheme.colorScheme.surface,
                borderColor = MaterialTheme.colorScheme.surface
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
    }
}
