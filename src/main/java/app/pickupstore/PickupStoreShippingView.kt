/*
 * Loads one CMS block's HTML and shows it: an identifier in the view model starts a repository
 * load, a successful result is stored back in the view model, and a view-based HTML text view
 * draws it.
 */
package app.pickupstore

import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextView
import com.seldetra.core.android.common.arch.network.BaseResult

/** The pickup-shipping info sheet: the HTML of the CMS block whose identifier the sheet put in shippingLiveData. */
@Composable
fun PickupStoreShippingView(viewModel: PickupStoreViewModel) {
    val identifier by viewModel.shippingLiveData.observeAsState()
    val content by viewModel.pickupLiveData.observeAsState()
    // Keyed on the identifier, so a new identifier cancels the running collection and starts
    // another; a null identifier loads nothing.
    LaunchedEffect(identifier) {
        identifier?.let { id ->
            viewModel.categoryRepository.getCMSBlockContentByIdentifier(id).collect { if (it is BaseResult.Success) viewModel.pickupLiveData.value = it.data }
        }
    }
    // Content that is not a String, or not loaded yet, is passed as null.
    AndroidView({ ClickableHtmlTextView(it) }, Modifier.fillMaxWidth().padding(16.dp), update = { it.setTextHTML(content as? String, null, Color.BLACK) })
}
