/*
 * Shows one URL in a WebView with pull-to-refresh and a progress bar. newInstance stores the URL
 * in the arguments, onViewCreated copies it into savedUrl, and loadGroup configures the WebView
 * and then either loads that URL or restores saved state. Page navigation goes through the inner
 * client, which reloads allowed URLs in the same WebView and drops any that contain the configured
 * app schemes. onPause saves the WebView state into webViewBundle, which later view setup uses in
 * place of a fresh load; the binding is valid only from onCreateView until onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.cms

import androidx.core.os.bundleOf

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentBaseBrowserBinding
import com.seldetra.core.android.utils.UtilFunction

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BaseLightBrowserFragment : Hilt_BaseLightBrowserFragment() {

    /**
     * Throws if read after onDestroyView has set _binding to null, so callbacks that may run later
     * must guard against that.
     */
    private val binding get() = _binding!!

    private var baseNavigator: BaseNavigator? = null
    var savedUrl: String? = null
    private var mUrl: String? = null
    /**
     * Replaced on every onPause and kept on the fragment instance across view recreation; when it
     * is non-null, loadGroup calls restoreState instead of loadUrl.
     */
    private var webViewBundle: Bundle? = null
    private var _binding: FragmentBaseBrowserBinding? = null
    @Inject
    lateinit var uiConfig: UIConfig

    companion object {
        const val ARG_URL = "arg_url"
        const val TAG = "light_browser_fragment"

        @JvmStatic
        fun newInstance(url: String?): BaseLightBrowserFragment {
            val bundle = bundleOf(ARG_URL to url)
            val frag = BaseLightBrowserFragment()
            frag.arguments = bundle
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBaseBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    inner class SwAWebClient : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        /**
         * Ends the swipe spinner and the progress bar started by refresh or view creation; any
         * exception is swallowed, such as the one binding throws once the view is gone.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            try {

                if (binding.swipe.isRefreshing) {
                    binding.swipe.isRefreshing = false
                }

                hideLoading()

                this@BaseLightBrowserFragment.view!!.requestFocus()

            } catch (e: Exception) {
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning true means the WebView never navigates on its own, so every link passes
            // through cmsOvverideLoading.
            cmsOvverideLoading(view, request.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            cmsOvverideLoading(view, url)
            return true

        }

        /**
         * A link containing uiConfig.appScheme is ignored, and any other link loads in this same
         * view; a null url is always blocked, so url!! is never reached with null.
         */
        fun cmsOvverideLoading(view: WebView, url: String?) {

            if (needBlockUrl(url)) {
                return
            }

            view.loadUrl(url!!)
        }
    }

    private fun loadGroup() {
        mUrl = savedUrl

        binding.webView.visibility = View.VISIBLE
        if (mUrl != null) {

            // Keeps mUrl set to the page currently shown, updating it only when a non-empty title
            // arrives.
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    if (!TextUtils.isEmpty(title)) {
                        mUrl = view.url
                    }
                }
            }

            val webClient = SwAWebClient()
            binding.webView.webViewClient = webClient

            binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            binding.webView.settings.setSupportZoom(false)
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.databaseEnabled = true
            binding.webView.settings.useWideViewPort = true
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.builtInZoomControls = false

            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            // Restore the previous page state when available, otherwise load the URL
            if (webViewBundle == null) {
                binding.webView.loadUrl(mUrl!!)
            } else {
                binding.webView.restoreState(webViewBundle!!)
            }

            // Reloads the current page rather than the original URL and shows the progress bar,
            // which onPageFinished hides again.
            binding.swipe.setOnRefreshListener {
                    binding.webView.reload()
                    showLoading()


            }
        }




    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Lets the root view take focus; onPageFinished asks for focus again after each load.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.isFocusable = true

        // Assumes the host is a BaseActivity, and throws ClassCastException otherwise; the same
        // cast appears in the other lifecycle methods.
        baseNavigator = (activity as BaseActivity).navigation


        savedUrl = arguments?.getString(ARG_URL)


        showLoading()
        loadGroup()

        if (webViewBundle != null) {
            binding.webView.restoreState(webViewBundle!!)
        }

        onApplyWindowsInsets(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        (activity as BaseActivity).showBottomBar()
    }

    override fun onPause() {
        super.onPause()
        // A new Bundle each time, so only the most recent WebView state is kept.
        webViewBundle = Bundle()
        binding.webView.saveState(webViewBundle!!)
        hideLoading()

    }

    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this, true, true
        )
    }

    override fun onResume() {

        binding.webView.onResume()

        super.onResume()
    }

    /**
     * Hides the bottom bar while this screen is visible; onDestroyView shows it again.
     */
    override fun onStart() {
        super.onStart()
        (activity as BaseActivity).hideBottomBar()

    }

    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(activity as BaseActivity)
        super.backScreen()
    }

    fun needBlockUrl(url: String?): Boolean {
        // Because ?: binds tighter than ||, this reads (contains appScheme, or true if null) ||
        // (contains appSchemeAlternate, or true if null). For example, a null url gives true ||
        // true, so it is blocked, and a url containing neither scheme gives false || false, so it
        // loads.
        return url?.contains(uiConfig.appScheme) ?: true || url?.contains(uiConfig.appSchemeAlternate) ?: true
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }
}
