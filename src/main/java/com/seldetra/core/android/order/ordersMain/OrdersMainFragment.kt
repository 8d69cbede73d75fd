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
import app.common.q0
import app.compose.tooltip.j6_2
import app.sheet.a6_2
import s1.c2_2
import s1.c_2

@AndroidEntryPoint
class OrdersMainFragment : Hilt_OrdersMainFragment() {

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

    private val viewModel: OrdersMainViewModel by viewModels()


    /**
     * Hides the soft keyboard before leaving, so it does not stay open over the previous screen.
     */
    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(requireActivity())
        super.backScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = j6_2.a(this) {
        q0.a {
            a6_2.a(c_2.F(c2_2.c)) {
                Box(c2_2.c) {
                    // The host activity must be a BaseActivity, because the toolbar and
                    // order-detail callbacks cast to it.
                    OrdersMainPage(
                        viewModel = viewModel,
                        initToolbar = {
                            activity?.let { act ->
                                (act as BaseActivity).setupBackToolbarDefaults(it, this@OrdersMainFragment, true, true)
                            }
                        },
                        gotoOnlineOrderDetail = {
                            (activity as BaseActivity).navigation.openCartOrderDetail(activity as BaseActivity, it)
                        },
                        gotoTrackOrderDetail = {
                            (activity as BaseActivity).navigation.openOrderStoreDetail(activity as BaseActivity, it)
                        },
                        refresh = { refresh(true) },
                        uiConfig = uiConfig,
                    )
                }
            }

        }
    }


    /**
     * isRefresh is true only from the refresh callback given to OrdersMainPage. Only then does the
     * view model raise its page-refresh flag.
     */
    fun refresh(isRefresh: Boolean) {
        viewModel.loadOrders(isRefresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load run on each view creation passes false, so it never raises the page-refresh
        // flag.
        refresh(false)
    }

}
