/*
 * Shows a tip about one installed app: a header line with the app's value highlighted in red, a
 * subtitle, the app's thumbnail and a button. All texts arrive already resolved through the
 * constructor. The button's action is handed to the supplied listener together with the host
 * activity. The card stays active only while the app is not excluded.
 */
package com.avast.android.cleaner.adviser.cards

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.TipSingleAppCardBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.ui.ktextensions.findHostActivity
import com.avast.android.cleanercore.scanner.model.AppItem

/**
 * Card for tips that represent a one particular app on the device.
 */
class SingleAppCard(
    adviceClass: Class<*>,
    private val topTitle: String,
    private val buttonText: String,
    private val header: String,
    private val subtitle: String,
    private val appValue: String,
    private val appItem: AppItem,
    private val onButtonClickedListener: OnButtonClickedListener
) : AdviceCard(adviceClass) {

    /**
     * Kept so loadIcon can reach the icon view. It is assigned in bind, so loadIcon must not run
     * before bind.
     */
    private lateinit var binding: TipSingleAppCardBinding

    override val cardType: Int get() = R.layout.tip_single_app_card

    override fun bind(view: View, thumbnailLoaderService: ThumbnailLoaderService) {
        super.bind(view, thumbnailLoaderService)

        val binding = TipSingleAppCardBinding.bind(view)
        this.binding = binding
        binding.headerView.setTitle(topTitle)
        binding.descriptionView.text = buildHighlightedText(header, appValue)

        binding.titleView.text = subtitle

        loadIcon(thumbnailLoaderService)

        binding.actionButton.apply {
            text = buttonText
            setAccessibilityDescription(ClickContentDescription.MoreInfo)
            // The tap is recorded before the listener runs, and the listener runs only when a
            // host activity is found.
            setOnClickListener {
                onCardTapped()
                binding.findHostActivity()?.let { onButtonClickedListener.onButtonClicked(it) }
            }
        }
    }

    override val isActive: Boolean get() = !appItem.isExcluded()

    private fun loadIcon(thumbnailLoaderService: ThumbnailLoaderService) {
        thumbnailLoaderService.loadThumbnail(appItem, binding.icon)
    }

    /**
     * Colours only the first occurrence of text. For header "Uses 2 GB" and text "2 GB", indexOf
     * gives 5 and the end is 9, so characters 5 to 8 turn red. If text is absent, the header is
     * returned unstyled.
     */
    private fun buildHighlightedText(header: String, text: String): SpannableString {
        val headerSpannableString = SpannableString(header)

        if (header.contains(text)) {
            val startIndex = header.indexOf(text)
            val endIndex = startIndex + text.length
            headerSpannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, endIndex, 0)
        }
        return headerSpannableString
    }

    interface OnButtonClickedListener {
        fun onButtonClicked(activity: Activity)
    }
}
