/*
 * Gives screen fragments a common base that keeps the toolbar in step with bus events and handles
 * back navigation and status-bar padding. In onResume, setupToolbar runs first and then
 * toolbarEventObserver is registered on the RxBus. onPause unregisters it, so events are handled
 * only while the fragment is resumed. Each bus event is routed to an overridable hook. Those hooks
 * do nothing here until a subclass overrides them.
 */
package com.seldetra.core.android.base_ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.core.android.base_ui.event.EventUpdateLeftSideMenu;
import com.seldetra.core.android.base_ui.event.EventUpdateSalesTokenBanner;
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar;
import com.seldetra.core.android.base_ui.listener.ToolbarFragmentListener;
import com.seldetra.core.android.common.RxEvent;
import com.hwangjr.rxbus.RxBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Kept as one instance so that the object unregistered in onPause is the same one registered
     * in onResume.
     */
    private ToolbarEventObserver toolbarEventObserver = new ToolbarEventObserver();

    /**
     * Gives toolbars a callback whose back action runs this fragment's backScreen.
     */
    public ToolbarFragmentListener toolbarFragmentListener = new ToolbarFragmentListener() {
        @Override
        public void actionBackScreen() {
            backScreen();
        }
    };

    /**
     * Target of the method reference in onApplyWindowsInsets, with the signature that
     * OnApplyWindowInsetsListener needs.
     */
    public static WindowInsetsCompat applyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        return applyInsetsPadding(view, insets);
    }

    // Pads the view by the status bar insets.
    private static WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
        Insets margins = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        view.setPadding(margins.left, margins.top, margins.right, margins.bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }

    public void backScreen() {
        FragmentActivity fragmentActivity = getActivity();
        // Does nothing when detached (no activity) or when the back stack is empty, so this never
        // closes the activity itself.
        if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fragmentActivity.getSupportFragmentManager().popBackStack();
        }
    }

    public void updateUI() {
    }

    public void updateProductCount() {

    }

    public void updateHomePages() {

    }

    public void setupToolbar() {

    }

    public void onApplyWindowsInsets(@NonNull View view) {
        // Replaces any listener already set on the view; the padding is applied each time the
        // system dispatches insets to it.
        ViewCompat.setOnApplyWindowInsetsListener(view, BaseFragment::applyWindowInsets);
    }

    @Override
    public void onPause() {
        // Unregistering here means bus events posted while paused are not delivered to this
        // fragment.
        RxBus.get().unregister(toolbarEventObserver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs before registering so the toolbar shows any state that changed while the fragment
        // was paused.
        setupToolbar();
        RxBus.get().register(toolbarEventObserver);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Every handler runs on the main thread and calls a hook of the enclosing fragment: both
     * banner tags call setupToolbar, the left-menu tag calls updateHomePages, and the toolbar tag
     * calls updateProductCount.
     */
    public class ToolbarEventObserver {
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("action_update_sal_tok_banner")})
        public void needUpdateSalesToken(EventUpdateSalesTokenBanner event) {
            setupToolbar();
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("action_update_sales_token_banner_state")})
        public void actionUpdateSalesTokenBanner(RxEvent.EventUpdateSalesTokenBannerStatus status) {
            setupToolbar();
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("action_update_left_menu")})
        public void needUpdateMenu(EventUpdateLeftSideMenu message) {
            updateHomePages();
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("action_update_toolbar")})
        public void needUpdateToolbar(EventUpdateToolbar message) {
            updateProductCount();
        }
    }
}
