/*
 * A header view for a bottom sheet that inflates its title, subtitle, close icon and separator
 * into itself and configures them from XML attributes when it is constructed. The init block
 * routes every attribute through the public setters, so XML and code take the same path. The order
 * there matters: close button visibility is applied before title alignment, because the title's
 * start margin depends on whether the close icon is visible at that moment.
 */
package com.avast.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiViewBottomSheetHeaderBinding
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.ui.utils.setVisible

@Deprecated(
    message = "No usages in SampleApp",
    level = DeprecationLevel.WARNING
)
class BottomSheetHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the binding's views are already children of this
     * FrameLayout when init runs.
     */
    private val binding = UiViewBottomSheetHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // When an attribute is absent, the close button is hidden, the separator is shown, the
        // title gets one line and the subtitle two, the title is start-aligned, and the subtitle
        // takes the theme's secondary text color.
        context.obtainStyledAttributes(attrs, R.styleable.BottomSheetHeader, 0, 0).run {
            setTitle(getString(R.styleable.BottomSheetHeader_title))
            setSubtitle(getString(R.styleable.BottomSheetHeader_subtitle))
            setSubtitleTextColor(
                getColor(
                    R.styleable.BottomSheetHeader_subtitleTextColor,
                    ColorUtils.getThemeColor(context, R.attr.textColorSecondary)
                )
            )
            setCloseButtonVisible(getBoolean(R.styleable.BottomSheetHeader_closeButtonVisible, false))
            setSeparatorVisible(getBoolean(R.styleable.BottomSheetHeader_separatorVisible, true))

            setTitleMaxLines(getInt(R.styleable.BottomSheetHeader_titleMaxLines, 1))
            setSubtitleMaxLines(getInt(R.styleable.BottomSheetHeader_subtitleMaxLines, 2))

            setTitleCenterAligned(getBoolean(R.styleable.BottomSheetHeader_titleCenterAligned, false))

            // Releases the typed array, so no attribute may be read after this.
            recycle()
        }
    }

    fun setCloseButtonOnClickListener(listener: View.OnClickListener) {
        binding.uiBottomSheetHeaderCloseIcon.setOnClickListener(listener)
    }

    /**
     * A null subtitle hides the view, while an empty string keeps it visible but blank.
     */
    fun setSubtitle(value: String?) = with(binding.uiBottomSheetHeaderSubtitle) {
        setVisible(value != null)
        text = value
    }

    fun setSubtitleMaxLines(value: Int) = binding.uiBottomSheetHeaderSubtitle.setMaxLines(value)

    fun setSubtitleTextColor(value: Int) = binding.uiBottomSheetHeaderSubtitle.setTextColor(value)

    fun setTitle(value: String?) {
        binding.uiBottomSheetHeaderTitle.text = value
    }

    fun setTitleCenterAligned(value: Boolean) {
        if (value) {
            binding.uiBottomSheetHeaderTitle.textAlignment = TEXT_ALIGNMENT_CENTER
        } else {
            binding.uiBottomSheetHeaderTitle.textAlignment = TEXT_ALIGNMENT_VIEW_START
        }
        // Only a centered title with a visible close icon uses titleStartMarginWithCloseButton;
        // every other case uses titleStartMargin. Reassigning layoutParams makes the view apply
        // the new margin. Changing the close button's visibility later does not recompute the
        // margin until this is called again.
        with(binding.uiBottomSheetHeaderTitle.layoutParams as ViewGroup.MarginLayoutParams) {
            marginStart = if (value && binding.uiBottomSheetHeaderCloseIcon.visibility == VISIBLE) {
                resources.getDimensionPixelSize(R.dimen.titleStartMarginWithCloseButton)
            } else {
                resources.getDimensionPixelSize(R.dimen.titleStartMargin)
            }
            binding.uiBottomSheetHeaderTitle.layoutParams = this
        }
    }

    fun setTitleMaxLines(value: Int) = binding.uiBottomSheetHeaderTitle.setMaxLines(value)

    fun setCloseButtonVisible(value: Boolean) = binding.uiBottomSheetHeaderCloseIcon.setVisible(value)

    fun setSeparatorVisible(value: Boolean) = binding.uiBottomSheetHeaderSeparator.setVisible(value)

    companion object
}
