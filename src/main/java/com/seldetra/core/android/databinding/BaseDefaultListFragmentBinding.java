/*
 * Binds the base_default_list_fragment layout to typed fields: an empty-list label, a progress
 * indicator, a RecyclerView, an SSToolbar and a SwipeRefreshLayout under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up each child by id, and bind can also be called
 * on a view inflated elsewhere. The instance holds only final references, so a layout inflated
 * again needs a new binding.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class BaseDefaultListFragmentBinding implements ViewBinding {
    /**
     * Same object as mainView, because bind stores the root view under both fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView listEmpty;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final RecyclerView rvMainList;

    @NonNull
    public final SSToolbar sstoolbar;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public static BaseDefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root from a container,
        // so the root's layout_* attributes are ignored until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, but still passes parent so the root gets layout params from
        // it, then attaches by hand. If attachToParent is true and parent is null, addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.base_default_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private BaseDefaultListFragmentBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView listEmpty, @NonNull RelativeLayout mainView,
        @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvMainList,
        @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
        this.rootView = rootView;
        this.listEmpty = listEmpty;
        this.mainView = mainView;
        this.progressBar = progressBar;
        this.rvMainList = rvMainList;
        this.sstoolbar = sstoolbar;
        this.swipe = swipe;
    }

    @NonNull
    public static BaseDefaultListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id tried, so a break out of this block leaves the id of the first
        // missing view for the message below. For example, if list_empty is found but progress_bar
        // is not, the exception names progress_bar and the later ids are never looked up.
        missingId: {
            id = R.id.list_empty;
            TextView listEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }

            // Not a lookup: the root itself is the main view, and the cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout mainView = (RelativeLayout) rootView;

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_main_list;
            RecyclerView rvMainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMainList == null) {
                break missingId;
            }

            id = R.id.sstoolbar;
            SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
            if (sstoolbar == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            return new BaseDefaultListFragmentBinding((RelativeLayout) rootView, listEmpty,
                mainView, progressBar, rvMainList, sstoolbar, swipe);
        }
        // getResourceName returns the full package:type/entry form of the id, so the message names
        // a readable entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
