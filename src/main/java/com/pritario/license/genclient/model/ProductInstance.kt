/*
 * Models a JSON product-instance record with kotlinx.serialization, where nested classes mirror
 * the payload and @SerialName maps keys such as "appConfig" and "Services". The two getter-only
 * properties have no backing field, so they are read from nested data and not serialized.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductInstance(
    val data: Data,
    val id: String,
    val metaData: MetaData,
    val validation: Validation
) {
    /**
     * Uses the top-level metadata category, not the Schema's own category.
     */
    val category: String
        get() = metaData.category
    /**
     * Lists app-config URLs first, then resource URLs, keeping duplicates; it is empty only when
     * both lists are empty.
     */
    val allUrls: List<String>
        get() = (data.appConfigUrls + data.resourcesUrls)
    @Serializable
    data class Data(
        @SerialName("appConfig")
        val appConfigUrls: List<String>,
        @SerialName("resources")
        val resourcesUrls: List<String>,
        @SerialName("Services")
        val services: Services
    ) {
        @Serializable
        data class Services(
            @SerialName("OLP")
            val olp: Olp
        ) {
            @Serializable
            data class Olp(
                val connectToken: String,
                val productSerialNumber: String
            )
        }
    }

    @Serializable
    data class MetaData(
        val category: String,
        @SerialName("Schema")
        val schema: Schema,
        val version: String
    ) {
        @Serializable
        data class Schema(
            val category: String,
            val version: String
        )
    }

    @Serializable
    data class Validation(
        val clientData: String
    )
}
