/*
 * Top strip of a feed card, built as a ConstraintLayout that inflates its own binding at
 * construction so every setter works immediately. Callers set the title, subtitle and badge text,
 * toggle their visibility, and attach an overflow click handler. The overflow icon drawable is set
 * in onFinishInflate, so it is applied only when the view is inflated from XML.
 */
package com.avast.android.cleaner.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.PartCardTopBinding
import com.avast.android.cleaner.model.PremiumIconType

class FeedCardTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PartCardTopBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lets children draw outside this view's bounds and padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Badge text lives in titleText while the title goes to valueText; hideBadge and showBadge
     * toggle only titleText.
     */
    fun hideBadge() {
        binding.titleText.visibility = View.GONE
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        setSubtitle(resources.getString(subtitle))
    }

    /**
     * A null subtitle clears the text but leaves visibility unchanged; showSubtitle must be called
     * to reveal it.
     */
    fun setSubtitle(subtitle: String?) {
        binding.subtitleText.text = subtitle
    }

    fun showSubtitle() {
        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.imageView.setImageResource(R.drawable.overflowIcon)
    }

    fun setBadgeText(badgeText: String) {
        binding.titleText.text = badgeText
    }

    fun setOnOverflowClickListener(listener: OnClickListener?) {
        binding.imageView.setOnClickListener(listener)
    }

    fun setPremiumBadgeVisible(enabled: Boolean) {
        // Passing 0 as the end drawable clears it, so false removes a lock icon shown earlier.
        val premiumIcon = if (enabled) PremiumIconType.LOCK_WITH_BACKGROUND.icon else 0
        binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, premiumIcon, 0)
    }

    /**
     * Besides the visible text, this sets the overflow button's content description by formatting
     * the title into a string resource, so accessibility services announce it together with the
     * button.
     */
    fun setTitle(subtitle: String?) {
        binding.valueText.text = subtitle
        binding.imageView.contentDescription =
            resources.getString(com.avast.android.cleaner.translations.R.string.titleContentDescription, subtitle)
    }

    fun setTitleText(@StringRes title: Int) {
        setTitle(resources.getString(title))
    }

    fun showBadge() {
        binding.titleText.visibility = View.VISIBLE
    }

    fun showOverflowButton() {
        binding.imageView.visibility = View.VISIBLE
    }
}
