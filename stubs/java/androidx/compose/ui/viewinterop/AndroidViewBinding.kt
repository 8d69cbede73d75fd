// Stand-in for AndroidViewBinding of androidx.compose.ui:ui-viewbinding, which no registry serves; written
// from the app's call sites on top of Compose's AndroidView. The binding is inflated once by its inflate
// factory (with a throwaway parent, so the root keeps its layout params) and update runs on it at every
// recomposition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding
import java.util.WeakHashMap

private val bindings = WeakHashMap<View, ViewBinding>()

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            bindings[binding.root] = binding
            binding.root
        },
        modifier = modifier,
        update = { view ->
            @Suppress("UNCHECKED_CAST")
            (bindings[view] as T).update()
        },
    )
}
