package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@code activity_base_not_found.xml}.
 * <p>
 * This class provides type-safe access to all the views within the layout,
 * allowing easy manipulation and reference to the views defined in the XML layout.
 */
public final class ActivityBaseNotFoundBinding implements ViewBinding {

    // The root view of the layout
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Get the root view of the layout.
     *
     * @return The root {@link RelativeLayout} of the layout file.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the same view instance as fragmentMain.
        return rootView;
    }

    // Individual views in the layout
    @NonNull
    public final RelativeLayout fragmentMain;  // Main fragment container layout

    @NonNull
    public final LinearProgressIndicator progressBar;  // Progress bar indicating loading state

    @NonNull
    public final SSToolbar sstoolbar;  // Custom toolbar view

    @NonNull
    public final SwipeRefreshLayout swipe;  // Pull-to-refresh layout

    @NonNull
    public final WebView webView;  // WebView used for displaying web content

    /**
     * Constructor for initializing the ViewBinding instance.
     * This private constructor is used by {@link #bind(View)}.
     *
     * @param rootView      The root layout of the view.
     * @param fragmentMain  The main fragment container layout.
     * @param progressBar   The progress bar indicating loading state.
     * @param sstoolbar     The custom toolbar view.
     * @param swipe         The swipe refresh layout.
     * @param webView       The WebView for loading content.
     */
    private ActivityBaseNotFoundBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout fragmentMain,
                                        @NonNull LinearProgressIndicator progressBar,
                                        @NonNull SSToolbar sstoolbar,
                                        @NonNull SwipeRefreshLayout swipe,
                                        @NonNull WebView webView) {
        // When built by bind, rootView and fragmentMain are the same object.
        this.rootView = rootView;
        this.fragmentMain = fragmentMain;
        this.progressBar = progressBar;
        this.sstoolbar = sstoolbar;
        this.swipe = swipe;
        this.webView = webView;
    }

    /**
     * Inflate the layout using the layout inflater.
     * This method allows inflating the layout with a {@link LayoutInflater}.
     *
     * @param inflater The layout inflater used for inflating the layout.
     * @return An instance of {@link ActivityBaseNotFoundBinding} for the inflated layout.
     */
    @NonNull
    public static ActivityBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root element's layout_ attributes from the
        // XML, since there is no container to resolve them against.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout using the layout inflater with an optional parent view.
     * This method allows inflating the layout with a {@link LayoutInflater} and an optional parent.
     *
     * @param inflater The layout inflater used for inflating the layout.
     * @param parent   The parent view to attach the inflated layout to (can be null).
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return An instance of {@link ActivityBaseNotFoundBinding} for the inflated layout.
     */
    @NonNull
    public static ActivityBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so parent only supplies layout
        // parameters; attaching is done separately below so that root stays the layout's own root
        // and not parent.
        View root = inflater.inflate(R.layout.activity_base_not_found, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the layout file with the respective view binding class.
     * This method binds the provided root view to the views defined in the XML layout.
     *
     * @param rootView The root view to bind.
     * @return An instance of {@link ActivityBaseNotFoundBinding} for the layout.
     * @throws NullPointerException if any of the required views are missing in the layout.
     */
    @NonNull
    public static ActivityBaseNotFoundBinding bind(@NonNull View rootView) {
        // The root itself is fragmentMain, so it needs no id check and cannot be reported missing;
        // if the passed view is not a RelativeLayout, this cast throws ClassCastException before
        // any child is checked.
        RelativeLayout fragmentMain = (RelativeLayout) rootView;
        int id;
        // Any null result from ViewBindings.findChildViewById breaks out of this labeled block with id still holding the id
        // just tried. The exception after the block therefore names only the first absent view in
        // check order.
        missingId:
        {
            // Checks run as progress_bar, sstoolbar, swipe, webView. Reordering them changes which
            // id is reported when several are absent.
            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);  // Find progress bar view
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sstoolbar;
            SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);  // Find toolbar view
            if (sstoolbar == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);  // Find swipe refresh view
            if (swipe == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);  // Find WebView view
            if (webView == null) {
                break missingId;
            }

            // All required views are present, create and return binding object
            return new ActivityBaseNotFoundBinding(fragmentMain, fragmentMain,
                    progressBar, sstoolbar, swipe, webView);
        }

        // Throw an error if any of the required views are missing
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns text of the form "package:id/entry", so the message names the
        // failing id by its resource name rather than its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
