/*
 * Keeps a read-only set of external data sources, and this set always contains the register's own
 * AppDataSourceHolder.
 */
package com.avast.android.feed.domain

import com.avast.android.feed.repository.AppDataSource
import com.avast.android.feed.repository.AppDataSourceHolder
import com.avast.android.feed.repository.ExternalDataSource

class ExternalDataSourceRegister {
    val dataSourceHolder = AppDataSourceHolder()

    var dataSources: Set<ExternalDataSource<*>> = setOf(dataSourceHolder)
        private set

    fun register(dataSource: ExternalDataSource<*>) {
        // The app's own sources also go into the holder, which answers their card variables.
        if (dataSource is AppDataSource) dataSourceHolder.dataSources += dataSource
        // Builds a new set instead of mutating the old one, so adding a source that is already
        // present leaves the contents unchanged.
        dataSources = dataSources + dataSource
    }
}
