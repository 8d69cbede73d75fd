/*
 * Routes the shared base navigator's screen requests to this app's own activities, fragments and
 * web pages. Web links go through openInMobileBrowser, which adds two fixed UTM query parameters
 * and hands the link to any app that handles ACTION_VIEW. The size chart uses a given URL when
 * there is one and a fixed page otherwise. Login and main-screen launches name this app's own
 * activity classes. The reward-points detail is pushed as a tagged fragment into the calling
 * activity's container.
 */
package com.dalvomex.activity.navigation

import android.content.Intent
import android.net.Uri
import com.dalvomex.activity.activity.DalvomexLoginActivity
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountRewardPointMoreFragment
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator

class DalvomexBaseNavigation : BaseNavigator() {
    override fun openMyAccountRewardsPoint(baseActivity: BaseActivity) {}

    override fun openFilterStoreLocator(
        activity: BaseActivity,
        storesList: List<FilterOptionsForStoreLocator>,
        resultStoreKey: String
    ) {

    }

    override fun openAccessibilityStatemant(activity: BaseActivity) {
        val uri = Uri.parse("https://www.shop.example/accessibility-statement")
        openInMobileBrowser(activity, uri)
    }

    override fun openInMobileBrowser(activity: BaseActivity, uri: Uri) {
        // Any exception from building the link or starting the activity, such as having no app
        // that can view it, is caught here, so the caller keeps running.
        try {
            // appendQueryParameter adds to the query rather than replacing it, so existing
            // parameters stay and these two follow them.
            val uri = uri.buildUpon()
                .appendQueryParameter("utm_source", "shopapp")
                .appendQueryParameter("utm_medium", "android")
                .build()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(uri)
            activity.startActivity(intent)
        } catch (e: Exception) {

        }
    }

    override fun openRaffleStart(activity: BaseActivity) {

    }

    override fun openRaffleNew(
        activity: BaseActivity,
        raffleId: String?,
        showCountDown: Boolean,
        response: RemoteConfigResponse?,
        sourceAction: String
    ) {

    }

    override fun openRaffleDetail(
        activity: BaseActivity,
        raffleItem: RaffleItem?,
        isWinner: Boolean,
        sourceAction: String
    ) {

    }

    override fun openRaffleWin(activity: BaseActivity, raffleId: Long, isCompleted: Boolean) {

    }

    override fun openRaffleRules(activity: BaseActivity) {

    }

    override fun openRaffleArchiveList(activity: BaseActivity) {

    }

    override fun openStoreLocatorMainNew(activity: BaseActivity, appName: String) {

    }

    override fun openSizeChart(baseActivity: BaseActivity) {
        openLightBrowserOnePage(baseActivity, "https://www.shop.example/sizechart-mobile-app")
    }

    override fun openSizeChart(activity: BaseActivity, sizeChartUrl: String?) {
        // Null and empty values both fall back to the fixed chart page. A blank value such as " "
        // is not empty, so it is passed on as the URL.
        if (sizeChartUrl != null && sizeChartUrl.isNotEmpty()) {
            openLightBrowserOnePage(activity, sizeChartUrl )
        } else {
            openSizeChart(activity)
        }
    }

    override fun openRewardLearnMore(baseActivity: BaseActivity) {
    }

    override fun openPickUpInventoryDialog(
        source: Int,
        pagePickUpType: Int,
        activity: BaseActivity,
        sizeName: String,
        selectedSizeId: Int,
        paramsInventorySource: ArrayList<ParamPickUpInventory?>,
        qtyList: ArrayList<MagentoQtyjsonDTO?>?,
        shippingMethod: ArrayList<ShippingMethodItem?>?,
        sizesList: ArrayList<ProductSize>
    ) {

    }

    override fun openMyAccountRewardsPointMore(baseActivity: BaseActivity) {
        val fragmentManager = baseActivity.supportFragmentManager
        // The tag check stops repeated calls from stacking a second copy while one is already
        // added.
        if (fragmentManager.findFragmentByTag("tag_my_account_reward_point_more") == null) {
            val transaction = fragmentManager.beginTransaction()
            val fragment = BaseMyAccountRewardPointMoreFragment.newInstance()
            // This tag is the one the lookup above finds on later calls.
            transaction.add(baseActivity.containerViewId, fragment, "tag_my_account_reward_point_more")
            transaction.addToBackStack("tag_my_account_reward_point_more")
            // commitAllowingStateLoss lets the transaction go through after the activity has saved
            // its state, where commit would throw. The change may then be lost if that state is
            // restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun openLoginActivity(
        activity: BaseActivity,
        requestCode: Int,
        loginType: LoginType?,
        remoteConfigResponse: RemoteConfigResponse?
    ) {
        // Delegates to the base navigator's shared launcher and supplies only this app's login
        // activity class.
        openLoginActivityBase(activity, requestCode, loginType, remoteConfigResponse, DalvomexLoginActivity::class.java)
    }

    override fun openMainActivity(activity: BaseActivity) {
        val intent = Intent(activity, DalvomexMainActivity::class.java)
        // CLEAR_TASK with NEW_TASK finishes every activity in the current task and leaves the main
        // activity as the task's only entry, so Back does not return to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
