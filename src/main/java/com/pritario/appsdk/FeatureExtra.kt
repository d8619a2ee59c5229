/*
 * Turns JSON text into an immutable FeatureExtra. fromJson decodes the text into the internal
 * FeatureExtraJson shape. It then copies each FeatureGroupJson through a FeatureGroup.Builder and
 * passes the resulting map to FeatureExtra.Builder, whose build rejects a missing or empty map.
 * Equality and hashing follow the map's contents, so two instances decoded from equal JSON compare
 * equal.
 */
package com.pritario.appsdk

import java.util.Objects

import kotlinx.serialization.json.Json

class FeatureExtra(val featureGroups: Map<String, List<FeatureGroup>>) {

    override fun equals(other: Any?): Boolean {
        return (other is FeatureExtra && featureGroups == other.featureGroups)
    }

    override fun hashCode(): Int {
        return Objects.hash(featureGroups)
    }

    override fun toString(): String {
        return "FeatureExtra(featureGroups=$featureGroups)"
    }

    class Builder {
        private var featureGroups: Map<String, List<FeatureGroup>>? = null

        fun setFeatureGroups(featureGroups: Map<String, List<FeatureGroup>>?) {
            this.featureGroups = featureGroups
        }

        fun build(): FeatureExtra {
            // Throws IllegalArgumentException for null or for a map with no keys. A key mapped to
            // an empty list still passes, so {"k":[]} builds.
            require(!(featureGroups == null || featureGroups!!.isEmpty())) {
                "feature_groups is empty"
            }

            return FeatureExtra(featureGroups!!)
        }
    }

    companion object {
        fun fromJson(json: String): FeatureExtra {
            // Uses the default Json configuration, so malformed text, a missing field or an
            // unknown key throws SerializationException before any builder runs.
            val featureExtraJson = Json.decodeFromString(FeatureExtraJson.serializer(), json)
            return buildFeatureExtra {
                populateFeatureExtra(featureExtraJson, this)
            }
        }

        private fun populateFeatureExtra(extraJson: FeatureExtraJson, builder: Builder) {
            builder.setFeatureGroups(
                extraJson.featureGroupJsonMap.mapValues { entry ->
                    val list = entry.value
                    val listBuilder = ArrayList<FeatureGroup>(list.size)

                    list.forEach { json ->
                        listBuilder.add(
                            buildFeatureGroup {
                                populateFeatureGroup(json, this)
                            }
                        )
                    }

                    listBuilder
                }
            )
        }

        private fun populateFeatureGroup(json: FeatureGroupJson, builder: FeatureGroup.Builder) {
            with(builder) {
                setFeatureId(json.featureId)
                setGroupStatus(json.groupStatus)
            }
        }
    }
}
