/*
 * Builds a debug screen of buttons that each open a screen or dialog, or run an action, through
 * the host BaseMainActivity, plus one sample BadgeBoostView. The fragment hosts a ComposeView
 * whose content is TestScreenContent. Each button's click calls a private helper that forwards
 * fixed arguments to activity.navigation or to another activity member.
 */
package com.seldetra.core.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.arch.BaseFragmentV2
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.base_ui.customView.BadgeBoostView
import com.seldetra.core.android.utils.Constant

class TestScreenFragment : BaseFragmentV2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // The host must be a BaseMainActivity; any other host, or no host, makes this cast
                // throw.
                TestScreenContent(activity as BaseMainActivity)
            }
        }
    }

    companion object {
        fun newInstance() = TestScreenFragment().apply {
            // Arguments are set to an empty Bundle, and no values are read back from it in this
            // class.
            arguments = Bundle()
        }
    }
}

@Composable
fun TestButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick) {
        Text(text = text)
    }
}

@Composable
fun TestScreenContent(activity: BaseMainActivity) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(ComposeColor.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember keyed on activity keeps the same click lambda across recompositions and builds
        // a new one only when a different activity is passed.
        TestButton("Consent Small", remember(activity) { { openConsentSmallDialog(activity) } })
        TestButton("Consent Large", remember(activity) { { openConsentLargeDialog(activity) } })
        TestButton("Raffle Test (HLCS6X9REB)", remember(activity) { { acceptRaffleScanResult(activity) } })
        TestButton("Loyalty onboarding", remember(activity) { { openLoyaltyOnBoarding2(activity) } })
        TestButton("Test Sunbit", remember(activity) { { openSunbitMain(activity) } })
        TestButton("Test Green Rewards Onboarding", remember(activity) { { openGreenRewardsOnBoarding2(activity) } })
        TestButton("Test Video", remember(activity) { { openCmsInfoFragment(activity) } })
        TestButton("Test Video 2", remember(activity) { { openCmsInfoContentFragment(activity) } })
        TestButton("Start Live Notification", remember { { doNothing() } })
        TestButton("Stop Live Notification", remember(activity) { { cancelLiveNotification(activity) } })

        // BadgeBoostView wrapped in AndroidView for Compose
        AndroidView(
            factory = { context -> createBadgeBoostView(context) },
            modifier = Modifier,
            update = { view -> configureBadgeBoost(view) }
        )
    }
}

private fun openConsentSmallDialog(activity: BaseMainActivity) {
    // The consent config is passed even when it is null, since remoteConfig, data or consent may
    // each be missing.
    activity.navigation.openConsentSmallDialog(activity, activity.remoteConfig?.data?.consent)
}

private fun openConsentLargeDialog(activity: BaseMainActivity) {
    // Unlike the small dialog, the large one opens only when a consent config is present;
    // otherwise the click does nothing.
    activity.remoteConfig?.data?.consent?.let { activity.navigation.openConsentLargeDialog(activity, it) }
}

private fun acceptRaffleScanResult(activity: BaseMainActivity) {
    // Hands a fixed link to the same handler that processes camera scan results, so the raffle
    // flow runs without scanning.
    activity.acceptScanCameraResult("https://link.shop.example/raffle?link_type=raffle&action=entercode&code=HLCS6X9REB")
}

private fun openLoyaltyOnBoarding2(activity: BaseMainActivity) {
    // Both string arguments are empty.
    activity.navigation.openLoyaltyOnBoarding(activity, "", "")
}

private fun openSunbitMain(activity: BaseMainActivity) {
    activity.navigation.openLoyaltySunbitMain(activity)
}

private fun openGreenRewardsOnBoarding2(activity: BaseMainActivity) {
    activity.navigation.openGreenRewardsOnBoarding(activity)
}

private fun openCmsInfoFragment(activity: BaseMainActivity) {
    activity.navigation.openCMSInfoFragment(activity, "test-video")
}

private fun openCmsInfoContentFragment(activity: BaseMainActivity) {
    // Opens the content screen with the same test-video key that openCmsInfoFragment uses.
    activity.navigation.openCMSInfoContentFragment(activity, "test-video")
}

private fun doNothing() {
}

private fun cancelLiveNotification(activity: BaseMainActivity) {
    // Cancels the notification with the shared LIVE_NOTIFICATION_ID; on Android, cancelling an id
    // that is not showing has no effect.
    val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(Constant.Main.LIVE_NOTIFICATION_ID)
}

private fun createBadgeBoostView(context: Context): BadgeBoostView {
    return BadgeBoostView(context)
}

private fun configureBadgeBoost(view: BadgeBoostView) {
    // Color.parseColor takes #AARRGGBB or #RRGGBB. The six-digit text color gets full alpha, so
    // #FFFFFF becomes opaque white, and a malformed string would throw IllegalArgumentException.
    view.setData(
        Color.parseColor("#FF7FF0DF"),
        "https://mobileapplicationconfig.s3.us-west-2.amazonaws.com/icons/icon_boost.png",
        "Boosted",
        Color.parseColor("#FFFFFF")
    )
}
