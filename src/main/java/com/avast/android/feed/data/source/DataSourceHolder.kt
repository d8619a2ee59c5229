/*
 * Groups the four data sources behind one type and lets callers ask which role a given source
 * plays. The checks use ==, so they follow each source's equals.
 */
package com.avast.android.feed.data.source

abstract class DataSourceHolder {

    abstract val memory: WritableDataSource

    abstract val filesystem: WritableDataSource

    abstract val network: DataSource

    abstract val asset: DataSource

    /**
     * The subclass decides the order and contents.
     */
    abstract val allSources: List<DataSource>

    /**
     * Checks whether [dataSource] is the memory data source.
     */
    fun isMemory(dataSource: DataSource): Boolean = dataSource == memory

    /**
     * @see [isMemory]
     */
    fun isFilesystem(dataSource: DataSource): Boolean = dataSource == filesystem

    /**
     * @see [isMemory]
     */
    fun isNetwork(dataSource: DataSource): Boolean = dataSource == network

    /**
     * @see [isMemory]
     */
    fun isAsset(dataSource: DataSource): Boolean = dataSource == asset
}
