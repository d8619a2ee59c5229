/*
 * Describes one stepper step: the permission it requests, an optional drawable resource and four
 * texts. It is parcelable, and only code inside the class can construct it.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import java.util.Objects

@Parcelize
data class HorizontalStepperRationaleItem private constructor(
    val permissionItem: PermissionItem,
    @DrawableRes val image: Int?,
    val title: CharSequence,
    val subtitle: CharSequence,
    val primaryButtonText: CharSequence,
    val secondaryButtonText: CharSequence
): Parcelable {

    override fun hashCode(): Int {
        // Combines all six properties, the same ones the generated equals compares, so equal items
        // hash alike; a null image contributes zero.
        return Objects.hash(permissionItem, image, title, subtitle, primaryButtonText, secondaryButtonText)
    }

    override fun toString(): String {
        // Texts are shown through their own toString, so styled text appears as plain characters.
        return "HorizontalStepperRationaleItem(permissionItem=$permissionItem,image=$image, title=$title" +
            ", subtitle=$subtitle, primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"
    }

    /**
     * Builder class for constructing a [HorizontalStepperRationaleItem] instance.
     */
    class Builder
}
