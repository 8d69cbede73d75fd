/*
 * Shows the orders screen in Compose, passing an injected UI config and a fragment-scoped
 * OrdersMainViewModel to OrdersMainPage. The page's callbacks go to the host activity, cast to
 * BaseActivity, to set up the toolbar and open online or store order details. Orders load once,
 * without the refresh flag, after the view is created, and again with the flag whenever the page
 * asks for a refresh.
 */
package com.seldetra.core.android.order.ordersMain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import theme.AppTheme
import ui.composeView

@AndroidEntryPoint
class OrdersMainFragment : Hilt_OrdersMainFragment() {

    /**
     * Hilt injects this field when the fragment attaches, so it is set before onCreateView hands
     * it to the page.
     */
    @Inject
    lateinit var uiConfig: UIConfig


    companion object {
        const val TAG = "tg_fragment_new_order_main"

        @JvmStatic
        fun newInstance(): OrdersMainFragment {
            val args = Bundle()
            val fragment = OrdersMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the same instance and its loaded orders survive configuration
     * changes.
     */
    private val viewModel: OrdersMainViewModel by viewModels()


    override fun backScreen() {
        // The keyboard is hidden before super leaves the screen, so it does not stay open over the
        // previous screen.
        UtilFunction.hideSoftKeyboard(requireActivity())
        super.backScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(this) {
        AppTheme {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                Box(Modifier.fillMaxSize()) {
                    OrdersMainPage(
                        viewModel = viewModel,
                        setupBackToolbarDefaults = {
                            activity?.let { act ->
                                (act as BaseActivity).setupBackToolbarDefaults(it, this@OrdersMainFragment, true, true)
                            }
                        },
                        onOpenOnlineOrder = {
                            (activity as BaseActivity).navigation.openCartOrderDetail(activity as BaseActivity, it)
                        },
                        onOpenStoreOrder = {
                            (activity as BaseActivity).navigation.openOrderStoreDetail(activity as BaseActivity, it)
                        },
                        onRefresh = { refresh(true) },
                        uiConfig = uiConfig,
                    )
                }
            }

        }
    }


    /**
     * Both flag values fetch the same orders. The flag only decides whether the page-refresh state
     * shows during Loading.
     */
    fun refresh(isRefresh: Boolean) {
        viewModel.loadOrders(isRefresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes false, so only the general loading flag is raised.
        refresh(false)
    }

}
