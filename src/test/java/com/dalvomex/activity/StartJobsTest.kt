package com.dalvomex.activity

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import com.dalvomex.activity.activity.DalvomexLoginActivity
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.captcha.CustomCaptchaDialogFragment
import com.seldetra.core.android.cart.CartFragmentNew
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment
import com.google.gson.JsonPrimitive
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment
import com.seldetra.core.android.utils.UserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Start, shell and navigation jobs: home on start with the stand-in's config, the five tabs, a deep link. */
class StartJobsTest : AppTest() {

    /**
     * Selects a bottom-navigation item as a tap would, through selectedItemId. settle() runs
     * before the caller looks anything up, so the screen the selection opens is in place by then.
     */
    private fun DalvomexMainActivity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        settle()
    }

    @Test
    fun startsOnHomeWithTheBackendsConfig() {
        launch().onActivity { a ->
            assertTrue(a.supportFragmentManager.findFragmentByTag("cms_single_page_fragment") is CMSPageNewFragment)
            // V1/config of the stand-in says nextopia search and a native home page
            assertEquals("nextopia", UserStore.getSearchSelectedType())
            assertEquals(backend.baseUrl(), a.appConfig.selectedServer)
        }
    }

    @Test
    fun eachTabOpensItsScreen() {
        launch().onActivity { a ->
            a.tab(R.id.action_shop)
            assertTrue(a.supportFragmentManager.findFragmentByTag("tag_shop_main") is ShopCatalogMainFragment)
            a.tab(R.id.action_search)
            assertNotNull(a.supportFragmentManager.findFragmentById(a.containerViewId))
            a.tab(R.id.action_cart)
            assertTrue(a.supportFragmentManager.findFragmentByTag("tag_card_main") is CartFragmentNew)
            a.tab(R.id.action_home)
            assertTrue(a.supportFragmentManager.findFragmentByTag("cms_single_page_fragment") is CMSPageNewFragment)
            // With no user signed in, the Account tab starts the login activity instead of showing
            // a fragment. Robolectric records that start rather than running it, and
            // nextStartedActivity returns the first recorded one.
            a.tab(R.id.action_account_main)
            val started = shadowOf(a).nextStartedActivity
            assertEquals(DalvomexLoginActivity::class.java.name, started.component?.className)
        }
    }

    @Test
    fun deepLinkOpensTheProduct() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            assertTrue(a.supportFragmentManager.findFragmentByTag("tag_product_detail" + "DX-1001") is BaseProductDetailFragment)
        }
    }

    @Test
    fun searchTabOpensTheConfiguredSearchProvider() {
        val was = backend.config("search.search_type", JsonPrimitive("searchspring"))
        try {
            launch().onActivity { a ->
                a.tab(R.id.action_search)
                assertTrue(a.supportFragmentManager.fragments.toString(), a.supportFragmentManager.fragments.any { it is SPAutocompleteFragment })
            }
        } finally { backend.config("search.search_type", was) }
    }

    @Test
    fun aMinimumVersionAboveTheAppsAsksForTheUpdate() {
        // The override is made before launch, so the version check on start already sees it. Texts
        // are gathered from every window of the activity, so a prompt shown in its own window is
        // found too.
        val was = backend.config("versions.main.min_version_android", JsonPrimitive("99.0.0"))
        try {
            launch().onActivity { a ->
                val shown = windows(a).flatMap { texts(it) }
                assertTrue(shown.toString(), shown.containsAll(listOf("Update Available", "Update")))
            }
        } finally { backend.config("versions.main.min_version_android", was) }
    }

    @Test
    fun aMinimumVersionWithABuildSuffixLetsTheAppStart() {
        val was = backend.config("versions.main.min_version_android", JsonPrimitive("1.0-2"))
        try {
            launch().onActivity { a ->
                assertTrue(a.supportFragmentManager.findFragmentByTag("cms_single_page_fragment") is CMSPageNewFragment)
                val shown = windows(a).flatMap { texts(it) }
                assertTrue(shown.toString(), "Update Available" !in shown)
            }
        } finally { backend.config("versions.main.min_version_android", was) }
    }

    @Test
    fun solvedWafCaptchaLetsTheChallengedRequestGoOn() {
        // This is set before launch, so the product request for DX-1003 meets the challenge and
        // the captcha dialog is up when the block runs.
        backend.wafChallenge("V1/extend/products/DX-1003")
        launch("https://link.shop.example/product?link_type=product&sku=DX-1003").onActivity { a ->
            val captcha = a.supportFragmentManager.fragments.filterIsInstance<CustomCaptchaDialogFragment>().single()
            // Searches the view tree depth-first for the first WebView. The dialog's decor view is
            // searched because the captcha page lives in the dialog's own window.
            fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
            val webView = web(captcha.dialog!!.window!!.decorView)!!
            // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, giving the
            // captcha's HTML and the base URL the answer's cookie must be stored for.
            val page = shadowOf(webView).lastLoadDataWithBaseURL
            // what the page's script does when the user types the code shown: the WAF's answer sets its cookie
            val code = Regex("<b id=\"code\">(\\w+)</b>").find(page.data)!!.groupValues[1]
            val verify = URL(backend.baseUrl() + "wafcaptcha/verify").openConnection() as HttpURLConnection
            verify.requestMethod = "POST"; verify.doOutput = true; verify.outputStream.write(code.toByteArray())
            // getHeaderField makes the connection send the POSTed code and read the response. Its
            // Set-Cookie header is then stored for the page's base URL.
            CookieManager.getInstance().setCookie(page.baseUrl, verify.getHeaderField("Set-Cookie"))
            // and the app's hook on the solved challenge
            shadowOf(webView).getJavascriptInterface("AndroidBridge").let { it.javaClass.getMethod("solved").invoke(it) }
            settle()
            assertTrue(a.supportFragmentManager.fragments.none { it is CustomCaptchaDialogFragment })
            assertTrue(texts(a.supportFragmentManager.findFragmentByTag("tag_product_detail" + "DX-1003")!!.requireView()).contains("Trail Pacer"))
        }
    }
}
