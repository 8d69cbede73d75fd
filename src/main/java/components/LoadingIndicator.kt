/*
 * Turns a LiveData of any type into Compose state and draws a Material progress spinner only for
 * the value true.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData

/** A spinner in the middle of the page while [isLoading] holds true. */
@Composable
fun LoadingIndicator(isLoading: LiveData<Any>) {
    // Before the first value the state is null; any value other than Boolean true, such as false
    // or a non-Boolean object, shows nothing.
    if (isLoading.observeAsState().value == true) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
