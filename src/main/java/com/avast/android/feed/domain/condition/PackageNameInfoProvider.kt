/*
 * Answers whether the device's installed package names satisfy a backend operator condition. It
 * loads the names through the context, keeps them in a cache list and passes the whole list to
 * evaluate as the device values.
 */
package com.avast.android.feed.domain.condition

import android.content.Context
import com.avast.android.feed.domain.condition.operator.evaluate
import com.avast.android.feed.domain.condition.utils.getInstalledPackageList
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.domain.usecase.getfeed.PackageNameInfo
import com.avast.android.feed.domain.utils.CacheListContainer
import com.avast.android.feed.domain.utils.ExpirableList

/**
 * Provides information about installed packages.
 * The installed package names are cached between calls.
 */
internal class PackageNameInfoProvider(
        private val context: Context
) : PackageNameInfo {

    /**
     * Refilled on every call that does not read from it, and read back only when the caller sets
     * useCache and the cache reports items.
     */
    private var packageCache: CacheListContainer<String> = ExpirableList()

    override fun doInstalledPackagesMatchAsExpected(
            operatorType: OperatorType,
            backendValue: String,
            useCache: Boolean
    ): Boolean {
        // The cache is read only when the caller allows it and it has items. Otherwise the list is
        // fetched again from the system and stored, and entries whose packageName is null are
        // dropped.
        val packageInfoByName = if (useCache && packageCache.hasItems()) {
            // return cached stuff
            packageCache.getAll()
        } else {
            // update cache
            packageCache.replaceAll(getInstalledPackageList(context).mapNotNull { it.packageName })
        }

        // evaluate the condition over the installed packages' names
        return evaluate(
            operatorType = operatorType,
            backendValueAsString = backendValue,
            deviceValues = packageInfoByName
        )
    }
}
