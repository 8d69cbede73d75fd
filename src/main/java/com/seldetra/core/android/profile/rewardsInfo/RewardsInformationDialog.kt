/*
 * Shows rewards information as a bottom sheet dialog fragment whose content is a Compose page
 * driven by RewardsInformationViewModel. After the view is created, the view model gets the
 * rewards info from the host activity's cached remote config, or loads the config itself when the
 * host has none. It then takes an optional profile from the fragment arguments, asks for the user
 * profile and observes it. Each profile emission is turned into three display strings and passed
 * back to the view model. The page's close and deep link callbacks both dismiss the sheet, and
 * deep links also go through the host activity's navigation.
 */
package com.seldetra.core.android.profile.rewardsInfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.profile.model.MagentoUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class RewardsInformationDialog : Hilt_RewardsInformationDialog()
        , LiveDataObserveProtocol
{

    @Inject
    lateinit var uiConfig: UIConfig


    private val viewModel: RewardsInformationViewModel by viewModels()


    // Null fields become empty strings, so setRewardsBalance always gets three non-null values;
    // the points source is the numeric balance turned into text with toString.
    fun onUserProfileChanged(userProfile: MagentoUser) {
        val rewardsBalanceText: String = userProfile.rewardPointBalanceText ?: ""
        val rewardsPointsText: String =
            userProfile.rewardCurrencyAmountText ?: ""
        val rewardsPointSrc: String = userProfile.magentoRewardInfoDTO?.pointsBalance?.toString()
            ?: ""
        viewModel.setRewardsBalance(
            rewardsBalanceText,
            rewardsPointsText,
            rewardsPointSrc
        )
    }

    // The cast throws when the host is not a BaseActivity. The sheet is dismissed only after the
    // CMS page has been requested.
    fun openDeepLink(deepLink: String) {
        val baseActivity: BaseActivity = requireActivity() as BaseActivity
        baseActivity.navigation
            .openCMSPage(baseActivity, deepLink, uiConfig.appInternalName, "deep_link")
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, so that `theme` there resolves
        // to the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded; the peek height from the dimension resource only applies
        // once it is collapsed.
        dialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(
            R.dimen.bottomsheet_height
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {


        // The page gets the shared view model, a lambda that dismisses this fragment, and a
        // reference to openDeepLink.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Surface {
                        RewardsInformationPage(
                            Modifier,
                            viewModel,
                            { this@RewardsInformationDialog.dismiss() },
                            ::openDeepLink
                        )
                    }
                }
            } }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With a cached config, the view model is given only the rewards info, and nothing is set
        // when that path has a null anywhere. The network load happens only when the host has no
        // config.
        val remoteConfig: RemoteConfigResponse? = (activity as BaseActivity).remoteConfig
        if (remoteConfig == null) {
            viewModel.loadRemoteConfig()
        } else {
            remoteConfig.data?.rewardPoints?.info?.let {
                viewModel.setRewardsPointsInfo(it)
            }
        }

       // The profile is missing when newInstance was given null, because the key is then never
       // written.
       val userProfile: MagentoUser? = BundleCompat.getParcelable(requireArguments()
            , ARG_USER_PROFILE
            , MagentoUser::class.java)

        // A profile from the arguments is handed to the view model before loadUserProfile is
        // called.
        if(userProfile != null)
            viewModel.setExistProfile(userProfile)

        viewModel.loadUserProfile()
        // From here on, every value the profile LiveData emits goes through onUserProfileChanged.
        observe(viewModel.userProfileLiveData, ::onUserProfileChanged)
    }


    companion object {
        const val TAG = "tg_rewards_information"
        const val ARG_USER_PROFILE = "arg_user_profile"

        @JvmStatic
        fun newInstance(userProfile: MagentoUser?): RewardsInformationDialog {
            val args = Bundle()
            if (userProfile != null) {
                args.putParcelable(ARG_USER_PROFILE, userProfile)
            }
            val fr = RewardsInformationDialog()
            fr.arguments = args
            return fr
        }
    }
}
