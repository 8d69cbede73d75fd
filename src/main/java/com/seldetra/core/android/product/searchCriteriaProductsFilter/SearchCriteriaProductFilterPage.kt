package com.seldetra.core.android.product.searchCriteriaProductsFilter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The seller filter sheet: the seller's name and a reset action. */
@Composable
fun SellerProductFilterPage(
    viewModel: SearchCriteriaProductsFilterViewModel,
    onSetSortOption: () -> Unit,
    onAddFilterOption: () -> Unit,
    onDeleteFilterOption: () -> Unit,
    onResetFilter: () -> Unit,
) {
    val userName by viewModel.userName.observeAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(userName.orEmpty())
        TextButton(onResetFilter) { Text("Reset Filters") }
    }
}
