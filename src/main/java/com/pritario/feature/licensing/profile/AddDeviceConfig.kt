/*
 * Holds resource ids for the Add Device card: title and icon are required, and the other fields
 * are optional and default to null.
 */
package com.pritario.feature.licensing.profile

data class AddDeviceConfig(
    val titleResId: Int,
    val subtitleResId: Int? = null,
    val iconResId: Int,
    val backgroundResId: Int? = null,
    val actionTextResId: Int? = null,
    val actionIconResId: Int? = null,
    val titleTextAppearanceResId: Int? = null,
)
