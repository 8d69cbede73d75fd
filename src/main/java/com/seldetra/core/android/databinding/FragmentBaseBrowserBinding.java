/*
 * Wraps the fragment_base_browser layout, whose root is a RelativeLayout, and exposes its toolbar,
 * web view, swipe-refresh container, progress indicator and an accessibility statement button.
 * Both inflate overloads create the layout, may attach it, and then hand the created root to bind.
 * bind resolves each child by ID in a fixed order inside a labeled block. A failed lookup breaks
 * out to a single throw that names the missing ID, so a returned binding always has every field
 * set.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentBaseBrowserBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton accessibilityStatement;

  /**
   * fragmentMain and rootView refer to the same object, because bind assigns the root view to
   * both.
   */
  @NonNull
  public final RelativeLayout fragmentMain;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final WebView webView;

  private FragmentBaseBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton accessibilityStatement, @NonNull RelativeLayout fragmentMain,
      @NonNull LinearProgressIndicator progressBar, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe, @NonNull WebView webView) {
    this.rootView = rootView;
    this.accessibilityStatement = accessibilityStatement;
    this.fragmentMain = fragmentMain;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout params and attaching is
    // done explicitly below. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBrowserBinding bind(@NonNull View view) {
    int id;
    // Each break missingId skips the return and lands on the throw after the block, with id still
    // holding the ID whose lookup returned null.
    missingId: {
      id = R.id.accessibility_statement;
      MaterialButton accessibilityStatement = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (accessibilityStatement == null) {
        break missingId;
      }

      // The root itself stands for fragment_main, so no lookup is made. The cast throws
      // ClassCastException if bind is given a view that is not a RelativeLayout.
      RelativeLayout fragmentMain = (RelativeLayout) view;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(view, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBaseBrowserBinding((RelativeLayout) view, accessibilityStatement,
          fragmentMain, progressBar, sstoolbar, swipe, webView);
    }
    // The resource name turns the failing integer ID into a readable name for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
