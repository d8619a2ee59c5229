/*
 * A LinearLayout that pairs a button label with a badge. It finds its text, badge and badge
 * container children lazily by id on first use, so those children must be in its hierarchy before
 * any setter runs. The resource-id overloads resolve a string or color and then call the value
 * setters.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.avast.android.ui.R
import com.avast.android.ui.utils.setVisible

class ButtonWithBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val buttonText: TextView by lazy { findViewById(R.id.buttonText) }
    
    private val buttonBadge: TextView by lazy { findViewById(R.id.buttonBadge) }
    
    private val buttonBadgeBadgeContainer: View by lazy { findViewById(R.id.badgeContainer) }
    
    /**
     * Null or empty text hides the badge rather than showing an empty pill.
     */
    fun setBadgeText(value: CharSequence?) {
        buttonBadge.setVisible(!value.isNullOrEmpty())
        buttonBadge.text = value
    }
    
    fun setText(value: CharSequence?) {
        
        buttonText.text = value
        
    }
    
    fun setText(@StringRes value: Int) {
        
        buttonText.setText(value)
        
    }
    
    fun setBadgeText(@StringRes value: Int) {
        
        setBadgeText(resources.getText(value))
        
    }
    
    /**
     * The container's background must be a GradientDrawable, or this cast throws
     * ClassCastException.
     */
    fun setBadgeColor(value: Int) {
        
        (buttonBadgeBadgeContainer.background as GradientDrawable).setColor(
            value
        )
        
    }
    
    
    fun setBadgeColorResource(@ColorRes value: Int) {
        
        setBadgeColor(context.getColor(value))
        
    }
    
    
    fun setBadgeTextColor(value: Int) {
        
        buttonBadge.setTextColor(value)
        
    }
    
    
    fun setBadgeTextColorResource(@ColorRes value: Int) {
        
        setBadgeTextColor(context.getColor(value))
        
    }
    
    
    /**
     * Passes the enabled state on to the label and the badge so their state-based styling follows
     * this view.
     */
    override fun setEnabled(enabled: Boolean) {
        
        super.setEnabled(enabled)
        
        buttonText.isEnabled = enabled
        
        buttonBadge.isEnabled = enabled
    }
    
}
