/*
 * Builds a Material card pop-up with these parts: a title, an app icon, a badge icon, a
 * description, a checkbox, and two button groups. One group is a horizontal pair, the other a
 * vertical trio. The constructor inflates the binding, then applies the XML attributes through the
 * same setters callers use, and setting any content also makes its view visible. The two button
 * groups are mutually exclusive. Setting text, or a VISIBLE state, on a button first checks
 * whether the other group's container is shown, and throws IllegalArgumentException if it is. Each
 * ButtonType maps through a when onto one of the first through fifth bound buttons.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiLayoutPopupViewSpec1Binding
import com.google.android.material.card.MaterialCardView

class PopUpViewSpec1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.defaultStyleAttr) : MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached before init, so the setters called from init can use it. It is
     * private, so all changes go through the methods of this class.
     */
    private val binding: UiLayoutPopupViewSpec1Binding = UiLayoutPopupViewSpec1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads the PopUpViewSpec1 styleable. defStyleAttr defaults to R.attr.defaultStyleAttr
        // rather than 0, so that theme attribute supplies defaults.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PopUpViewSpec1, defStyleAttr, 0)
        ta.getText(R.styleable.PopUpViewSpec1_title)?.also { setTitle(it) }
        // A color of 0 is treated as absent, so fully transparent black cannot be set from XML.
        // setTitleColor in code can still set it.
        ta.getColor(R.styleable.PopUpViewSpec1_titleColor, 0).takeIf { it != 0 }?.also { setTitleColor(it) }
        ta.getDrawable(R.styleable.PopUpViewSpec1_appIcon)?.also { setAppIcon(it) }
        ta.getDrawable(R.styleable.PopUpViewSpec1_badgeIcon)?.also { setBadgeIcon(it) }
        ta.getText(R.styleable.PopUpViewSpec1_description)?.also { setDescription(it) }
        ta.getColor(R.styleable.PopUpViewSpec1_descriptionColor, 0).takeIf { it != 0 }?.also { setDescriptionColor(it) }
        // Button texts are applied horizontal first. If XML gives text to buttons in both groups,
        // the first vertical call finds the horizontal container visible and the constructor
        // throws. For example, horizontalButton1Text plus verticalButton1Text fails at inflation.
        ta.getText(R.styleable.PopUpViewSpec1_horizontalButton1Text)?.also { setButtonText(ButtonType.H_BUTTON1, it) }
        ta.getText(R.styleable.PopUpViewSpec1_horizontalButton2Text)?.also { setButtonText(ButtonType.H_BUTTON2, it) }
        ta.getText(R.styleable.PopUpViewSpec1_verticalButton1Text)?.also { setButtonText(ButtonType.V_BUTTON1, it) }
        ta.getText(R.styleable.PopUpViewSpec1_verticalButton2Text)?.also { setButtonText(ButtonType.V_BUTTON2, it) }
        ta.getText(R.styleable.PopUpViewSpec1_verticalButton3Text)?.also { setButtonText(ButtonType.V_BUTTON3, it) }
        ta.getText(R.styleable.PopUpViewSpec1_checkBoxText)?.also { setCheckBoxText(it) }
        // The -1 default marks the attribute as absent. Any other int is used as an index into
        // ButtonVisibility.values(), so the XML enum values must follow the Kotlin enum order, and
        // an index outside it throws. These lines run after the texts, so a value here overrides
        // the VISIBLE that a text setter just applied.
        ta.getInt(R.styleable.PopUpViewSpec1_horizontalButton1Visibility, -1).takeIf { it != -1 }?.also { setButtonVisibility(ButtonType.H_BUTTON1, ButtonVisibility.values()[it]) }
        ta.getInt(R.styleable.PopUpViewSpec1_horizontalButton2Visibility, -1).takeIf { it != -1 }?.also { setButtonVisibility(ButtonType.H_BUTTON2, ButtonVisibility.values()[it]) }
        ta.getInt(R.styleable.PopUpViewSpec1_verticalButton1Visibility, -1).takeIf { it != -1 }?.also { setButtonVisibility(ButtonType.V_BUTTON1, ButtonVisibility.values()[it])}
        ta.getInt(R.styleable.PopUpViewSpec1_verticalButton2Visibility, -1).takeIf { it != -1 }?.also { setButtonVisibility(ButtonType.V_BUTTON2, ButtonVisibility.values()[it]) }
        ta.getInt(R.styleable.PopUpViewSpec1_verticalButton3Visibility, -1).takeIf { it != -1 }?.also { setButtonVisibility(ButtonType.V_BUTTON3, ButtonVisibility.values()[it]) }
        // getLayoutDimension returns the attribute in pixels, or the given default, which is the
        // library dimen in pixels. So these four margins are always set at construction.
        setTopMargin(ta.getLayoutDimension(R.styleable.PopUpViewSpec1_verticalButtonsMarginTop, resources.getDimensionPixelSize(R.dimen.defaultMargin)), binding.verticalButtons)
        setStartMargin(ta.getLayoutDimension(R.styleable.PopUpViewSpec1_horizontalButtonsMarginStart, resources.getDimensionPixelSize(R.dimen.defaultMargin)), binding.horizontalButtons)
        setTopMargin(ta.getLayoutDimension(R.styleable.PopUpViewSpec1_checkBoxMarginTop, resources.getDimensionPixelSize(R.dimen.checkBoxDefaultMargin)), binding.checkBox)
        setStartMargin(ta.getLayoutDimension(R.styleable.PopUpViewSpec1_descriptionMarginStart, resources.getDimensionPixelSize(R.dimen.defaultMargin)), binding.cardAppDescription)
        ta.recycle()
    }
            
    /**
     * Sets the text to be shown on the Title of the [PopUpViewSpec1].
     * @param[text] the title text.
     */
    fun setTitle(text: CharSequence?) {
        // Accepts null, which clears the text but still makes the title visible.
        binding.secondTextView.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }
        
    /**
     * Sets the color to be shown on the Title of the [PopUpViewSpec1].
     * @param[color] color value.
     */
    fun setTitleColor(color: Int) {
        binding.secondTextView.setTextColor(color)
    }
       
    /**
     * Sets the app icon to be shown on [PopUpViewSpec1].
     * @param[icon] ImageView's icon value.
     */
    fun setAppIcon(icon: Drawable) {
        // Made visible before the drawable is set, so any call shows the app icon view.
        binding.secondImageView.apply {
            visibility = View.VISIBLE
            setImageDrawable(icon)
        }
    }
        
    /**
     * Sets the badge icon to be shown on [PopUpViewSpec1].
     * @param[badge] ImageView badge value.
     */
    fun setBadgeIcon(badge: Drawable) {

        binding.firstImageView.apply {
            visibility = View.VISIBLE
            setImageDrawable(badge)
        }
    }
        
    /**
     * Sets the text to be shown on the Description of the [PopUpViewSpec1].
     * @param[text] description text.
     */
    fun setDescription(text: CharSequence) {
        binding.cardAppDescription.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }
        
    /**
     * Sets the color to be shown on the Description of the [PopUpViewSpec1].
     * @param[color] text color value.
     */
    fun setDescriptionColor(color: Int) {
        binding.cardAppDescription.setTextColor(color)
    }
      
    /**
     * Sets the new onClickListener to buttons of the [PopUpViewSpec1].
     * @param[type] provide the [ButtonType] to identify required button.
     * @param[listener] onClickListener to set.
     */
    fun setButtonOnClickListener(type: ButtonType, listener: OnClickListener) {

        // Unlike setButtonText, this neither checks the other group nor changes visibility. A
        // listener can therefore be set on a hidden button of either group.
        when (type) {
            ButtonType.H_BUTTON1 -> {
                binding.firstButton.setOnClickListener(listener)
            }
            ButtonType.H_BUTTON2 -> {
                binding.secondButton.setOnClickListener(listener)
            }
            ButtonType.V_BUTTON1 -> {
                binding.thirdButton.setOnClickListener(listener)
            }
            ButtonType.V_BUTTON2 -> {
                binding.fourthButton.setOnClickListener(listener)
            }
            ButtonType.V_BUTTON3 -> {
                binding.fifthButton.setOnClickListener(listener)
            }
        }
    }
       
    /**
     * Sets the new text to buttons of the [PopUpViewSpec1].
     * @param[type] provide the [ButtonType] to identify required button.
     * @param[title] text to set.
     */
    fun setButtonText(type: ButtonType, title: CharSequence) {
        // Runs the group check first, so when the other group is shown it throws before any text
        // changes. Otherwise it makes this button's container visible.
        setVisibilityIfRequestValid(type)

        // Each button gets the text and is made VISIBLE, even if setButtonVisibility hid it
        // earlier.
        when (type) {
            ButtonType.H_BUTTON1 -> {
                binding.firstButton.apply {
                    text = title
                    visibility = View.VISIBLE
                }
            }
            ButtonType.H_BUTTON2 -> {
                binding.secondButton.apply {
                    text = title
                    visibility = View.VISIBLE
                }
            }
            ButtonType.V_BUTTON1 -> {
                binding.thirdButton.apply {
                    text = title
                    visibility = View.VISIBLE
                }
            }
            ButtonType.V_BUTTON2 -> {
                binding.fourthButton.apply {
                    text = title
                    visibility = View.VISIBLE
                }
            }
            ButtonType.V_BUTTON3 -> {
                binding.fifthButton.apply {
                    text = title
                    visibility = View.VISIBLE
                }
            }
        }
    }
        
    /**
     * Sets the text to be shown on the CheckBox.
     * @param[text] the CheckBox text.
     */
    fun setCheckBoxText(text: CharSequence) {
        // The checkbox stays hidden or shown as inflated until this call makes it visible.
        binding.checkBox.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }
        
    /**
     * Sets the new onCheckedChangeListener to checkBox of the [PopUpViewSpec1].
     * @param[listener] onCheckedChangeListener to set.
     */
    fun setCheckBoxOnChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.checkBox.setOnCheckedChangeListener(listener)
    }

    /**
     * Only ever makes a container VISIBLE and never hides one. Once one group's container is
     * shown, every later text call for the other group throws.
     */
    private fun setVisibilityIfRequestValid(id: ButtonType) {
        // horizontal and vertical layouts are exclusive.
        when (id) {
            ButtonType.H_BUTTON1, ButtonType.H_BUTTON2 -> {
                ensureOppositeGroupHidden(id)
                binding.horizontalButtons.visibility = View.VISIBLE
            }
            ButtonType.V_BUTTON1, ButtonType.V_BUTTON2, ButtonType.V_BUTTON3 -> {
                ensureOppositeGroupHidden(id)
                binding.verticalButtons.visibility = View.VISIBLE
            }
        }
    }

     /**
      * Compares against VISIBLE only, so an opposite container that is INVISIBLE or GONE passes
      * the check.
      */
     private fun ensureOppositeGroupHidden(id: ButtonType) {
        // horizontal and vertical layouts are exclusive.
        when (id) {
            ButtonType.H_BUTTON1, ButtonType.H_BUTTON2 -> {
                if (binding.verticalButtons.visibility == View.VISIBLE) {
                    throw IllegalArgumentException("You can't set both horizontal and vertical Buttons")
                }
            }
            ButtonType.V_BUTTON1, ButtonType.V_BUTTON2, ButtonType.V_BUTTON3 -> {
                if (binding.horizontalButtons.visibility == View.VISIBLE) {
                    throw IllegalArgumentException("You can't set both horizontal and vertical Buttons")
                }
            }
        }
    }

    /**
     * Maps ButtonVisibility onto View constants. The group check runs only for VISIBLE, so GONE or
     * INVISIBLE can be applied to a button of either group at any time.
     */
    private fun setButtonVisibility(id: ButtonType, visibility: ButtonVisibility) {
        val buttonVisibility = when (visibility) {
            ButtonVisibility.VISIBLE -> View.VISIBLE
            ButtonVisibility.GONE -> View.GONE
            ButtonVisibility.INVISIBLE -> View.INVISIBLE
        }

        if (buttonVisibility == View.VISIBLE) {
            ensureOppositeGroupHidden(id)
        }

        // Only the button's own visibility changes here, not its container's. A VISIBLE button
        // inside a container that was never shown stays unseen.
        when (id) {
            ButtonType.H_BUTTON1 -> {
                binding.firstButton.visibility = buttonVisibility
            }
            ButtonType.H_BUTTON2 -> {
                binding.secondButton.visibility = buttonVisibility
            }
            ButtonType.V_BUTTON1 -> {
                binding.thirdButton.visibility = buttonVisibility
            }
            ButtonType.V_BUTTON2 -> {
                binding.fourthButton.visibility = buttonVisibility
            }
            ButtonType.V_BUTTON3 -> {
                binding.fifthButton.visibility = buttonVisibility
            }
        }
    }

    private fun setTopMargin(topMargin: Int, view: View) {
        view.apply {
            // The cast throws ClassCastException for any other params type. setMargins resets
            // left, right and bottom to zero, and assigning the params back makes the view lay out
            // again.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, topMargin,0, 0)
            this.layoutParams = layoutParams
        }
    }

    /**
     * Writes the value into one field of the view's ConstraintLayout params and assigns them back
     * so the view is laid out again.
     */
    private fun setStartMargin(flag: Int, view: View) {
        view.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = flag
            this.layoutParams = layoutParams
        }
    }
    
    /**
     * Set the new text value to Title of the [PopUpViewSpec1].
     * @param[text] text value.
     */
    fun setTitle(@StringRes text: Int) {
        binding.secondTextView.apply {
            // getText keeps any styling spans from the string resource, which getString would
            // drop.
            setText(resources.getText(text))
            visibility = View.VISIBLE
        }
    }
        
    /**
     * Set the new icon to application of the [PopUpViewSpec1].
     * @param[icon] icon value.
     */
    fun setAppIcon(@DrawableRes icon: Int) {
        binding.secondImageView.apply {
            visibility = View.VISIBLE
            // The drawable id is resolved with AppCompatResources and this view's context, and the
            // icon view is made visible before the drawable is set.
            setImageDrawable(AppCompatResources.getDrawable(context, icon))
        }
    }
    
    /**
     * Set the new icon to badge of the [PopUpViewSpec1].
     * @param[icon] icon value.
     */
    fun setBadgeIcon(@DrawableRes icon: Int) {
        binding.firstImageView.apply {
            visibility = View.VISIBLE
            // Same resolution as setAppIcon, applied to the badge image view.
            setImageDrawable(AppCompatResources.getDrawable(context, icon))
        }
    }
    
    /**
     * Set the new text value to Description of the [PopUpViewSpec1].
     * @param[text] text value.
     */
    fun setDescription(@StringRes text: Int) {
        binding.cardAppDescription.apply {
            // Like the title overload, this keeps styled text from the resource and makes the
            // description visible.
            setText(resources.getText(text))
            visibility = View.VISIBLE
        }
    }
}
