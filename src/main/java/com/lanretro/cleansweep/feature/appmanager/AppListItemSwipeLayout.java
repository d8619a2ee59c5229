/*
 * A row container with two children: child 0 holds the action buttons underneath, and child 1 is
 * the surface the user drags sideways to reveal them. A ViewDragHelper captures only the surface
 * and clamps it between closed at 0 and the covered view's width, leftward in left-to-right
 * layouts and rightward otherwise. On release, onTouchEvent either reports a tap, opens the row or
 * closes it, and open and close animate through smoothSlideViewTo and computeScroll. The covered
 * buttons are made focusable and clickable only while the row is open.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AppListItemSwipeLayout extends FrameLayout {
    private ViewDragHelper dragHelper;
    private boolean verticalScroll;
    private boolean consumedDown;
    private float downX;
    private float downY;

    private View.OnClickListener clickListener;
    private SwipeListener surfaceViewListener;

    public AppListItemSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppListItemSwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                final int direction = ViewCompat.getLayoutDirection(child);
                if (direction == ViewCompat.LAYOUT_DIRECTION_LTR) {
                    // In left-to-right layouts, a rightward drag past closed and any leftward
                    // offset under 15 px both return 0. Beyond that the surface follows the finger
                    // up to the covered width: with a width of 200, left -250 gives max(-250,
                    // -200) = -200.
                    if (left > 0 && dx >= 0 || left > -15 && left < 0) {
                        return 0;
                    }
                    return Math.max(left, getCoveredView().getWidth() * -1);
                } else {
                    // Math.abs(-15) is 15, so any left below 15 stays at 0; above that it is
                    // capped at the covered width. With a width of 200, left 10 gives 0 and left
                    // 250 gives 200.
                    if (dx < 0 && left < 0 || left < Math.abs(-15)) {
                        return 0;
                    }
                    return Math.min(getCoveredView().getWidth(), left);
                }
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(child, left, top, dx, dy);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // hidden actions stay inactive until the item is opened
        setCoveredViewFocusable(false);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Overrides View's method without calling super, so the listener is only stored.
        // onTouchEvent invokes it when it decides the touch was a tap.
        clickListener = l;
    }

    public void setSurfaceViewListener(SwipeListener listener) {
        surfaceViewListener = listener;
    }

    View getSurfaceView() {
        // In a FrameLayout, index 1 draws above index 0, so it is the layer that covers the
        // buttons.
        return getChildAt(1);
    }

    View getCoveredView() {
        return getChildAt(0);
    }

    /**
     * The target x is the covered view's width, negated in left-to-right layouts: a width of 200
     * gives -200, exposing the buttons at the right edge.
     */
    void open() {
        int coverWidth = getCoveredView().getWidth();
        int left = coverWidth;
        int top = getCoveredView().getTop();
        int direction = ViewCompat.getLayoutDirection(getRootView());
        if (direction == ViewCompat.LAYOUT_DIRECTION_LTR) {
            left *= -1;
        }
        // smoothSlideViewTo returns true while motion remains; later frames are driven by
        // computeScroll.
        if (dragHelper.smoothSlideViewTo(getSurfaceView(), left, top)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setCoveredViewFocusable(true);
        // The listener is told immediately, before the slide finishes.
        if (surfaceViewListener != null) {
            surfaceViewListener.onSwipeOpened(this);
        }
    }

    void close() {
        int top = getCoveredView().getTop();
        if (dragHelper.smoothSlideViewTo(getSurfaceView(), 0, top)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setCoveredViewFocusable(false);
        if (surfaceViewListener != null) {
            surfaceViewListener.onSwipeClosed(this);
        }
    }

    private void setCoveredViewFocusable(boolean focusable) {
        // Requires child 0 to be a ViewGroup, since the cast fails otherwise. Making the children
        // unclickable keeps the hidden buttons from receiving taps while they are covered.
        for (int i = 0; i < ((ViewGroup) getCoveredView()).getChildCount(); i++) {
            View child = ((ViewGroup) getCoveredView()).getChildAt(i);
            child.setFocusable(focusable);
            child.setClickable(focusable);
        }
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames until the settle animation started by open or close ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        // Up and cancel end any drag and are never intercepted, so taps reach the children. Other
        // events are intercepted once the helper detects a drag on the surface.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every event first, so it moves the surface during the gesture whatever
        // the switch below decides.
        dragHelper.processTouchEvent(event);
        final int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                verticalScroll = false;
                consumedDown = false;
                if (surfaceViewListener != null) {
                    // Lets the adapter close another open row. A true result marks this touch as
                    // spent on that, not a tap.
                    consumedDown = surfaceViewListener.onSwipeStart(this);
                }
                // Returning true on down claims the gesture, so the following move and up events
                // arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                // How far the surface's right edge has moved in from this layout's right edge. It
                // is 0 when closed and positive when shifted left: with a layout width of 1000 and
                // a surface at -200, right is 800 and the offset is 200.
                float offset = getWidth() - getSurfaceView().getRight();
                // The integer division happens before conversion to float: a covered width of 200
                // gives 66, not 66.67.
                float threshold = getCoveredView().getWidth() / 3;
                boolean isLeftSwipe = (x < downX) ? true : false;
                if (verticalScroll) {
                    return true;
                }
                // A tap requires that no other row was closed on down, that the surface is within
                // 10 px of closed and that the finger moved at most 10 px horizontally. The row
                // closes before the listener runs.
                if (!consumedDown && clickListener != null && Math.abs(offset) <= 10
                        && Math.abs(x - downX) <= 10) {
                    close();
                    clickListener.onClick(this);
                    return true;
                }
                // A left swipe opens once the surface has moved at least a third of the covered
                // width; with a width of 200, an offset of 70 opens and 60 closes.
                if (isLeftSwipe) {
                    if (offset < threshold) {
                        close();
                    } else {
                        open();
                    }
                } else {
                    int direction = ViewCompat.getLayoutDirection(getRootView());
                    if (direction == ViewCompat.LAYOUT_DIRECTION_LTR) {
                        // A rightward release in left-to-right layouts stays open only while the
                        // offset is still at least twice the threshold, 132 for a width of 200.
                        if (offset < threshold * 2) {
                            close();
                        } else {
                            open();
                        }
                    } else {
                        if (Math.abs(offset) >= threshold) {
                            open();
                        } else {
                            close();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Vertical movement of more than 200 px counts as list scrolling. The row closes,
                // the parent may intercept again, and the flag makes the following up event do
                // nothing else.
                if (Math.abs(y - downY) > 200) {
                    verticalScroll = true;
                    close();
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // While the surface is away from closed, the parent is asked not to intercept,
                    // so the list does not scroll mid-swipe.
                    if (getWidth() != getSurfaceView().getRight()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Implemented by the adapter. A true result from onSwipeStart means the touch-down was used to
     * close another row.
     */
    public interface SwipeListener {
        void onSwipeOpened(AppListItemSwipeLayout layout);
        void onSwipeClosed(AppListItemSwipeLayout layout);
        boolean onSwipeStart(AppListItemSwipeLayout layout);
    }
}
