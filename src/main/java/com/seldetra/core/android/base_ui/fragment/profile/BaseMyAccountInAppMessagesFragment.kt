/*
 * Shows the account's in-app messages in a list with a NEWEST/ARCHIVE switch, deletion with
 * optional confirmation, and taps that open a deep link or a screen chosen by message type. Data
 * comes from NotificationsViewModel: getStoredInAppMessage fills notificationLiveData, and that
 * observer and the selectedType observer both pass the list through showLocalInAppMessages to the
 * NotificationAdapter. The adapter calls back through inAppMessagesListener, and deletions go to
 * the view model, whose notificationRemoved signal triggers a reload. The view model's loading
 * flag switches between the progress bar and an enabled swipe refresh. The view binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.checkout.SegmentedControl
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.InAppMessagesListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentInAppMessagesBinding
import com.seldetra.core.android.profile.model.InAppMessageModel
import com.seldetra.core.android.profile.ui.adapter.NotificationAdapter
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import org.joda.time.DateTime

class BaseMyAccountInAppMessagesFragment : Hilt_BaseMyAccountInAppMessagesFragment() {
    /**
     * Backing field for binding; it is null before onCreateView and after onDestroyView, and the
     * binding getter throws in those windows.
     */
    private var _binding: FragmentInAppMessagesBinding? = null

    /**
     * Kept internal so ComposeContent can set the selected tab on the same fragment-scoped view
     * model.
     */
    internal val notificationsViewModel by viewModels<NotificationsViewModel>()

    /**
     * Taken from the host activity in initView; null until then, so the navigation calls below
     * depend on initView having run.
     */
    private var baseNavigator: BaseNavigator? = null

    private var adapter: NotificationAdapter? = null

    /**
     * Must be set before initAdapter, which passes it with a non-null assertion; its
     * appInternalName is also sent with deep links, falling back to "".
     */
    @JvmField
    var uiConfig: UIConfig? = null

    /**
     * Handed to the adapter, which reports positions; RecyclerView.NO_POSITION is ignored in both
     * callbacks.
     */
    private val inAppMessagesListener: InAppMessagesListener =
        object : InAppMessagesListener {
            override fun deleteInAppMessage(position: Int, showDelMessage: Boolean) {
                if (position != RecyclerView.NO_POSITION) {
                    deleteMessage(
                        adapter!!.getInAppMessageMode(position),
                        R.style.AppCompatAlertDialogStyle,
                        showDelMessage,
                    )
                }
            }

            override fun openAction(position: Int) {
                if (position != RecyclerView.NO_POSITION) {
                    val deepLink: String? = adapter!!.getInAppMessageMode(position).deeplinkData
                    // A non-empty deep link takes priority; only when it is null or empty does the
                    // message type decide what opens.
                    if (deepLink != null && !deepLink.equals("", ignoreCase = true)) {
                        baseNavigator!!.openCMSPage(
                            activity as BaseActivity,
                            deepLink,
                            (
                                uiConfig?.appInternalName
                                    ?: ""
                            ),
                            "deep_link",
                        )
                    } else {
                        val type = adapter!!.getInAppMessageMode(position).type
                        // Types are matched ignoring case; any other type does nothing.
                        when {
                            type.equals("sales_token", ignoreCase = true) -> {
                                // Missing message fields become ""; createAt is now and
                                // expirationDate is exactly one day later.
                                val rafflePushData =
                                    RafflePushData(
                                        raffleID = adapter?.getInAppMessageMode(position)?.raffleId ?: "",
                                        state = RafflePushState.IN_PROCESSING,
                                        title = adapter?.getInAppMessageMode(position)?.title ?: "",
                                        message = adapter?.getInAppMessageMode(position)?.messageBody ?: "",
                                        type = adapter?.getInAppMessageMode(position)?.type ?: "",
                                        userId = adapter?.getInAppMessageMode(position)?.userId ?: "",
                                        token = adapter?.getInAppMessageMode(position)?.token ?: "",
                                        tokenForBuy = adapter?.getInAppMessageMode(position)?.tokenForBuy ?: "",
                                        createAt = DateTime.now().millis,
                                        expirationDate = DateTime.now().plusDays(1).millis,
                                    )
                                // The data reaches the activity only when the internal application
                                // name is "Seldetra", ignoring case; otherwise it is dropped.
                                if (UserStore.getInternalApplicationName().equals("Seldetra", ignoreCase = true)) {
                                    (activity as BaseActivity).handleRafflePushData(rafflePushData)
                                }
                            }

                            // raffleId must hold a numeric string, since it is converted with
                            // toLong.
                            type.equals("win", ignoreCase = true) ->
                                baseNavigator!!.openRaffleWin(
                                    activity as BaseActivity,
                                    adapter!!.getInAppMessageMode(position).raffleId!!.toLong(),
                                    true,
                                )
                            // Logged-in users go to green rewards onboarding; others are sent to
                            // login with SIGN_IN_GREEN_REWARDS as request code, but only when a
                            // navigator is set.
                            type.equals("greenreward", ignoreCase = true) ->
                                if (UserStore.checkUser()) {
                                    baseNavigator?.openGreenRewardsOnBoarding(activity as BaseActivity)
                                } else if (baseNavigator != null) {
                                    baseNavigator?.openLoginActivity(
                                        activity = activity as BaseActivity,
                                        requestCode = Constant.Main.SIGN_IN_GREEN_REWARDS,
                                        type = LoginType.TYPE_LOGIN_MAIN,
                                        remoteConfigCache = (activity as BaseActivity).remoteConfig,
                                    )
                                }
                        }
                    }
                }
            }
        }

    private val binding get() = _binding!!

    /**
     * Triggered by swipe-to-refresh; the result comes back through the notificationLiveData
     * observer, not as a return value.
     */
    private fun refreshInAppMessages() {
        notificationsViewModel.getStoredInAppMessage()
    }

    override fun backScreen() {
        // The keyboard is hidden before the base back handling runs.
        UtilFunction.hideSoftKeyboard(activity as BaseActivity)
        super.backScreen()
    }

    // MY_ACCT - Delete Notification from list
    fun deleteMessage(
        messageModel: InAppMessageModel?,
        style: Int,
        showDelMessage: Boolean,
    ) {
        // With showDelMessage true the user confirms first; with false the message is deleted at
        // once. A null model is never deleted, though the dialog still appears.
        if (showDelMessage) {
            val builder = MaterialAlertDialogBuilder(activity as BaseActivity, style)
            builder.setCancelable(true)
            builder.setTitle(getString(R.string.message_remove_warning_text))
            // The title carries the whole warning, so the body is left empty.
            builder.setMessage("")
            builder.setPositiveButton(
                getString(R.string.message_remove_warning_remove)
            ) { dialog: DialogInterface, which: Int ->
                if (messageModel != null) {
                    // The adapter is not edited here; the list changes only when the view model's
                    // LiveData delivers again.
                    notificationsViewModel.deleteAndUpdateInAppMessages(messageModel)
                }
                dialog.dismiss()
            }
            builder.setNegativeButton(
                getString(R.string.message_remove_warning_cancel),
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            builder.show()
        } else if (messageModel != null) notificationsViewModel.deleteAndUpdateInAppMessages(messageModel)
    }

    // MY_ACCT - Hide loading view
    fun hideLoading() {
        // Reverses showLoading: the progress bar hides and swipe refresh is enabled again.
        binding.progressBar.visibility = View.GONE
        // The swipe spinner is stopped so it does not stay visible once loading ends.
        if (binding.swipe.isRefreshing) {
            binding.swipe.isRefreshing = false
        }
        binding.swipe.isEnabled = true
    }

    // MY_ACCT - Init RecyclerView Adapter
    fun initAdapter() {
        // Combines this fragment's listener with the activity's HTML text listener and uiConfig.
        adapter =
            NotificationAdapter(
                inAppMessagesListener,
                (activity as BaseActivity).htmlTextViewListener,
                uiConfig!!,
            )
        // A custom wrap-content vertical layout manager, not reversed.
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvMessages, LinearLayoutManager.VERTICAL, false)
        binding.rvMessages.layoutManager = layoutManager
        binding.rvMessages.adapter = adapter
    }

    // MY_ACCT - init View
    fun initView(view: View?) {
        baseNavigator = (activity as BaseActivity).navigation
        UtilFunction.setupParent(activity, view)
        // A new list and a tab change both re-render through the same filter; with no tab chosen
        // yet, NEWEST is used.
        observe(notificationsViewModel.notificationLiveData) { notificationList ->
            showLocalInAppMessages(notificationList, notificationsViewModel.selectedType.value ?: "NEWEST")
        }
        observe(notificationsViewModel.selectedType) { selectedType ->
            val notificationList = notificationsViewModel.notificationLiveData.value ?: emptyList()
            showLocalInAppMessages(notificationList, selectedType)
        }
        observe(notificationsViewModel.notificationRemoved) {
            notificationsViewModel.getStoredInAppMessage()
        }

        // A null loading value counts as not loading.
        observe(notificationsViewModel.isLoading()) { isLoading ->
            if (isLoading == true) showLoading() else hideLoading()
        }

        // Observers are registered and the adapter created before the first load request, so the
        // first result has a list to fill.
        initAdapter()
        notificationsViewModel.getStoredInAppMessage()
        binding.swipe.setOnRefreshListener { refreshInAppMessages() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentInAppMessagesBinding.inflate(inflater, container, false)
        // The composition is disposed when the view detaches from the window or is released from a
        // pool.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
        )
        binding.composeView.setContent {
            // remember keeps the list across recompositions; these titles are the same strings
            // compared as selectedType in showLocalInAppMessages.
            val tabTitles = remember { listOf("NEWEST", "ARCHIVE") }
            val selectedType by notificationsViewModel.selectedType.observeAsState()
            Surface {
                ComposeContent(
                    tabTitles = tabTitles,
                    notificationsFragment = this@BaseMyAccountInAppMessagesFragment,
                    selectedType = selectedType,
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Records the viewing date while the view is torn down, before the binding is released.
        UserStore.saveLastNotificationPageViewDate()
        super.onDestroyView()
        // Cleared after super so the binding stays usable during the base teardown.
        _binding = null
    }

    override fun onPause() {
        // Leaves the list without an active spinner or refresh animation when the screen pauses.
        hideLoading()
        binding.swipe.isRefreshing = false
        binding.swipe.destroyDrawingCache()
        binding.swipe.clearAnimation()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupParent also runs inside initView, so it runs twice per view creation.
        UtilFunction.setupParent(activity, view)
        initView(view)
        // Any unauthorized signal from the view model is passed to the activity's handler.
        observe(notificationsViewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }

        onApplyWindowsInsets(view)
    }

    fun openSalesTokenLogin() {
        (activity as BaseActivity).showLoginDialog(
            activity = activity as BaseActivity,
            message = "Sign in to purchase the product.",
            requestCode = Constant.Main.SIGN_IN_ACTIVATE_SALES_TOKEN,
        )
    }

    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this,
            true,
            true,
        )
    }

    // MY_ACCT - Show error view
    fun showError(message: String) {
        // A short snackbar anchored to mainView.
        com.google.android.material.snackbar.Snackbar.make(
            binding.mainView,
            message,
            BaseTransientBottomBar.LENGTH_SHORT,
        ).show()
    }

    // MY_ACCT - Show loading view
    fun showLoading() {
        // Loading shows the progress bar, stops any swipe spinner and disables swipe so another
        // refresh cannot start.
        binding.progressBar.visibility = View.VISIBLE
        if (binding.swipe.isRefreshing) {
            binding.swipe.isRefreshing = false
        }
        binding.swipe.isEnabled = false
    }

    // MY_ACCT - In_App_messages - show messages
    fun showLocalInAppMessages(
        messageModelList: List<InAppMessageModel>,
        selectedType: String,
    ) {
        // NEWEST keeps messages that are neither expired nor archived; any other value keeps those
        // that are either. For example, an expired, unarchived message appears only under ARCHIVE.
        val filteredList =
            if (selectedType == "NEWEST") {
                messageModelList.filterNot { it.isExpired || it.isArchive() }
            } else {
                messageModelList.filter { it.isExpired || it.isArchive() }
            }

        // The filtered result is copied into a new ArrayList before it is handed to the adapter; a
        // null adapter skips this step, but the empty view still updates.
        adapter?.updateMessageModelList(ArrayList(filteredList))

        // The empty placeholder shows exactly when the current tab has no messages.
        if (filteredList.isNotEmpty()) {
            binding.messagesMainEmpty.visibility = View.GONE
        } else {
            binding.messagesMainEmpty.visibility = View.VISIBLE
        }
    }

    // MY_ACCT - Options item selected listener for the toolbar (on click menu items)
    fun toolbarOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_settings) {
            (activity as? BaseActivity)?.navigation?.openNotificationSettingsFragment(requireActivity() as BaseActivity)
            // Returning true marks the settings click as handled; other items return false.
            true
        } else {
            false
        }

    companion object {
        /**
         * Tag string for this fragment.
         */
        const val TAG = "tag_my_account_in_app_messages"

        /**
         * Always attaches an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() = BaseMyAccountInAppMessagesFragment().apply { arguments = Bundle() }
    }
}

/** The NEWEST/ARCHIVE switch; picking a tab sets the view model's selected type. */
@Composable
fun ComposeContent(tabTitles: List<String>, notificationsFragment: BaseMyAccountInAppMessagesFragment, selectedType: String?) {
    // A null selection shows NEWEST as chosen; picking a segment updates selectedType, which the
    // fragment's observer then filters on.
    SegmentedControl(tabTitles, selectedType ?: "NEWEST", { notificationsFragment.notificationsViewModel.setSelectedType(it) }, Modifier.padding(horizontal = 6.dp)) { name, isSelected ->
        BaseMyAccountInAppMessagesSegmentLabel(name, isSelected)
    }
}
