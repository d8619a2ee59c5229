/*
 * Combines a device name, the consent flags and a product license into one configuration that can
 * be parcelled and mapped to JSON. getDeviceName builds a default name from the device's Build
 * fields. withRuntimeConfig returns a copy in which any matching Bundle entries replace the
 * current values.
 */
package com.avast.android.my

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyAvastConsentsConfig(
    val deviceName: String,
    val consents: MyAvastConsents,
    val productLicense: ProductLicense
) : Parcelable {
    companion object {
        fun getDeviceName(): String {
            val manufacturer = Build.BRAND?.takeUnless { it.isBlank() } ?: ""
            val model = Build.MODEL?.takeUnless { it.isBlank() } ?: "Unknown device"
            // A blank BRAND with MODEL "Pixel" gives "Pixel". BRAND "google" with a null MODEL
            // gives "google Unknown device".
            return if (manufacturer.isEmpty()) model else "$manufacturer $model"
        }

        @MustBeDocumented
        @Retention(AnnotationRetention.SOURCE)
        annotation class MyRuntimeConfig
    }

    fun withRuntimeConfig(
        @MyRuntimeConfig runtimeConfig: Bundle
    ): MyAvastConsentsConfig {
        // Each key falls back to the current value when it is absent, so an empty Bundle returns
        // an equal copy. The consents are read from the key "myConsents", not "consents".
        val newDeviceName = runtimeConfig.getString("deviceName", this.deviceName)
        val newLicense = runtimeConfig.getParcelable<ProductLicense>("productLicense")
            ?: this.productLicense
        val newConsents =
            runtimeConfig.getParcelable<MyAvastConsents>("myConsents") ?: this.consents

        return this.copy(
            deviceName = newDeviceName,
            productLicense = newLicense,
            consents = newConsents
        )
    }
}
