/*
 * Shows a bottom-sheet-themed progress dialog while an item is being added to the cart, and closes
 * it when the cart event bus publishes CloseAddToCartDialog. The style is fixed in onCreate and
 * the Compose content comes from onCreateView. The bus subscription starts in onViewCreated under
 * the view's lifecycle scope, so it ends when the view is destroyed.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.composeView

@AndroidEntryPoint
class AddToCartProgressDialog : Hilt_AddToCartProgressDialog(), LiveDataObserveProtocol {

    @Inject
    lateinit var cartEventBus: CartEventBus
    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog itself is built, or it does not take
        // effect.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner's scope, so the subscription is cancelled along with the
        // view and stops receiving events once the view is destroyed.
        cartEventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is CartBusEvent.CloseAddToCartDialog -> {
                    dismiss()
                }

                else -> { /* do nothing */ }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(ComposableSingletonsAddToCartProgressDialogKt.themedProgressDialog)

    companion object {
        const val TAG = "tg_dialog_add_to_cart_progress"

        @JvmStatic
        fun newInstance(): AddToCartProgressDialog {
            return AddToCartProgressDialog().apply {
                arguments = Bundle()
            }
        }
    }
}
