/*
 * Keeps one mutable list of entry points and hands out a cached LiveData for each distinct purpose
 * and specs pair, holding the entries that match that pair. observeEntryPoints creates or reuses
 * the LiveData for a pair and seeds it with the current filter result. addEntryPoints and
 * removeEntryPoints replace the whole list and then re-filter it for every cached pair. Cache
 * entries are never removed, so each pair observed once is refreshed on every later change for the
 * object's lifetime.
 */
package com.pritario.appsdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A wrapper class for managing entry point data and enabling LiveData-based observation
 * for specific purposes and specs.
 *
 * @param entryPointList Initial list of entry points to manage.
 */
class EntryPoints(entryPointList: List<EntryPoint>) {
    // Holds the current list of entry points.
    private var entryPoints = entryPointList

    // Caches LiveData instances for reuse based on purpose and specs.
    private val liveDataCache = mutableMapOf<Pair<String, Set<String>>, MutableLiveData<List<EntryPoint>>>()

    /**
     * Refreshes every cached LiveData with the current entry points.
     */
    private fun notifyObservers() {
        // Every pair ever observed is re-filtered against the full list, so one add or remove
        // costs one filter pass per cached pair.
        liveDataCache.forEach { (key, liveData) ->
            // Filter the entry points based on the key's purpose and specs.
            val newValue = filterEntryPoints(entryPoints, key.first, key.second)
            // Update the LiveData only if the value has changed.
            if (liveData.value != newValue) {
                // This line runs only when the new list differs from the held value under list
                // equality, which compares order as well as contents, so a change that leaves a
                // pair's result unchanged sends it nothing.
                liveData.value = newValue
            }
        }
    }

    /**
     * Filters the given list of entry points by purpose and specs.
     *
     * @param list The list of entry points to filter.
     * @param purpose The purpose to filter by.
     * @param spec The specs to filter by.
     * @return A filtered list of entry points.
     */
    private fun filterEntryPoints(
        list: List<EntryPoint>,
        purpose: String,
        spec: Set<String>
    ) = list.filter {
        // For example, with specs {"A"} an entry with spec "A" matches and one with spec null does
        // not, while an empty specs set matches any spec, null included; the purpose must always
        // match exactly.
        it.purpose == purpose && matchesSpecs(spec, it.spec)
    }

    /**
     * Adds a list of new entry points to the current set, notifying observers.
     *
     * @param entryPoints The entry points to add.
     */
    fun addEntryPoints(entryPoints: List<EntryPoint>) {
        // Combine existing entry points with new ones, removing duplicates.
        this.entryPoints = this.entryPoints.plus(entryPoints).toSet().toList()
        // toSet keeps the first occurrence of each entry, so existing entries keep their order and
        // only new, unequal entries are appended.
        LH.logger.debug("addEntryPoints list=${this.entryPoints}")
        // Observers are refreshed only after the merged list is stored, so every cached pair
        // filters the new list.
        notifyObservers()
    }

    /**
     * Checks if the given spec matches the reference set.
     *
     * @param refList A reference set containing the specs to match.
     * @param list The spec to check.
     * @return True if the spec matches or refList is empty.
     */
    private fun matchesSpecs(refList: Set<String>, list: String?) =
        refList.isEmpty() || refList.contains(list)

    /**
     * Returns a LiveData that observes entry points filtered by purpose and specs.
     *
     * @param purpose The purpose to observe.
     * @param specs The specs to observe.
     * @return A LiveData emitting filtered entry points.
     */
    fun observeEntryPoints(
        purpose: String,
        specs: Set<String>,
    ): LiveData<List<EntryPoint>> {
        // Cache the LiveData to avoid redundant filtering and creation.

        val cachedLiveData = liveDataCache.getOrPut(purpose to specs) {
            // Filter entry points for initial value.
            MutableLiveData(
                filterEntryPoints(entryPoints, purpose, specs)
            )
        }
        // Pair and Set compare by value, so callers asking for the same purpose with the same
        // specs in any order share one LiveData instance.
        return cachedLiveData
    }

    /**
     * Removes specified entry points from the current set, notifying observers.
     *
     * @param entryPoints The entry points to remove.
     */
    fun removeEntryPoints(
        entryPoints: List<EntryPoint>,
    ) {
        // Filter out the specified entry points.
        this.entryPoints = this.entryPoints - entryPoints.toSet()
        // Subtracting a set drops every equal entry; entries not in the list are ignored, and an
        // empty argument leaves the list as it was.
        LH.logger.debug("removeEntryPoints list=${this.entryPoints}")
        notifyObservers()
    }
}
