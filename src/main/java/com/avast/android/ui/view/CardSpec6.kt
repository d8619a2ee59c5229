/*
 * Material card with an icon, a title, a subtitle, a clickable card area and an action button
 * whose visibility is chosen by Spec6CardType. Title, subtitle and icon each take either a
 * resource or a value. The icon-resource and subtitle-text setters ignore a zero id or an empty
 * string, so earlier content stays in place. The listener setters wrap the given listener, so it
 * gets the clicked child view.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.ui.databinding.UiLayoutNawCardSpec6Binding
import com.google.android.material.card.MaterialCardView

class CardSpec6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialCardView(context, attrs) {

    private lateinit var binding: UiLayoutNawCardSpec6Binding

    init {
        binding = UiLayoutNawCardSpec6Binding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(@StringRes title: Int) {
        binding.nawNotificationSpec6Title.text = resources.getString(title)
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        binding.nawNotificationSpec6Subtitle.text = resources.getString(subtitle)
    }

    fun setIcon(icon: Drawable) {
        binding.nawNotificationSpec6Icon.setImageDrawable(icon)
    }

    fun setIcon(@DrawableRes icon: Int) {
        // Zero means "no resource" here, so the image already set stays unchanged.
        if (icon != 0) {
            binding.nawNotificationSpec6Icon.setImageResource(icon)
        }
    }

    fun setTitle(title: CharSequence) {
        binding.nawNotificationSpec6Title.text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        // An empty subtitle leaves the previous text in place. The resource overload above has no
        // such check.
        if (subtitle.isNotEmpty()) {
            binding.nawNotificationSpec6Subtitle.text = subtitle
        }
    }

    fun setActionClickListener(listener: OnClickListener) {
        // The view passed on to the listener is the action button, not the card.
        binding.nawSpec6BtLeft.setOnClickListener {
            listener.onClick(it)
        }
    }

    fun setCardClickListener(listener: OnClickListener) {
        // Clicks come from the inner card view in the binding, so the view passed on is that child
        // and not this card.
        binding.nawNotificationSpec6Cdv.setOnClickListener {
            listener.onClick(it)
        }
    }

    fun setSubtitleMaxLines(maxLines: Int) {
        binding.nawNotificationSpec6Subtitle.maxLines = maxLines
    }

    fun setTitleMaxLines(maxLines: Int) {
        binding.nawNotificationSpec6Title.maxLines = maxLines
    }

    fun setType(type: Spec6CardType) {
        // NO_ACTION_BTN removes the action button from the layout entirely, while CLICKABLE shows
        // it.
        when (type) {
            Spec6CardType.NO_ACTION_BTN -> binding.nawSpec6BtLeft.visibility = View.GONE
            Spec6CardType.CLICKABLE -> binding.nawSpec6BtLeft.visibility = View.VISIBLE
        }
    }
}
