/*
 * Shows a full-screen dialog that hosts a captcha challenge in a WebView and reports exactly one
 * outcome to the caller through the fragment result API under RESULT_KEY. onCreateDialog builds
 * the views, schedules the delayed close option and starts loadCaptchaHtml, which fetches the page
 * through magentoService and falls back to the HTML passed to newInstance. After each page load,
 * injectHooks wraps the page's submit function so that success or failure calls back into the
 * AndroidBridge object. WebView errors, the close button and cancellation also end the flow. Every
 * path goes through sendResult, whose resultSent flag lets only the first outcome reach the
 * listener.
 */
package com.seldetra.core.android.captcha

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.seldetra.core.android.common.network.magento.MagentoService

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Полноэкранный WebView-диалог для WAF-captcha.
 * Закрывается кнопкой ✕ (появляется с задержкой), по результату challenge или по ошибке.
 * По успеху достаёт aws-waf-token из cookies baseUrl (или текущего URL WebView).
 */
class CustomCaptchaDialogFragment : Hilt_CustomCaptchaDialogFragment() {

    /**
     * Created in createContent during onCreateDialog; onDestroyView checks isInitialized before
     * destroying it, because the dialog may never have been built.
     */
    internal lateinit var webView: WebView
    private lateinit var progress: ProgressBar
    /**
     * Nullable, so the delayed task in onCreateDialog reaches it with a null-checked call.
     */
    private var closeButton: View? = null

    /**
     * Field-injected; used only by loadCaptchaHtml to fetch the captcha page.
     */
    @Inject
    lateinit var magentoService: MagentoService

    /**
     * Read from the arguments on first access; a missing value becomes an empty string, and it is
     * used only as the fallback page.
     */
    private val html by lazy { requireArguments().getString(ARG_HTML) ?: "" }
    /**
     * May be null. It serves as the WebView base URL, the first choice for the cookie lookup and
     * an extra entry in the result bundle.
     */
    internal val baseUrl by lazy { requireArguments().getString(ARG_BASE_URL) }

    /**
     * Flipped once by sendResult. The delayed close task and loadCaptchaHtml also read it, so they
     * do nothing once an outcome has been sent.
     */
    internal val resultSent = AtomicBoolean(false)
    /**
     * Bound to the main looper, because JavascriptInterface methods are called on a WebView
     * background thread and must post UI work here. It also runs the delayed close task.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Builds a plain Dialog in code instead of inflating a layout. createContent must run before
     * loadCaptchaHtml because both webView and progress are assigned there.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val root = createContent()
        dialog.setContentView(root)

        // A transparent background plus MATCH_PARENT make the window fill the screen.
        // ADJUST_RESIZE shrinks the content when the keyboard opens.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Диалог НЕ отменяется по тапу снаружи/назад
        setCancelable(false)
        // The fragment-level flag blocks back presses and this flag blocks outside taps, so the
        // user cannot leave until CLOSE_DELAY_MS (30000 ms) has passed.
        dialog.setCanceledOnTouchOutside(false)
        // Через CLOSE_DELAY_MS разрешаем закрытие и показываем ✕
        handler.postDelayed({
            // Skipped if the fragment is gone or a result already exists. Otherwise back, an
            // outside tap (both routed to onCancel) and the ✕ button all become available.
            if (isAdded && !resultSent.get()) {
                setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                closeButton?.visibility = View.VISIBLE
            }
        }, CLOSE_DELAY_MS)

        // The request starts before the dialog is shown, so the spinner covers the wait.
        loadCaptchaHtml()
        return dialog
    }

    /**
     * The order of addView calls sets the stacking: WebView at the bottom, the centred spinner
     * above it, and the close button at the top-end corner on top.
     */
    private fun createContent(): FrameLayout {
        val container = FrameLayout(requireContext())

        progress = ProgressBar(requireContext()).apply {
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.CENTER
            layoutParams = lp
        }

        webView = WebView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // JavaScript is needed for the challenge page, for the injected hook and for the
            // AndroidBridge interface.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.loadsImagesAutomatically = true

            settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT

            // Разрешаем всплывающие окна
            settings.setSupportMultipleWindows(true)

            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.allowFileAccess = false
            settings.allowContentAccess = true
            settings.mediaPlaybackRequiresUserGesture = false

            // Cookies: включаем, в т.ч. сторонние
            val cm = CookieManager.getInstance()
            cm.setAcceptCookie(true)
            // setAcceptCookie applies to the whole app's cookie store. The third-party flag
            // applies to this WebView instance only.
            cm.setAcceptThirdPartyCookies(this, true)

            // Exposed to the page as window.AndroidBridge; the script in injectHooks calls solved
            // and failed on it.
            addJavascriptInterface(object : Any() {
                @JavascriptInterface
                fun solved() {
                    this@CustomCaptchaDialogFragment.handler.post {
                        // The dialog may have been dismissed between the JavaScript call and this
                        // posted runnable.
                        if (!isAdded) return@post
                        // берём токен из cookies и закрываем окно
                        val token = resolveWafToken()
                        // A missing or empty cookie is reported as a failure with
                        // "waf_token_not_found", even though the page reported success.
                        if (!token.isNullOrEmpty()) {
                            sendResult(STATUS_SUCCESS, token = token)
                        } else {
                            sendResult(STATUS_FAILURE, error = "waf_token_not_found")
                        }
                        // The state-loss variant is used because the callback can arrive after the
                        // host has saved its state.
                        dismissAllowingStateLoss()
                    }
                }

                @JavascriptInterface
                fun failed(msg: String?) {
                    this@CustomCaptchaDialogFragment.handler.post {
                        if (!isAdded) return@post
                        // A null message from the page becomes "challenge_failed".
                        sendResult(STATUS_FAILURE, error = (msg ?: "challenge_failed"))
                        dismissAllowingStateLoss()
                    }
                }

                // опционально для диагностики
                @JavascriptInterface
                fun debug(msg: String?) {
                    // no-op
                }
            }, "AndroidBridge")

            // Each failure callback below sends STATUS_FAILURE and dismisses. Callbacks that
            // arrive after the first outcome change nothing, because sendResult ignores them.
            webViewClient = object : WebViewClient() {

                // Runs after every finished load, so the hook is installed again on each new
                // document. The spinner is also hidden from onProgressChanged.
                override fun onPageFinished(view: WebView, url: String) {
                    this@CustomCaptchaDialogFragment.progress.visibility = View.GONE
                    injectHooks()
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Errors on subresources are ignored. Only a main-frame failure ends the flow,
                    // with the error text "web_error_<code>:<description>".
                    if (!request.isForMainFrame) return
                    sendResult(STATUS_FAILURE, error = "web_error_${error.errorCode}:${error.description}")
                    dismissAllowingStateLoss()
                }

                override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                    // Any HTTP error ends the flow, main-frame or not, except for favicon.ico
                    // requests outside the main frame. For example, a 403 on the page gives
                    // "http_403:<reason phrase>".
                    val isFavicon = !request.isForMainFrame && request.url.toString().contains("favicon.ico")
                    if (isFavicon) return
                    sendResult(STATUS_FAILURE, error = "http_${errorResponse.statusCode}:${errorResponse.reasonPhrase}")
                    dismissAllowingStateLoss()
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    // cancel() refuses to continue loading over the failed certificate.
                    handler.cancel()
                    sendResult(STATUS_FAILURE, error = "ssl_error")
                    dismissAllowingStateLoss()
                }

                // Returning true keeps the app process alive after the renderer dies. This WebView
                // must not be used afterwards, hence the dismiss.
                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                    sendResult(STATUS_FAILURE, error = "render_process_gone")
                    dismissAllowingStateLoss()
                    return true
                }

                // Returning false lets the WebView itself load every navigation.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // A second route to hide the spinner, in case onPageFinished is late.
                    if (newProgress >= 100) this@CustomCaptchaDialogFragment.progress.visibility = View.GONE
                }
            }
        }

        closeButton = TextView(requireContext()).apply {
            // Converts dp to pixels: at density 2.0, 32 dp becomes 64 px and the 16 dp margin
            // becomes 32 px. Half the size as the corner radius turns the square into a circle.
            val size = (32 * resources.displayMetrics.density).toInt()
            layoutParams = FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END).also {
                val m = (16 * resources.displayMetrics.density).toInt()
                it.setMargins(m, m, m, m)
            }
            // Hidden until the delayed task in onCreateDialog reveals it.
            visibility = View.GONE

            text = "✕"
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setBackground(GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = size / 2f
                setColor(Color.WHITE)
            })
            setOnClickListener {
                // Sends the cancelled status directly, because a programmatic dismiss does not
                // call onCancel.
                sendResult(STATUS_CANCELLED)
                dismissAllowingStateLoss()
            }
        }

        // The spinner is visible from the start; loadCaptchaHtml sets it visible again.
        progress.visibility = View.VISIBLE

        container.addView(webView)
        container.addView(progress)
        container.addView(closeButton)

        return container
    }

    /**
     * The script waits for window.ChallengeScript.submitCaptcha to exist, retrying every 200 ms
     * and stopping after 10000 ms (about 50 tries). It wraps the function so a resolved call
     * triggers AndroidBridge.solved and a rejected call triggers failed, then rethrows the error.
     * It also replaces location.reload with a no-op, so a reload call keeps the current document
     * and its wrapper. The outer try swallows every error.
     */
    private fun injectHooks() {
        val js = """
        (function(){
          try {
            var patched = false;
            var patch = function(){
              if (patched) return true;
              if (!window.ChallengeScript || typeof ChallengeScript.submitCaptcha !== 'function') {
                return false;
              }
              var orig = ChallengeScript.submitCaptcha;
              ChallengeScript.submitCaptcha = async function(v){
                try {
                  var r = await orig(v);
                  if (window.AndroidBridge && AndroidBridge.solved) {
                    AndroidBridge.solved();
                  }
                  return r;
                } catch(e){
                  if (window.AndroidBridge && AndroidBridge.failed) {
                    AndroidBridge.failed(e && e.message || 'failed');
                  }
                  throw e;
                }
              };
              try {
                if (window.location && typeof window.location.reload === 'function') {
                  window.location.reload = function(){};
                }
              } catch(e){}
              patched = true;
              return true;
            };
            if (!patch()){
              var t = setInterval(function(){
                if (patch()) clearInterval(t);
              }, 200);
              setTimeout(function(){
                clearInterval(t);
              }, 10000);
            }
          } catch(e){}
        })();
    """.trimIndent()
        // No callback is passed, so the script's return value is discarded.
        webView.evaluateJavascript(js, null)
    }


    private fun loadCaptchaHtml() {
        // Captured on the main thread before the coroutine starts, so the lazy argument read
        // happens there.
        val fallbackHtml = html

        progress.visibility = View.VISIBLE

        lifecycleScope.launch {
            val htmlToLoad = try {
                // The request runs on the IO dispatcher. A non-success response, a null or blank
                // body, or any exception all lead to fallbackHtml.
                withContext(Dispatchers.IO) {
                    val response = magentoService.loadWafCaptcha()
                    if (response.isSuccessful) {
                        response.body()?.string().orEmpty()
                    } else {
                        ""
                    }
                }.takeIf { it.isNotBlank() } ?: fallbackHtml
            } catch (_: Exception) {
                fallbackHtml
            }

            // The dialog may have closed, or a result may have been sent, while the request ran.
            // In either case nothing is loaded.
            if (isAdded && !resultSent.get()) {
                // The base URL is the document's origin for relative URLs and cookies. A null
                // baseUrl makes the origin about:blank.
                webView.loadDataWithBaseURL(baseUrl, htmlToLoad, "text/html", "UTF-8", null)
            }
        }
    }


    /**
     * Берём aws-waf-token из Cookie baseUrl, а без него — из Cookie текущего URL WebView.
     */
    private fun resolveWafToken(): String? {
        // Example: a cookie string "a=1; aws-waf-token=XYZ; b=2" is split and trimmed, the
        // matching entry is found and "XYZ" is returned. The result is null when there is no URL,
        // no cookie or no match.
        val url = baseUrl ?: webView.url
        if (url.isNullOrEmpty()) return null

        val cookies = CookieManager.getInstance().getCookie(url) ?: return null
        return cookies.split(";")
            .asSequence()
            .map { it.trim() }
            .firstOrNull { it.startsWith(WAF_COOKIE_NAME_PREFIX) }
            ?.substring(WAF_COOKIE_NAME_PREFIX.length)
    }

    private fun sendResult(
        status: String,
        error: String? = null,
        token: String? = null
    ) {
        // The first two checks are quick exits; compareAndSet is what guarantees a single send.
        // When the fragment is not added, the flag stays false.
        if (resultSent.get()) return
        if (!isAdded) return
        if (!resultSent.compareAndSet(false, true)) return

        val result = bundleOf(
            RESULT_STATUS to status
        ).apply {
            error?.let { putString(RESULT_ERROR, it) }
            token?.let { putString(RESULT_TOKEN, it) }
            // Error, token and base URL are each added only when non-null.
            baseUrl?.let { putString(RESULT_BASE_URL, it) }
        }
        // Delivered to the listener registered for RESULT_KEY on this fragment's FragmentManager.
        setFragmentResult(RESULT_KEY, result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the WebView once the dialog's views are torn down.
        if (::webView.isInitialized) webView.destroy()
    }

    /**
     * Reached through back or an outside tap once the delay has enabled them. A result that was
     * already sent wins.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(STATUS_CANCELLED)
    }

    companion object {
        const val TAG = "CustomCaptchaDialogFragment"

        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILURE = "failure"
        const val STATUS_CANCELLED = "cancelled"

        const val RESULT_KEY = "captcha_result_key"
        const val RESULT_STATUS = "captcha_status"
        const val RESULT_ERROR = "captcha_error"
        const val RESULT_TOKEN = "captcha_token"
        const val RESULT_BASE_URL = "captcha_base_url"

        private const val CLOSE_DELAY_MS = 30_000L

        private const val ARG_HTML = "arg_html"
        private const val ARG_BASE_URL = "arg_base_url"
        /**
         * The prefix includes "=", so the substring in resolveWafToken is just the cookie value.
         */
        private const val WAF_COOKIE_NAME_PREFIX = "aws-waf-token="

        /**
         * Values are stored as arguments so they survive fragment recreation; html becomes the
         * fallback page.
         */
        fun newInstance(html: String, baseUrl: String? = null): CustomCaptchaDialogFragment {
            return CustomCaptchaDialogFragment().apply {
                arguments = bundleOf(
                    ARG_HTML to html,
                    ARG_BASE_URL to baseUrl
                )
            }
        }
    }
}
