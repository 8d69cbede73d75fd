/*
 * Hosts a Compose new-releases page inside a Hilt fragment and connects the page's callbacks to
 * the hosting activity's navigation, dialogs and toolbar. When the view is created it starts the
 * view model loads through refresh and listens for the common filter dialog's result, which passes
 * the chosen options back to the view model. The toolbar filter item, and the badge view that
 * replaces it, both open that dialog with gender and brand options taken from the view model. A
 * product action leads to a CMS deep link, a notify-me confirmation that records a subscription,
 * or the product detail page. The activity is cast to BaseActivity throughout, so the fragment
 * must be hosted by one.
 */
package com.seldetra.core.android.newReleases.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import theme.AppTheme
import androidx.core.os.BundleCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.CustomGrayBadgeParent
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime
import java.util.Locale
import androidx.compose.foundation.layout.statusBarsPadding

@AndroidEntryPoint
class NewReleasesMainV2Fragment : Hilt_NewReleasesMainV2Fragment() {

    /**
     * Used only to supply the app internal name when opening a deep-link CMS page.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: NewReleasesMainV2ViewModel by viewModels()

    /**
     * Returns true for every item, so each click counts as handled even when it is not the filter
     * action.
     */
    private val toolbarClickListener: OnMenuItemClickListener = OnMenuItemClickListener { item ->
        if (item.itemId == R.id.action_filter) {
            onOpenFilter()
        }

        true
    }

    /**
     * If the bundle lacks a ProductFilter under this key, the method returns early and the current
     * filter stays as it is.
     */
    private fun onFilterDialogResult(requestKey: String, bundle: Bundle) {
        val filter = BundleCompat.getParcelable(
            bundle,
            "bk_common_filter_dialog_result",
            ProductFilter::class.java
        ) ?: return

        viewModel.setFilter(filter.options)
    }

    /**
     * The menu inflated onto the toolbar must contain action_filter, because both the click
     * listener and the badge update look up that id.
     */
    private val toolbarMenuResId: Int
        get() = R.menu.menu_new_release_main

    /**
     * Picks the first block that has screen id "new_releases" and isEnabled exactly true. If the
     * remote config, its block list, the match or its blockId is null, no top CMS block is loaded.
     */
    private fun loadCMSBLocks() {
        val remoteConfig = (activity as BaseActivity).remoteConfig
        val cmsBlock = remoteConfig?.data?.cmsBlocks?.firstOrNull {
            it.screenId == "new_releases" && it.isEnabled == true
        }

        cmsBlock?.blockId?.let { blockId ->
            viewModel.loadTopCmsBlock(blockId)
        }
    }

    /**
     * Only gender and brand options are offered. The user's choice comes back through the result
     * listener registered in onViewCreated, not as a return value.
     */
    fun onOpenFilter() {
        val filterOptionTypes = listOf(
            ProductFilterOptionType.GENDER,
            ProductFilterOptionType.BRAND
        )
        val filterOptions = viewModel.getFilterOptions(filterOptionTypes)

        (activity as BaseActivity).navigation.openCommonFilterDialog(activity as BaseActivity, filterOptions)
    }

    /**
     * A missing product name gives an empty dialog title. Nothing happens on Cancel.
     */
    fun showNotifyMeDialog(product: BaseProduct) {
        (requireActivity() as BaseActivity).showWarningDialog(
            requireActivity() as BaseActivity,
            product.name ?: "",
            "Are you sure to subscribe to notification about the start of sales?",
            "Subscribe".uppercase(Locale.ROOT),
            "Cancel",
            object : WarningDialogListener {
                override fun enterYes() {
                    // The subscription runs only when the sku is non-null: it sends two analytics
                    // events, shows a snackbar and then records the product.
                    product.sku?.let { sku ->
                        AnalyticsHelper.trackSelrotiaReleaseNotify(
                            product.name,
                            sku,
                            null
                        )

                        (activity as BaseMainActivity)
                            .analyticsHelper
                            .eventReleaseTimerNotification(sku)

                        (activity as BaseActivity)
                            .showSuccessfullySnackBar("Successfully subscribed to the notifications!")

                        // Joda's DateTime.toString gives an ISO 8601 timestamp in the default
                        // zone, which becomes the subscription time.
                        val notifyProduct = NotifyProduct(
                            sku,
                            DateTime.now().toString()
                        )
                        // refresh calls the same loader with null, while this call passes the
                        // newly subscribed product.
                        viewModel.loadNotifyProducts(notifyProduct)
                    }
                }

                override fun enterNo() {}
            }
        )
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The first load runs without a shimmer; only a user refresh asks for one.
        refresh(false)
        // The request key must match the key the filter dialog uses to publish its result, or
        // onFilterDialogResult is never called.
        setFragmentResultListener("rk_common_filter_dialog_result") { requestKey, bundle ->
            onFilterDialogResult(requestKey, bundle)
        }
    }

    /**
     * Runs four loads one after another. showShimmer affects only the collection load, and the CMS
     * block load depends on the activity's remote config.
     */
    fun refresh(showShimmer: Boolean) {
        viewModel.loadNewReleaseCollection(showShimmer)
        viewModel.loadNotifyProducts(null)
        viewModel.loadNewReleasesBlocks()
        loadCMSBLocks()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).also {
        it.setContent {
            // The listeners are read from the activity when the content is composed and are handed
            // straight to the page.
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener
            // Reads the tab name that newInstance stored as the enum's name.
            val initialTab = NewReleasesTab.fromString(arguments?.getString(ARG_INITIAL_TAB))
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize().statusBarsPadding()
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        NewReleasesMainV2Page(
                            modifier = Modifier,
                            viewModel = viewModel,
                            tab = initialTab,
                            setupBackToolbarDefaults = { toolbar ->
                                activity?.let {
                                    (it as BaseActivity).setupBackToolbarDefaults(
                                        toolbar,
                                        this@NewReleasesMainV2Fragment,
                                        false,
                                        true
                                    )

                                    // Attaches the filter menu and its listener whenever the page
                                    // asks for toolbar setup.
                                    toolbar?.setupOptionMenu(toolbarMenuResId, toolbarClickListener)
                                }
                            },
                            onOpenBySku = { product ->
                                (activity as BaseActivity).navigation.openProductDetailBySku(
                                    activity as BaseActivity,
                                    UtilFunction.encodeSku(product.sku ?: "")
                                )
                            },
                            onAction = { product ->
                                if (product.btnAction == "deep_link") {
                                    // A "deep_link" action opens a CMS page only when a link is
                                    // present. Any other value except "notifyme", including null,
                                    // opens the product detail page with the encoded sku, or with
                                    // an empty string if the sku is null.
                                    product.btnDeepLink?.let { link ->
                                        (this@NewReleasesMainV2Fragment.requireActivity() as BaseActivity).navigation.openCMSPage(
                                            this@NewReleasesMainV2Fragment.requireActivity() as BaseActivity,
                                            link,
                                            uiConfig.appInternalName,
                                            "deep_link"
                                        )
                                    }
                                } else if (product.btnAction == "notifyme") {
                                    // Confirmation is required before the subscription is
                                    // recorded.
                                    showNotifyMeDialog(product)
                                } else {
                                    (activity as BaseActivity).navigation.openProductDetailBySku(
                                        activity as BaseActivity,
                                        UtilFunction.encodeSku(product.sku ?: "")
                                    )
                                }
                            },
                            onRefresh = {
                                refresh(true)
                            },
                            clickableHtmlTextViewListener = htmlTextViewListener,
                            cmsPageInterface = cmsPageListener,
                            updateBadgeCount = { count, toolbar ->
                                toolbar?.findItem(R.id.action_filter)?.let { menuItem ->
                                    requireContext().getDrawable(R.drawable.ic_filter_new)?.mutate()
                                        ?.apply {
                                            // The drawable was mutated first, so this tint stays
                                            // on this instance and does not change other drawables
                                            // loaded from ic_filter_new.
                                            setTint(requireContext().getColor(R.color.colorAccent))
                                        }?.let { filterDrawable ->
                                            val customMenuView = CustomGrayBadgeParent(requireContext())
                                            customMenuView.setIcon(filterDrawable)
                                            customMenuView.setBadgeCount(count)
                                            // Every call builds a new badge view and sets it as
                                            // the item's action view, replacing any earlier one.
                                            menuItem.actionView = customMenuView
                                            // Taps on the action view do not reach
                                            // toolbarClickListener, so the view opens the filter
                                            // dialog itself.
                                            customMenuView.setOnClickListener {
                                                onOpenFilter()
                                            }
                                        }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which callers can add or find this fragment.
         */
        const val TAG = "tg_fragment_new_releases_v2_main"
        private const val ARG_INITIAL_TAB = "initial_tab"

        @JvmStatic
        fun newInstance(
            initialTab: NewReleasesTab = NewReleasesTab.UPCOMING
        ) = NewReleasesMainV2Fragment().apply {
            // The tab is stored by enum name, with UPCOMING as the default, and is read back in
            // onCreateView.
            arguments = Bundle().apply {
                putString(ARG_INITIAL_TAB, initialTab.name)
            }
        }
    }
}
