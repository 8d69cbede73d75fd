/*
 * Shows a list of rewards point history together with the rewards rules text, in a dialog styled
 * with the base bottom-sheet theme. newInstance packs three balance strings into the arguments
 * bundle, and setupUI reads them back and passes them to the view model. The view model's history
 * and rules-text LiveData both feed one shared adapter, and refreshPage asks the view model to
 * load both. Unauthorized signals from the view model go to the host BaseActivity. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.profile.rewardsRules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseRewardsPointHistoryAdapter
import com.seldetra.core.android.base_ui.listener.RewardPointsListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentRewardsRulesBinding
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RewardsRulesFragment : Hilt_RewardsRulesFragment(), LiveDataObserveProtocol {

    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    private var _binding: FragmentRewardsRulesBinding? = null
    /**
     * Throws if read when no view exists, so it may only be used between onCreateView and
     * onDestroyView.
     */
    private val binding: FragmentRewardsRulesBinding get() = _binding!!
    /**
     * Set in onViewCreated. It is null only when the fragment has no activity, and the cast throws
     * if the host is not a BaseActivity.
     */
    private var baseActivity: BaseActivity? = null

    private val viewModel: RewardsRulesViewModel by viewModels()
    var seldetraRewardsPointsHistoryAdapter: BaseRewardsPointHistoryAdapter? = null

    companion object {
        const val TAG = "t_ma_rewards_rules"
        /**
         * These keys are written by newInstance and read by setupUI, so the two must stay in step.
         */
        const val ARG_POINT_BALANCE = "arg_point_balance"
        const val ARG_CURRENCY_BALANCE = "arg_currency_balance"
        const val ARG_POINT_BALANCE_TOTAL = "arg_pnt_balance_total"

        @JvmStatic
        fun newInstance(
            point: String,
            currency: String,
            pointsBalanceTotal: String
        ): RewardsRulesFragment {
            val args = Bundle()
            args.putString(ARG_POINT_BALANCE, point)
            args.putString(ARG_CURRENCY_BALANCE, currency)
            args.putString(ARG_POINT_BALANCE_TOTAL, pointsBalanceTotal)
            val fragment = RewardsRulesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set here in onCreate, before the dialog is built, for the
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRewardsRulesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.getUnauthorized()) { onUnauthorizedReceived(it as String) }
        baseActivity = activity as BaseActivity?
        setupUI()
    }

    private fun setupUI() {
        // A missing key gives an empty string, but requireArguments throws if the fragment was
        // built without newInstance or another bundle.
        val pointBalance = requireArguments().getString(ARG_POINT_BALANCE,"")
        val currencyBalance = requireArguments().getString(ARG_CURRENCY_BALANCE,"")
        val pointBalanceTotal = requireArguments().getString(ARG_POINT_BALANCE_TOTAL,"")
        viewModel.setRewardsBalance(pointBalance,currencyBalance,pointBalanceTotal)

        binding.btnClose.setOnClickListener { onCloseClicked(it) }

        val listener = object : RewardPointsListener{
            override fun actionOpenRewardsDetail(
                historyId: Int
            ) {
                // The historyId is ignored, so every row opens the same rewards points screen for
                // the host activity.
                baseActivity?.navigation?.openMyAccountRewardsPointMore(baseActivity!!)
            }
        }
        // The adapter gets both the history rows and the rules text, so its two update calls below
        // are its only data inputs.
        seldetraRewardsPointsHistoryAdapter = BaseRewardsPointHistoryAdapter(listener,UIConfig)
        val rewardsRVLayoutMgr = LinearLayoutManagerWrapContent(binding.rvRewards, LinearLayoutManager.VERTICAL, false)
        binding.rvRewards.addItemDecoration(DividerItemDecoration(requireContext()))
        binding.rvRewards.layoutManager = rewardsRVLayoutMgr
        binding.rvRewards.adapter = seldetraRewardsPointsHistoryAdapter

        // The observers are registered before refreshPage starts the loads, so the loaded results
        // reach the adapter.
        observe(viewModel.rewardsHistoryLiveData) { onRewardsHistoryChanged(it) }
        observe(viewModel.rulesText) { onRulesTextChanged(it) }
        refreshPage()
    }

    private fun onRewardsHistoryChanged(rewardsHistory: List<RewardsHistoryItem>) {
        seldetraRewardsPointsHistoryAdapter?.updateRewardsHistoryList(rewardsHistory)
    }

    private fun onRulesTextChanged (str:String) {
        updateRulesFromCMS(str)
    }

    private fun updateRulesFromCMS(rulesText: String) {
       seldetraRewardsPointsHistoryAdapter?.updateRewardsRulesText(rulesText)
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * Each call starts a new load of the history and the rules text; setupUI calls it once per
     * created view.
     */
    fun refreshPage(){
        viewModel.loadRewardHistory()
        viewModel.loadRulesText()
    }

    /**
     * Unlike baseActivity, this reads activity directly and casts it as non-null, so it throws if
     * the fragment is detached when the signal arrives.
     */
    private fun onUnauthorizedReceived(str : String){
        (activity as BaseActivity).handleUnauthorized()
    }
}
