/*
 * Shows a dialog in the bottom sheet style whose Compose content is a top-aligned, horizontally
 * centered Column that sits inside the app theme and a Surface. Hilt injects uiConfig, and
 * newInstance is the factory that attaches an empty argument bundle.
 */
package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig

import ui.composeView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import theme.AppTheme

/**
 * A fragment {@link DialogFragment}.
 */
@AndroidEntryPoint
class ProductMyStoreSelectorDialog : Hilt_ProductMyStoreSelectorDialog(), LiveDataObserveProtocol {



    /**
     * Object
     */
    companion object {
        const val TAG = "tg_product_my_store_selector"
        @JvmStatic
        fun newInstance() = ProductMyStoreSelectorDialog().apply {
            // Arguments are set to an empty Bundle so that arguments is non-null for this dialog.
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * Provider
     */
    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Composable view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(this) {
        AppTheme {
            Surface {
                Column(
                    Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                }
            }
        }
    }

    /**
     * LifeCycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate.
        // STYLE_NORMAL keeps the default dialog frame, and BaseBottomSheetDialogTheme supplies the
        // theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }


}
