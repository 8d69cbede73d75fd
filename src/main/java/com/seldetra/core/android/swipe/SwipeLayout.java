/*
 * Slides the last child sideways over the first child by setting its translationX, and swipes open
 * or close it. onInterceptTouchEvent stores the x of each down event in downX and takes over the
 * gesture once the finger has moved farther sideways than the touch slop. onTouchEvent then
 * compares the lift position with downX to choose open or close. open, close and isOpen act only
 * when there are at least two children, and swipeEnabled gates both touch methods.
 */
package com.seldetra.core.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose last child (the surface) slides left over its first child (the bottom view, e.g. a
 * delete button) when swiped, and back when swiped right.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    /**
     * X of the last down event, in this view's coordinates; onTouchEvent reads it at release to
     * tell the direction.
     */
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isOpen() {
        // Any nonzero shift counts as open, in either direction and however small; with fewer than
        // two children the result is false.
        return getChildCount() > 1 && getChildAt(getChildCount() - 1).getTranslationX() != 0f;
    }

    public void open() {
        if (getChildCount() > 1) {
            // Shifts the surface left by the bottom view's width, e.g. 240 px gives translationX
            // -240; a bottom view not yet measured has width 0, so nothing moves and isOpen stays
            // false.
            getChildAt(getChildCount() - 1).setTranslationX(-getChildAt(0).getWidth());
        }
    }

    public void close() {
        if (getChildCount() > 1) {
            getChildAt(getChildCount() - 1).setTranslationX(0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Movement either way counts, e.g. slop 16, down at 100, move to 80: 20 > 16, so the
        // gesture is taken and the child gets a cancel.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the release moves the surface, with no dragging in between; lifting left of downX
        // opens, and lifting at or right of it closes.
        if (swipeEnabled && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (ev.getX() < downX) {
                open();
            } else {
                close();
            }
        }
        // Taking the events while enabled keeps the rest of the gesture coming here; when disabled
        // they fall through to the parent.
        return swipeEnabled;
    }
}
