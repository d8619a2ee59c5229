/*
 * A card view with an optional image, a title, a subtitle, a close icon and a bar holding a
 * primary and a secondary button. Most setters write directly to the views in the binding. The two
 * buttons and the title and subtitle fields are looked up by setButtonsOrientation, so it must run
 * before the button setters, setEnabled or setTextGravity use them. Both title and subtitle
 * setters rebuild the card's content description, so the spoken text follows the latest text of
 * both.
 */
package com.avast.android.ui.view.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiViewRichCardBinding
import com.google.android.material.card.MaterialCardView

class RichCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
    private lateinit var titleView: TextView

    private lateinit var subtitleView: TextView

    private lateinit var secondaryButton: Button

    private lateinit var primaryButton: Button

    /**
     * Only LinearLayout.VERTICAL selects the vertical bar; any other value selects the horizontal
     * one.
     */
    private var buttonsOrientation: Int = 0

    /**
     * Reused across rebuilds and cleared first each time, so old text does not pile up.
     */
    private val contentDescriptionBuilder = StringBuilder()

    private lateinit var binding: UiViewRichCardBinding

    init {
        binding = UiViewRichCardBinding.inflate(LayoutInflater.from(context), this, true)
        setButtonsOrientation(buttonsOrientation)
    }

    /**
     * Inflates just one of the two button bar stubs, then resolves the buttons from that bar and
     * the title and subtitle from the card. An inflated ViewStub is replaced in the hierarchy, so
     * each stub can be inflated only once.
     */
    private fun setButtonsOrientation(orientation: Int) {
        buttonsOrientation = orientation

        val inflatedView: View
        if (buttonsOrientation != LinearLayout.VERTICAL) {
            val stubHorizontal = findViewById<ViewStub>(R.id.buttons_horizontal_stub)
            inflatedView = stubHorizontal.inflate()
        } else {
            val stubVertical = findViewById<ViewStub>(R.id.buttons_vertical_stub)
            inflatedView = stubVertical.inflate()
        }

        // The stub layouts have a LinearLayout root, so the bar is searched as a plain view.
        val buttonsBar = inflatedView

        secondaryButton = buttonsBar.findViewById(R.id.secondary_button)
        primaryButton = buttonsBar.findViewById(R.id.primary_button)
        titleView = findViewById(R.id.rich_card_title)
        subtitleView = findViewById(R.id.rich_card_subtitle)
    }

    /**
     * A null drawable sets the image to GONE so it takes no space; a non-null one is set and made
     * visible again.
     */
    private fun applyImage(imageView: ImageView, drawable: Drawable?) {
        drawable?.let {
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
        } ?: run {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Joins the non-empty title and subtitle, each followed by ". ". For example, title Scan and
     * subtitle Done give "Scan. Done. ", and empty text for both clears the description.
     */
    private fun updateContentDescription() {
        contentDescriptionBuilder.setLength(0)

        if (!TextUtils.isEmpty(binding.titleView.text)) {
            contentDescriptionBuilder.append(binding.titleView.text).append(". ")
        }

        if (!TextUtils.isEmpty(binding.subtitleView.text)) {
            contentDescriptionBuilder.append(binding.subtitleView.text).append(". ")
        }

        contentDescription = contentDescriptionBuilder.toString()
    }

    /**
     * A null listener clears the click handler and hides the icon; a non-null one shows it.
     */
    fun setCloseIconListener(listener: OnClickListener?) {
        binding.closeIconButton.setOnClickListener(listener)
        setCloseIconVisibility(listener != null)
    }

    fun setCloseIconVisibility(visible: Boolean) {
        binding.closeIconButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Passes the state to every child, including both buttons. This overrides any earlier
     * per-button enabled setting, and the buttons must already be resolved.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.titleView.isEnabled = enabled
        binding.subtitleView.isEnabled = enabled
        binding.richCardImage.isEnabled = enabled
        binding.closeIconButton.isEnabled = enabled
        primaryButton.isEnabled = enabled
        secondaryButton.isEnabled = enabled
    }

    fun setImageDrawable(drawable: Drawable?) = applyImage(binding.richCardImage, drawable)

    /**
     * Loads through AppCompatResources, which also handles vector drawables, then applies the same
     * show-or-hide rule as setImageDrawable.
     */
    fun setImageResource(@DrawableRes imageResId: Int) = setImageDrawable(
        AppCompatResources.getDrawable(context, imageResId)
    )

    /**
     * A null listener also disables the button and a non-null one enables it; call
     * setPrimaryButtonEnabled afterwards to override this.
     */
    fun setPrimaryButtonAction(listener: OnClickListener?) {
        primaryButton.setOnClickListener(listener)
        setPrimaryButtonEnabled(listener != null)
    }

    fun setPrimaryButtonEnabled(enabled: Boolean) {
        primaryButton.isEnabled = enabled
    }

    /**
     * Null or empty text hides the button entirely.
     */
    fun setPrimaryButtonText(text: CharSequence?) {
        primaryButton.text = text
        primaryButton.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        binding.richCardImage.scaleType = scaleType
    }

    /**
     * Same rule as the primary action: a null listener disables the button.
     */
    fun setSecondaryButtonAction(listener: OnClickListener?) {
        secondaryButton.setOnClickListener(listener)
        setSecondaryButtonEnabled(listener != null)
    }

    fun setSecondaryButtonEnabled(enabled: Boolean) {
        secondaryButton.isEnabled = enabled
    }

    /**
     * Null or empty text hides the secondary button.
     */
    fun setSecondaryButtonText(text: CharSequence?) {
        secondaryButton.text = text
        secondaryButton.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun setSubtitle(@StringRes subtitleResId: Int) {
        setSubtitle(context.getString(subtitleResId))
    }

    /**
     * A null or empty subtitle collapses the view before the description is rebuilt.
     */
    fun setSubtitle(subtitle: CharSequence?) {
        binding.subtitleView.text = subtitle
        binding.subtitleView.visibility = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        updateContentDescription()
    }

    /**
     * Writes to the fields resolved in setButtonsOrientation, not to the binding views.
     */
    fun setTextGravity(centered: Boolean) {
        val gravity = if (centered) Gravity.CENTER else Gravity.START
        titleView.gravity = gravity
        subtitleView.gravity = gravity
    }

    fun setTitle(@StringRes titleResId: Int) {
        setTitle(context.getString(titleResId))
    }

    /**
     * Unlike setSubtitle, this keeps the title visible even when the text is empty.
     */
    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
        updateContentDescription()
    }
}
