/*
 * Holds everything needed to show a prompt for a single permission, and can be written into a
 * Parcel. It can be created directly or through the nested Builder, which gathers values in
 * mutable fields and checks only that a permission item was given before it creates the instance.
 * Equality comes from the data class over all eight constructor properties. hashCode is overridden
 * to hash the same eight values, so instances that compare equal also hash alike.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Objects

/**
 * Rationale for requesting a single permission.
 *
 * Configures the default permission rationale for showing title, subtitle, image
 * and action buttons.
 *
 * @property image Optional image resource for rationale.
 * @property title Rationale title text.
 * @property subtitle Rationale subtitle text.
 * @property labelConfig [PermissionLabelConfig] for [permissionItem].
 * @property primaryButtonText Text for positive CTA.
 * @property secondaryButtonText Text for negative CTA.
 * @property requestOnLaunch Whether to request the permission on launch.
 */
@Parcelize
data class StandardSinglePermissionRationale(
    override val permissionItem: PermissionItem,
    val image: Int?,
    val title: CharSequence,
    val subtitle: CharSequence,
    val labelConfig: PermissionLabelConfig?,
    val primaryButtonText: CharSequence,
    val secondaryButtonText: CharSequence,
    val requestOnLaunch: Boolean,
) : SinglePermissionRationale(), Parcelable {

    /**
     * Objects.hash combines the properties in declaration order and accepts a null image or
     * labelConfig. Text fields use their own equals and hashCode, so a String and a SpannedString
     * with the same characters count as different values.
     */
    override fun hashCode(): Int = Objects.hash(
        permissionItem,
        image,
        title,
        subtitle,
        labelConfig,
        primaryButtonText,
        secondaryButtonText,
        requestOnLaunch,
    )

    override fun toString(): String =
        "StandardSinglePermissionRationale(permissionItem=$permissionItem, image=$image, title=$title" +
            ", subtitle=$subtitle, labelConfig=$labelConfig, primaryButtonText=$primaryButtonText" +
            ", secondaryButtonText=$secondaryButtonText, requestOnLaunch=$requestOnLaunch)"

    /**
     * Every field except permissionItem has a default: empty text, a null image and label config,
     * and requestOnLaunch false. Each setter returns the builder through apply so calls can be
     * chained. Calls may come in any order, and a later call to the same setter overwrites the
     * earlier one.
     */
    class Builder {

        /**
         * Nullable only so that build can detect that setPermissionItem was never called.
         */
        private var permissionItem: PermissionItem? = null
        private var image: Int? = null
        private var title: CharSequence = ""
        private var subtitle: CharSequence = ""
        private var labelConfig: PermissionLabelConfig? = null
        private var primaryButtonText: CharSequence = ""
        private var secondaryButtonText: CharSequence = ""
        private var requestOnLaunch: Boolean = false

        fun setPermissionItem(permissionItem: PermissionItem) =
            apply { this.permissionItem = permissionItem }

        fun setImage(image: Int?) = apply { this.image = image }

        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun setSubtitle(subtitle: CharSequence) = apply { this.subtitle = subtitle }

        fun setLabelConfig(labelConfig: PermissionLabelConfig?) =
            apply { this.labelConfig = labelConfig }

        fun setPrimaryButtonText(primaryButtonText: CharSequence) =
            apply { this.primaryButtonText = primaryButtonText }

        fun setSecondaryButtonText(secondaryButtonText: CharSequence) =
            apply { this.secondaryButtonText = secondaryButtonText }

        fun setRequestOnLaunch(requestOnLaunch: Boolean) =
            apply { this.requestOnLaunch = requestOnLaunch }

        /**
         * requireNotNull throws IllegalArgumentException if no permission item was set. All other
         * values pass through unchecked, so a build with only a permission item gives empty title,
         * subtitle and button texts. Each call creates a new instance from the builder's current
         * values, so one builder can produce several rationales.
         */
        fun build() = StandardSinglePermissionRationale(
            permissionItem = requireNotNull(permissionItem) { "permissionItem must not be null" },
            image = image,
            title = title,
            subtitle = subtitle,
            labelConfig = labelConfig,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            requestOnLaunch = requestOnLaunch,
        )
    }
}
