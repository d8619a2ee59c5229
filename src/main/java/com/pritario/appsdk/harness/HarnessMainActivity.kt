/*
 * Reorders features into the iteration order of the given ids, dropping unlisted features and
 * unknown ids; an empty id set returns the list unchanged.
 */
package com.pritario.appsdk.harness

import com.pritario.appsdk.Feature

/**
 * For unit test.
 */
internal fun List<Feature>.sortFeaturesByIds(featureIds: Set<String>): List<Feature> {
    if (featureIds.isEmpty()) {
        return this
    }
    val featureMap = associateBy(Feature::getFeatureId)
    return buildList {
        featureIds.forEach { id ->
            val feature = featureMap[id]
            if (feature != null) {
                add(feature)
            }
        }
    }
}
