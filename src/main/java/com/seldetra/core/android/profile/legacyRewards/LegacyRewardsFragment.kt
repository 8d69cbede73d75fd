/*
 * Shows a user's legacy reward points in a bottom-sheet dialog, pushing a balance line, pending
 * points, pending history, reward rules text and a point history list into one adapter.
 * onViewCreated registers the unauthorized observer and calls setupUI. setupUI builds the adapter
 * and list, seeds the rules text, observes the profile and history LiveData, then asks the view
 * model to load both. Profile results are copied into UserStore before they are shown. The binding
 * is set only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.profile.legacyRewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseRewardsPointHistoryAdapter
import com.seldetra.core.android.base_ui.listener.RewardPointsListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentLegacyRewardsBinding
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LegacyRewardsFragment : Hilt_LegacyRewardsFragment(), LiveDataObserveProtocol {

    private val viewModel: LegacyRewardsViewModel by viewModels()
    private var _binding: FragmentLegacyRewardsBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException, so
     * only view-lifecycle code may use it.
     */
    private val binding get() = _binding!!
    private var baseActivity: BaseActivity? = null
    @Inject
    lateinit var rewardsConfig: RewardsConfig
    @Inject
    lateinit var UIConfig: UIConfig

    /**
     * Null until setupUI assigns it; showUser dereferences it with !!, so profile data must not be
     * handled before setupUI runs, which setupUI ensures by assigning it before it starts
     * observing.
     */
    var seldetraRewardsPointsHistoryAdapter: BaseRewardsPointHistoryAdapter ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style set here is what `theme` returns in onCreateDialog, so it must be set before
        // the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  BottomSheetDialog(requireContext(), theme)
        // Bottom sheet behavior: expanded state, then the peek height
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLegacyRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is cast to String, but handleUnauthorized ignores it and hands control to the
        // host activity.
        observe(viewModel.getUnauthorized()) { handleUnauthorized(it as String) }

        // The cast throws if the host is not a BaseActivity; the field is null only when no
        // activity is attached.
        baseActivity = activity as BaseActivity?

        setupUI()
    }

    private fun setupUI(){

        binding.btnClose.setOnClickListener(::handleCloseClick)

        seldetraRewardsPointsHistoryAdapter = BaseRewardsPointHistoryAdapter(
            object : RewardPointsListener {
                override fun actionOpenRewardsDetail(position: Int) {
                    // The tapped position is not used; every row opens the same rewards screen.
                    baseActivity?.navigation?.openMyAccountRewardsPointMore(baseActivity!!)
                }

            }, UIConfig
        )

        val mLayoutManager = LinearLayoutManagerWrapContent(binding.rvRewards, 1, false)
        binding.rvRewards.addItemDecoration(DividerItemDecoration(requireContext()))
        binding.rvRewards.layoutManager = mLayoutManager
        binding.rvRewards.adapter = seldetraRewardsPointsHistoryAdapter

        // Shows the configured description alone, so rules text appears before any profile
        // arrives; showUser later replaces it.
        updateRewardRules(null, null)

        // Observers are registered before refreshPage so the results of its loads reach the
        // handlers.
        observe(viewModel.userProfileLiveData, ::handleUserProfile)
        observe(viewModel.rewardsHistoryLiveData, ::handleRewardsHistory)


        refreshPage()
    }


    private fun handleCloseClick(view: View) {
        dismiss()
    }

    fun handleUnauthorized(it: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    fun handleUserProfile(it: MagentoUser) {
        // Each field is saved only when present, so a missing value keeps whatever UserStore
        // already holds.
        it.id?.let { id -> UserStore.setUserId(id) }
        it.loyaltyCardActive?.let { isActive -> UserStore.setUserLoyaltyActivated(isActive) }

        // Balance and currency are stored as a pair, and only when both raw amounts are non-null,
        // using their text forms.
        if ((it.rewardCurrencyAmount != null) && (it.rewardPointBalance != null)) {
            UserStore.setUserRewardsPointBalance(it.rewardPointBalanceText)
            UserStore.setUserRewardsCurrency(it.rewardCurrencyAmountText)
        }

        showUser(it)
    }

    fun handleRewardsHistory(it: List<RewardsHistoryItem>) {
        seldetraRewardsPointsHistoryAdapter?.updateRewardsHistoryList(it)
    }

    private fun showUser(user: MagentoUser?) {

        if ((user?.rewardPointBalance != null) && (user.rewardCurrencyAmount != null)) {
            // For balance text 120 and currency text 5.00 this yields "Your balance is 120 Reward
            // points($5.00)"; the escaped dollar is a literal sign.
            val description =
                "Your balance is ${user.rewardPointBalanceText} Reward points(\$${user.rewardCurrencyAmountText})"
            seldetraRewardsPointsHistoryAdapter!!.updateRewardsBalanceAmount(description)
        }


        if (user?.magentoRewardInfoDTO != null) {

            // A null or zero pending count sends no update, so the adapter keeps any earlier
            // pending text.
            if ((user.magentoRewardInfoDTO!!.pendingPoints != null) && (user.magentoRewardInfoDTO!!.pendingPoints != 0)) {
                val rewardsPendingEarned = "${user.magentoRewardInfoDTO!!.pendingPoints} Reward points pending in."
                seldetraRewardsPointsHistoryAdapter!!.updateRewardPendingInText(rewardsPendingEarned)
            }

            if (user.magentoRewardInfoDTO!!.pendingHistory != null) {
                seldetraRewardsPointsHistoryAdapter!!.updateRewardsPendingItems(
                    user.magentoRewardInfoDTO!!.pendingHistory
                )
            }

            updateRewardRules(user.magentoRewardInfoDTO!!.rewardSpend,user.magentoRewardInfoDTO!!.rewardEarn)
        }
    }

    private fun updateRewardRules(rewardSpend: String?, rewardEarn: String?) {
        // HTML line breaks join the parts: with spend "S" and earn "E" the result is the
        // description, then "<br>S<br><br>E"; a null part is left out.
        var description = rewardsConfig.rewardDescription

        if (rewardSpend != null) {
            description = description.plus("<br>".plus(rewardSpend))
        }

        if (rewardEarn != null) {
            description = description.plus("<br><br>".plus(rewardEarn))
        }

        seldetraRewardsPointsHistoryAdapter?.updateRewardsRulesText(
                    description
                )
    }

    /**
     * Loads profile and history independently; each result arrives through its own observer.
     */
    fun refreshPage() {
        viewModel.loadUserProfile()
        viewModel.loadRewardHistory()
    }

    companion object {
        const val TAG = "legacy_rewards_fragment"

        @JvmStatic
        fun newInstance(): LegacyRewardsFragment {
            // The fragment takes no arguments, so the bundle stays empty.
            val args = Bundle()
            val fragment = LegacyRewardsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
