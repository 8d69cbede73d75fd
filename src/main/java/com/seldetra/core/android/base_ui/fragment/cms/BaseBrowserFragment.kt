/*
 * Hosts a WebView that shows the page whose address arrives in the fragment arguments, sending the
 * user's token as a header when a user is signed in. onViewCreated reads the address into
 * savedUrl, and loadGroup configures the WebView and loads it. onPause saves the WebView state
 * into webViewBundle, so a later loadGroup restores that state instead of loading again.
 * SwAWebClient intercepts each navigation and, by its link_type query parameter, opens it outside,
 * hands it to the activity or loads it in place. setupToolbar reopens the home page when the
 * selected store differs from the one seen at view creation.
 */
package com.seldetra.core.android.base_ui.fragment.cms

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.isScreenReaderOn
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentBaseBrowserBinding
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class BaseBrowserFragment : Hilt_BaseBrowserFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws while this is null, so
     * delayed callbacks and public methods check _binding first.
     */
    private var _binding: FragmentBaseBrowserBinding? = null
    private val binding: FragmentBaseBrowserBinding
        get() = _binding!!

    /**
     * Store selected when the view was created; setupToolbar compares the current selection
     * against it case-insensitively to detect a store change.
     */
    private var currentStore: String = ""
    /**
     * Starts as savedUrl in loadGroup and follows the WebView's url whenever a page reports a
     * non-empty title.
     */
    private var mUrl: String? = null

    /**
     * Written on every onPause; when non-null, loadGroup restores it instead of issuing a fresh
     * load. It lives on the fragment, so it outlasts view recreation.
     */
    private var webViewBundle: Bundle? = null
    var savedUrl: String? = null
    var baseNavigator: BaseNavigator? = null

    @Inject lateinit var uiConfig: UIConfig

    /**
     * Rebuilt on each read so it matches the current sign-in state: an Authorization entry with
     * the user token when UserStore.checkUser() is true, otherwise an empty map.
     */
    private val customHeaders: Map<String, String>
        get() {
            return hashMapOf<String, String>().apply {
                when {
                    UserStore.checkUser() -> put("Authorization", UserStore.getUserToken())
                }
            }
        }

    private fun checkTalkBackEnabled() {
        if (requireContext().isScreenReaderOn()) {
            binding.accessibilityStatement.visibility = VISIBLE
            // Runs one second later, possibly after onDestroyView, so the callback returns early
            // when _binding is null.
            binding.accessibilityStatement.postDelayed(
                {
                    if (_binding == null) return@postDelayed
                    binding.accessibilityStatement.setOnClickListener {
                        baseNavigator?.openAccessibilityStatemant(activity as BaseActivity)
                    }
                    // Moves screen-reader focus to the statement so it is announced before the
                    // page content.
                    binding.accessibilityStatement.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                    binding.accessibilityStatement.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                },
                1_000L
            )

        } else {
            binding.accessibilityStatement.visibility = GONE

        }
    }

    private fun loadGroup() {
        mUrl = this.savedUrl
        binding.webView.visibility = VISIBLE
        // With no address the WebView is made visible but is neither configured nor loaded.
        if (mUrl == null) return
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    mUrl = view.url
                }
            }
        }
        binding.webView.webViewClient = SwAWebClient()
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        // Lets pages inside this WebView set third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        // A fresh load sends customHeaders; state saved by an earlier onPause is restored instead,
        // which keeps the page's back history.
        if (webViewBundle == null) {
            binding.webView.loadUrl(mUrl!!, customHeaders)
        } else {
            binding.webView.restoreState(webViewBundle!!)
        }

        // The spinner shown here is hidden again in onPageFinished.
        binding.swipe.setOnRefreshListener {
            binding.webView.reload()
            showLoading()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Snapshot used later by setupToolbar to notice a store switch.
        currentStore = UserStore.getUserSelectedStore()
        _binding = FragmentBaseBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // WebView timers and JavaScript resume here; checkTalkBackEnabled runs on every resume so
        // the statement follows the current screen-reader state.
        binding.webView.onResume()
        super.onResume()
        checkTalkBackEnabled()
    }

    override fun onPause() {
        super.onPause()
        // A new Bundle each pause replaces any older saved state.
        webViewBundle = Bundle()
        binding.webView.saveState(webViewBundle!!)
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.isFocusable = true

        // Casts to BaseActivity, so the fragment must be hosted by one.
        baseNavigator = (activity as BaseActivity).navigation
        savedUrl = arguments?.getString(ARG_URL)

        showLoading()
        loadGroup()

        if (webViewBundle != null) {
            binding.webView.restoreState(webViewBundle!!)
        }

        onApplyWindowsInsets(view)
    }

    /**
     * Null or blocked links are ignored. savedUrl is updated even without a view, so the next
     * loadGroup picks up the new link. With a view, loading stops, history is optionally cleared
     * and the link loads with auth headers.
     */
    fun openNewUrl(link: String?, isAppendToBrowser: Boolean) {
        val newUrl: String? = link
        if (needBlockUrl(newUrl)) return
        savedUrl = newUrl
        if(_binding != null) {
            binding.webView.stopLoading()
            if (isAppendToBrowser) {
                // isAppendToBrowser true drops the back history before the new page loads.
                binding.webView.clearHistory()
            }

            binding.webView.loadUrl(savedUrl!!, customHeaders)
            setupToolbar()
        }
    }

    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this,
            false,
            true
        )

        // Only the two listed app names get extra handling; any other name gets just the back
        // toolbar.
        when (uiConfig.appInternalName) {
            "Seldetra" -> {
                binding.sstoolbar.setupOptionMenu(
                    R.menu.menu_main_page,
                    ::onOptionsItemSelectedSeldetra
                )
                val newStore = UserStore.getUserSelectedStore()
                // Example: stored "us" and selection "US" count as equal; stored "us" and
                // selection "uk" store "uk" and open the home page.
                if (!newStore.equals(currentStore, true)) {
                    currentStore = newStore
                    (activity as BaseActivity).openHomePage()
                }
            }
            "Karmaloop" -> {
                val newStore = UserStore.getUserSelectedStore()
                if (!newStore.equals(currentStore, true)) {
                    currentStore = newStore
                    (activity as BaseActivity).openHomePage()
                }
            }
        }
    }

    /**
     * Both shouldOverrideUrlLoading overloads route into cmsOvverideLoading and return true, so
     * pages load only through the explicit loadUrl calls made there.
     */
    inner class SwAWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        /**
         * Non-hierarchical URIs, such as mailto: links, fall through with nothing done. In debug
         * mode a random 7-character SID is appended, e.g. ?SID=3f2a9c1, and only newLink carries
         * it.
         */
        fun cmsOvverideLoading(view: WebView?, url: String?) {
            var newLink = Uri.parse(url)
            if (newLink.isHierarchical) {
                if (UserStore.getDebugModeStatus()) {
                    val sessionId = UUID.randomUUID().toString().substring(0, 7)
                    newLink = newLink.buildUpon().appendQueryParameter("SID", sessionId).build()
                }
                // Dispatch by link_type. "external" goes to the outside browser, "internal" goes
                // to the activity and then loads in place, any other value opens as a CMS page,
                // and a missing value passes the whole link to the activity.
                val linkType = newLink.getQueryParameter("link_type")
                if (linkType != null && linkType == "external") {
                    baseNavigator!!.openInMobileBrowser(activity as BaseActivity, newLink)
                } else if (linkType != null && linkType == "internal") {
                    // A non-empty page parameter stops the current load and gives that value to
                    // the activity, both as fallBackPage and for parsing.
                    newLink.getQueryParameter("page").let {
                        if (it != null && it.equals("", true).not()) {
                            view?.stopLoading()
                            hideLoading()
                            (activity as BaseActivity).fallBackPage = it
                            (activity as BaseActivity).parseWebUrl(it)
                        }
                    }
                    // Loads the original url, without any SID. Auth headers go only when its host
                    // equals savedUrl's host, e.g. both on shop.example.
                    if(!needBlockUrl(url) && view!= null) {
                        if (newLink.host == savedUrl?.let { Uri.parse(it).host }) view.loadUrl(url!!, customHeaders)
                        else view.loadUrl(url!!)
                    }
                } else if (linkType != null && linkType != "internal") {
                        // Receives the original url rather than newLink.
                        baseNavigator!!.openCMSPage(activity as BaseActivity,url!!
                            ,uiConfig.appInternalName, "deep_link")
                } else {
                    (activity as BaseActivity).fallBackPage = newLink.toString()
                    (activity as BaseActivity).parseWebUrl(newLink.toString())
                }
            }

        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            cmsOvverideLoading(view, request?.url.toString())

            return true
        }


        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Deprecated overload, used by WebView before API 24
            cmsOvverideLoading(view, url)
            return true
        }

        /**
         * Clears pull-to-refresh and the spinner, then returns focus to the fragment root; if the
         * view is already destroyed, the binding access throws and the exception is ignored.
         */
        override fun onPageFinished(view: WebView, url: String) {
            try {
                if (binding.swipe.isRefreshing) {
                    binding.swipe.isRefreshing = false
                }
                hideLoading()
                this@BaseBrowserFragment.view!!.requestFocus()
            } catch (ex: Exception) {
                // The view may already be destroyed
            }
        }

    }

    private fun onOptionsItemSelectedSeldetra(item: MenuItem): Boolean {
        // Only the notification item is handled; any other item returns false.
        if (item.itemId == R.id.action_notification) {
            (activity as? BaseActivity)?.let { it.navigation.openMyAccountInAppMessages(it) }
            return true
        }
        return false
    }

    /**
     * Matching is by substring anywhere in the url, so a url that merely mentions one of these
     * hosts, for example in a query parameter, is blocked too.
     */
    fun needBlockUrl(url: String?):Boolean{
        return url == null
                || url.contains("link.retailer.example")
                || url.contains("retailer.onelink.example")
                || url.contains("retailer.pagelink.example")
                || url.contains("retailer.applink.example")
                || url.contains("retailer-alternate.applink.example")
    }


    override fun updateProductCount() {
        when (UserStore.getInternalApplicationName()) {
            "Seldetra" -> {

            }
            "Karmaloop" -> {

            }
        }
    }

    /**
     * Does nothing when the view is gone, so WebView callbacks may call it late.
     */
    fun showLoading() {
        if(_binding != null)
        binding.progressBar.visibility = VISIBLE
    }

    fun hideLoading() {
        if(_binding != null)
        binding.progressBar.visibility = GONE
    }

    companion object {
        const val TAG = "social_fragment"
        const val ARG_URL = "arg_url"

        @JvmStatic
        fun newInstance(url: String?): BaseBrowserFragment {
            val args = Bundle().apply {
                putString(ARG_URL, url)
            }
            val fragment = BaseBrowserFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
