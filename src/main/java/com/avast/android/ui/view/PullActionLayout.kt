/*
 * Lets the user drag a content view down to reveal a header above it. Touch handling sorts each
 * gesture into a horizontal swipe, which is left to the children, or a downward pull, which the
 * layout takes over. During a pull, each damped move goes through offsetViews, which shifts both
 * holders and updates their swipeCurrent totals, and onLayout places the views from those totals.
 * On release, the Scrolly runnable animates the content back to zero or to swipeThreshold, which
 * is the header height times offsetFactor. Reaching the threshold fires onSettled and sets busy.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Scroller

/**
 * A layout with two children, a header and a content. Pulling the content down
 * far enough settles it at the threshold and notifies the callback; after that
 * the layout is busy and ignores touches.
 */
internal class PullActionLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private var header = ViewHolder()
    private var content: ViewHolder = ViewHolder()
    private var touchSlop = 0
    /**
     * Multiplier of the header height that gives swipeThreshold. It stays 0 until setOffsetFactor
     * accepts a value.
     */
    private var offsetFactor = 0f
    private var swipeThreshold = 0
    private val scroller: Scrolly = Scrolly(this)
    private var pulling = false
    /**
     * Once a gesture counts as horizontal, it stays that way until the next down event, so it can
     * never turn into a pull.
     */
    private var horizontalSwipe = false
    private var downPoint = PointF()
    private var lastPoint = PointF()
    private var callback: Callback? = null
    /**
     * Set when onSettled fires. No method here clears it, so touches stay ignored after that.
     */
    private var busy = false
    interface Callback {
        /**
         * Callback notifying, that the released content has
         * settled at the threshold.
         */
        fun onSettled(layout: PullActionLayout?)

        /**
         * Callback notifying about the pulled distance in percent of the threshold.
         */
        fun onPullProgress(layout: PullActionLayout, progress: Float)
    }

    /**
     * This layout accepts only MarginLayoutParams.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        // onLayout casts the params of every child to MarginLayoutParams, so no other type is
        // accepted.
        return p != null && p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Make the pulled distance resist the finger movement
     */
    private fun applyResistance(offset: Float): Float {
        // A 50 px finger move becomes a 10 px shift, and the caller then truncates that value to
        // Int.
        return offset / 5f
    }

    private fun canChildScrollUp(): Boolean {
        // When the content can still scroll toward its top, touches are ignored, so the content
        // scrolls instead of being pulled.
        return content.view!!.canScrollVertically(-1)
    }

    private fun startDrag(ev: MotionEvent) {
        horizontalSwipe = false
        pulling = false
        downPoint[ev.x] = ev.y
        // Stops any running settle animation so the new gesture starts from the current offsets.
        scroller.reset()
    }

    fun getHeaderView(): View? {
        return header.view
    }

    /**
     * Decides whether the gesture is a horizontal swipe or a downward pull.
     */
    private fun onDragMove(ev: MotionEvent) {
        if (!pulling && !horizontalSwipe) {
            val dX = ev.x - downPoint.x
            val dY = ev.y - downPoint.y
            // A swipe counts as horizontal only when it is past the slop and larger than the
            // vertical movement. A pull needs a downward dy past the slop, so upward moves never
            // start one.
            if (Math.abs(dX) > touchSlop && Math.abs(dX) > Math.abs(dY)) {
                horizontalSwipe = true
            } else if (dY > touchSlop) {
                pulling = true
                // The start point moves down by the slop, so the first delta counts only the
                // movement beyond it. For example, a down at 100 with a slop of 8 and a move to
                // 120 gives a raw delta of 12.
                lastPoint[ev.x] = downPoint.y + touchSlop
            }
        }
    }

    private fun finishDrag() {
        horizontalSwipe = false
        pulling = false
        if (content.swipeCurrent >= swipeThreshold) {    // The content is pulled far enough
            // The open settle stops at the threshold and notifies the callback. The closed settle
            // returns to zero without notifying.
            scroller.settleOpen()
        } else {
            scroller.settleClosed()
        }
    }

    /**
     * Moves the content by the given offset. Unless overPull is set, the
     * header follows it within the range from zero to its own height.
     *
     * @param offset   an amount to offset
     * @param overPull if TRUE, only the content is moved
     * @return false if the offset is zero, true otherwise
     */
    private fun offsetViews(offset: Int, overPull: Boolean): Boolean {
        if (offset == 0) {
            return false
        }
        if (offset > 0) {
            // On a downward move, the header advances until it is fully shown. For example, with a
            // height of 100, a header at 90 and an offset of 20, the header moves 10 and the
            // content moves 20.
            if (!overPull && header.swipeCurrent < header.height) {
                if (header.swipeCurrent + offset > header.height) {
                    header.offsetTopAndBottom(header.height - header.swipeCurrent)
                } else {
                    header.offsetTopAndBottom(offset)
                }
            }
            content.offsetTopAndBottom(offset)
        } else {
            // On an upward move, the header retreats only when the content would pass above its
            // bottom edge, and it stops at zero. For example, a header at 100, content at 50 and
            // an offset of -20 move both views by -20.
            if (!overPull && content.swipeCurrent + offset < header.swipeCurrent) {
                if (header.swipeCurrent + offset < 0) {
                    header.offsetTopAndBottom(-header.swipeCurrent)
                } else {
                    header.offsetTopAndBottom(offset)
                }
            }
            if (content.swipeCurrent + offset < 0) {
                content.offsetTopAndBottom(-content.swipeCurrent)
            } else {
                content.offsetTopAndBottom(offset)
            }
        }
        invalidate()
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending animation frames so the runnable stops stepping once the view is detached.
        scroller.reset()
    }

    override fun onFinishInflate() {
        // The header and content are taken by index, so exactly two children are required.
        if (2 != childCount) {
            throw IllegalStateException("two children per parent")
        }
        header.view = getChildAt(0)
        content.view = getChildAt(1)
        // Brought to the front so the header draws over the content where they overlap. The
        // holders keep their references even though the child order changes.
        header.view!!.bringToFront()
        super.onFinishInflate()
    }

    /**
     * Manages pointer tracks to detect swipe events. Left and right swipes
     * are not counted to pull events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (shouldIgnoreTouch()) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> onDragMove(ev)
            // A gesture that ends while the layout is only intercepting animates the content back
            // to zero.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> cancelDrag()
        }
        // Once this returns true, the child receives a cancel and later events go to onTouchEvent.
        return pulling
    }

    private fun cancelDrag() {
        horizontalSwipe = false
        pulling = false
        scroller.settleClosed()
    }

    /**
     * Places the header above the content, both shifted by their swipe offsets
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var left = left
        var top = top
        var right = right
        var bottom = bottom
        left = paddingLeft + (header.view!!.layoutParams as MarginLayoutParams).leftMargin
        // At swipeCurrent 0, the header's bottom meets the content's top, so the header is hidden
        // above. When swipeCurrent equals the header height, the header is fully shown.
        top = paddingTop + (header.view!!.layoutParams as MarginLayoutParams).topMargin + header.swipeCurrent - header.height
        right = left + header.view!!.measuredWidth
        bottom = top + header.view!!.measuredHeight
        header.view!!.layout(left, top, right, bottom)
        left = paddingLeft + (content.view!!.layoutParams as MarginLayoutParams).leftMargin
        // The content is shifted by its pulled distance, so a relayout keeps the offsets that
        // offsetViews applied.
        top = paddingTop + (content.view!!.layoutParams as MarginLayoutParams).topMargin + content.swipeCurrent
        right = left + content.view!!.measuredWidth
        bottom = top + content.view!!.measuredHeight
        content.view!!.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // measure header
        measureChildWithMargins(header.view, widthMeasureSpec, 0, heightMeasureSpec, 0)

        // the threshold depends on the measured header
        updateThreshold()

        // measure content
        measureChildWithMargins(content.view, widthMeasureSpec, 0, heightMeasureSpec, 0)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (shouldIgnoreTouch()) {
            // A pull that runs into an ignored state is settled closed.
            if (pulling) {
                cancelDrag()
            }
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> {
                onDragMove(ev)
                if (pulling) {
                    val offset = applyResistance(ev.y - lastPoint.y)
                    if (offset.toInt() != 0) {
                        lastPoint[ev.x] = ev.y
                    }
                    val scrolledToEnd = offsetViews(offset.toInt(), false)
                    if (scrolledToEnd) {
                        // callback is non-null here because shouldIgnoreTouch rejects touches
                        // without one. Progress is a percentage of the threshold, so content at
                        // 150 with a threshold of 200 reports 75.
                        callback!!.onPullProgress(
                            this, content.swipeCurrent * 100f / swipeThreshold
                        )
                    }
                }
            }

            MotionEvent.ACTION_UP -> finishDrag()
            MotionEvent.ACTION_CANCEL -> cancelDrag()
        }
        // Returning true keeps the rest of the gesture coming to this method.
        return true
    }

    /**
     * Set a new callback, which will be notified about pulling.
     *
     * @param cb a new callback
     */
    fun setCallback(cb: Callback) {
        callback = cb
    }

    /**
     * Update threshold according to the settings and header view
     */
    private fun updateThreshold() {
        if (header.view != null) {
            // For example, an offsetFactor of 1.5 with a header height of 100 gives a threshold of
            // 150.
            swipeThreshold = ((offsetFactor * header.height).toInt())
        }
    }

    fun setOffsetFactor(offsetFactor: Float) {
        // Factors below 1 are ignored, so any accepted factor keeps the threshold at or above the
        // header height.
        if (offsetFactor < 1) {
            return
        }
        this.offsetFactor = offsetFactor
        updateThreshold()
    }

    private inner class ViewHolder {
        /**
         * Swipe position at the moment
         */
        internal var swipeCurrent = 0

        internal var view: View? = null

        /**
         * Get a height of the header view including top and bottom margins.
         *
         * @return height in pixels
         */
        internal val height: Int
            get() {
                if (view != null) {
                    val lp = header.view!!.layoutParams as MarginLayoutParams
                    return lp.topMargin + header.view!!.measuredHeight + lp.bottomMargin
                }
                return 0
            }

        internal fun offsetTopAndBottom(offset: Int) {
            if (view != null) {
                view!!.offsetTopAndBottom(offset)
                // swipeCurrent is the running total of applied offsets, and onLayout derives
                // positions from it.
                swipeCurrent += offset
            }
        }
    }

    /**
     * Animates the settle by posting itself every frame and applying only the change since the
     * previous frame.
     */
    private inner class Scrolly(private val layout: PullActionLayout) : Runnable {
        val scroller = Scroller(layout.context)

        /**
         * Whether the callback is notified once the scroll animation is over.
         *
         * @see PullActionLayout.Callback.onSettled
         */
        private var notifyOnFinish = false
        private var lastOffset = 0
        private fun startScrolling(offset: Int, duration: Int, notify: Boolean) {
            if (offset == 0) {
                return
            }
            // An offset of zero returns before this point, so it starts nothing.
            reset()
            notifyOnFinish = notify
            scroller.startScroll(0, 0, 0, offset, duration)
            this.layout.post(this)
        }

        fun reset() {
            notifyOnFinish = false
            lastOffset = 0
            this.layout.removeCallbacks(this)
            scroller.forceFinished(true)
        }

        fun settleOpen() {
            // This is the distance from the content to the threshold. For example, content at 250
            // with a threshold of 200 gives -50.
            val deltaY = -(content.swipeCurrent - swipeThreshold)
            startScrolling(deltaY, 300, true)
        }

        fun settleClosed() {
            val deltaY = -(content!!.swipeCurrent).toFloat()
            startScrolling(deltaY.toInt(), 300, false)
        }

        override fun run() {
            if (scroller.computeScrollOffset()) {
                val offset = scroller.currY - lastOffset
                lastOffset = scroller.currY
                // overPull equals notifyOnFinish, so an open settle moves only the content, while
                // a closed settle also pulls the header back.
                offsetLayout(this.layout, offset, notifyOnFinish)
                this.layout.post(this)
            } else {
                // Read before reset clears notifyOnFinish.
                val callNow = notifyOnFinish
                reset()
                if (callback != null && callNow) {
                    // Set before the callback runs, so touches are already ignored during
                    // onSettled.
                    busy = true
                    callback!!.onSettled(this.layout)
                }
            }
        }
    }

    private fun shouldIgnoreTouch(): Boolean {
        return !isEnabled || busy || canChildScrollUp() || !scroller.scroller.isFinished || callback == null
    }

    companion object {
        private fun offsetLayout(layout: PullActionLayout, offset: Int, overPull: Boolean): Boolean {
            return layout.offsetViews(offset, overPull)
        }
    }
}
