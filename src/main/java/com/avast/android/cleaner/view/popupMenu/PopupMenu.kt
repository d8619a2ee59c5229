/*
 * Shows a list of strings as a popup window placed against an anchor view, with the current choice
 * highlighted. The constructor builds a PopupMenuAdapter over the same list and index and
 * registers itself as its listener, so taps flow through onItemSelected to the callback set by
 * setOnMenuOptionChangedListener.
 */
package com.avast.android.cleaner.view.popupMenu

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.ui.R

class PopupMenu(
    private val context: Context,
    private val values: List<String>,
    private var selectedIndex: Int
) : PopupWindow(context),
    PopupMenuAdapter.OnItemSelectedListener {

    private lateinit var popupView: View
    private lateinit var adapter: PopupMenuAdapter
    private var optionCallback: ((popupMenu: PopupMenu, selectedIndex: Int) -> Unit)? = null

    /**
     * initRecyclerView must run first, because configureWindow installs the popupView it inflates.
     */
    init {
        initRecyclerView()
        configureWindow()
    }

    private fun initRecyclerView() {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null)
        adapter = PopupMenuAdapter(values, selectedIndex).apply {
            setOnItemSelectedListener(this@PopupMenu)
        }
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.popup_menu_list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun configureWindow() {
        contentView = popupView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = android.R.style.Animation_Dialog
    }

    /**
     * Stores the tapped index and forwards it. The popup stays open, and the callback receives the
     * popup so it can act on it.
     */
    override fun onItemSelected(position: Int, value: String) {
        selectedIndex = position
        optionCallback?.invoke(this, position)
    }

    /**
     * A later call replaces the previous callback.
     */
    fun setOnMenuOptionChangedListener(onMenuOptionChanged: (popupMenu: PopupMenu, selectedIndex: Int) -> Unit) {
        this.optionCallback = onMenuOptionChanged
    }

    fun showAtAnchor(anchorView: View, offsetX: Float = 0F,  offsetY: Float = 0F,  aboveAnchor: Boolean = false) {

        //Current location
        val currentLocation = IntArray(2)
        anchorView.getLocationOnScreen(currentLocation)
        val xPadding = anchorView.resources.getDimensionPixelSize(R.dimen.popup_menu_horizontal_padding)

        //Measure width before displaying popup menu
        val displayMetrics = popupView.resources.displayMetrics
        // Measured before showing, since measuredWidth and measuredHeight feed the position below.
        popupView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val popupWidth = popupView.measuredWidth

        // Left-to-right example: anchor x 100, width 200, popup 150 wide and padding 16 give x =
        // 100 + 200 - 150 - 16 = 134, so the popup's right edge sits 16 px inside the anchor's.
        val x =  if (offsetX == 0F) {
            //If x offset is zero, then will align at the end of anchor view
            if (anchorView.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                currentLocation[0] + xPadding
            } else
                currentLocation[0] + anchorView.width - popupWidth - xPadding
        } else currentLocation[0] + offsetX.toInt()

        // Here offsetY is ignored and the popup's bottom lands at the anchor's vertical middle:
        // top 500, popup 300 tall and anchor 40 tall give 500 - 300 + 20 = 220.
        val y = if (aboveAnchor) {
            currentLocation[1] - popupView.measuredHeight + (anchorView.measuredHeight / 2)
        } else currentLocation[1] + offsetY.toInt()

        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }


}
