/*
 * Holds one resource name per license state, such as free, expiring, grace or a failed auto-renew
 * payment, read from the JSON keys named in SerializedName and passed between Android components
 * as a Parcelable.
 */
package com.pritario.feature.licensing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so the class can be built without arguments and any key absent
 * from the JSON leaves that name empty.
 */
@Parcelize
data class LicenseInformationMotivation(
    @SerializedName("free")
    val freeResName: String = "",
    @SerializedName("reactivate")
    val reactivateResName: String = "",
    @SerializedName("expiring")
    val expiringResName: String = "",
    @SerializedName("subscribed")
    val subscribedResName: String = "",
    @SerializedName("perpetual")
    val subscribedPerpetualResName: String = "",
    @SerializedName("auto_renew")
    val autoRenewResName: String = "",
    @SerializedName("grace")
    val graceResName: String = "",
    @SerializedName("upgradable")
    val upgradableResName: String = "",
    @SerializedName("link")
    val linkResName: String = "",
    @SerializedName("auto_renew_payment_failed")
    val autoRenewBillingFailedResName: String = "",
) : Parcelable
