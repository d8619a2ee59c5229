/*
 * Shows a strip of nine icons for a ViewPager's pages: the middle icon stands for the current page
 * and the four on each side for its neighbours. The parent ViewPager drives everything through the
 * inner PageListener. Scroll callbacks move and resize the icons, page and data-set changes rebind
 * drawables and descriptions from the IconsPagerAdapter, and adapter swaps move the observer
 * registration. bindIcons and layoutIcons share lastPosition and lastPositionOffset so they can
 * skip work when nothing changed. A tap or click on a side icon moves the pager by that icon's
 * distance from the centre.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import eu.inmite.android.fw.DebugLog
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max

/**
 * Icon indicator for an [IconsPagerAdapter]. Must be a direct child of a ViewPager.
 */
@ViewPager.DecorView
class IconPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    
    /**
     * Adapter the indicator requires: besides its pages, it supplies an icon and an accessibility
     * description for every position from 0 to count - 1, and only the current fragment is
     * resumed.
     */
    abstract class IconsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        abstract fun getIconDrawable(position: Int): Drawable?
        abstract fun getIconDescription(position: Int): String
    }

    /**
     * Fixed pool of nine children created once; as the pager moves they are rebound to other pages
     * rather than recreated.
     */
    private val iconViews: Array<ImageView>
    /**
     * Slot of the current page's icon; with nine views this is 4, which leaves four neighbours on
     * each side.
     */
    private val centerIndex: Int
    /**
     * Held weakly so the indicator does not keep a replaced adapter alive; it is set and cleared
     * only in updateAdapter.
     */
    private var adapterRef: WeakReference<IconsPagerAdapter>? = null
    private val pageListener = PageListener()
    private var pager: ViewPager? = null
    /**
     * Last offset laid out and last centre page bound; -1 means none yet, which makes the next
     * layoutIcons rebind and reposition.
     */
    private var lastPositionOffset = -1f
    private var lastPosition = -1
    private var touchDownX = 0f
    private var touchDownY = 0f
    private val touchSlop: Int
    /**
     * Set once a gesture moves beyond touchSlop, so the rest of that gesture is ignored and
     * releasing it changes no page.
     */
    private var dragging = false
    /**
     * True while bindIcons swaps drawables, so the requestLayout override swallows the layout
     * requests this causes.
     */
    private var updatingIcons = false
    /**
     * True only while layoutIcons is placing the children; bindIcons checks it before it lays out
     * again.
     */
    private var laidOut = false
    private val horizontalPadding: Int
    private val iconSizeMin: Int
    private val iconSizeMax: Int
    private val iconSpacing: Int
    private val verticalMargin: Int
    
    init {
        // Each view's click moves the pager by its slot's distance from the centre slot, the same
        // rule onTouchEvent applies on release.
        iconViews = arrayOf(
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 0, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 1, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 2, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 3, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 4, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 5, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 6, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 7, it) }
                addView(this)
            },
            ImageView(context).apply {
                isFocusable = true
                setOnClickListener { onIconClick(this@IconPageIndicator, 8, it) }
                addView(this)
            }
        )
        
        centerIndex = (iconViews.size - 1) / 2
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        
        // initialize values that depend on density
        val density = context.resources.displayMetrics.density
        // Sizes are kept in pixels; at density 2, for example, icons range from 96 to 170 px and
        // the vertical margin is 36 px.
        iconSizeMin = (MIN_ICON_SIZE_DP * density).toInt()
        iconSizeMax = (MAX_ICON_SIZE_DP * density).toInt()
        iconSpacing = (ICON_SPACING_DP * density).toInt()
        verticalMargin = (VERTICAL_MARGIN_DP * density).toInt()
        horizontalPadding = (HORIZONTAL_PAD_DP * density).toInt()
    }
    /**
     * Moves the data-set observer from the old adapter to the new one. With a pager attached, it
     * also resets the cached position and offset and binds the icons around the current item at
     * once, so the next layout rebinds.
     */
    private fun updateAdapter(oldAdapter: PagerAdapter?, newAdapter: IconsPagerAdapter?) {
        DebugLog.debug("IconPageIndicator.updateAdapter()")
        oldAdapter?.unregisterDataSetObserver(pageListener)
        if (oldAdapter != null) {
            adapterRef = null
        }

        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(pageListener)
            adapterRef = WeakReference(newAdapter)
        }

        if (pager != null) {
            lastPosition = -1
            lastPositionOffset = -1f
            newAdapter?.also { bindIcons(pager!!.currentItem, it) }
            requestLayout()
        }
    }

    /**
     * Rebinds the icons when the centre page changed, then places all nine children for the given
     * scroll offset; unless forced or rebinding, an unchanged offset returns at once.
     */
    private fun layoutIcons(position: Int, positionOffset: Float, force: Boolean) {
        var forceUpdateIcons = false

        if (position != lastPosition && pager?.adapter != null) {
            (pager?.adapter as IconsPagerAdapter?)?.let { bindIcons(position, it) }
            forceUpdateIcons = true
        }

        if (!forceUpdateIcons && !force && positionOffset == lastPositionOffset) {
            return // nothing to do
        }

        laidOut = true

        val w = width
        val contentW = w - paddingLeft - paddingRight
        // Spreads the width left after one large and six small icons over six gaps, but never
        // below iconSpacing: at density 1 with 400 px of content, (400 - 85 - 288) / 6 = 4, so 6
        // px is used.
        val spacing = max(
                iconSpacing, (contentW - iconSizeMax - iconSizeMin * 6) / 6
        )
        // Folds the offset into -0.5..0.5 around the page nearest the middle, matching
        // onPageScrolled, which passes position + 1 past halfway. The centre icon is largest at 0
        // and shrinks to iconSizeMin at ±0.5: at density 1, an offset of 0.25 gives 48 + 0.5 * 37
        // = 66 px, dropped by 9 px and shifted left by a quarter of 66 + spacing.
        val pos = if (positionOffset > 0.5) {
            positionOffset - 1
        } else {
            positionOffset
        }


        // size and position of middle (center) icon
        val mainSize = iconSizeMin + ((1 - abs(2 * pos)) * (iconSizeMax - iconSizeMin)).toInt()
        val verticalOffset = (abs(2 * pos) * verticalMargin).toInt()
        val mainIconCenterX = w / 2 - ((mainSize + spacing) * pos).toInt()
        val mainIconLeft = mainIconCenterX - mainSize / 2
        val mainIconRight = mainIconCenterX + mainSize / 2


        val paddingTop = paddingTop

        val count = iconViews.size
        // Side icons are stacked outward from the centre icon's edges at a pitch of iconSizeMin +
        // spacing, so they follow it as it moves and resizes; each is verticalMargin taller than
        // an icon and gets its own top padding of paddingTop + verticalMargin.
        for (i in 0 until count) {
            if (i == centerIndex) { // center, 'large' icon
                iconViews[i].layout(mainIconLeft, paddingTop + verticalOffset, mainIconRight, paddingTop + verticalOffset + mainSize)
            }

            if (i < centerIndex) { // icons to the left of the center icon
                val curLeft = mainIconLeft - (centerIndex - i) * (iconSizeMin + spacing)
                val curRight = curLeft + iconSizeMin
                val curIcon = iconViews[i]
                curIcon.layout(curLeft, paddingTop + verticalMargin, curRight, paddingTop + verticalMargin + iconSizeMin + verticalMargin)
                curIcon.setPaddingRelative(horizontalPadding, paddingTop + verticalMargin, horizontalPadding, 0)
            }

            if (i > centerIndex) { // icons to the right of the center icon
                val curRight = mainIconRight + (i - centerIndex) * (iconSizeMin + spacing)
                val curIcon = iconViews[i]
                curIcon.layout(curRight - iconSizeMin, paddingTop + verticalMargin, curRight, paddingTop + verticalMargin + iconSizeMin + verticalMargin)
                curIcon.setPaddingRelative(horizontalPadding, paddingTop + verticalMargin, horizontalPadding, 0)
            }
        }


        // Only the offset is cached here; lastPosition is updated by bindIcons.
        lastPositionOffset = positionOffset
        laidOut = false
    }

    /**
     * Shows page position + i - centerIndex in slot i; slots outside 0..count-1 get no drawable
     * and are hidden from accessibility. For example, with position 1, slots 0 to 2 map to pages
     * -3 to -1 and stay empty.
     */
    private fun bindIcons(position: Int, pagerAdapter: IconsPagerAdapter) {
        val pageCount = pagerAdapter.count
        updatingIcons = true
        iconViews.forEachIndexed { i, imageView ->
            val pageIndex = position + i - centerIndex
            val drawable: Drawable? = if (pageIndex < 0 || pageIndex >= pageCount) {
                imageView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                null // nothing to show
            } else {
                val iconDrawable = pagerAdapter.getIconDrawable(pageIndex)
                val iconDescription = pagerAdapter.getIconDescription(pageIndex)
                imageView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                imageView.setIconDescription(iconDescription)
                iconDrawable
            }
            imageView.setImageDrawable(drawable)
        }
        lastPosition = position
        // Lays out again at the cached offset unless layoutIcons is already running.
        if (!laidOut) {
            layoutIcons(position, lastPositionOffset, false)
        }
        updatingIcons = false
    }

    private fun View.setIconDescription(iconDescription: String) {
        contentDescription = iconDescription
        setAccessibilityDescription(ClickContentDescription.MoreInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugLog.debug("IconPageIndicator.onAttachedToWindow()")
        val parent = parent
        // Fails at once when placed outside a ViewPager or given another adapter type, because
        // every update comes from the pager's callbacks.
        if (parent !is ViewPager) throw IllegalStateException("PagerTitleStrip must be a direct child of a ViewPager.")

        val vp = parent
        if (vp.adapter != null) {
            if (vp.adapter !is IconsPagerAdapter) throw IllegalStateException("PagerView adapter must be a IconsPagerAdapter.")
            val adapter = vp.adapter as IconsPagerAdapter
            updateAdapter(adapterRef?.get(), adapter)
        }
        // Added here and removed in onDetachedFromWindow, so each attach cycle registers them
        // once.
        vp.addOnPageChangeListener(pageListener)
        vp.addOnAdapterChangeListener(pageListener)
        pager = vp
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DebugLog.debug("IconPageIndicator.onDetachedFromWindow()")
        pager?.also {
            // Passing null unregisters the observer and clears adapterRef; pager is still set at
            // this point, so the cached position and offset are reset too.
            updateAdapter(it.adapter, null)
            it.removeOnPageChangeListener(pageListener)
            it.removeOnAdapterChangeListener(pageListener)
        }
        pager = null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (pager != null) {
            // A negative cached offset, meaning nothing has been laid out yet, is treated as 0,
            // and force places the children even when the offset is unchanged.
            layoutIcons(lastPosition, if (lastPositionOffset >= 0) lastPositionOffset else 0f, true)
        }
    }


    /**
     * One object serves as data-set observer, page-change listener and adapter-change listener, so
     * a single instance is registered and removed everywhere.
     */
    private inner class PageListener : DataSetObserver(), ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
        private var scrollState = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Past halfway the next page counts as the centre, so the icons rebind as the incoming
            // page reaches the middle; layoutIcons folds the offset the same way.
            val pos = if (positionOffset > 0.5f) {
                position + 1
            } else {
                position
            }
            updatePosition(this@IconPageIndicator, pos, positionOffset, false/*force*/)
        }

        override fun onPageSelected(position: Int) {
            // Acts only while idle, as after a jump without scrolling; during a scroll,
            // onPageScrolled already keeps the icons in step.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                pager?.getAdapter()?.also {
                    updateIconsFor(this@IconPageIndicator, this@IconPageIndicator.pager?.currentItem ?: 0, it as IconsPagerAdapter)
                    updatePosition(this@IconPageIndicator, pager?.currentItem ?: 0, getLastPositionOffset(this@IconPageIndicator).coerceAtLeast(0f), true/*force*/)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
        }

        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // The cast throws if the pager is given an adapter that is not an IconsPagerAdapter; a
            // null adapter passes through.
            updateAdapterFor(this@IconPageIndicator, oldAdapter, newAdapter as IconsPagerAdapter?)
        }

        /**
         * The adapter's data changed, so the icons around the current item are rebound and laid
         * out again at the last non-negative offset.
         */
        override fun onChanged() {
            pager?.apply {
                updateIconsFor(this@IconPageIndicator, this@apply.currentItem, this@apply.adapter as IconsPagerAdapter)
                updatePosition(this@IconPageIndicator, this@apply.currentItem, getLastPositionOffset(this@IconPageIndicator).coerceAtLeast(0f), true/*force*/)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Once a drag is detected, every event up to the next ACTION_DOWN is ignored.
        if (ev.action != MotionEvent.ACTION_DOWN && dragging) return false
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = x
                touchDownY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (Math.abs(x - touchDownX) > touchSlop || Math.abs(y - touchDownY) > touchSlop) {
                dragging = true
            }
            MotionEvent.ACTION_UP -> {
                for (i in iconViews.indices) {
                    // The hit test is horizontal only, and a release between icons or exactly on
                    // an edge changes nothing; releasing over slot 6, for example, advances the
                    // pager by two pages.
                    if (x > iconViews[i].left && x < iconViews[i].right) {
                        // setCurrentItem
                        pager?.apply {
                            this.currentItem += i - centerIndex
                        }
                        break
                    }
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true
    }

    override fun requestLayout() {
        // don't call if we are in the middle of updating icons
        if (!updatingIcons) {
            super.requestLayout()
        }
    }

    companion object {
        private const val MIN_ICON_SIZE_DP = 48
        private const val MAX_ICON_SIZE_DP = 85
        private const val ICON_SPACING_DP = 6
        private const val VERTICAL_MARGIN_DP = 18
        private const val HORIZONTAL_PAD_DP = 4

        fun updateIconsFor(indicator: IconPageIndicator, position: Int, pagerAdapter: IconsPagerAdapter) = indicator.bindIcons(position, pagerAdapter)

        fun updatePosition(indicator: IconPageIndicator, position: Int, positionOffset: Float, force: Boolean) {
            indicator.layoutIcons(position, positionOffset, force)
        }

        /**
         * Slot 2, for example, moves the pager back two pages, and the centre slot leaves it
         * unchanged.
         */
        private fun onIconClick(indicator: IconPageIndicator, index: Int, v: View?) {
            indicator.pager?.apply {
                currentItem += index - indicator.centerIndex
            }
        }

        fun getLastPositionOffset(indicator: IconPageIndicator): Float {
            return indicator.lastPositionOffset
        }

        fun getPager(indicator: IconPageIndicator): ViewPager? {
            return indicator.pager
        }

        fun updateAdapterFor(indicator: IconPageIndicator, oldAdapter: PagerAdapter?, newAdapter: IconsPagerAdapter?) = indicator.updateAdapter(oldAdapter, newAdapter)

    }
}
