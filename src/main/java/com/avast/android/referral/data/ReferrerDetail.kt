/*
 * Serializes referrer details to JSON with Gson and parses them back, returning null instead of
 * throwing on blank or unparseable input.
 */
package com.avast.android.referral.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReferrerDetail(
    @SerializedName("installReferrer")
    val installReferrer: String,
    @SerializedName("referrerClickTimestampSeconds")
    val referrerClickTimestampSeconds: Long,
    @SerializedName("installBeginTimestampSeconds")
    val installBeginTimestampSeconds: Long,
) {

    fun toJson(): String = Gson().toJson(this.copy())

    companion object {
        // For null, `json?.isBlank()` is null, and null != false is true, so null and blank
        // strings both return null before Gson runs.
        fun parse(json: String?): ReferrerDetail? = if (json?.isBlank() != false) {
            null
        } else {
            try {
                // copy() goes through the constructor, so missing fields from Gson fail here
                Gson().fromJson<ReferrerDetail>(json, ReferrerDetail::class.java).copy()
            } catch (e: Exception) {
                null
            }
        }
    }
}
