/*
 * Holds the image and brand resource names for the second onboarding layout, read from JSON by
 * Gson.
 */
package com.pritario.feature.licensing

import com.google.gson.annotations.SerializedName

data class OnboardingSpec2(
    @SerializedName("image") val imageResName: String = "",
    @SerializedName("brand") val brandResName: String = "",
)
