/*
 * Clickable card whose child views are reached through a view binding. setType chooses whether the
 * subtitle icon, the subtitle text or the action text is shown, and dims the whole card for the
 * disabled case. binding is lateinit, so it must be assigned before any setter runs. The text
 * setters ignore empty input and keep whatever the view already showed.
 */
package com.avast.android.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import com.avast.android.ui.databinding.UiLayoutNawCardSpec2Binding
import com.google.android.material.card.MaterialCardView

/**
 * Spec2 - the whole card is clickable and also has a nested clickable action element inside the card. The subtitle row can be a text with icon or just text.
 */
class CardSpec2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
    private lateinit var binding: UiLayoutNawCardSpec2Binding

    init {
        binding = UiLayoutNawCardSpec2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setActionClickListener(listener: OnClickListener) {
        binding.actionText.setOnClickListener { listener.onClick(it) }
    }

    fun setActionTitle(title: CharSequence) {
        if (title.isNotEmpty()) {
            binding.actionText.text = title
        }
    }

    fun setBadgeIcon(badgeIcon: Drawable) {
        binding.badgeIcon.run {
            visibility = VISIBLE
            setImageDrawable(badgeIcon)
        }
    }

    fun setBadgeIcon(@DrawableRes badgeIconResId: Int) {
        // Resources.ID_NULL hides the badge, whereas the Drawable overload always shows it.
        if (badgeIconResId != Resources.ID_NULL) {
            binding.badgeIcon.run {
                visibility = VISIBLE
                setImageResource(badgeIconResId)
            }
        } else {
            binding.badgeIcon.visibility = GONE
        }
    }

    fun setCardClickListener(listener: OnClickListener) {
        binding.card.setOnClickListener { listener.onClick(it) }
    }

    fun setIcon(icon: Drawable) {
        binding.icon.setImageDrawable(icon)
    }

    fun setSubtitleIcon(subtitleIcon: Drawable) {
        binding.subtitleIcon.setImageDrawable(subtitleIcon)
    }

    fun setSubtitleText(subtitleText: CharSequence) {
        if (subtitleText.isNotEmpty()) {
            binding.subtitleText.text = subtitleText
        }
    }

    fun setTitle(title: CharSequence) {
        // Selecting the TextView lets marquee ellipsizing, if the layout uses it, scroll a long
        // title.
        binding.title.run { text = title; isSelected = true }
    }

    fun setType(cardType: CardType) {
        // Example: ACTION leaves only actionText visible at full opacity, while DISABLED hides all
        // three views and sets alpha to 0.4.
        when (cardType) {
            CardType.SUBTITLE_TEXT -> applyLayoutState(GONE, VISIBLE, GONE, 1.0f)
            CardType.ACTION -> applyLayoutState(GONE, GONE, VISIBLE, 1.0f)
            CardType.SUBTITLE_ICON -> applyLayoutState(VISIBLE, GONE, GONE, 1.0f)
            CardType.DISABLED -> applyLayoutState(GONE, GONE, GONE, 0.4f)
        }
    }

    private fun applyLayoutState(
        subtitleIconVisibility: Int,
        subtitleTextVisibility: Int,
        actionTextVisibility: Int,
        @FloatRange(from = 0.0, to = 1.0) alpha: Float,
    ) {
        // All four values are written on every call, so the visibilities from a previously applied
        // type never linger.
        binding.card.alpha = alpha
        binding.subtitleIcon.visibility = subtitleIconVisibility
        binding.subtitleText.visibility = subtitleTextVisibility
        binding.actionText.visibility = actionTextVisibility
    }
}
