/*
 * Keeps every feature's managed settings in step with a JSON config stream while the lifecycle
 * owner is at least started. update chains the config flow into the feature flow, parsing each
 * config string once. Each emitted feature list then has its per-feature entries applied through
 * setManagedSettings. Nothing runs until update is called.
 */
package com.pritario.feature.licensing

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.pritario.appsdk.Feature
import com.pritario.appsdk.GroupFeature
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal class FeatureManagedSettings(private val context: Context, private val lifecycleOwner: LifecycleOwner) {
    /**
     * Rule order per feature: a config entry always wins. Without one, group features and licensed
     * features keep their current settings, and all others get hiddenConfig. So a null
     * configJsonObject hides every unlicensed, non-group feature.
     */
    private suspend fun setManagedSettings(configJsonObject: JsonObject?, features: List<Feature>) {
        val gson = Gson()
        for (feature in features) {
            val config = getFeatureConfig(configJsonObject, gson, feature.featureId)
            if (config != null) {
                feature.managedSettings.update(config)
            } else if (feature is GroupFeature || feature.entitlement.license != null) {
                // No config, no need to update
            } else {
                // Feature is not entitled
                feature.managedSettings.update(ManagedSettings.hiddenConfig)
            }
            LH.logger.logInfo("FeatureManagedSettings: ${feature.featureId} ${feature.managedSettings.firstExpiringNotifyDay}")
        }
    }

    /**
     * Parses on the io dispatcher; malformed text or a non-object root is logged and yields null,
     * which setManagedSettings treats like an absent config.
     */
    private suspend fun getConfigJsonObject(configJson: String): JsonObject? {
        LH.logger.logInfo("getConfigJsonObject: configJson=${configJson}")
        return withContext(Provider.instance.coroutineDispatchers.io) {
            runCatching {
                Json.decodeFromString(JsonObject.serializer(), configJson)
            }.onFailure { exception ->
                LH.logger.logInfo("getConfigJsonObject: error ${exception}")
            }.getOrNull()
        }
    }

    /**
     * Converts the entry to text and reparses it with Gson, since managedSettings.update takes a
     * Gson JsonObject; a missing key or a Gson failure gives null.
     */
    private suspend fun getFeatureConfig(configJsonObject: JsonObject?, gson: Gson, featureId: String): com.google.gson.JsonObject? {
        val featureJsonObject = configJsonObject?.get(featureId) ?: return null
        return withContext(Provider.instance.coroutineDispatchers.io) {
            runCatching {
                gson.fromJson(featureJsonObject.toString(), com.google.gson.JsonObject::class.java)
            }.onFailure { error ->
                LH.logger.logError("FeatureManagedSettings: gson error $error")
            }.getOrNull()
        }
    }

    fun update() {
        // flatMapLatest cancels the running feature collection whenever a new config string
        // arrives.
        val newFeaturesFlow = Provider.instance.configJsonFlow.mapFeatureSetting().flatMapLatest { configJson ->
            LH.logger.logInfo("FeatureManagedSettings: configJson=$configJson")
            val configJsonObject = configJson?.let { getConfigJsonObject(configJson) }
            Provider.instance.getFeatures(context).map { (_, features) ->
                LH.logger.logInfo("FeatureManagedSettings: newFeatures=${features.featureIds()}")
                setManagedSettings(configJsonObject, features)
            }
        }
        // Collection stops below STARTED and restarts on STARTED, reapplying settings; the empty
        // collector is enough because the work happens inside map.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                newFeaturesFlow.collect { }
            }
        }
    }
}
