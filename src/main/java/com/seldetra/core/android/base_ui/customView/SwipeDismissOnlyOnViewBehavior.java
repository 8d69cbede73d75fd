package com.seldetra.core.android.base_ui.customView;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Subclass of SwipeDismissBehavior that only handles touch events which occur within the
 * bounds of the view itself.
 */
public class SwipeDismissOnlyOnViewBehavior<V extends View> extends SwipeDismissBehavior<V> {

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Touches outside the child return false, leaving them unhandled, so only touches on the
        // view itself can start a swipe-dismiss.
        if (!parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        return super.onTouchEvent(parent, child, event);
    }
}
