/*
 * Reads configuration keys from a PropertyManager and the application's manifest meta-data and
 * packs them into one StaticProperties value. The nested builder runs inside propertyManager.run,
 * so every getProperty and properties call goes to the given manager. Required keys are unwrapped
 * with !! and parsed with toInt, so a missing or non-numeric value throws instead of returning a
 * result. Optional keys fall back to fixed defaults.
 */
package com.pritario.license.genrepo.android

import android.content.Context
import android.content.pm.PackageManager
import com.pritario.license.genrepo.StaticProperties
import com.lanretro.propertymanager.PropertyManager

internal fun createStaticProperties(
    propertyManager: PropertyManager,
    applicationContext: Context
) = propertyManager.run {

    fun buildStaticProperties(): StaticProperties {
        val environment =
            if (getProperty("app.env") == "prod") StaticProperties.Environment.PROD else StaticProperties.Environment.INT
        val tenantId = getProperty("tenant.id") ?: ""
        val userAgent = getUserAgent()
        val applicationId = getProperty("gen.license.application_id")!!.toInt()
        val xlokSkuId = getProperty("gen.license.skux")!!.toInt()
        val skum = getProperty("gen.license.skum")!!
        val applicationMajorVersionId =
            getProperty("gen.license.application_major_version_id")!!.toInt()
        val cloudConnectHost = getProperty("gen.license.cloud_connect_host")!!
        val licenseServiceHost = getProperty("gen.license.service_host")!!
        val xlsHost = getProperty("gen.license.xls_host")!!
        val authOnly = getProperty("authOnly")?.toBoolean() ?: false
        // An unparsable partner unit id becomes null. A missing ssdcat key defaults to "500", and
        // a missing or unparsable sync factor defaults to 0.7F.
        val partnerUnitId = getProperty("gen.license.partner_unit_id")?.toLongOrNull()
        val supportSsdCat = getProperty("gen.license.support_ssdcat") ?: "500"
        val earlySyncFactor = getProperty("gen.license.early_sync_factor")?.toFloatOrNull() ?: 0.7F
        val brandIds = mutableMapOf<String, String>()
        for (property in properties.stringPropertyNames()) {
            if (property.startsWith("brandId.")) {
                // Everything after the first dot becomes the map key, so "brandId.a.b" is stored
                // under "a.b".
                val key = property.substringAfter('.')
                val value = getProperty(property)!!
                brandIds[key] = value
            }
        }
        // Optional requester id from the application's manifest meta-data
        val crossAppSsoRequesterId = runCatching {
            applicationContext.packageManager
                .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()?.getString("crossapp_sso_requester_id")

        return StaticProperties(
            environment,
            tenantId,
            userAgent,
            applicationId,
            xlokSkuId,
            skum,
            applicationMajorVersionId,
            crossAppSsoRequesterId,
            cloudConnectHost,
            licenseServiceHost,
            xlsHost,
            supportSsdCat,
            brandIds,
            partnerUnitId,
            authOnly,
            earlySyncFactor,
        )
    }

    buildStaticProperties()
}
