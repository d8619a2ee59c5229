/*
 * Groups a primary button, a secondary button, a secondary text button and an overflow menu
 * button, laid out vertically or horizontally. setProperLayout must be called first: it inflates
 * the chosen layout, captures the button references and creates the popup menu, and until then the
 * setters do nothing because the fields are null. Menu items are held both in the popup menu and
 * in a SparseArray keyed by id, so a clicked menu entry can be mapped back to its MenuActionItem.
 * In horizontal mode, updateButtonsLayout sets a constraint flag on whichever of the primary or
 * secondary buttons is visible on its own.
 */
package com.avast.android.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.ui.R
import com.avast.android.ui.enums.ButtonsOrientation
import com.google.android.material.button.MaterialButton
import java.util.Locale

class ButtonsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private var primaryButton: MaterialButton? = null
    private var secondaryButton: MaterialButton? = null
    private var secondaryTextButton: MaterialButton? = null
    private var menuButton: MaterialButton? = null
    private var popupMenu: PopupMenu? = null
    private var flow: Flow? = null
    /**
     * Holds a ButtonsOrientation id. It starts as vertical, so updateButtonsLayout returns at once
     * until a horizontal layout is set.
     */
    private var orientation = ButtonsOrientation.VERTICAL.id
    /**
     * Keyed by itemId. With a duplicate id the later item replaces the earlier one here, while the
     * popup menu keeps both entries, so both report the later item.
     */
    private val menuActionItems = SparseArray<MenuActionItem>()
    
    class MenuActionItem(
        val itemId: Int = 0,
        val title: String? = null
    )
    
    interface MenuActionListener {
        
        fun onMenuActionItemSelected(item: MenuActionItem)
    }
    
    /**
     * The params must be ConstraintLayout.LayoutParams. After writing 1 or 0, the params are
     * reassigned and a layout is requested so the change takes effect.
     */
    private fun setConstraintFlag(view: View, value: Boolean) {
        
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        
        if (value) {
            
            params.matchConstraintDefaultWidth = 1
            
        } else {
            
            params.matchConstraintDefaultWidth = 0
            
        }
        
        view.layoutParams = params
        
        view.requestLayout()
    }

    /**
     * Replaces all items: the id map and the menu are cleared first, so calling with no items
     * empties the menu and hides the menu button.
     */
    fun setMenuActionItems(vararg items: MenuActionItem) {
        
        val menu = popupMenu?.menu
        
        menuActionItems.clear()
        
        menu?.clear()
        
        if (items.isNotEmpty()) {
            
            items.forEach { item ->
                
                menu?.add(Menu.NONE, item.itemId, Menu.NONE, item.title)
                menuActionItems.put(item.itemId, item)
            }
            
            menuButton?.visibility = VISIBLE
            
        } else {
            
            menuButton?.visibility = GONE
            
        }
        
        updateButtonsLayout()
    }
    
    fun setMenuActionListener(listener: MenuActionListener?) {
        
        // A null listener disables the menu button and removes the popup handler.
        menuButton?.isEnabled = listener != null
        
        if (listener != null) {
            
            popupMenu?.setOnMenuItemClickListener { item ->
                val menuActionItem =
                    menuActionItems.get(item.itemId)
                
                // Ids missing from the map are ignored, but the click is still reported as
                // handled.
                if (menuActionItem != null) {
                    listener.onMenuActionItemSelected(menuActionItem)
                }
                
                true
            }
        } else {
            
            popupMenu?.setOnMenuItemClickListener(null)
            
        }
    }
    
    fun setMenuButtonEnabled(enabled: Boolean) {
        
        menuButton?.isEnabled = enabled
        
    }
    
    
    fun setPrimaryButtonEnabled(enabled: Boolean) {
        
        primaryButton?.isEnabled = enabled
        
    }
    
    
    fun setPrimaryButtonOnClickListener(listener: View.OnClickListener?) {
        
        primaryButton?.setOnClickListener(listener)
        
        // A listener enables the button and null disables it. A later setPrimaryButtonEnabled call
        // overrides this.
        setPrimaryButtonEnabled(listener != null)
        
    }
    
    
    fun setPrimaryButtonText(text: CharSequence?) {
        
        if (primaryButton != null) {
            
            primaryButton?.text = text
            
            // Null or empty text hides the button with GONE.
            setPrimaryButtonVisible(!TextUtils.isEmpty(text))
            
        }
    }
    
    /**
     * Any value other than the VERTICAL id inflates the horizontal layout, but only the HORIZONTAL
     * id gets the RTL bias. Each call adds another inflated layout as a child and points the
     * references at the newest one.
     */
    fun setProperLayout(buttonsOrientation: Int) {
        
        orientation = buttonsOrientation
        
        val view: ConstraintLayout
        if (buttonsOrientation == ButtonsOrientation.VERTICAL.id) {
            view = inflate(context, R.layout.buttonsGroupVertical, this) as ConstraintLayout
        } else {
            view = inflate(context, R.layout.buttonsGroupHorizontal, this) as ConstraintLayout
        }
        
        // View references
        secondaryButton = view.findViewById(R.id.secondaryButton)
        secondaryTextButton = view.findViewById(R.id.secondaryTextButton)
        primaryButton = view.findViewById(R.id.primaryButton)
        // Both layouts must contain menuButton, because it is dereferenced with !! when the popup
        // menu is created below.
        menuButton = view.findViewById(R.id.menuButton)
        flow = view.findViewById(R.id.buttonsFlow)
        
        // Reads the direction of the default locale at inflation time, not the view's resolved
        // layout direction.
        if (buttonsOrientation == ButtonsOrientation.HORIZONTAL.id) {
            
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL
            ) {
                
                // Horizontal layout in RTL locales: bias the flow fully to one side
                flow?.setHorizontalBias(1f)
            }
        }
        
        // Popup menu
        popupMenu = PopupMenu(context, menuButton!!)
        
        menuButton?.setOnClickListener { popupMenu?.show() }
    }

    fun setSecondaryButtonEnabled(enabled: Boolean) {
        
        secondaryButton?.isEnabled = enabled
        
    }
    
    
    fun setSecondaryButtonOnClickListener(listener: View.OnClickListener?) {
        
        secondaryButton?.setOnClickListener(listener)
        
        setSecondaryButtonEnabled(listener != null)
        
    }
    
    
    fun setSecondaryButtonText(text: CharSequence?) {
        
        if (secondaryButton != null) {
            
            secondaryButton?.text = text
            
            setSecondaryButtonVisible(!TextUtils.isEmpty(text))
            
        }
    }
    
    
    fun setSecondaryTextButtonEnabled(enabled: Boolean) {
        
        secondaryTextButton?.isEnabled = enabled
        
    }
    
    
    fun setSecondaryTextButtonOnClickListener(listener: View.OnClickListener?) {
        
        secondaryTextButton?.setOnClickListener(listener)
        
        setSecondaryTextButtonEnabled(listener != null)
        
    }
    
    
    fun setSecondaryTextButtonText(text: CharSequence?) {
        
        if (secondaryTextButton != null) {
            
            secondaryTextButton?.text = text
            
            setSecondaryTextButtonVisible(!TextUtils.isEmpty(text))
            
        }
    }
    
    
    fun setPrimaryButtonVisible(isVisible: Boolean) {
        
        primaryButton?.visibility = if (isVisible) VISIBLE else GONE
        
    }
    
    
    fun setSecondaryButtonVisible(isVisible: Boolean) {
        
        secondaryButton?.visibility = if (isVisible) VISIBLE else GONE
        
    }
    
    
    fun setSecondaryTextButtonVisible(isVisible: Boolean) {
        
        secondaryTextButton?.visibility = if (isVisible) VISIBLE else GONE
        
    }
    
    /**
     * Dereferences both buttons with !!, so in horizontal mode it must follow setProperLayout.
     * Example: if the primary button is visible and the secondary is gone, the primary gets flag 1
     * and the secondary gets 0; if both are visible or both are gone, both get 0.
     */
    fun updateButtonsLayout() {
        
        if (orientation == ButtonsOrientation.VERTICAL.id) {
            
            return
            
        }
        
        val isPrimaryButtonVisible =
            primaryButton?.visibility == VISIBLE
        
        val isSecondaryButtonVisible =
            secondaryButton?.visibility == VISIBLE
        
        setConstraintFlag(
            view = primaryButton!!,
            value = isPrimaryButtonVisible && !isSecondaryButtonVisible
        )
        
        setConstraintFlag(
            view = secondaryButton!!,
            value = !isPrimaryButtonVisible && isSecondaryButtonVisible
        )
    }
    
    
    /**
     * Sets the bias to 0.5, undoing the 1 that setProperLayout applies in RTL locales.
     */
    fun resetFlowBias() {
        
        flow?.setHorizontalBias(0.5f)
        
    }
}
