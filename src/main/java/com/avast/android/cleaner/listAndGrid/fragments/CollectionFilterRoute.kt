/*
 * Route to the collection filter screen whose only state is a Bundle. The secondary constructors
 * build that bundle either from a FilterEntryPoint plus optional extras, or from a FilterConfig
 * plus an optional layout type.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.model.RecyclerViewLayoutType
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionFilterRoute(val bundle: Bundle) : Route {

    constructor(filterEntryPoint: FilterEntryPoint, bundle: Bundle? = null) : this(
        buildEntryPointBundle(
            filterEntryPoint,
            bundle
        )
    )
    constructor(filterConfig: FilterConfig, type: RecyclerViewLayoutType? = null) : this(
        buildConfigBundle(
            filterConfig,
            type
        )
    )

    private companion object {
        // Stores the config under DEFAULT_FILTER, the key the filter fragment reads. A null type
        // is still stored under DEFAULT_LAYOUT_TYPE.
        private fun buildConfigBundle(
            filter: FilterConfig,
            type: RecyclerViewLayoutType?
        ): Bundle = bundleOf(
            "DEFAULT_FILTER" to filter,
            "DEFAULT_LAYOUT_TYPE" to type
        )

        private fun buildEntryPointBundle(
            filterEntryPoint: FilterEntryPoint,
            baseBundle: Bundle?
        ): Bundle {
            // Copies the caller's bundle, so adding the config entries leaves the original
            // unchanged. The config is built from the original extras, and putAll lets its entries
            // replace any keys of the same name.
            val bundle = baseBundle?.let { Bundle(it) } ?: Bundle()
            val filter = FilterEntryPoint.createConfig(filterEntryPoint, baseBundle)
            bundle.putAll(FilterEntryPoint.toBundle(filter))
            return bundle
        }
    }
}
