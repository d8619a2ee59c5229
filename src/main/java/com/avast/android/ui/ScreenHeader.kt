/*
 * Builds a vertical header from a merged layout and configures it from XML. The title, subtitles,
 * action button, button group, divider and icon are set from ScreenHeader styleable attributes.
 * The constructor inflates and binds the child views before reading attributes, because every
 * attribute step writes into those lateinit children. After construction, public setters change
 * text, visibility, alignment, colour, icons and click listeners one child view at a time.
 */
package com.avast.android.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.avast.android.ui.enums.ColorStatus
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.ui.utils.setViewVisible
import com.avast.android.ui.view.ButtonsGroup
import com.google.android.material.button.MaterialButton

/**
 * Reusable header view
 * Consists of:
 *      Title TextView
 *      Subtitle TextView
 *      Second subtitle TextView
 *      Divider View
 *      Action MaterialButton
 *      ButtonsGroup
 *      Icon ImageView
 */

class ScreenHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Assigned in bindViews during init; any access before inflateLayout runs would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var secondSubtitle: TextView
    private lateinit var imageView: ImageView
    private lateinit var action: MaterialButton
    private lateinit var buttonsGroup: ButtonsGroup
    private lateinit var bottomDivider: View

    /**
     * Order matters: readStyledAttributes writes into the child views, so inflation and binding
     * must come first.
     */
    init {
        inflateLayout(context)
        readStyledAttributes(attrs, defStyle)
    }

    private fun readStyledAttributes(attrs: AttributeSet?, defStyle: Int) {
        //custom attrs
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScreenHeader, defStyle, 0)

        //apply component attributes
        applyTextAttribute(array, title, R.styleable.ScreenHeader_title)
        applyTextAttribute(array, subtitle, R.styleable.ScreenHeader_subtitle)
        applyTextAttribute(array, secondSubtitle, R.styleable.ScreenHeader_secondSubtitle)
        applyTextAttribute(array, action, R.styleable.ScreenHeader_action)

        applyVisibilityAttribute(array, title, R.styleable.ScreenHeader_titleVisibility, defaultValue = true)
        // The default depends on the subtitle text applied a few lines earlier, so a header with a
        // non-blank subtitle text and no explicit visibility attribute shows the subtitle.
        applyVisibilityAttribute(
            array, subtitle, R.styleable.ScreenHeader_subtitleVisibility,
            defaultValue = (subtitle.text.isNotBlank())
        )
        applyVisibilityAttribute(array, secondSubtitle, R.styleable.ScreenHeader_secondSubtitleVisibility, defaultValue = false)
        applyVisibilityAttribute(array, action, R.styleable.ScreenHeader_actionVisibility, defaultValue = false)
        // withGone = false makes a hidden divider INVISIBLE rather than GONE, so it still takes up
        // its layout space.
        applyVisibilityAttribute(array, bottomDivider, R.styleable.ScreenHeader_bottomDividerVisibility, defaultValue = false, withGone = false)

        applyActionIconStyle(array.getBoolean(R.styleable.ScreenHeader_actionIconVisibility, false))
        setContentAlignmentCenter(array.getBoolean(R.styleable.ScreenHeader_contentAlignmentCenter, false))
        setupButtonsGroup(buttonsGroupEnabled = array.getBoolean(R.styleable.ScreenHeader_buttonsGroupVisibility, false), array = array)

        // -1 means the attribute is absent; only then is the subtitle colour left untouched.
        val subtitleStatusId = array.getInt(R.styleable.ScreenHeader_subtitleStatus, -1)
        if (subtitleStatusId != -1) {
            val status = ColorStatus.forId(subtitleStatusId)
            setSubtitleStatus(status)
        }
        // A resource id of 0 means no iconBackground attribute was given.
        val iconBackgroundId = array.getResourceId(R.styleable.ScreenHeader_iconBackground, 0)
        if (iconBackgroundId != 0) {
            setIconBackground(iconBackgroundId)
        }
        // Without this attribute the default icon background is applied
        if (!array.hasValue(R.styleable.ScreenHeader_customIconBackground)) {
            setIconBackground()
        }
        // Applied last, so a missing icon attribute hides the image view whatever background was
        // set.
        applyIconAttribute(array, imageView, R.styleable.ScreenHeader_icon)
        // Every attribute read happens before this point; the TypedArray must not be used after
        // recycle.
        array.recycle()
    }

    /**
     * Only adds the trailing arrow and a start margin; passing false leaves the button's drawables
     * and layout params as they were.
     */
    private fun applyActionIconStyle(iconVisibility: Boolean) {
        if (iconVisibility) {
            action.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_16px, 0)
            val buttonLayout = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            buttonLayout.marginStart = resources.getDimension(R.dimen.ds_space_2).toInt()
            action.layoutParams = buttonLayout
        }
    }

    fun setActionText(@StringRes stringRes: Int) {
        setActionText(resources.getString(stringRes))
    }

    fun setActionText(stringValue: String?) {
        action.text = stringValue
    }

    fun setTitle(@StringRes stringRes: Int) {
        setTitle(resources.getString(stringRes))
    }

    fun setSubtitle(@StringRes stringRes: Int) {
        setSubtitle(resources.getString(stringRes))
    }

    fun setSecondSubtitle(@StringRes stringRes: Int) {
        setSecondSubtitle(resources.getString(stringRes))
    }

    /**
     * A null or empty title hides the view; any other value shows it, so this can reverse an
     * earlier setTitleVisibility(false).
     */
    fun setTitle(stringValue: CharSequence?) {
        setViewVisibilityForText(title, stringValue)
        title.text = stringValue
    }

    fun setContentAlignmentCenter(center: Boolean) {
        if (center) {
            title.gravity = Gravity.CENTER
            subtitle.gravity = Gravity.CENTER
            secondSubtitle.gravity = Gravity.CENTER
        } else {
            title.gravity = Gravity.START
            subtitle.gravity = Gravity.START
            secondSubtitle.gravity = Gravity.START
        }
    }

    fun setTitleContentDescription(stringValue: CharSequence?) {
        title.contentDescription = stringValue
    }

    fun setSubtitleContentDescription(stringValue: CharSequence?) {
        subtitle.contentDescription = stringValue
    }

    fun setSubtitle(stringValue: CharSequence?) {
        setViewVisibilityForText(subtitle, stringValue)
        subtitle.text = stringValue
    }

    /**
     * ColorStateList.valueOf applies the resolved colour to every state, so the subtitle no longer
     * changes colour with state.
     */
    fun setSubtitleStatus(status: ColorStatus) {
        val color = ColorUtils.resolveThemeColor(context, status.captionColor, R.color.ds_node_default)
        subtitle.setTextColor(ColorStateList.valueOf(color))
    }

    fun setSecondSubtitle(stringValue: CharSequence?) {
        setViewVisibilityForText(secondSubtitle, stringValue)
        secondSubtitle.text = stringValue
    }

    private fun setupButtonsGroup(buttonsGroupEnabled: Boolean, array: TypedArray) {
        buttonsGroup.isVisible = buttonsGroupEnabled
        if (buttonsGroupEnabled) {
            configureButtonsGroup(array)
        }
    }

    /**
     * Uses isEmpty, not isBlank: text " " keeps the view visible, unlike the init default for the
     * subtitle, which hides blank text.
     */
    private fun setViewVisibilityForText(view: TextView, text: CharSequence?) {
        var visible = true

        if (text == null || text.isEmpty()) {
            visible = false
        }

        setViewVisible(view, visible)
    }


    /**
     * These visibility setters change only visibility and never touch the text.
     */
    fun setTitleVisibility(visible: Boolean) {
        title.isVisible = visible
    }

    fun setSubtitleVisibility(visible: Boolean) {
        subtitle.isVisible = visible
    }


    fun setActionVisibility(visible: Boolean) {
        action.isVisible = visible
    }


    fun setBottomDividerVisibility(visible: Boolean) {
        bottomDivider.isVisible = visible
    }

    fun setIconBackground(@DrawableRes backgroundDrawable: Int) {
        imageView.setBackgroundResource(backgroundDrawable)
    }

    fun setIconBackground(backgroundDrawable: Drawable?) {
        imageView.background = backgroundDrawable
    }

    fun setIcon(@DrawableRes resDrawable: Int) {
        val drawable = AppCompatResources.getDrawable(context, resDrawable)
        setIcon(drawable)
    }

    /**
     * A null drawable clears the image and collapses the view with GONE, so setIcon(null) removes
     * the icon's space.
     */
    fun setIcon(resDrawable: Drawable?) {
        imageView.setImageDrawable(resDrawable)
        imageView.visibility = if (resDrawable != null) View.VISIBLE else View.GONE
    }

    fun setButtonGroupPrimaryClickListener(listener: OnClickListener?) {
        buttonsGroup.setPrimaryButtonOnClickListener(listener)
    }

    fun setButtonGroupTextSecondaryClickListener(listener: OnClickListener?) {
        buttonsGroup.setSecondaryTextButtonOnClickListener(listener)
    }

    fun setButtonGroupSecondaryClickListener(listener: OnClickListener?) {
        buttonsGroup.setSecondaryButtonOnClickListener(listener)
    }

    fun setOnClickActionListener(listener: OnClickListener?) {
        action.setOnClickListener(listener)
    }

    /**
     * Wraps the lambda in an OnClickListener that passes the clicked view through to block.
     */
    fun setOnClickActionListener(block: (View) -> Unit) {
        action.setOnClickListener { block.invoke(it) }
    }


    /**
     * The merge layout attaches its children directly to this LinearLayout, and inflate returns
     * this, so bindViews finds the children through it.
     */
    private fun inflateLayout(context: Context) {
        val layoutView = inflate(context, R.layout.merge_screen_header, this)
        bindViews(layoutView)
    }

    private fun bindViews(layoutView: View) {
        orientation = VERTICAL

        layoutView.apply {
            title = findViewById(R.id.titleView)
            subtitle = findViewById(R.id.subtitleView)
            secondSubtitle = findViewById(R.id.secondSubtitleView)
            action = findViewById(R.id.buttonView)
            buttonsGroup = findViewById(R.id.buttonsGroup)
            bottomDivider = findViewById(R.id.bottomDividerView)
            imageView = findViewById(R.id.iconView)
        }
    }

    /**
     * A string resource reference wins; otherwise the literal value is used, and getString returns
     * null when the attribute is absent, which clears the text.
     */
    private fun applyTextAttribute(array: TypedArray, view: TextView, attrVariable: Int) {
        val resId = array.getResourceId(attrVariable, 0)
        if (resId != 0) {
            view.text = context.getString(resId)
            return
        }

        view.text = array.getString(attrVariable)
    }

    /**
     * Only resource references count; with no icon resource the view is hidden, so nothing set
     * earlier in init can show it.
     */
    private fun applyIconAttribute(array: TypedArray, view: ImageView, attrVariable: Int) {
        val resId = array.getResourceId(attrVariable, 0)
        if (resId != 0) {
            setIcon(AppCompatResources.getDrawable(context, resId))
            return
        }

        view.isVisible = false
    }

    /**
     * Example: value false with withGone = true gives GONE, with withGone = false gives INVISIBLE;
     * a boolean resource reference is resolved through resources before the literal is considered.
     */
    private fun applyVisibilityAttribute(array: TypedArray, view: View, attrVariable: Int, defaultValue: Boolean = false,
        withGone: Boolean = true) {
        // A boolean resource reference takes precedence over a literal value
        val resId = array.getResourceId(attrVariable, 0)
        val value = if (resId != 0) context.resources.getBoolean(resId) else array.getBoolean(attrVariable, defaultValue)

        val visibleLabel = View.VISIBLE
        val invisibleLabel = if (withGone) View.GONE else View.INVISIBLE
        view.visibility = if (value) visibleLabel else invisibleLabel
    }

    private fun configureButtonsGroup(array: TypedArray) {
        // The layout value defaults to 0 when the attribute is absent and is passed to
        // ButtonsGroup unchanged.
        val groupLayout = array.getInt(R.styleable.ScreenHeader_buttonsGroupLayout, 0)
        buttonsGroup.setProperLayout(groupLayout)
        // Each button text follows the same rule as applyTextAttribute: a resource id first, then
        // the literal string, which may be null.
        val primaryTextId = array.getResourceId(R.styleable.ScreenHeader_buttonsGroupPrimaryText, 0)
        if (primaryTextId != 0) {
            buttonsGroup.setPrimaryButtonText(context.getString(primaryTextId))
        } else {
            buttonsGroup.setPrimaryButtonText(array.getString(R.styleable.ScreenHeader_buttonsGroupPrimaryText))
        }
        val secondaryTextId = array.getResourceId(R.styleable.ScreenHeader_buttonsGroupSecondaryText, 0)
        if (secondaryTextId != 0) {
            buttonsGroup.setSecondaryButtonText(context.getString(secondaryTextId))
        } else {
            buttonsGroup.setSecondaryButtonText(array.getString(R.styleable.ScreenHeader_buttonsGroupSecondaryText))
        }
        // The flow bias is reset only when the flag is true; otherwise ButtonsGroup keeps its own
        // bias.
        val resetFlowBias = array.getBoolean(R.styleable.ScreenHeader_buttonsGroupResetFlowBias, false)
        if (resetFlowBias) {
            buttonsGroup.resetFlowBias()
        }
        // Called after the layout, texts and bias are set, so the group lays out its buttons with
        // the final configuration.
        buttonsGroup.updateButtonsLayout()
    }

    private fun setIconBackground() {
        imageView.setBackgroundResource(R.drawable.ds_gradient_blue_target_background)
    }
}
