/*
 * Wraps a SnappingSeekBar with a text line that shows a fixed prefix followed by the selected
 * item's description in bold. The prefix, the item array and the content description come from XML
 * attributes in init. The description for an index comes from itemDescriptionProvider, which by
 * default reads the same string array. The text is refreshed when the user selects an item,
 * through the wrapped listener, and when setProgressIndex moves the bar from code.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewSnappingSeekbarSettingsBinding
import com.tobishiba.snappingseekbar.library.views.SnappingSeekBar

/**
 * Custom View for Settings Snapping SeekBar
 * A small text from the settings line is added
 * based on the currently selected index value
 */
class SettingsSnappingSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSnappingSeekbarSettingsBinding =
        ViewSnappingSeekbarSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * If the attribute is absent this stays empty, so the text starts with a bare space.
     */
    private var descriptionPrefix: String = ""

    /**
     * Replace this when items come from setItems rather than the XML array, because the default
     * provider reads itemsResId.
     */
    var itemDescriptionProvider: ItemDescriptionProvider = DefaultItemDescriptionProvider()

    private var itemsResId: Int = 0

    private var contentDescriptionRes: Int = 0

    init {
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsSnappingSeekBarView)

        descriptionPrefix = attributesArray.getString(R.styleable.SettingsSnappingSeekBarView_settingsSnappingSeekbarName).orEmpty()
        itemsResId = attributesArray.getResourceId(R.styleable.SettingsSnappingSeekBarView_settingsSnappingSeekbarItems, 0)
        contentDescriptionRes = attributesArray.getResourceId(R.styleable.SettingsSnappingSeekBarView_settingsSnappingSeekbarContentDescription, 0)

        attributesArray.recycle()

        // Only a positive resource id loads items from XML; otherwise the bar waits for setItems.
        if (itemsResId > 0) {
            binding.snappingSettingsSeekbar.setItems(itemsResId)
        }

        // Shows the prefix with an empty bold part until an index is selected or set.
        binding.txtProgress.text = formatDescription("")
        if (contentDescriptionRes != 0) {
            binding.snappingSettingsSeekbar.contentDescription = resources.getString(contentDescriptionRes)
        }
    }

    interface ItemDescriptionProvider {

        fun getItemDescription(itemIndex: Int): String

    }

    fun setSeekBarItemListener(listener: SnappingSeekBar.OnItemSelectionListener) {
        with(binding) {
            // The caller's listener runs first, and then the text is updated for the chosen index.
            snappingSettingsSeekbar.setOnItemSelectionListener { index, value ->
                listener.onItemSelected(index, value)
                txtProgress.text = formatDescription(itemDescriptionProvider.getItemDescription(index))
            }
        }
    }

    fun setItems(items: Array<String>) {
        binding.snappingSettingsSeekbar.setItems(items)
    }

    fun setProgressIndex(itemIndex: Int) {
        with(binding) {
            snappingSettingsSeekbar.setProgressToIndex(itemIndex)
            // The text is updated here as well as in the selection listener, so a change made from
            // code also shows its description.
            txtProgress.text = formatDescription(itemDescriptionProvider.getItemDescription(itemIndex))
        }
    }

    fun setProgressTextVisible(show: Boolean) {
        binding.txtProgress.isVisible = show
    }

    fun setSelectedPositionColor(@ColorInt color: Int) {
        with(binding.snappingSettingsSeekbar) {
            // The thumb, the selected indicator and the selected label all take the same colour.
            setThumbnailColor(color)
            setSelectedIndicatorColor(color)
            setSelectedTextIndicatorColor(color)
        }
    }

    fun enable() {
        with(binding) {
            snappingSettingsSeekbar.enable()
            txtProgress.isEnabled = true
        }
    }

    inner class DefaultItemDescriptionProvider : ItemDescriptionProvider {

        override fun getItemDescription(itemIndex: Int): String {
            // Looks the index up in the itemsResId string array, so it needs a non-zero array id
            // and an index within bounds; for example, index 2 of a four-item array returns the
            // third string.
            return context.resources.getStringArray(itemsResId)[itemIndex]
        }

    }

    private fun formatDescription(description: String): Spanned {
        // The prefix and description are inserted without escaping, so any HTML markup in them is
        // parsed too; prefix Keep with description 7 days renders as Keep followed by a bold 7
        // days.
        return HtmlCompat.fromHtml("$descriptionPrefix <b>$description</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
