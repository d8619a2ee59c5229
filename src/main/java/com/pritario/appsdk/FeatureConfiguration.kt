/*
 * Where the app reads its feature list and entry point priorities from; version 2 adds the extra
 * feature metadata (groups, extras).
 */
package com.pritario.appsdk

import android.content.Context

interface FeatureConfiguration {
    fun getFeatureConfigs(context: Context): List<FeatureMetadata>
    fun getEntryPointPriorities(context: Context): Map<String, Int>
}

interface FeatureConfigurationV2 : FeatureConfiguration {
    fun getFeatureExtra(context: Context): FeatureExtra?
}
