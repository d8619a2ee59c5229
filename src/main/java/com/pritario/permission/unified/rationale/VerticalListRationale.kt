/*
 * Describes a prompt that asks for several permissions at once, with one entry per permission in a
 * vertical list, and can be written into a Parcel. The constructor is private, so code outside the
 * class creates instances through the nested Builder. This is a plain class rather than a data
 * class, and it does not override equals or hashCode. Two rationales with identical content are
 * therefore different objects for comparison, hashing and use as map keys.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rationale for requesting multiple permissions at once. Displayed as a vertical list.
 *
 * @property image Optional image resource for rationale.
 * @property title Rationale title text.
 * @property subtitle Rationale subtitle text.
 * @property allRequired Whether all permissions must be granted.
 * @property labelConfig [PermissionLabelConfig] for permissions in [items].
 * @property primaryButtonText Text to be displayed on the call to action.
 * @property secondaryButtonText Text to be displayed on the alternative call to action.
 * @property items Permission elements to be displayed in the vertical list.
 * @property completionTitle Text to be displayed on completing the flow.
 */
@Parcelize
class VerticalListRationale private constructor(
    override val image: Int?,
    override val title: CharSequence,
    override val subtitle: CharSequence,
    override val allRequired: Boolean,
    override val labelConfig: PermissionLabelConfig?,
    override val primaryButtonText: CharSequence,
    override val secondaryButtonText: CharSequence,
    val items: Array<VerticalListRationaleItem>,
    val completionTitle: CharSequence,
) : GroupPermissionRationale(), Parcelable {

    /**
     * contentToString prints each item's own toString inside brackets, for example
     * "items=[VerticalListRationaleItem(...), VerticalListRationaleItem(...)]", instead of the
     * array's type and identity hash.
     */
    override fun toString(): String =
        "VerticalListRationale(image=$image, title=$title, subtitle=$subtitle" +
            ", allRequired=$allRequired, labelConfig=$labelConfig, primaryButtonText=$primaryButtonText" +
            ", secondaryButtonText=$secondaryButtonText, items=${items.contentToString()}" +
            ", completionTitle=$completionTitle)"

    /**
     * No field is required, so build never throws. The defaults are empty text, a null image and
     * label config, allRequired false, and no items. The setters for image and labelConfig take
     * non-null values, so once either is set on a builder it cannot be cleared back to null.
     */
    @Suppress("UNUSED")
    class Builder {

        private var image: Int? = null
        private var title: CharSequence = ""
        private var subtitle: CharSequence = ""
        private var allRequired: Boolean = false
        private var labelConfig: PermissionLabelConfig? = null
        private var primaryButtonText: CharSequence = ""
        private var secondaryButtonText: CharSequence = ""
        /**
         * With this empty default, a build without setItems produces a rationale whose list has no
         * entries.
         */
        private var items: Array<VerticalListRationaleItem> = emptyArray()
        private var completionTitle: CharSequence = ""

        fun setImage(image: Int) = apply { this.image = image }

        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun setSubtitle(subtitle: CharSequence) = apply { this.subtitle = subtitle }

        fun setAllRequired(allRequired: Boolean) = apply { this.allRequired = allRequired }

        fun setLabelConfig(labelConfig: PermissionLabelConfig) =
            apply { this.labelConfig = labelConfig }

        fun setPrimaryButtonText(primaryButtonText: CharSequence) =
            apply { this.primaryButtonText = primaryButtonText }

        fun setSecondaryButtonText(secondaryButtonText: CharSequence) =
            apply { this.secondaryButtonText = secondaryButtonText }

        fun setItems(items: Array<VerticalListRationaleItem>) = apply { this.items = items }

        fun setCompletionTitle(completionTitle: CharSequence) =
            apply { this.completionTitle = completionTitle }

        /**
         * Creates a new instance from the current field values on every call, so the builder can
         * be adjusted and built again.
         */
        fun build() = VerticalListRationale(
            image = image,
            title = title,
            subtitle = subtitle,
            allRequired = allRequired,
            labelConfig = labelConfig,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            items = items,
            completionTitle = completionTitle
        )
    }
}
