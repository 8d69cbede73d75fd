/*
 * Shows a web page in a subclass-supplied WebView and keeps every navigation inside it. initView
 * must run first: it stores the view holder, reads the ARG_URL argument and calls loadGroup.
 * loadGroup configures the WebView, wipes cookies and loads the URL with the user token added as
 * an authorization query parameter, plus an Authorization header when UserStore.checkUser passes.
 * SwAWebClient takes over each link, adds the token again, lets the subclass block it through
 * needBlockUrl, and on a main-frame HTTP error switches to the not-found page. onPause saves
 * WebView state into webViewBundle, which later restores history instead of loading the URL again.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebProfilerFragment extends BaseFragment {
    public static final String TAG = "web_profiler_fragment";
    public static final String ARG_URL = "arg_url";
    protected BaseNavigator baseNavigator;
    /**
     * Supplies the WebView, progress bar and refresh layout; it is set only in initView, and
     * onResume, onPause and every loading method dereference it.
     */
    BaseBrowserFragmentView baseView;
    /**
     * URL taken from the arguments; loadGroup copies it into mUrl.
     */
    String savedUrl;
    /**
     * Follows the page in view: the title callback and the HTTP-error handler overwrite it, and
     * loadGroup resets it to savedUrl.
     */
    private String mUrl;
    /**
     * Null until the first onPause; after that, loadGroup and onActivityCreated restore the
     * WebView from it instead of loading the URL.
     */
    private Bundle webViewBundle;
    private View view;

    @Override
    public void backScreen() {
        UtilFunction.hideSoftKeyboard(requireActivity());
        super.backScreen();
    }

    /**
     * The subclass calls this with its root view and view holder; everything else here relies on
     * the fields it sets.
     */
    public void initView(View v, BaseBrowserFragmentView view) {
        baseView = view;
        this.view = v;
        // The root takes focus so that key events reach it; onPageFinished requests focus again
        // after each load.
        v.setFocusableInTouchMode(true);
        this.view.requestFocus();
        this.view.setFocusable(true);
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        savedUrl = getArguments().getString(ARG_URL);
        showLoading();
        loadGroup();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (webViewBundle != null) {
            baseView.getWebViewContainer().restoreState(webViewBundle);
        }
    }

    private void loadGroup() {
        mUrl = savedUrl;
        baseView.getWebViewContainer().setVisibility(View.VISIBLE);
        // Without an ARG_URL nothing is configured: the WebView stays blank and no refresh
        // listener is attached.
        if (mUrl != null) {
            baseView.getWebViewContainer().setWebChromeClient(new WebChromeClient() {

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);

                    // mUrl changes only when a page reports a non-empty title; untitled pages
                    // leave the previous value in place.
                    if (!TextUtils.isEmpty(title)) {
                        mUrl = view.getUrl();
                    }
                }
            });
            baseView.getWebViewContainer().setWebViewClient(new SwAWebClient());
            // Passing true also removes the cache files on disk, so each setup starts with an
            // empty cache.
            baseView.getWebViewContainer().clearCache(true);
            baseView.getWebViewContainer().getSettings().setJavaScriptEnabled(true);
            baseView.getWebViewContainer().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            baseView.getWebViewContainer().getSettings().setSupportZoom(false);
            baseView.getWebViewContainer().getSettings().setDomStorageEnabled(true);
            baseView.getWebViewContainer().getSettings().setDatabaseEnabled(true);
            baseView.getWebViewContainer().getSettings().setUseWideViewPort(true);
            baseView.getWebViewContainer().getSettings().setLoadWithOverviewMode(true);
            baseView.getWebViewContainer().getSettings().setBuiltInZoomControls(false);
            baseView.getWebViewContainer().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            CookieManager.getInstance().setAcceptThirdPartyCookies(baseView.getWebViewContainer(), true);
            // Stored cookies are wiped every time loadGroup runs, before the page is loaded or
            // restored.
            resetAllSession();
            if (webViewBundle == null) {
                String urlToLoad = mUrl;
                try {
                    // If appending throws URISyntaxException, the stack trace is printed and the
                    // URL is loaded without the token parameter.
                    urlToLoad = UtilFunction.appendUri(mUrl, "authorization=" + UserStore.getUserToken()).toString();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                baseView.getWebViewContainer().loadUrl(urlToLoad, getCustomHeaders());
            } else {
                baseView.getWebViewContainer().restoreState(webViewBundle);
            }
            baseView.getSwipeRefreshLayout().setOnRefreshListener(this::reloadWebContainer);
        }
    }

    /**
     * onPageFinished later stops the refresh indicator and hides the progress bar again.
     */
    private void reloadWebContainer() {
        baseView.getWebViewContainer().reload();
        showLoading();
    }

    /**
     * Intercepts page navigation and HTTP errors so that links and error pages go through this
     * fragment's rules.
     */
    public class SwAWebClient extends WebViewClient {

        private SwAWebClient() {}

        /**
         * Returning true stops the WebView from loading the link itself; cmsOvverideLoading
         * decides whether it loads and with which URL and headers.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            cmsOvverideLoading(view, request.getUrl().toString());
            return true;
        }

        /**
         * Overload for older platforms, with the same handling as the request-based one.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            cmsOvverideLoading(view, url);
            return true;
        }

        public void cmsOvverideLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Non-hierarchical URIs such as mailto: or tel: are dropped: nothing is opened and
            // nothing is loaded.
            if (uri.isHierarchical()) {
                String param = uri.getQueryParameter("link_type");
                // A link with link_type=subscriptions also opens a CMS page through the navigator,
                // and the code below still runs for the same link.
                if (param != null && param.equals("subscriptions")) {
                    baseNavigator.openCMSPage((BaseActivity) requireActivity(), url, "Acme");
                }
                String newUrl = url;
                try {
                    newUrl = UtilFunction.appendUri(url, "authorization=" + UserStore.getUserToken()).toString();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                // The subclass sees the URL after the token was appended; returning true keeps the
                // current page.
                if(!needBlockUrl(newUrl)) {
                    view.loadUrl(newUrl, getCustomHeaders());
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // the query is true while the refresh indicator is shown
                if (baseView.getSwipeRefreshLayout().isRefreshing())
                    baseView.getSwipeRefreshLayout().setRefreshing(false);
                hideLoading();
                BaseWebProfilerFragment.this.view.requestFocus();
            } catch (Exception e) {

            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Only errors on the main document are handled here; failed sub-resources fall through
            // to the default handling.
            if (request.isForMainFrame()) {
                // When the not-found page itself fails, redirecting again would loop, so the
                // WebView steps back, reloads, and the native not-found screen opens with the HTTP
                // status code.
                if(request.getUrl().toString().equalsIgnoreCase(UserStore.getUrlWebNotFoundPage())){
                    view.stopLoading();
                    view.goBack();
                    mUrl = view.getUrl();
                    view.reload();
                    baseNavigator.openNotFoundPage((BaseActivity) requireActivity(), errorResponse.getStatusCode());
                }else {
                    // Any other main-frame error replaces the page with the not-found URL and
                    // records that URL in mUrl.
                    view.stopLoading();
                    String notFoundUrl = UserStore.getUrlWebNotFoundPage();
                    mUrl = notFoundUrl;
                    view.loadUrl(notFoundUrl, getCustomHeaders());
                }
            } else {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        }

    }

    /**
     * A fresh map is built for each load; it stays empty when UserStore.checkUser returns false.
     */
    private Map<String, String> getCustomHeaders() {
        Map<String, String> headers = new HashMap<>();

        if (UserStore.checkUser()) {
            headers.put("Authorization", UserStore.getUserToken());
        }

        return headers;
    }

    public void showLoading() {
        // The holder may return a null progress bar, and then no loading indicator is shown.
        if (baseView.getProgressBar() != null) {
            baseView.getProgressBar().setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (baseView.getProgressBar() != null) {
            baseView.getProgressBar().setVisibility(View.GONE);
        }
    }

    /**
     * Subclass veto for intercepted links: returning true drops the link.
     */
    public abstract boolean needBlockUrl(String url);

    @Override
    public void onResume() {
        baseView.getWebViewContainer().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A new Bundle on each pause replaces any state saved earlier.
        webViewBundle = new Bundle();
        baseView.getWebViewContainer().saveState(webViewBundle);
        hideLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity's bottom bar is hidden while this page is started and shown again in
        // onDestroyView.
        if (requireActivity() != null) {
            ((BaseActivity) requireActivity()).hideBottomBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requireActivity() != null) {
            ((BaseActivity) requireActivity()).showBottomBar();
        }
    }

    public void resetAllSession() {
        // Cookie removal runs asynchronously with no callback; flush then writes the cookie store
        // to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Implemented by subclasses to hand over their WebView, progress bar and refresh layout;
     * getProgressBar may return null.
     */
    public interface BaseBrowserFragmentView {
        WebView getWebViewContainer();

        ProgressBar getProgressBar();

        SwipeRefreshLayout getSwipeRefreshLayout();
    }
}
