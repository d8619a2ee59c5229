/*
 * Holds string names for an onboarding screen's image, title, description and buttons, which Gson
 * reads from JSON keys. Each name defaults to empty.
 */
package com.pritario.feature.licensing

import com.google.gson.annotations.SerializedName

data class OnboardWithReceiptOptions(
    @SerializedName("image")
    val imageResName: String = "",

    @SerializedName("title")
    val titleResName: String = "",

    @SerializedName("description")
    val descriptionResName: String = "",

    @SerializedName("primary_button_text")
    val primaryButtonResName: String = "",

    @SerializedName("secondary_button_text")
    val secondaryButtonResName: String = "",
)
