/*
 * Shows one order's details in a Compose page and routes the page's actions to the hosting
 * activity. newInstance stores the order id in the arguments, onViewCreated passes it to the view
 * model, and changes to the view model's storeId go to onStoreIdChanged, which starts a
 * non-refresh load. A refresh reloads using the current storeId value. The email, phone and
 * receipt actions call the navigation object of the host BaseActivity.
 */
package com.seldetra.core.android.order.orderStoreDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class OrderStoreDetailFragment : Hilt_OrderStoreDetailFragment() {

    @Inject lateinit var uiConfig: UIConfig

    val viewModel: OrderStoreDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or missing key becomes an empty string, so setOrderId never
        // receives null.
        val orderId = arguments?.getString(ARG_ORDER_ID).orEmpty()
        viewModel.setOrderId(orderId)

        observe(viewModel.storeId, ::onStoreIdChanged)
    }

    fun refresh(isReload: Boolean) {
        // Does nothing while storeId holds no value; otherwise that storeId is passed as the
        // orderId argument, and isReload selects refresh mode.
        viewModel.storeId.value?.let {
            viewModel.loadOrder(isRefresh = isReload, orderId = it)
        }
    }

    /**
     * A null storeId is ignored; a non-null one loads with isRefresh false, whereas
     * onRefreshRequested passes true.
     */
    private fun onStoreIdChanged(storeId: String?) {
        storeId?.let {
            viewModel.loadOrder(isRefresh = false, orderId = it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return composeView(this) {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    OrderStoreDetailPage(
                        viewModel = viewModel,
                        onEmailUs = ::onEmailClicked,
                        onRefresh = ::onRefreshRequested,
                        onOpenReceipt = ::onReceiptUrlClicked,
                        onCallUs = ::onPhoneClicked,
                        setupBackToolbarDefaults = ::onToolbarCreated,
                        uiConfig = uiConfig
                    )
                }
            }
        }
    }

    /**
     * This needs an attached BaseActivity host; with any other host, or none, the cast throws.
     */
    private fun onEmailClicked(email: String) {
        (activity as BaseActivity)
            .navigation
            .sendEmail(email, activity as BaseActivity)
    }

    private fun onRefreshRequested() {
        refresh(true)
    }

    private fun onReceiptUrlClicked(receiptUrl: String) {
        (activity as BaseActivity)
            .navigation
            .openOrderReceiptDialog(activity as BaseActivity, receiptUrl)
    }

    private fun onPhoneClicked(phone: String) {
        (activity as BaseActivity)
            .navigation
            .callPhone(phone, activity as BaseActivity)
    }

    private fun onToolbarCreated(ssToolbar: SSToolbar) {
        // A safe call is used here, so toolbar setup is skipped when the fragment is detached.
        this.activity?.let {
            (it as BaseActivity).setupBackToolbarDefaults(
                ssToolbar, this, true, true
            )
        }
    }

    companion object {
        const val TAG = "tg_fragment_new_order_detail"
        const val ARG_ORDER_ID = "arg_order_id"

        @JvmStatic
        fun newInstance(orderId: String?) = OrderStoreDetailFragment().apply {
            val args = Bundle()
            args.putString(ARG_ORDER_ID, orderId)
            arguments = args
        }
    }
}
