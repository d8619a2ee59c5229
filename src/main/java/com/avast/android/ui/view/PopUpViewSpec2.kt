/*
 * A Material card pop-up made of a header (app icon and top title), a title, a subtitle, a
 * description block, a check box, pagination text, and either a horizontal row of two buttons or a
 * vertical row of three. Its parts are filled from XML attributes in the init block or later
 * through the public setters. Most text and icon setters also switch their target view to VISIBLE,
 * so an element keeps its layout-defined state until something is set on it. The init block sends
 * every attribute through those same setters, then fixes the header margins once all header
 * content is known. Button calls share one rule: the button row shown first locks out the other,
 * and any later use of the other row throws IllegalArgumentException.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiLayoutPopupViewSpec2Binding
import com.google.android.material.card.MaterialCardView

class PopUpViewSpec2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle
): MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run top to bottom, so this inflation happens before
     * the init block calls any setter; moving it below init would leave binding null there.
     * Passing attachToParent true adds the inflated layout as this card's child.
     */
    private val binding = UiLayoutPopupViewSpec2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes are read in a fixed order and the typed array is recycled at the end. Each
        // attribute is applied only when present, so absent ones leave the layout defaults in
        // place; the check box top margin is the one exception and is always applied.
        context.obtainStyledAttributes(attrs, R.styleable.PopUpViewSpec2, defStyleAttr, 0).apply {
            getDrawable(R.styleable.PopUpViewSpec2_appIcon)?.apply {
                setAppIcon(this)
            }
            // Color 0 serves as the not-set default, so a fully transparent header color given in
            // XML is skipped as well.
            getColor(R.styleable.PopUpViewSpec2_headerBackgroundColor, 0).apply {
                if (this != 0) {
                    setHeaderBackgroudColor(this)
                }
            }
            getText(R.styleable.PopUpViewSpec2_headerTopTitle)?.apply {
                setHeaderTopTitle(this)
            }
            getText(R.styleable.PopUpViewSpec2_title)?.apply {
                setTitle(this)
            }
            // The subtitle is applied before subtitleType because setSubtitle always forces the
            // big size; reading the type afterward lets the XML choice win.
            getText(R.styleable.PopUpViewSpec2_subtitle)?.apply {
                setSubtitle(this)
            }
            // The attribute is one-based and -1 means absent: value n selects
            // SubTitleType.values()[n - 1], so 1 picks the first declared constant and 2 the
            // second.
            getInt(R.styleable.PopUpViewSpec2_subtitleType, -1).apply {
                if (this != -1) {
                    setSubTitleType(SubTitleType.values()[this - 1])
                }
            }
            getText(R.styleable.PopUpViewSpec2_description)?.apply {
                setDescription(this)
            }
            getDrawable(R.styleable.PopUpViewSpec2_titleIcon)?.apply {
                setTitleIcon(this)
            }
            getText(R.styleable.PopUpViewSpec2_checkBoxText)?.apply {
                setCheckBoxText(this)
            }
            // If the attribute is missing, the popup_spec2_check_box_top_margin dimension in
            // pixels is used, so this margin is always set.
            getLayoutDimension(
                R.styleable.PopUpViewSpec2_checkBoxTopMargin,
                this@PopUpViewSpec2.resources.getDimensionPixelSize(R.dimen.popup_spec2_check_box_top_margin)
            ).apply {
                setViewTopMargin(this, binding.checkBox)
            }
            // Setting check box text above makes the check box visible; this attribute is read
            // afterward, so it can still hide the check box again.
            getInt(R.styleable.PopUpViewSpec2_checkBoxVisibility, -1).apply {
                if (this != -1) {
                    setCheckBoxVisibility(this)
                }
            }
            // Texts are applied before visibilities. Each setButtonText call shows its row and
            // checks it against the other row, so giving both an hButton text and a vButton text
            // in XML throws IllegalArgumentException during inflation.
            getText(R.styleable.PopUpViewSpec2_hButton1Text)?.apply {
                setButtonText(PopUpViewSpec2ButtonType.H_BUTTON1, this)
            }
            getText(R.styleable.PopUpViewSpec2_hButton2Text)?.apply {
                setButtonText(PopUpViewSpec2ButtonType.H_BUTTON2, this)
            }
            getText(R.styleable.PopUpViewSpec2_vButton1Text)?.apply {
                setButtonText(PopUpViewSpec2ButtonType.V_BUTTON1, this)
            }
            getText(R.styleable.PopUpViewSpec2_vButton2Text)?.apply {
                setButtonText(PopUpViewSpec2ButtonType.V_BUTTON2, this)
            }
            getText(R.styleable.PopUpViewSpec2_vButton3Text)?.apply {
                setButtonText(PopUpViewSpec2ButtonType.V_BUTTON3, this)
            }
            // Values are passed straight through as View visibility flags. A VISIBLE value is
            // checked against the other row, but setButtonVisibility never shows the row container
            // itself.
            getInt(R.styleable.PopUpViewSpec2_hButton1Visibility, -1).apply {
                if (this != -1) {
                    setButtonVisibility(PopUpViewSpec2ButtonType.H_BUTTON1, this)
                }
            }
            getInt(R.styleable.PopUpViewSpec2_hButton2Visibility, -1).apply {
                if (this != -1) {
                    setButtonVisibility(PopUpViewSpec2ButtonType.H_BUTTON2, this)
                }
            }
            getInt(R.styleable.PopUpViewSpec2_vButton1Visibility, -1).apply {
                if (this != -1) {
                    setButtonVisibility(PopUpViewSpec2ButtonType.V_BUTTON1, this)
                }
            }
            getInt(R.styleable.PopUpViewSpec2_vButton2Visibility, -1).apply {
                if (this != -1) {
                    setButtonVisibility(PopUpViewSpec2ButtonType.V_BUTTON2, this)
                }
            }
            getInt(R.styleable.PopUpViewSpec2_vButton3Visibility, -1).apply {
                if (this != -1) {
                    setButtonVisibility(PopUpViewSpec2ButtonType.V_BUTTON3, this)
                }
            }
            getDrawable(R.styleable.PopUpViewSpec2_descriptionIcon)?.apply {
                setDescriptionIcon(this)
            }
            getText(R.styleable.PopUpViewSpec2_descriptionTitle)?.apply {
                setDescriptionTitle(this)
            }
            getText(R.styleable.PopUpViewSpec2_descriptionSubtitle)?.apply {
                setDescriptionSubtitle(this)
            }
            getText(R.styleable.PopUpViewSpec2_paginationText)?.apply {
                setPaginationText(this)
            }
            // This runs after the app icon and top title attributes so that it sees the final
            // header visibility. No setter calls it again, so showing the header later keeps the
            // margins set here.
            adjustMarginForHiddenHeader()

            // After recycle the typed array must not be read again.
            recycle()
        }
    }

    /**
     * Sets the description
     * @param text: Text to be displayed
     */
    fun setDescription(text: CharSequence) {
        // Unlike setDescription2, this leaves firstText's visibility as the layout defines it.
        binding.firstText.text = text
    }

    /**
     * Sets the second description text and makes it visible
     * @param text: Text to be displayed
     */
    fun setDescription2(text: CharSequence) {
        binding.secondText.visibility = VISIBLE
        binding.secondText.text = text
    }

    /**
     * Sets the description subtitle and makes it visible
     * @param subtitle: Text to be displayed
     */
    fun setDescriptionSubtitle(subtitle: CharSequence) {
        binding.subtitleText.visibility = VISIBLE
        binding.subtitleText.text = subtitle
    }


    /**
     * Sets the description title
     * @param title: Text to be displayed
     */

    fun setDescriptionTitle(title: CharSequence) {
        binding.bodyText.text = title
    }

    /**
     * Sets the header title and shows the header
     * @param text: Text to be displayed
     */
    fun setHeaderTopTitle(text: CharSequence) {
        // Because this makes innerLayout2 visible, a top title given in XML stops
        // adjustMarginForHiddenHeader from changing the margins.
        binding.innerLayout2.visibility = VISIBLE
        binding.titleText.text = text
    }

    /**
     * Sets the subtitle of the current pop up with the big size,
     * the size can be changed through the [setSubTitleType] method
     * @param description: Text to be displayed
     */
    fun setSubtitle(description: CharSequence?) {
        // A null value clears the text, but the caption is still made visible. Every call resets
        // the size to SubTitleTypeBig, so setSubTitleType has to be called after this to get the
        // small size.
        binding.caption.text = description
        binding.caption.visibility = VISIBLE
        setSubTitleType(SubTitleType.SubTitleTypeBig)
    }

    /**
     * Sets the title
     * @param title: Text to be displayed
     */
    fun setTitle(title: CharSequence?) {
        // The title's visibility is not changed; a null title just clears the text.
        binding.value.text = title
    }

    /**
     * Sets the tool tip icon and makes it visible
     * @param icon: drawable icon to be displayed
     */
    fun setToolTipIcon(icon: Drawable) {
        binding.arrow.visibility = VISIBLE
        binding.arrow.setImageDrawable(icon)
    }

    /**
     * Sets the description
     * @param id: text resource to be displayed
     */
    fun setDescription(id: Int) {
        // The resource overloads resolve the id with resources.getText, which keeps styled spans
        // and throws Resources.NotFoundException for an unknown id.
        binding.firstText.text = resources.getText(id)
    }

    /**
     * Sets the description title
     * @param id: text resource to be displayed
     */
    fun setDescriptionTitle(id: Int) {
        binding.bodyText.text = resources.getText(id)
    }

    /**
     * Sets the title
     * @param id: text resource to be displayed
     */
    fun setTitle(id: Int) {
        binding.value.text = resources.getText((id))
    }

    /**
     * Sets the second description text and makes it visible
     * @param id: text resource to be displayed
     */
    fun setDescription2(id: Int) {
        binding.secondText.visibility = VISIBLE
        binding.secondText.text = resources.getText(id)
    }

    /**
     * Sets the description subtitle and makes it visible
     * @param id: text resource to be displayed
     */
    fun setDescriptionSubtitle(id: Int) {
        binding.subtitleText.visibility = VISIBLE
        binding.subtitleText?.text = resources.getText(id)
    }

    /**
     * Sets the header title and shows the header
     * @param id: text resource to be displayed
     */
    fun setHeaderTopTitle(id: Int) {
        binding.innerLayout2.visibility = VISIBLE
        binding.titleText.text = resources.getText(id)
    }

    /**
     * Sets the tool tip icon and makes it visible
     * @param id: drawable icon resource to be displayed
     */
    fun setToolTipIcon(@DrawableRes id: Int) {
        binding.arrow.visibility = VISIBLE
        binding.arrow.setImageResource(id)
    }

    /**
     * Sets the subtitle of the current pop up,
     * the size can be set through the [setSubTitleType] method
     * @param id: text resource to be displayed
     */
    fun setSubtitle(id: Int) {
        // Unlike the CharSequence overload, this keeps the current subtitle size instead of
        // resetting it to big.
        binding.caption.visibility = VISIBLE
        binding.caption.text = resources.getText(id)
    }

    // Shows the button row that holds the given button, after checking the other row isn't shown
    private fun setVisibilityIfRequestValid(type: PopUpViewSpec2ButtonType) {
        // Validation runs before the row is shown, so a rejected call leaves both rows unchanged.
        // For example, once setButtonText(H_BUTTON1, ...) has shown innerLayout5,
        // setButtonText(V_BUTTON2, ...) fails in validateButtonType and innerLayout6 keeps its
        // visibility.
        when (type){
            PopUpViewSpec2ButtonType.H_BUTTON1,
            PopUpViewSpec2ButtonType.H_BUTTON2 -> {
                validateButtonType(type)
                binding.innerLayout5.visibility = VISIBLE
            }
            PopUpViewSpec2ButtonType.V_BUTTON1,
            PopUpViewSpec2ButtonType.V_BUTTON2,
            PopUpViewSpec2ButtonType.V_BUTTON3 -> {
                validateButtonType(type)
                binding.innerLayout6.visibility = VISIBLE
            }
        }
    }

    // Horizontal and vertical buttons can't be shown at the same time
    private fun validateButtonType(type: PopUpViewSpec2ButtonType) {
        // This checks the opposite row's current visibility with require, which throws
        // IllegalArgumentException carrying the message below. No code in this class hides
        // innerLayout5 or innerLayout6 again, so once one row is visible, the other row's buttons
        // can never be shown on this view.
        when(type){
            PopUpViewSpec2ButtonType.H_BUTTON1,
            PopUpViewSpec2ButtonType.H_BUTTON2 -> {
                require(binding.innerLayout6.visibility != VISIBLE) {
                    "You can't set both horizontal and vertical Buttons"
                }
            }
            PopUpViewSpec2ButtonType.V_BUTTON1,
            PopUpViewSpec2ButtonType.V_BUTTON2,
            PopUpViewSpec2ButtonType.V_BUTTON3 -> {
                require(binding.innerLayout5.visibility != VISIBLE) {
                    "You can't set both horizontal and vertical Buttons"
                }
            }
        }

    }

    /**
     * This acts only while the header innerLayout2 is still GONE. The margin makes a round trip:
     * getDimension gives pixels, dividing by density gives dp, and applyDimension with
     * COMPLEX_UNIT_DIP multiplies by density again. For a 12dp dimension at density 2.0 this goes
     * 24px, then 12, then 24px, truncated by toInt. That value becomes innerLayout4's top and
     * bottom margins, while its start and end margins are kept.
     */
    private fun adjustMarginForHiddenHeader() {
        if (binding.innerLayout2.visibility == GONE) {
            // The cast throws ClassCastException unless innerLayout4's parent is a LinearLayout.
            val params = binding.innerLayout4.layoutParams as LinearLayout.LayoutParams

            val marginVertical = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                resources.getDimension(R.dimen.popup_spec2_header_vertical_margin) / resources.displayMetrics.density,
                resources.displayMetrics
            )
            params.setMargins(
                params.marginStart,
                marginVertical.toInt(),
                params.marginEnd,
                marginVertical.toInt()
            )

            // Assigning layoutParams again requests a new layout pass; changing the params object
            // alone would not.
            binding.innerLayout4.layoutParams = params
        }
    }

    /**
     * The view must be a direct child of a ConstraintLayout for this cast. The height argument
     * becomes the top margin in pixels, and the left, right and bottom margins are reset to 0.
     */
    private fun setViewTopMargin(height: Int, view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, height, 0, 0)
        view.layoutParams = params
    }

    /**
     * Sets the app drawable icon and shows the header
     * @param icon: icon to be displayed
     */
    fun setAppIcon(icon: Drawable) {
        // Like setHeaderTopTitle, this shows innerLayout2. When it happens during init,
        // adjustMarginForHiddenHeader then leaves the margins alone.
        binding.innerLayout2.visibility = VISIBLE
        binding.imageIcon.setImageDrawable(icon)
    }

    /**
     * Sets the listener to be invoked when the check box is changed.
     * @param listener: the listener to call when the CheckBox status has changed.
     */
    fun setCheckBoxOnChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.checkBox.setOnCheckedChangeListener(listener)
    }

    /**
     * sets the check box text and makes the check box visible
     * @param text: Text to be displayed
     */
    fun setCheckBoxText(text: CharSequence) {
        // Making the check box visible here can still be undone with setCheckBoxVisibility.
        binding.checkBox.text = text
        binding.checkBox.visibility = VISIBLE
    }

    /**
     * sets the check box visibility
     * @param visibility: the visibility flag of the check box
     */
    fun setCheckBoxVisibility(visibility: Int) {
        // The value goes straight to View.setVisibility, so it should be VISIBLE, INVISIBLE or
        // GONE.
        binding.checkBox.visibility = visibility
    }

    /**
     * Sets the drawable icon of the description, a null drawable makes it invisible
     * @param drawable: icon to be displayed
     */
    fun setDescriptionIcon(drawable: Drawable?) {
        // A null drawable uses INVISIBLE rather than GONE, so relativeContainer keeps its space
        // and the views around it do not shift.
        when (drawable) {
            null -> binding.relativeContainer.visibility = INVISIBLE
            else -> {
                binding.badgeImage.setImageDrawable(drawable)
                binding.relativeContainer.visibility = VISIBLE
            }
        }
    }

    /**
     * Sets the listener to be invoked when the description subtitle is tapped
     * @param listener: the listener to call when the description subtitle is clicked.
     */
    fun setDescriptionOnClickListener(listener: OnClickListener) {

        binding.subtitleText?.setOnClickListener(listener)
    }

    /**
     * Sets the background color of the header
     * @param value: the color to be used
     */
    fun setHeaderBackgroudColor(value: Int) {
        // The value is a color int applied directly, not a color resource id.
        binding.innerLayout3.setBackgroundColor(value)
    }

    /**
     * Sets the pagination text and makes it visible
     * @param description: Text to be displayed
     */
    fun setPaginationText(description: CharSequence?) {
        // A null value clears the pagination text, but the view is still made visible.
        binding.messageText.visibility = VISIBLE
        binding.messageText.text = description
    }

    /**
     * makes the sub title large or small
     * @param type: Type of the Subtitle size
     */
    fun setSubTitleType(type: SubTitleType) {
        // Text sizes are in scaled pixels. The extra line spacing is converted to pixels because
        // setLineSpacing takes pixels, and the multiplier stays 1f. At a scaled density of 2,
        // small gives 12sp text with 24px extra spacing and big gives 16sp text with 16px extra
        // spacing.
        when(type){
            SubTitleType.SubTitleTypeSmall -> {
                binding.caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.caption.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        12f,
                        resources.displayMetrics
                    ), 1f
                )
            }
            SubTitleType.SubTitleTypeBig -> {
                binding.caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.caption.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        8f,
                        resources.displayMetrics
                    ), 1f
                )
            }
        }
    }

    /**
     * Sets the title icon
     * @param icon: Icon to be displayed
     */
    fun setTitleIcon(icon: Drawable) {
        binding.iconImage.setImageDrawable(icon)
        binding.iconImage.visibility = VISIBLE
    }

    /**
     * Sets the listener to the tool tip icon
     * @param listener: the listener to be invoked by clicking the tool tip icon.
     */
    fun setToolTipOnClickListener(listener: OnClickListener) {
        binding.arrow.setOnClickListener(listener)
    }

    /**
     * Sets the listener to the desired button
     * @param type: The given button
     * @param listener: the listener to be invoked by clicking the Button.
     */
    fun setButtonClickListener(type: PopUpViewSpec2ButtonType, listener: OnClickListener) {

        // Each type maps to one view: H_BUTTON1 to positiveButton, H_BUTTON2 to negativeButton,
        // and V_BUTTON1 to V_BUTTON3 to actionButton1 to actionButton3. The listener is set
        // without the row check and replaces any earlier listener on that button.
        when (type) {
            PopUpViewSpec2ButtonType.H_BUTTON1 -> binding.positiveButton.setOnClickListener(listener)
            PopUpViewSpec2ButtonType.H_BUTTON2 -> binding.negativeButton.setOnClickListener(listener)
            PopUpViewSpec2ButtonType.V_BUTTON1 -> binding.actionButton1.setOnClickListener(listener)
            PopUpViewSpec2ButtonType.V_BUTTON2 -> binding.actionButton2.setOnClickListener(listener)
            PopUpViewSpec2ButtonType.V_BUTTON3 -> binding.actionButton3.setOnClickListener(listener)
        }
    }

    /**
     * Sets button text for the desired button
     * @param type: The given button
     * @param title: text resource to be displayed
     */
    fun setButtonTextResource(type: PopUpViewSpec2ButtonType, title: Int) {
        // The row check comes first, so an invalid type throws before any button text changes.
        setVisibilityIfRequestValid(type)
        when(type){
            PopUpViewSpec2ButtonType.H_BUTTON1 ->  {
                binding.positiveButton.text = resources.getText(title)
                binding.positiveButton.visibility = VISIBLE
            }
            PopUpViewSpec2ButtonType.H_BUTTON2 -> {
                binding.negativeButton.text = resources.getText(title)
                binding.negativeButton.visibility = VISIBLE
            }
            PopUpViewSpec2ButtonType.V_BUTTON1 -> {
                binding.actionButton1.text = resources.getText(title)
                binding.actionButton1.visibility = VISIBLE
            }
            PopUpViewSpec2ButtonType.V_BUTTON2 -> {
                binding.actionButton2.text = resources.getText(title)
                binding.actionButton2.visibility = VISIBLE
            }

            PopUpViewSpec2ButtonType.V_BUTTON3 -> {
                binding.actionButton3.text = resources.getText(title)
                binding.actionButton3.visibility = VISIBLE
            }
        }
    }

    /**
     * Sets button text for the desired button
     * @param type: The given button
     * @param title: Text to be displayed
     */
    fun setButtonText(type: PopUpViewSpec2ButtonType, title: CharSequence) {

        // This follows the same flow as setButtonTextResource with the text given directly: it
        // validates and shows the row, then sets the text and shows the button.
        setVisibilityIfRequestValid(type)
        when (type) {
            PopUpViewSpec2ButtonType.H_BUTTON1 -> {
                binding.positiveButton.text = title
                binding.positiveButton.visibility = VISIBLE
            }

            PopUpViewSpec2ButtonType.H_BUTTON2 -> {
                binding.negativeButton.text = title
                binding.negativeButton.visibility = VISIBLE
            }

            PopUpViewSpec2ButtonType.V_BUTTON1 -> {
                binding.actionButton1.text = title
                binding.actionButton1.visibility = VISIBLE
            }

            PopUpViewSpec2ButtonType.V_BUTTON2 -> {
                binding.actionButton2.text = title
                binding.actionButton2.visibility = VISIBLE
            }

            PopUpViewSpec2ButtonType.V_BUTTON3 -> {
                binding.actionButton3.text = title
                binding.actionButton3.visibility = VISIBLE
            }
        }
    }

    /**
     * Sets button's Visibility for the desired button
     * @param type: The given button
     * @param visibility: the visibility flag of the button
     */
    fun setButtonVisibility(type: PopUpViewSpec2ButtonType, visibility: Int) {

        // Only VISIBLE is checked, so hiding a button with GONE or INVISIBLE is always allowed.
        // The row container is not shown here, so a button made visible inside a row that is not
        // visible stays off screen.
        if (visibility == VISIBLE) {
            validateButtonType(type)
        }
        when (type) {
            PopUpViewSpec2ButtonType.H_BUTTON1 -> binding.positiveButton.visibility = visibility

            PopUpViewSpec2ButtonType.H_BUTTON2 -> binding.negativeButton.visibility = visibility

            PopUpViewSpec2ButtonType.V_BUTTON1 -> binding.actionButton1.visibility = visibility

            PopUpViewSpec2ButtonType.V_BUTTON2 -> binding.actionButton2.visibility = visibility

            PopUpViewSpec2ButtonType.V_BUTTON3 -> binding.actionButton3.visibility = visibility
        }
    }
}
