/*
 * Holds the text for a notification prompt. Gson reads it from JSON by snake_case keys, and
 * kotlinx.parcelize makes it Parcelable so it can be put in an Intent or Bundle. Every string
 * defaults to empty.
 */
package com.pritario.feature.licensing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPromptConfig (
    @SerializedName("title")
    val title: String = "",

    @SerializedName("subtitle")
    val subtitle: String = "",

    @SerializedName("primary_button_text")
    val primaryButtonText: String = "",

    @SerializedName("secondary_button_text")
    val secondaryButtonText: String = "",

    @SerializedName("recommended_text")
    val recommendedText: String = ""
): Parcelable
