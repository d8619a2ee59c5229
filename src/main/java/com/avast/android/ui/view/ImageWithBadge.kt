/*
 * Shows a main image with a small circular badge. The badge can hold a status icon, a number, or a
 * custom colour or drawable, and the main image can have a coloured stroke. XML attributes set the
 * first state in init, and the setters later change the two inflated child views directly. The
 * status type, stroke flag and badge colour fields are kept so that setEnabled can repaint the
 * stroke and badge in their disabled colours, and restore the right colours when the view is
 * enabled again.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiViewIconWithStatusBinding
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.ui.utils.DrawableUtils
import com.avast.android.ui.utils.ViewUtils

@Deprecated("")
class ImageWithBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this layout, so the two child views exist before init reads
     * attributes.
     */
    private val binding: UiViewIconWithStatusBinding =
        UiViewIconWithStatusBinding.inflate(LayoutInflater.from(context), this, true)
    private var statusType = StatusType.NONE
    private var strokeStatusType = StatusType.NONE
    private var strokeEnabled = false
    /**
     * -1 means no badge colour was chosen; setEnabled checks for it before touching the badge
     * background.
     */
    @AttrRes
    private var badgeColor = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ImageWithBadge, 0, 0).run {
            val strokeEnabled = getBoolean(R.styleable.ImageWithBadge_stroke_enabled, false)
            // A missing status_type gives -1, which forId maps to NONE.
            val statusType = getInt(R.styleable.ImageWithBadge_status_type, -1)
            applyStatusType(StatusType.forId(statusType), strokeEnabled)
            setImage(getDrawable(R.styleable.ImageWithBadge_image))
            setMainIconPadding(getDimensionPixelSize(R.styleable.ImageWithBadge_main_icon_padding, 0))
            setForceCropMainImageIntoCircle(false)
            recycle()
        }
        // Assigning the current value runs the setEnabled override, so the colours match the
        // enabled state once the attributes are applied.
        isEnabled = isEnabled
    }

    /**
     * Negative numbers show "0", 0 to 9 show as digits, and larger values are capped. For example,
     * 12 becomes "9+".
     */
    private fun formatBadgeNumber(number: Int): String {
        if (number < 0) return "0"
        return if (number > 9) "9+" else number.toString()
    }

    val drawable: Drawable?
        get() = binding.uiViewIconWithStatusImage.drawable

    val mainImageView: ImageView
        get() = binding.uiViewIconWithStatusImage

    fun setBadgeIcon(@DrawableRes drawableId: Int) {
        binding.firstIcon.setImageResource(drawableId)
    }

    fun setBadgeIcon(icon: Drawable) {
        binding.firstIcon.setImageDrawable(icon)
    }

    fun setBadgeColor(@AttrRes color: Int) {
        badgeColor = color
        binding.firstIcon.circleBackgroundColor = ColorUtils.getThemeColor(context, color)
    }

    fun setBadgeDrawable(@DrawableRes drawable: Int) {
        binding.firstIcon.circleBackgroundDrawable = drawable
    }

    /**
     * Switching to MAIN first gives the number its main background and text colour. MAIN's icon id
     * is -1, so no status icon replaces the text.
     */
    fun setBadgeNumber(number: Int) {
        setStatusType(StatusType.MAIN)
        binding.firstIcon.text = formatBadgeNumber(number)
    }

    fun setBadgeTextColor(@AttrRes color: Int) {
        binding.firstIcon.textColor = ColorUtils.getThemeColor(context, color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // When disabled, only the parts that currently have a colour are greyed out, so an
        // uncoloured stroke or badge stays as it is.
        if (!enabled) {
            // All components should be disabled
            @ColorInt val disabledBackgroundColor = ColorUtils.getThemeColor(context, R.attr.colorDisabled)
            if (strokeStatusType != StatusType.NONE || strokeEnabled) {
                binding.uiViewIconWithStatusImage.strokeColor = disabledBackgroundColor
            }
            if (statusType != StatusType.NONE || badgeColor != -1) {
                binding.firstIcon.circleBackgroundColor = disabledBackgroundColor
            }
        } else {
            // Status type is stronger so it takes precedence over the badge color if present
            val strokeBackgroundColorAttr = if (strokeStatusType != StatusType.NONE) {
                strokeStatusType.badgeBackgroundAttr
            } else if (strokeEnabled) {
                statusType.badgeBackgroundAttr
            } else {
                null
            }
            strokeBackgroundColorAttr?.let { binding.uiViewIconWithStatusImage.strokeColor = ColorUtils.getThemeColor(context, it) }
            // The badge background comes from the status type first, and from the explicit badge
            // colour attribute only when there is no status.
            val statusBackgroundColorAttr = if (statusType != StatusType.NONE) {
                statusType.badgeBackgroundAttr
            } else if (badgeColor != -1) {
                badgeColor
            } else {
                null
            }
            statusBackgroundColorAttr?.let { binding.firstIcon.circleBackgroundColor = ColorUtils.getThemeColor(context, it) }
        }
    }

    fun setForceCropMainImageIntoCircle(forceCropIntoCircle: Boolean) {
        binding.uiViewIconWithStatusImage.forceCircleCrop = forceCropIntoCircle
    }

    fun setForceCropStatusImageIntoCircle(forceCropIntoCircle: Boolean) {
        binding.firstIcon.forceCircleCrop = forceCropIntoCircle
    }

    fun setImage(image: Drawable?) {
        binding.uiViewIconWithStatusImage.setImageDrawable(image)
    }

    fun setImage(@DrawableRes imageResId: Int) {
        binding.uiViewIconWithStatusImage.setImageResource(imageResId)
    }

    fun setImage(image: Bitmap?) {
        binding.uiViewIconWithStatusImage.setImageBitmap(image)
    }

    fun setMainIconBackgroundColor(@AttrRes color: Int) {
        binding.uiViewIconWithStatusImage.circleBackgroundColor = ColorUtils.getThemeColor(context, color)
    }

    fun setMainIconPadding(padding: Int) {
        binding.uiViewIconWithStatusImage.setPadding(padding, padding, padding, padding)
    }

    /**
     * NONE clears the badge background. Other types use their colour attribute when it is
     * non-zero, and their background drawable otherwise.
     */
    fun setStatusType(statusType: StatusType) {
        this.statusType = statusType
        if (statusType == StatusType.NONE) {
            binding.firstIcon.circleBackgroundColor = Color.TRANSPARENT
        } else if (statusType.badgeBackgroundAttr != 0) {
            binding.firstIcon.circleBackgroundColor = 
                ColorUtils.getThemeColor(
                    context, statusType.badgeBackgroundAttr
                )
            
        } else if (statusType.badgeBackgroundDrawable != 0) {
            binding.firstIcon.circleBackgroundDrawable = DrawableUtils.getDrawable(context, statusType.badgeBackgroundDrawable)
            
        }
        binding.firstIcon.textColor = 
            ColorUtils.getThemeColor(
                context,
                statusType.badgeOnBackgroundColorAttr
            )
        
        // A negative icon id, as MAIN uses, keeps the current badge content instead of loading a
        // status icon.
        if (statusType.badgeIcon >= 0) {
            binding.firstIcon.setImageResource(statusType.badgeIcon)
        }
        // The arc angles depend only on whether a status is shown, not on which status it is.
        if (statusType != StatusType.NONE) {
            binding.uiViewIconWithStatusImage.setArcAngles(80f, 290f)
        } else {
            binding.uiViewIconWithStatusImage.setArcAngles(0f, 0f)
        }
    }

    fun setText(text: String) {
        // An empty string is ignored, so it cannot be used to clear text that was set earlier.
        if (text.isNotEmpty()) {
            binding.uiViewIconWithStatusImage.text = text
        }
    }

    fun setTextColor(@AttrRes color: Int) {
        binding.uiViewIconWithStatusImage.textColor = ColorUtils.getThemeColor(context, color)
    }

    fun setTextSize(size: Float) {
        binding.uiViewIconWithStatusImage.textSize = size
    }

    /**
     * The stroke flag is stored before the status is applied, so a later setEnabled call sees it.
     * With the stroke on, the stroke uses the status background colour at 2dp; with it off, any
     * existing stroke is kept.
     */
    fun applyStatusType(statusType: StatusType, strokeEnabled: Boolean) {
        this.strokeEnabled = strokeEnabled
        setStatusType(statusType)
        if (strokeEnabled) {
            @ColorInt val strokeColor = ColorUtils.getThemeColor(context, statusType.badgeBackgroundAttr)
            binding.uiViewIconWithStatusImage.strokeColor = strokeColor
            binding.uiViewIconWithStatusImage.strokeWidth = ViewUtils.dpToPx(context, 2f)
        }
    }

    companion object {}

    /**
     * The id matches the XML status_type value. A badgeBackgroundDrawable of 0 means the type has
     * no background drawable.
     */
    enum class StatusType private constructor(
        val id: Int,
        @field:AttrRes @param:AttrRes val badgeBackgroundAttr: Int,
        @field:DrawableRes @param:DrawableRes val badgeIcon: Int,
        @field:AttrRes @param:AttrRes val badgeOnBackgroundColorAttr: Int,
        @field:DrawableRes @param:DrawableRes val badgeBackgroundDrawable: Int
    ) {
        NONE(
            -1,
            R.attr.colorStatusNone,
            0,
            0,
            0
        ),
        SUCCESS(
            0,
            R.attr.colorStatusSuccess,
            R.drawable.ic_status_success,
            R.attr.colorOnStatusSuccess,
            0
        ),
        ATTENTION(
            1,
            R.attr.colorStatusAttention,
            R.drawable.ic_status_attention,
            R.attr.colorOnStatusAttention,
            0
        ),
        CRITICAL(
            2,
            R.attr.colorStatusCritical,
            R.drawable.ic_status_critical,
            R.attr.colorOnStatusCritical,
            0
        ),
        MAIN(
            3,
            R.attr.colorStatusMain,
            -1,
            R.attr.colorOnStatusMain,
            0
        ),
        LOCKED(
            4,
            R.attr.colorStatusLocked,
            R.drawable.ic_status_locked,
            R.attr.colorOnStatusLocked,
            R.attr.statusLockedBackground
        ),
        CRITICAL_WARNING(
            5,
            R.attr.colorStatusCritical,
            R.drawable.ic_status_critical_warning,
            R.attr.colorOnStatusCritical,
            0
        );

        companion object {
            @JvmStatic
            fun forId(id: Int): StatusType {
                var statusType: StatusType? = null
                for (type in values()) {
                    if (type.id == id) {
                        statusType = type
                        break
                    }
                }
                if (statusType == null) {
                    return SUCCESS
                }
                return statusType
            }
        }
    }
}
