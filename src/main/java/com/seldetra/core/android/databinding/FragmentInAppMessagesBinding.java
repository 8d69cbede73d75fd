/*
 * Binds the in-app messages screen: a ComposeView, a RecyclerView inside a SwipeRefreshLayout, a
 * progress indicator, a toolbar, a title and an empty-state text, all under a ConstraintLayout
 * root. The inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * child in order and builds the binding only when all of them exist. The root is reachable both
 * through getRoot and through the mainView field.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentInAppMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the same object as rootView; it is public so callers can reach the root as a field as
   * well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView messagesMainEmpty;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentInAppMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout mainView,
      @NonNull TextView messagesMainEmpty, @NonNull TextView pageTitle,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvMessages,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.mainView = mainView;
    this.messagesMainEmpty = messagesMainEmpty;
    this.pageTitle = pageTitle;
    this.progressBar = progressBar;
    this.rvMessages = rvMessages;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the parent is used only for layout params, and addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_in_app_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If rv_messages and sstoolbar are both missing, the exception
    // names only rv_messages, because its check runs first.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is taken by casting instead
      // of by lookup. A root that is not a ConstraintLayout throws ClassCastException here, after
      // compose_view has already been checked.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.messages_main_empty;
      TextView messagesMainEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messagesMainEmpty == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The root is cast a second time here and is also passed as mainView, so both fields refer
      // to the same ConstraintLayout.
      return new FragmentInAppMessagesBinding((ConstraintLayout) rootView, composeView, mainView,
          messagesMainEmpty, pageTitle, progressBar, rvMessages, sstoolbar, swipe);
    }
    // id still holds the ID of the failed lookup, and getResourceName expands it to a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
