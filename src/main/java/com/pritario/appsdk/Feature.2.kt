/*
 * Extension helpers that turn a possibly null LiveData into a Flow, and look up features in a
 * collection by featureId.
 */
package com.pritario.appsdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Converts a LiveData instance into a Flow instance.
 *
 * @param T The type of data held by this instance.
 * @return A Flow that can be collected to extract the data emitted by the LiveData.
 */
fun <T> LiveData<T>?.liveDataToFlow(): Flow<T?> {
    // A null LiveData becomes a flow that emits one null and completes, so collectors still get a
    // value.
    return this?.asFlow() ?: flowOf(null)
}

/**
 * Returns the first [Feature] in the [Collection] whose [Feature.featureId] matches the given [featureId].
 */
fun Collection<Feature>.findFeature(featureId: String): Feature? {
    // With duplicate ids, the first match in iteration order wins.
    return find { it.featureId == featureId }
}

/**
 * Returns the set of [Feature.featureId] strings represented in the [Collection].
 */
fun Collection<Feature>.featureIds(): Set<String> {
    // Features with duplicate ids collapse into one entry.
    return buildSet {
        for (feature in this@featureIds) {
            add(feature.featureId)
        }
    }
}
