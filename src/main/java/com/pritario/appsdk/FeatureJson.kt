/*
 * Maps feature metadata JSON keys (name, id, icon, title, entry_points) onto the FeatureMetadata
 * properties through kotlinx.serialization. Only name and id are required: missing icon or title
 * names default to empty strings, and missing entry points default to an empty list.
 */
package com.pritario.appsdk

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A serializable object that represents the metadata of a feature.
 *
 * This class is used to deserialize the JSON metadata of a feature.
 *
 * @property featureClass The class name of the feature.
 * @property featureId The unique identifier of the feature.
 * @property iconResName The resource name of the icon of the feature.
 * @property titleResName The resource name of the title of the feature.
 * @property staticEntryPoints The list of static entry points of the feature.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
internal data class FeatureJson(
    @SerialName("name") override val featureClass: String,
    @SerialName("id") override val featureId: String,
    @SerialName("icon") val iconResName: String = "",
    @SerialName("title") val titleResName: String = "",
    @SerialName("entry_points") override val staticEntryPoints: List<EntryPoint> = emptyList(),
) : FeatureMetadata {
    /**
     * Mutable and starts at 0, so it holds no icon resource id until code outside the constructor
     * assigns one.
     */
    @Transient
    override var icon: Int = 0
    /**
     * Like icon, this starts at 0 and needs a later assignment to hold a title resource id.
     */
    @Transient
    override var title: Int = 0
}
