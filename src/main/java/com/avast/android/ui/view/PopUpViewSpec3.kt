/*
 * A Material card pop-up with an app icon, a title with its icon, a subtitle, a description,
 * primary and secondary buttons, a check box and a close button, all reached through the private
 * binding. Each text or icon setter writes its view and switches it to VISIBLE, so every element
 * keeps its layout-defined state until it is set. The text overloads that take a resource id
 * resolve it with resources.getText and pass the result to the CharSequence setters, which keeps
 * the show-and-set logic in one place. Unlike PopUpViewSpec2, there is no rule linking the
 * buttons, so both can be shown together.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import com.avast.android.ui.databinding.UiLayoutPopupViewSpec3Binding
import com.google.android.material.card.MaterialCardView

class PopUpViewSpec3 : MaterialCardView  {

    private lateinit var binding: UiLayoutPopupViewSpec3Binding

    protected constructor() : super(null, null)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        binding = UiLayoutPopupViewSpec3Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets the app icon (drawable) and makes it visible
     * @param icon: Icon to be displayed
     */
    fun setAppIcon(icon: Drawable) {
        binding.appIcon.visibility = View.VISIBLE
        binding.appIcon.setImageDrawable(icon)
    }

    /**
     * Sets the description text and makes it visible
     * @param text: Text to be displayed
     */
    fun setDescription(text: CharSequence) {
        binding.description.text = text
        binding.description.visibility = View.VISIBLE
    }
    /**
     * Sets the text for primary button
     * @param text: Text to be displayed
     */
    fun setPrimaryButtonText(text: CharSequence) {
        binding.primaryButton.visibility = View.VISIBLE
        binding.primaryButton.text = text
    }
    /**
     * Sets the text for Secondary button
     * @param text: Text to be displayed
     */
    fun setSecondaryButtonText(text: CharSequence) {
        binding.secondaryButton.visibility = View.VISIBLE
        binding.secondaryButton.text = text
    }

     /**
     * Sets the subtitle of the current pop up and makes it visible
     * @param description: Text to be displayed
     */
    fun setSubtitle(description: CharSequence?) {
        // A null value clears the subtitle text, but the view is still made visible.
        binding.subtitle.text = description
        binding.subtitle.visibility = View.VISIBLE
    }

    /**
     * Sets the title (Header) of the current pop up
     * @param text: Text to be displayed
     */
    fun setTitle(text: CharSequence) {
        binding.title.visibility = View.VISIBLE
        binding.title.text = text
    }

    /**
     * Sets the title icon (drawable) and makes it visible
     * @param icon: Icon to be displayed
     */
    fun setTitleIcon(icon: Drawable) {
        binding.titleIcon.setImageDrawable(icon)
        binding.titleIcon.visibility = View.VISIBLE
    }

    /**
     * Sets the app icon (drawable) and makes it visible
     * @param id: Icon resource to be displayed
     */
    fun setAppIcon(@DrawableRes id: Int) {
        binding.appIcon.visibility = View.VISIBLE
        binding.appIcon.setImageResource(id)
    }

    /**
     * Sets the description text and makes it visible
     * @param id: Text resource to be displayed
     */
    fun setDescription(id: Int) {
        // resources.getText keeps styled spans and throws Resources.NotFoundException for an
        // unknown id; passing the result to setDescription also makes the view visible.
        val text = resources.getText(id)
        setDescription(text)
    }

    /**
     * Sets the subtitle of the current pop up and makes it visible
     * @param id: Text resource to be displayed
     */
    fun setSubtitle(id: Int) {
        // Because this goes through the CharSequence overload, the subtitle is made visible as
        // well.
        setSubtitle(resources.getText(id))
    }

    /**
     * Sets the title (Header) of the current pop up
     * @param id: text resource to be displayed
     */
    fun setTitle(id: Int) {
        val text = resources.getText(id)
        setTitle(text)
    }

    /**
     * Sets the title icon (drawable) and makes it visible
     * @param id: Icon resource to be displayed
     */
    fun setTitleIcon(@DrawableRes id: Int) {
        binding.titleIcon.setImageResource(id)
        binding.titleIcon.visibility = View.VISIBLE
    }

    /**
     * Sets the text for primary button
     * @param id: text resource to be displayed
     */
    fun setPrimaryButtonText(id: Int) {
        // Passing the text to setPrimaryButtonText makes the button visible as well as setting its
        // text.
        val text = resources.getText(id)
        setPrimaryButtonText(text)
    }

    /**
     * Sets the text for secondary button
     * @param id: text resource to be displayed
     */
    fun setSecondaryButtonText(id: Int) {
        val text = resources.getText(id)
        setSecondaryButtonText(text)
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
        binding.checkBox.visibility = View.VISIBLE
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
     * Sets the click listener to **Close Button**
     * @param listener The listener to be invoked when the close button is clicked.
     */
    fun setCloseButtonListener(listener: View.OnClickListener) {
        // This replaces any earlier listener and does not change the close button's visibility.
        binding.closeButton.setOnClickListener(listener)
    }

    /**
     * sets the Close Button visibility
     * @param visibility: the visibility flag of **Close Button**
     */
    fun setCloseButtonVisibility(visibility: Int) {
        // No other setter here changes the close button's visibility, so this is the only way to
        // do so from this class.
        binding.closeButton.visibility = visibility
    }

    /**
     * Sets the click listener to primary button
     * @param listener The listener to be invoked when primary button is CLICKED.
     */
    fun setPrimaryButtonClickListener(listener: View.OnClickListener) {
        // Setting a listener does not make the button visible; setPrimaryButtonText does that.
        binding.primaryButton.setOnClickListener(listener)
    }

    /**
     * Sets the click listener to secondary button
     * @param listener The listener to be invoked when secondary button is CLICKED.
     */
    fun setSecondaryButtonClickListener(listener: View.OnClickListener) {
        binding.secondaryButton.setOnClickListener(listener)
    }
}
