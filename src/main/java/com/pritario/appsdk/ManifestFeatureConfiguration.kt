/*
 * Reads feature setup from the app's manifest meta-data, where each entry holds a raw resource id
 * whose JSON text is read with the default charset and then decoded. Every public method fetches
 * the application info bundle again, so nothing is cached and the methods can be called in any
 * order. Feature configs come from every key starting with the config prefix. The extra and
 * entry-point-priority files are optional and fall back to null or an empty map, with a warning,
 * when their key is absent.
 */
package com.pritario.appsdk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import java.nio.charset.Charset
import kotlinx.serialization.json.Json

/**
 * Implementation of [FeatureConfigurationV2] that reads configuration from manifest meta-data
 * and raw resources. Supports both [FeatureJson] and [FeatureExtra] configurations.
 */
class ManifestFeatureConfiguration : FeatureConfigurationV2 {

    private fun Context.getMetaData(): Bundle =
        packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA,
        ).metaData ?: Bundle.EMPTY

    private fun String.isFeatureConfigKey(): Boolean =
        startsWith("feature.configuration")

    private fun Context.loadFeatureJson(key: String): FeatureJson {
        val resId = readRawFileAsString(getMetaData().getInt(key))
        return Json.decodeFromString<FeatureJson>(resId).apply {
            // Names are looked up with no default type, so each must be fully qualified, such as
            // package:type/entry; a name that matches nothing yields 0.
            icon = getResourceId(iconResName)
            title = getResourceId(titleResName)
        }
    }

    private fun Context.getResourceId(name: String?): Int =
        resources.getIdentifier(name, null, packageName)

    private fun Context.readRawFileAsString(resId: Int): String =
        resources.openRawResource(resId).bufferedReader(Charset.defaultCharset()).use { it.readText() }

    override fun getFeatureExtra(context: Context): FeatureExtra? {
        val resId = context.getMetaData().getInt("feature.extra")

        // Bundle.getInt returns 0 when the key is missing, so 0 here means no extra file is
        // declared.
        return if (resId != 0) {
            context.readRawFileAsString(resId).let {
                FeatureExtra.fromJson(it)
            }
        } else {
            LH.logger.warn("No feature extra config")
            null
        }
    }

    override fun getFeatureConfigs(context: Context): List<FeatureMetadata> {
        val metaData = context.getMetaData()
        // The list follows the Bundle's key set iteration order, not the order in the manifest.
        return metaData.keySet()
            .asSequence()
            .filter { it.isFeatureConfigKey() }
            .map { context.loadFeatureJson(it) }
            .toList()
    }

    override fun getEntryPointPriorities(context: Context): Map<String, Int> {
        val resId = context.getMetaData().getInt("entrypoint.priority")

        return if (resId != 0) {
            val priorityFileContent = context.readRawFileAsString(resId)
            Json.decodeFromString<Map<String, Int>>(priorityFileContent)
        } else {
            LH.logger.warn("No entry point priority config")
            emptyMap()
        }
    }
}
