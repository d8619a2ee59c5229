/*
 * Names the drawables for the subscription card's active, free and critical images, read from JSON
 * and parcelable, with each falling back to a packaged drawable reference when its key is absent.
 */
package com.pritario.feature.licensing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicenseSubscriptionCard(
    @SerializedName("active_image")
    val activeSubscriptionImageResName: String = "@drawable/nfl_subscription_state",
    @SerializedName("free_image")
    val freeSubscriptionImageResName: String = "@drawable/nfl_subscription_state_free",
    @SerializedName("critical_image")
    val criticalSubscriptionImageResName: String = "@drawable/nfl_subscription_state_error",
) : Parcelable
