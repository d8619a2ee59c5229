/*
 * Turns an AddDeviceSpec's default config into the one to display, letting a Bundle replace the
 * title, subtitle, icon and action icon ids.
 */
@file:JvmName("AddDeviceConfigKt")

package com.pritario.feature.licensing.profile

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat

/**
 * Reads resource overrides from [usage] and returns display resources for the Add Device card.
 *
 * @param usage Bundle with optional resource id overrides; null returns the default config.
 * @return [AddDeviceConfig] with resolved resource IDs.
 */
internal fun AddDeviceSpec.toAddDeviceConfig(usage: Bundle?): AddDeviceConfig {
    val defaultConfig = config

    if (usage == null) return defaultConfig

    // ID_NULL (0) stands for both an absent entry and a stored zero, and either one maps to null.
    fun readResId(key: String): Int? =
        usage.getInt(key, ResourcesCompat.ID_NULL).takeIf { it != ResourcesCompat.ID_NULL }

    val titleResId = readResId("add_device_title_res_id") ?: defaultConfig.titleResId
    // Like title and icon, subtitle and action icon fall back to the default's values when the
    // bundle does not carry them.
    val subtitleResId = readResId("add_device_subtitle_res_id") ?: defaultConfig.subtitleResId
    val iconResId = readResId("add_device_icon_res_id") ?: defaultConfig.iconResId
    val actionIconResId = readResId("add_device_action_icon_res_id") ?: defaultConfig.actionIconResId

    return defaultConfig.copy(
        titleResId = titleResId,
        subtitleResId = subtitleResId,
        iconResId = iconResId,
        actionIconResId = actionIconResId,
    )
}
