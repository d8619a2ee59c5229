/*
 * Card is a MaterialCardView that shows a title, two subtitles, an optional icon, a close button
 * and a ButtonsGroup holding primary, secondary, secondary-text and menu actions. Each text setter
 * sets its child view's text and hides the view when the text is empty or null. It then rebuilds
 * the card's content description from all three texts, so accessibility services read them
 * together. Button and menu setters first force the buttons group visible, then pass the value to
 * ButtonsGroup, and after changes to actions, texts or items they ask it to recompute its layout.
 * setEnabled passes the enabled state to every child view and button.
 */
package com.avast.android.ui.view.card

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.avast.android.ui.utils.setVisible
import com.avast.android.ui.view.ButtonsGroup
import com.google.android.material.card.MaterialCardView

/**
 * Universal data card.
 *
 *
 * Calling any of the button or menu related setters (e.g. [.setMenuActionListener],
 * [.setMenuActionItems] or [.setPrimaryButtonAction]) makes the buttons group
 * [View.VISIBLE] automatically.
 */
class Card : MaterialCardView {
    /**
     * Methods reach these child views either with safe calls, which skip the step when a view is
     * absent, or with !!, which requires the view to be present and throws NullPointerException if
     * it is not.
     */
    private var titleView: TextView? = null
    private var firstSubtitleView: TextView? = null
    private var secondSubtitleView: TextView? = null
    private var closeIconButton: ImageButton? = null
    private var iconView: ImageView? = null
    private var buttonsGroup: ButtonsGroup? = null
    /**
     * This builder is reused by every updateContentDescription call and cleared at the start of
     * each rebuild, so text from earlier calls never accumulates.
     */
    private var contentDescriptionBuilder = StringBuilder()
    protected constructor() : super(null, null)

    /**
     * Set first subtitle text.
     * <br></br>
     * If your text is empty or null, views visibility will be automatically set to [View.GONE],
     * else we ensure [View.VISIBLE] visibility.
     *
     * @param resId The resource identifier of the subtitle text string.
     */
    fun setFirstSubtitle(@StringRes resId: Int) {
        // Resolves the string from the card's context and delegates to the CharSequence overload,
        // so visibility and the content description follow the same rules as direct text.
        setFirstSubtitle(context.getString(resId))
    }

    /**
     * Set second subtitle text.
     * <br></br>
     * If your text is empty or null, views visibility will be automatically set to [View.GONE],
     * else we ensure [View.VISIBLE] visibility.
     *
     * @param resId The resource identifier of the subtitle text string.
     */
    fun setSecondSubtitle(@StringRes resId: Int) {
        setSecondSubtitle(context.getString(resId))
    }

    /**
     * Set title text.
     * <br></br>
     * If your text is empty or null, the title view is hidden, else it is shown.
     *
     * @param resId The resource identifier of the title text string.
     */
    fun setTitle(@StringRes resId: Int) {
        setTitle(context.getString(resId))
    }

    fun setFirstSubtitle(subtitle: CharSequence?) {
        firstSubtitleView!!.text = subtitle
        // TextUtils.isEmpty treats null and zero-length text alike, so both hide the view; a
        // single space counts as non-empty and keeps the view visible.
        firstSubtitleView!!.visibility = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        // Update accessibility text
        updateContentDescription()
    }

    fun setSecondSubtitle(subtitle: CharSequence?) {
        secondSubtitleView!!.text = subtitle
        secondSubtitleView!!.visibility = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        // Update accessibility text
        updateContentDescription()
    }

    fun setTitle(title: CharSequence?) {
        // Safe calls here skip the update when the title view is absent; setVisible receives true
        // only for non-empty text.
        titleView?.text = title
        titleView?.setVisible(!TextUtils.isEmpty(title))
        updateContentDescription()
    }

    /**
     * Called before every button or menu change, so configuring any single button makes the whole
     * group visible; nothing in this class hides the group again.
     */
    private fun showButtonsGroup() {
        buttonsGroup?.visibility = View.VISIBLE
    }

    /**
     * A null drawable hides the view but leaves its previous image in place, while a non-null
     * drawable replaces the image and shows the view.
     */
    private fun applyIconDrawable(view: ImageView, drawable: Drawable?) {
        if (drawable != null) {
            view.setImageDrawable(drawable)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Appends each non-empty text followed by a period and a space, in the order title, first
     * subtitle, second subtitle. For example, title "Scan", an empty first subtitle and second
     * subtitle "Done" give "Scan. Done. ". When all three are empty, the description becomes an
     * empty string.
     */
    private fun updateContentDescription() {
        contentDescriptionBuilder.setLength(0) // reset contents of string builder
        if (!TextUtils.isEmpty(titleView!!.text)) {
            contentDescriptionBuilder.append(titleView!!.text).append(". ")
        }
        if (!TextUtils.isEmpty(firstSubtitleView!!.text)) {
            contentDescriptionBuilder.append(firstSubtitleView!!.text).append(". ")
        }
        if (!TextUtils.isEmpty(secondSubtitleView!!.text)) {
            contentDescriptionBuilder.append(secondSubtitleView!!.text).append(". ")
        }
        setContentDescription(contentDescriptionBuilder.toString())
    }

    /**
     * Set close icon listener. If listener is not null, the icon will be visible.
     * @param listener listener which will handle close button action.
     */
    fun setCloseIconListener(listener: OnClickListener?) {
        // The listener is attached only if the button exists, but visibility is updated either
        // way, so passing null hides the close icon.
        if (closeIconButton != null) {
            closeIconButton!!.setOnClickListener(listener)
        }
        setCloseIconVisibility(listener != null)
    }

    /**
     * Set visibility of the close icon.
     *
     * @param visible if true visibility will be [View.VISIBLE] otherwise it will be [View.GONE]
     */
    fun setCloseIconVisibility(visible: Boolean) {
        closeIconButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Calls super first, then copies the state to each child; ButtonsGroup receives it separately
     * for the primary, secondary and menu buttons. Visibility is not changed, so hidden views stay
     * hidden.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView!!.isEnabled = enabled
        firstSubtitleView!!.isEnabled = enabled
        secondSubtitleView!!.isEnabled = enabled
        closeIconButton!!.isEnabled = enabled
        iconView!!.isEnabled = enabled
        buttonsGroup!!.setPrimaryButtonEnabled(enabled)
        buttonsGroup!!.setSecondaryButtonEnabled(enabled)
        buttonsGroup!!.setMenuButtonEnabled(enabled)
    }

    /**
     * Sets the icon.
     *
     *
     * If your drawable is null, view visibility will be automatically set to [View.GONE].
     * <br></br>
     * Otherwise, we ensure [View.VISIBLE] visibility.
     *
     * @param iconDrawable The icon to display as the drawable, or null.
     */
    fun setIconDrawable(iconDrawable: Drawable?) {
        applyIconDrawable(iconView!!, iconDrawable)
    }

    /**
     * Sets the icon from a drawable resource.
     *
     * @param resId The resource identifier of the drawable.
     */
    fun setIconResource(@DrawableRes resId: Int) {
        // AppCompatResources loads vector drawables on older API levels too; the result goes
        // through setIconDrawable, so a null result hides the icon.
        setIconDrawable(AppCompatResources.getDrawable(context, resId))
    }

    /**
     * Sets items for *Menu action* button.
     *
     * @param actions the menu action items.
     */
    fun setMenuActionItems(vararg actions: ButtonsGroup.MenuActionItem) {
        // Shows the group and stores the items, then asks ButtonsGroup to recompute its layout now
        // that the menu contents changed.
        showButtonsGroup()
        buttonsGroup?.setMenuActionItems(*actions)
        buttonsGroup?.updateButtonsLayout()
    }

    /**
     * Enhanced menu listener with additional data.
     * See [ButtonsGroup.MenuActionListener] for more info.
     */
    fun setMenuActionListener(listener: ButtonsGroup.MenuActionListener?) {
        // Only the listener changes here, so no relayout is requested, unlike setMenuActionItems.
        showButtonsGroup()
        buttonsGroup?.setMenuActionListener(listener)
    }

    /**
     * Set the action and click listener for Primary button.
     * @param listener listener which will handle primary button action.
     */
    fun setPrimaryButtonAction(listener: OnClickListener?) {
        showButtonsGroup()
        buttonsGroup?.setPrimaryButtonOnClickListener(listener)
        buttonsGroup?.updateButtonsLayout()
    }

    /**
     * Shows the group even though only the enabled state changes, and requests no relayout
     * afterwards.
     */
    fun setPrimaryButtonEnabled(enable: Boolean) {
        showButtonsGroup()
        buttonsGroup?.setPrimaryButtonEnabled(enable)
    }

    /**
     * Set the text for the primary button.
     * @param title the text.
     */
    fun setPrimaryButtonText(title: CharSequence?) {
        // A text change can alter the button's size, so the group relayouts after the new text is
        // set.
        showButtonsGroup()
        buttonsGroup?.setPrimaryButtonText(title)
        buttonsGroup?.updateButtonsLayout()
    }

    /**
     * Set the action and click listener for Secondary button.
     * @param listener listener which will handle secondary button action.
     */
    fun setSecondaryButtonAction(listener: OnClickListener?) {
        showButtonsGroup()
        buttonsGroup?.setSecondaryButtonOnClickListener(listener)
        buttonsGroup?.updateButtonsLayout()
    }

    fun setSecondaryButtonEnabled(enable: Boolean) {
        showButtonsGroup()
        buttonsGroup?.setSecondaryButtonEnabled(enable)
    }

    /**
     * Set the text for the secondary raised button.
     * @param title the text.
     */
    fun setSecondaryButtonText(title: CharSequence?) {
        showButtonsGroup()
        buttonsGroup?.setSecondaryButtonText(title)
        buttonsGroup?.updateButtonsLayout()
    }

    /**
     * Set the action and click listener for Secondary text button.
     *
     * @param listener listener which will handle secondary text button action.
     */
    fun setSecondaryTextButtonAction(listener: OnClickListener?) {
        // Follows the same show, set, relayout order as the other button action setters.
        showButtonsGroup()
        buttonsGroup?.setSecondaryTextButtonOnClickListener(listener)
        buttonsGroup?.updateButtonsLayout()
    }

    /**
     * Set the text for secondary text button.
     *
     * @param title the text.
     */
    fun setSecondaryTextButtonText(title: CharSequence?) {
        showButtonsGroup()
        buttonsGroup?.setSecondaryTextButtonText(title)
        buttonsGroup?.updateButtonsLayout()
    }

    /**
     * Set max number of lines for the second subtitle text.
     * @param maxLines number of lines
     */
    fun setSubtitleSecondMaxLines(maxLines: Int) {
        // Ignored when the second subtitle view is absent; the title and first subtitle keep their
        // own line limits.
        if (secondSubtitleView != null) {
            secondSubtitleView!!.maxLines = maxLines
        }
    }
}
